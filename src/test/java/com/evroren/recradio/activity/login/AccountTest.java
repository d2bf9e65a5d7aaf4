/*
 * Takes one account through the real screens: RegisterActivity with a fresh e-mail, a log-out from
 * EditProfileFragment confirmed in its dialog, a log-in with LoginActivity, and a wrong password
 * that must keep the login screen open with a snackbar. Each step is judged by SessionService's
 * session, which every screen shares and which carries over from one step to the next. The static
 * helpers idle, waitUntil and snackbarText are reused by other tests.
 */
package com.evroren.recradio.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragment;
import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio2.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** An account through its screens: register, log out, log in by e-mail, a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Test
    public void registerLogOutLogInAndAWrongPassword() {
        // nanoTime gives each run a new address, so registration never meets an e-mail that an
        // earlier run already took.
        String email = "listener" + System.nanoTime() + "@example.com";

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, email, "secret12");
        register.findViewById(R.id.register).performClick();
        // Registration answers on other threads, so the test polls until the screen finishes
        // itself and then checks that it returned RESULT_OK.
        waitUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(email, SessionService.INSTANCE.getSession().getUser().getEmail());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its log-out button can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, EditProfileFragment.newInstance(false)).commitNow();
        host.findViewById(R.id.log_out).performClick();
        // Lets the log-out click put up its confirmation dialog before getLatestDialog looks for
        // it.
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exitTv).performClick();
        // The session is cleared only after the confirmation has been handled, so the test polls
        // for it.
        waitUntil(() -> SessionService.INSTANCE.getSession() == null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, email, "secret12");
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
        assertEquals(email, SessionService.INSTANCE.getSession().getUser().getEmail());

        // Logs out directly, so the wrong-password attempt starts with no session.
        SessionService.INSTANCE.logOut();
        LoginActivity wrong = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(wrong, email, "wrong123");
        wrong.findViewById(R.id.login).performClick();
        // The snackbar appears only after the failed request returns, so the test polls until its
        // text view exists.
        waitUntil(() -> snackbarText(wrong) != null);
        assertEquals("Неверный email или пароль", snackbarText(wrong));
        assertNull(SessionService.INSTANCE.getSession());
        assertTrue(!wrong.isFinishing());
    }

    private static void fill(Activity activity, String email, String password) {
        // Idles first, so the new activity's views are settled before text is typed into them.
        idle();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
    }

    public static String snackbarText(Activity activity) {
        // Searches from the decor view, so a snackbar anywhere in the window is found; returns
        // null while none is shown.
        View text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * view with the id, or null.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the io threads answer and the main looper deliver, for up to thirty seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is checked only after the condition fails, so a condition that is already
        // true returns at once.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each round advances the main looper by 50 ms and runs what is due, then sleeps 20 ms
            // of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
