/*
 * Each required view is found in source and assigned to the ChatFragment field of the same role;
 * if a view is absent the lookup throws, and the quoted string names the field or method in that
 * error. The action view and the back button get debouncing click listeners that call the
 * fragment's handlers, and unbind() nulls the six fields and removes both listeners.
 */
package com.evroren.recradio.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

/**
 * Binds ChatFragment's fields and click handlers to the views of chat_fragment_chat; unbind()
 * releases them and may be called only once.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ChatFragment target;

  /**
   * Kept only so unbind() can detach the click listeners set on them.
   */
  private View viewActionImageView;

  /**
   * The back button has no field on the fragment, so this reference alone lets unbind() clear its
   * listener.
   */
  private View viewBackButton;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'messageEditText'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.action_image_view, "field 'actionImageView' and method 'onActionClicked'");
    target.actionImageView = Utils.castView(view, R.id.action_image_view, "field 'actionImageView'", ImageView.class);
    viewActionImageView = view;
    // The debouncing listener ignores a click that arrives before the previous one was handled, so
    // a quick double tap runs onActionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClicked();
      }
    });
    target.bannedTv = Utils.findRequiredViewAsType(source, R.id.tv_banned, "field 'bannedTv'", TextView.class);
    target.actionView = Utils.findRequiredView(source, R.id.action_view, "field 'actionView'");
    target.recordVoiceStatusView = Utils.findRequiredView(source, R.id.status_view_record_voice, "field 'recordVoiceStatusView'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.messageEditText = null;
    target.actionImageView = null;
    target.bannedTv = null;
    target.actionView = null;
    target.recordVoiceStatusView = null;

    // Removing the listeners stops clicks from reaching the fragment after its fields are gone.
    viewActionImageView.setOnClickListener(null);
    viewActionImageView = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
