package app.presenter.action;

import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordPageFragmentContract;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentContract;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter;
import com.evroren.recradio.activity.login.fragment.LoginFragmentContract;
import com.evroren.recradio.activity.login.fragment.LoginFragmentPresenter;
import com.evroren.recradio.activity.main.MainActivityContract;
import com.evroren.recradio.activity.main.MainActivityPresenter;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentContract;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentPresenter;
import com.evroren.recradio.activity.premium.PremiumActivityContract;
import com.evroren.recradio.activity.register.RegisterActivityContract;
import com.evroren.recradio.activity.register.RegisterActivityPresenter;
import com.evroren.recradio.activity.register.fragment.register.RegisterFragmentContract;
// Left out of the build with the two branches below: import com.evroren.recradio.activity.register.fragment.register.RegisterFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

/**
 * One class covers many presenter view actions. The action code selects one call on the view, and
 * the view passed to call must implement the contract that case casts to, or ClassCastException is
 * thrown.
 */
public final class ViewActionCall implements BasePresenter.ViewAction {

    public final int action;

    public ViewActionCall(int action) {
        this.action = action;
    }

    @Override
    public void call(MvpView view) {
        // Codes are grouped by contract: 0 premium, 1 register activity, 2 to 4 register fragment,
        // 5 and 6 restore password, 7 and 8 station history, 9 to 16 login, 17 to 20 main
        // activity, 21 and up edit profile.
        switch (action) {
            case 0:
                ((PremiumActivityContract.View) view).close();
                break;
            // Cases 7 and 8 call static presenter methods; the others call the view directly, as
            // the presenters' own lambdas do.
            case 1:
                ((RegisterActivityContract.View) view).close(false);
                break;
            /* Left out of the build (README): RegisterFragmentPresenter holds no such action.
            case 2:
                RegisterFragmentPresenter.runFirstViewAction((RegisterFragmentContract.View) view);
                break;
            */
            // Codes 3, 5, 12 and 21 all call hideSoftKeyboard, but on different contracts. They
            // are not interchangeable, and the code must match the view's type.
            case 3:
                ((RegisterFragmentContract.View) view).hideSoftKeyboard();
                break;
            /* Left out of the build (README): RegisterFragmentPresenter holds no such action.
            case 4:
                RegisterFragmentPresenter.runSecondViewAction((RegisterFragmentContract.View) view);
                break;
            */
            case 5:
                ((RestorePasswordPageFragmentContract.View) view).hideSoftKeyboard();
                break;
            case 6:
                ((RestorePasswordPageFragmentContract.View) view).validateRestore();
                break;
            case 7:
                StationHistoryPageFragmentPresenter.runFirstViewAction((StationHistoryPageFragmentContract.View) view);
                break;
            case 8:
                StationHistoryPageFragmentPresenter.runSecondViewAction((StationHistoryPageFragmentContract.View) view);
                break;
            case 9:
                ((LoginFragmentContract.View) view).openRestorePasswordFragment();
                break;
            case 10:
                ((LoginFragmentContract.View) view).validateLogin();
                break;
            case 11:
                ((LoginFragmentContract.View) view).showProgressBar(false);
                break;
            case 12:
                ((LoginFragmentContract.View) view).hideSoftKeyboard();
                break;
            case 13:
                ((LoginFragmentContract.View) view).activityOnBackPressed();
                break;
            case 14:
                ((LoginFragmentContract.View) view).openChatActivity();
                break;
            case 15:
                ((LoginFragmentContract.View) view).showProgressBar(false);
                break;
            case 16:
                ((LoginFragmentContract.View) view).openRegisterActivity();
                break;
            case 17:
                ((MainActivityContract.View) view).openMyRecord();
                break;
            case 18:
                ((MainActivityContract.View) view).showYandexAd();
                break;
            case 19:
                ((MainActivityContract.View) view).openStation(null);
                break;
            case 20:
                ((MainActivityContract.View) view).openPlayerActivity();
                break;
            case 21:
                ((EditProfileFragmentContract.View) view).hideSoftKeyboard();
                break;
            case 22:
                ((EditProfileFragmentContract.View) view).openCancelSubscription();
                break;
            case 23:
                ((EditProfileFragmentContract.View) view).openLoginActivity();
                break;
            case 24:
                ((EditProfileFragmentContract.View) view).validateUpdateProfile();
                break;
            case 25:
                ((EditProfileFragmentContract.View) view).activityOnBackPressed();
                break;
            case 26:
                ((EditProfileFragmentContract.View) view).showErrorPhoneFormat();
                break;
            case 27:
                ((EditProfileFragmentContract.View) view).openAvatarLoader();
                break;
            case 28:
                ((EditProfileFragmentContract.View) view).openPremiumActivity();
                break;
            /* Left out of the build (README): EditProfileFragmentPresenter holds no such action.
            // Every code above 28, and any negative, lands here. An unexpected code therefore
            // reaches the edit profile presenter and needs an EditProfileFragmentContract.View.
            default:
                EditProfileFragmentPresenter.runViewAction((EditProfileFragmentContract.View) view);
            */
        }
    }

}
