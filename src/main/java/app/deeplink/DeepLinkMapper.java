/*
 * Adapts one Kotlin Function1 to seven static helpers, choosing the helper by the kind fixed at
 * construction. Each helper gets the captured handler plus the received argument, and its result
 * is returned unchanged. Kinds 0 and 1 expect a Uri, 2 a ProfileResponse, 3 and 4 a Throwable, and
 * 5 and 6 a PendingDynamicLinkData.
 */
package app.deeplink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.evroren.recradio.common.ProfileHelper;
import com.evroren.recradio.data.model.profile.ProfileResponse;
import com.evroren.recradio.util.services.MobileServiceWrapper;

import kotlin.jvm.functions.Function1;

import store.StoreService;

public final class DeepLinkMapper implements Function1 {

    public final Function1 handler;
    public final int kind;

    public DeepLinkMapper(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        // The casts are unchecked, so an argument of the wrong type for the kind throws
        // ClassCastException, and any kind outside 0 to 5 runs the kind 6 helper.
        switch (this.kind) {
            case 0:
                return MobileServiceWrapper.dispatchNewDynamicLink(this.handler, (Uri) value);
            case 1:
                return MobileServiceWrapper.dispatchDynamicLink(this.handler, (Uri) value);
            case 2:
                return ProfileHelper.handleWithoutLogResponse(this.handler, (ProfileResponse) value);
            case 3:
                return ProfileHelper.handleWithoutLogError(this.handler, (Throwable) value);
            case 4:
                return ProfileHelper.handleProfileError(this.handler, (Throwable) value);
            case 5:
                return StoreService.dispatchCheckedLinkUri(this.handler, (PendingDynamicLinkData) value);
            case 6:
            default:
                return StoreService.dispatchDynamicLinkUri(this.handler, (PendingDynamicLinkData) value);
        }
    }
}
