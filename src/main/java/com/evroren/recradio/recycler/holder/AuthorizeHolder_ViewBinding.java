/*
 * Fills AuthorizeHolder's two view fields from the row view and clears them again. Each binding
 * may be unbound only once.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class AuthorizeHolder_ViewBinding implements Unbinder {
  private AuthorizeHolder target;

  @UiThread
  public AuthorizeHolder_ViewBinding(AuthorizeHolder target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, so the holder's layout must
    // contain both ids.
    target.loginRegister = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister'");
    target.oldFavoritesDescription = Utils.findRequiredView(source, R.id.old_favorites_description, "field 'oldFavoritesDescription'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginRegister = null;
    target.oldFavoritesDescription = null;
  }
}
