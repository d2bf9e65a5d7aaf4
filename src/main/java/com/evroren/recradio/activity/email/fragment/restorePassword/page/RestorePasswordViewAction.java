/*
 * Packs a string and an action kind into one ViewAction that a presenter can run against its view.
 * The call method casts the view to the contract that kind needs, then passes the stored string to
 * a static helper or a view method. The kind, the string and the view type must therefore match,
 * or the cast fails. The same class serves the restore, edit profile, web view and search screens.
 */
package com.evroren.recradio.activity.email.fragment.restorePassword.page;

import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentContract;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentContract;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentPresenter;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentContractNew;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentPresenterNew;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class RestorePasswordViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final String value;

    /**
     * The kind is fixed for each instance and decides both the target contract and the action.
     */
    public RestorePasswordViewAction(String string, int n) {
        this.kind = n;
        this.value = string;
    }

    @Override
    public final void call(MvpView mvpView) {
        // 0 means restore, 1 confirm phone, 2 to 6 the web view actions (2 close with the address,
        // 3 tel:, 4 mailto:, 5 load in the WebView, 6 open outside), 7 search text changed.
        // Any other value updates the new collapsing search text.
        switch (this.kind) {
            default:
                BaseCollapsingFragmentPresenterNew.setSearchText(this.value, (BaseCollapsingFragmentContractNew.View)mvpView);
                return;
            case 7:
                BaseCollapsingFragmentPresenter.notifySearchTextChanged(this.value, (BaseCollapsingFragmentContract.View)mvpView);
                return;
            case 6:
                WebViewFragmentPresenter.openUrlExternalAction(this.value, (WebViewFragmentContract.View)mvpView);
                return;
            case 5:
                WebViewFragmentPresenter.loadUrlAction(this.value, (WebViewFragmentContract.View)mvpView);
                return;
            case 4:
                WebViewFragmentPresenter.openMailUrlAction(this.value, (WebViewFragmentContract.View)mvpView);
                return;
            case 3:
                WebViewFragmentPresenter.openPhoneUrlAction(this.value, (WebViewFragmentContract.View)mvpView);
                return;
            case 2:
                WebViewFragmentPresenter.closeUrlAction(this.value, (WebViewFragmentContract.View)mvpView);
                return;
            case 1:
                ((EditProfileFragmentContract.View)mvpView).openConfirmPhoneFragment(this.value);
                return;
            case 0:
        }
        // Kind 0 falls out of the switch to this call, which passes the string as the email to the
        // view's restore.
        RestorePasswordPageFragmentPresenter.dispatchRestore(this.value, (RestorePasswordPageFragmentContract.View)mvpView);
    }
}
