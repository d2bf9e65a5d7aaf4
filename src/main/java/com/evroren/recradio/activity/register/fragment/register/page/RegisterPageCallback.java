/*
 * Adapts an RxJava Consumer to the registration presenter, so one class can serve as the success
 * or error callback of several streams. The integer given at construction fixes which presenter
 * method each emitted value is passed to.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import com.evroren.recradio.data.model.auth.AuthResponse;

import io.reactivex.functions.Consumer;

public final class RegisterPageCallback implements Consumer {
  public final int type;

  public final RegisterPageFragmentPresenter presenter;

  public RegisterPageCallback(RegisterPageFragmentPresenter presenter, int type) {
    this.type = type;
    this.presenter = presenter;
  }

  // Routes the emitted value to the presenter handler selected by type.
  @Override
  public final void accept(Object obj) throws Exception {
    // Types 0, 1 and 3 expect an AuthResponse and type 2 a Throwable. Any other type falls through
    // to processLoginError. A value of the wrong class for its type fails the cast with a
    // ClassCastException.
    switch (type) {
      case 0:
        presenter.processFbAuth((AuthResponse) obj);
        return;
      case 1:
        presenter.handleRegister((AuthResponse) obj);
        return;
      case 2:
        presenter.showError((Throwable) obj);
        return;
      case 3:
        presenter.processVkAuth((AuthResponse) obj);
        return;
      default:
        presenter.processLoginError((Throwable) obj);
        return;
    }
  }
}
