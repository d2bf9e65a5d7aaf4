/*
 * Drives RequestPhoneActivity against the backend and chat servers with a signed-in account.
 * callCode asks for a call and returns the last four digits of the newest calling number that
 * BackendServer recorded. enter types a code into the cells of the code group, one digit per cell.
 * The first test enters a wrong code and waits for the status text, then enters the right one and
 * waits for ChatActivity to start; the second test checks which number is saved.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evroren.recradio.chat.ChatActivity;
import com.evroren.recradio.chat.ChatTestSupport;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Locale;

import backend.BackendServer;

/** Phone confirmation from the chat: the number, the call, a wrong code, then the right one. */
@RunWith(RobolectricTestRunner.class)
public class RequestPhoneActivityTest extends ChatTestSupport {

    @Test
    public void aWrongCodeShowsItsErrorAndTheRightCodeOpensTheChat() throws Exception {
        ShadowChoreographer.setPaused(true);
        signIn("phone-confirm@mail.ru");
        RequestPhoneActivity screen = Robolectric.buildActivity(RequestPhoneActivity.class).setup().get();
        // A new account has no phone, so once the profile loads the field holds only "+".
        waitFor("the profile's phone", () -> "+".contentEquals(((EditText) screen.findViewById(R.id.phone)).getText()));
        ((EditText) screen.findViewById(R.id.phone)).setText("+7 912 345 67 89");
        String code = callCode(screen);

        ViewGroup cells = screen.findViewById(R.id.smsCodeEditTextGroup);
        // The wrong code is the right one plus one, wrapped to four digits: "0412" gives "0413"
        // and "9999" gives "0000".
        enter(cells, String.format(Locale.ROOT, "%04d", (Integer.parseInt(code) + 1) % 10000));
        waitFor("the wrong code's error", () -> screen.findViewById(R.id.statusCodeTv).getVisibility() == View.VISIBLE);

        enter(cells, code);
        waitFor("the chat", () -> {
            Intent next;
            // Drains every started intent in turn, since other intents may be queued ahead of the
            // chat.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && ChatActivity.class.getName().equals(next.getComponent().getClassName())) return true;
            }
            return false;
        });
        assertTrue(Preferences.Companion.isPhoneConfirmed(screen));
    }

    @Test
    public void theNumberConfirmedByItsCallCodeIsTheOneSaved() throws Exception {
        ShadowChoreographer.setPaused(true);
        signIn("phone-saved@mail.ru");
        // The phone is set on the profile before the screen opens. The field shows "+79001234567",
        // and the number is saved without the plus.
        RetrofitAuthDataSource.getInstance().updateProfile(null, null, null, null, null, null, "79001234567").blockingGet();
        RequestPhoneActivity screen = Robolectric.buildActivity(RequestPhoneActivity.class).setup().get();
        waitFor("the profile's phone", () -> "+79001234567".contentEquals(((EditText) screen.findViewById(R.id.phone)).getText()));
        String code = callCode(screen);

        enter(screen.findViewById(R.id.smsCodeEditTextGroup), code);
        waitFor("the confirmation", () -> Preferences.Companion.isPhoneConfirmed(screen));
        assertEquals("79001234567", Preferences.Companion.getPhone(screen));
    }

    /** Sends the number, asks for the call instead, and gives the last four digits it comes from. */
    private static String callCode(RequestPhoneActivity screen) throws InterruptedException {
        // The first click sends the number; the other-way button shows only once that step has
        // answered.
        screen.findViewById(R.id.chatPhoneCallButton).performClick();
        waitFor("the other way", () -> screen.findViewById(R.id.anotherWayBtn).isShown());

        // The last caller is read before the click, so the wait can tell when a new call has been
        // made.
        String before = BackendServer.start().lastCaller();
        screen.findViewById(R.id.anotherWayBtn).performClick();
        // A new call (a new number object, even should its digits repeat).
        waitFor("the call", () -> BackendServer.start().lastCaller() != before);
        String caller = BackendServer.start().lastCaller();
        // The last four digits are the code; for example, a caller ending "…5551234" gives "1234".
        return caller.substring(caller.length() - 4);
    }

    /** Empties the code cells, last first, and types the code into them. */
    private static void enter(ViewGroup cells, String code) {
        // Each cell is emptied before any digit is typed, so an earlier code leaves nothing
        // behind.
        for (int i = cells.getChildCount() - 1; i >= 0; i--) ((EditText) cells.getChildAt(i)).setText("");
        // Cell i gets digit i, so the code must be no longer than the number of cells.
        for (int i = 0; i < code.length(); i++) ((EditText) cells.getChildAt(i)).setText(code.substring(i, i + 1));
    }
}
