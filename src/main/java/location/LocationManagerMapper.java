/*
 * Exposes a call on r as a FunctionWithThrowable over a LocationManager, and mode picks which of
 * two static calls runs.
 */
package location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;

public final class LocationManagerMapper implements FunctionWithThrowable {
    public final int mode;
    public final r locator;

    public LocationManagerMapper(r locator, int i) {
        this.mode = i;
        this.locator = locator;
    }

    @Override
    public final Object apply(Object obj) {
        // Mode 0 calls r.b, and every other value, not just 1, calls r.a.
        switch (this.mode) {
            case 0:
                return r.b(this.locator, (LocationManager) obj);
            default:
                return r.a(this.locator, (LocationManager) obj);
        }
    }
}
