/*
 * Adapts a presenter call into a BasePresenter.ViewAction, so the presenter can run deferred work
 * against its attached view. The integer given at construction chooses between the VK and Facebook
 * subscriptions.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class RegisterPageViewAction implements BasePresenter.ViewAction {
  public final int type;

  public final RegisterPageFragmentPresenter presenter;

  public RegisterPageViewAction(RegisterPageFragmentPresenter presenter, int type) {
    this.type = type;
    this.presenter = presenter;
  }

  // Runs the presenter action selected by type against the view.
  @Override
  public final void call(MvpView mvpView) {
    switch (type) {
      case 0:
        presenter.subscribeVk((RegisterPageFragmentContract.View) mvpView);
        return;
      // Any type other than 0 subscribes to the Facebook flow, and the view must implement
      // RegisterPageFragmentContract.View for the cast to succeed.
      default:
        presenter.subscribeFb((RegisterPageFragmentContract.View) mvpView);
        return;
    }
  }
}
