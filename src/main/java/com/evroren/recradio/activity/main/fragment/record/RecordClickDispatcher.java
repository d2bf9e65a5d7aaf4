/*
 * Lets one listener class serve two screens. Its three stored objects are cast only when a click
 * arrives, so their meaning depends on the code. Code 0 reads them as a record fragment, a user
 * and an activity. Any other code reads them as a chat adapter, a chat item and an outgoing audio
 * message holder.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.chat.adapter.ChatAdapter;
import com.evroren.recradio.chat.item.ChatItem;
import com.evroren.recradio.data.model.user.User;

// Click listener that forwards to the handler selected by kind.
public final class RecordClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object payload;
    public final Object extra;

    public RecordClickDispatcher(Object self, Object st, Object sheet, int code) {
        this.kind = code;
        this.source = self;
        this.payload = st;
        this.extra = sheet;
    }

    @Override
    public final void onClick(View target) {
        switch (kind) {
            case 0:
                MyRecordFragment.onUserClick((MyRecordFragment) this.source, (User) this.payload, (FragmentActivity) this.extra, target);
                return;
            default:
                ChatAdapter.OutAudioMessageViewHolder.onAudioMessageClick((ChatAdapter) this.source, (ChatItem) this.payload, (ChatAdapter.OutAudioMessageViewHolder) this.extra, target);
                return;
        }
    }
}
