/*
 * Finds the cancel view and the time text view in source and assigns them to RecordVoiceView;
 * unbind() nulls both and throws if it is called a second time.
 */
package com.evroren.recradio.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

/**
 * Binds RecordVoiceView's fields to the views inside the record status view of
 * chat_fragment_chat.
 */
public class RecordVoiceView_ViewBinding implements Unbinder {
  private RecordVoiceView target;

  @UiThread
  public RecordVoiceView_ViewBinding(RecordVoiceView target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView'");
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordVoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the exception above.
    this.target = null;

    target.cancelView = null;
    target.timeTextView = null;
  }
}
