/*
 * Checks how CallCodeViewModel handles a wrong call code, against BackendServer and with no
 * activity. setUp starts the server, points App at the Robolectric application, and swaps the io
 * and Android main schedulers for trampoline; tearDown resets both. The test registers an account
 * and gives it a phone. It captures System.out while the view model is created, to find the
 * calling number. It then sends a code one above the right one and checks the LiveData answers,
 * the state and the profile.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evroren.recradio.App;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneState;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The call-code check against the backend stand-in: a wrong code is marked incorrect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallCodeViewModelTest {

    @Before
    public void setUp() {
        BackendServer.startForApp();
        Application application = RuntimeEnvironment.getApplication();
        App.setContext(application);
        App.setApplication(application);
        // The view model's requests run at once, on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // With the main scheduler also on trampoline, LiveData updates happen before
        // sendConfirmCode returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting restores the default schedulers for other test classes in the same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void wrongCodeIsMarkedIncorrectAndThePhoneStaysUnconfirmed() {
        // A new signed-in account with a phone number, set before the view model is created.
        AuthResponse auth = RetrofitAuthDataSource.getInstance().regNew("call-code@test.example", "secret-1")
                .blockingGet();
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, auth.getDeviceCode(),
                auth.getUserResult().getUser());
        RetrofitAuthDataSource.getInstance()
                .updateProfile(null, null, null, null, null, null, "79001234567").blockingGet();

        // Creating the view model asks the server to call; the stand-in logs the calling number,
        // whose last four digits are the right code.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The stream flushes automatically, so all output is in log before it is read.
        System.setOut(new PrintStream(log, true));
        CallCodeViewModel viewModel;
        try {
            viewModel = new CallCodeViewModel();
        } finally {
            // Restored in finally, so System.out is back even if the constructor throws.
            System.setOut(out);
        }
        // Takes the four digits after "000-"; find() uses the first match, and on failure the
        // whole log becomes the message.
        Matcher call = Pattern.compile("000-(\\d{4})").matcher(log.toString());
        assertTrue(log.toString(), call.find());
        // One above the right code, wrapped to four digits: "4821" gives "4822" and "9999" gives
        // "0000".
        String wrongCode = String.format(Locale.ROOT, "%04d", (Integer.parseInt(call.group(1)) + 1) % 10000);

        List<Boolean> answers = new ArrayList<>();
        viewModel.isCorrectCodeStateLiveData().observeForever(answers::add);
        viewModel.sendConfirmCode(wrongCode);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one answer arrives, and it is false.
        assertEquals(List.of(false), answers);
        RequestPhoneState state = viewModel.getStateLiveData().getValue();
        assertFalse(state.isProgressBarActive());
        assertTrue(state.getFinishProcess());
        // Boolean.TRUE.equals counts a null flag as unconfirmed too.
        assertFalse(Boolean.TRUE.equals(RetrofitAuthDataSource.getInstance().profile().blockingGet()
                .getUser().isPhoneConfirmed()));
    }
}
