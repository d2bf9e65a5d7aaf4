/*
 * Binds PlayerActivity's content field to the platform content view found under a source view,
 * which defaults to the activity window's decor view. unbind clears the field and the target; a
 * second call throws IllegalStateException because the target is already null.
 */
package com.evroren.recradio.activity.player;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

public final class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.content = source.findViewById(android.R.id.content);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
