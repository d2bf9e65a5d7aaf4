/*
 * Signs in a new account, dates the first launch thirty days back and opens MainActivity. It then
 * plays the ad network's part itself: it takes the loader's listener by reflection and hands it an
 * InterstitialAd that records which activity it was shown on and which event listener it was
 * given. A dismissal sent through that listener must bring up a snackbar whose action opens
 * CloudPaymentFragment with the payment page loaded.
 */
package com.evroren.recradio.activity.main;

import static com.evroren.recradio.activity.login.AccountTest.idle;
import static com.evroren.recradio.activity.login.AccountTest.waitUntil;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.evroren.recradio.ad.Preferences;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio2.R;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The Yandex interstitial: once the ad settings say it is time and the network fills the load,
 * the main screen shows it, and its dismissal offers the payment page that turns ads off.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Test
    public void aDismissedInterstitialLeadsToThePaymentPage() throws Exception {
        AppStartTest.firebase();
        // Registers a new e-mail account and passes the response to AuthHelper as an e-mail
        // sign-in.
        AuthHelper.authResponse(AuthTypeEnum.EMAIL, RetrofitAuthDataSource.getInstance()
                .regNew("viewer" + System.nanoTime() + "@example.com", "secret12").blockingGet());
        // Sets the first-launch time thirty days before now, before MainActivity is built and can
        // read it.
        Preferences.Companion.setFirstFirstLaunchTime(RuntimeEnvironment.getApplication(),
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loader field is filled only after setup, so the test polls for it by reflection.
        waitUntil(() -> field(main, "mInterstitialAdLoader") != null);

        // The ad network's part: this load is filled.
        InterstitialAdLoader loader = (InterstitialAdLoader) field(main, "mInterstitialAdLoader");
        // One-element arrays let the anonymous ad record values, because an inner class can
        // capture only effectively final locals.
        InterstitialAdEventListener[] events = new InterstitialAdEventListener[1];
        Activity[] shownOn = new Activity[1];
        ((InterstitialAdLoadListener) field(loader, "listener")).onAdLoaded(new InterstitialAd() {
            public void setAdEventListener(InterstitialAdEventListener listener) { events[0] = listener; }
            public void show(Activity activity) { shownOn[0] = activity; }
        });
        // Runs the main looper so whatever the load listener posted happens before the check.
        idle();
        assertSame("the loaded interstitial is shown", main, shownOn[0]);

        // Uses the listener MainActivity set on the ad; if it set none, events[0] is null and this
        // line throws.
        events[0].onAdDismissed();
        waitUntil(() -> main.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Runs the transaction that the snackbar action queued, so the content container holds the
        // new fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        idle();
        CloudPaymentFragment payment = (CloudPaymentFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.content);
        WebView page = payment.requireView().findViewById(R.id.web_view);
        // Only the start of the URL is checked; the id after it is not.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://payments.example/mobile-payment?id="));
    }

    /**
     * Reads a field declared on the object's own class only, so inherited fields are not found,
     * and any reflection failure fails the test.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
