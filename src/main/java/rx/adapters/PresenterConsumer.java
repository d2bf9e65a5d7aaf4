/*
 * Routes an RxJava value to the register presenter, using the constructor's type to choose between
 * the success and the error callback.
 */
package rx.adapters;

import com.evroren.recradio.activity.register.fragment.register.RegisterFragmentPresenter;
import com.evroren.recradio.data.model.auth.AuthResponse;

import io.reactivex.functions.Consumer;

public final class PresenterConsumer implements Consumer {

    /**
     * 0 casts the value to AuthResponse; any other value treats it as a Throwable, so a value of
     * the other kind throws ClassCastException.
     */
    public final int type;
    public final RegisterFragmentPresenter presenter;

    public PresenterConsumer(RegisterFragmentPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: RegisterFragmentPresenter.onAuthResponse(this.presenter, (AuthResponse) obj); break;
            default: this.presenter.showError((Throwable) obj); break;
        }
    }
}
