/*
 * Drives ChatActivity against the chat server that ChatTestSupport runs, using a freshly
 * registered account. The test types and sends a message, then polls with waitFor until the
 * message's row hides its progress view. Next it makes the server send a station reply, which must
 * show with the author "Студия". row and shows locate rows by searching the RecyclerView's child
 * views, depth first, for a TextView with exactly the given text.
 */
package com.evroren.recradio.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.App;
import com.evroren.recradio2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import chatserver.ChatServer;

/** The chat screen over the chat stand-in: a message goes out and the station's reply comes in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ChatTestSupport {

    @Test
    public void aSentMessageIsMarkedSentAndTheStationsReplyShows() throws Exception {
        ShadowChoreographer.setPaused(true);
        signIn("chat-screen@mail.ru");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // The message is sent only after App.chatSocket reports it is connected.
        waitFor("the socket", () -> App.chatSocket.getConnected());

        ((EditText) chat.findViewById(R.id.message_edit_text)).setText("Добрый вечер");
        chat.findViewById(R.id.action_image_view).performClick();
        waitFor("the message marked sent", () -> {
            View row = row(chat, "Добрый вечер");
            // A row whose progress view is GONE is the sign that the message was acknowledged.
            return row != null && row.findViewById(R.id.progress).getVisibility() == View.GONE;
        });

        ChatServer.get().stationReply(null, "Спасибо, что слушаете");
        waitFor("the reply", () -> row(chat, "Спасибо, что слушаете") != null);
        // The reply's row is looked up again here, because rows can be rebound while waiting.
        assertEquals("Студия", ((TextView) row(chat, "Спасибо, что слушаете").findViewById(R.id.author)).getText().toString());
    }

    /** The list's row that shows this text, or null. */
    private static View row(ChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Only child views currently laid out are searched, so a row scrolled off screen returns
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) return row;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares against the shown CharSequence directly, with no toString needed.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
