/*
 * Walks a newly registered user from the profile to the premium screen and through a month
 * purchase that the backend refuses, and checks that only premium allows the high bitrate.
 * profile() registers a unique email, passes the answer to AuthHelper, and hosts
 * EditProfileFragment in a plain activity. The premium screen is built from the intent the profile
 * started, so it gets what the profile put in it. The second test changes the session user to
 * premium directly, which is the only way this user becomes premium.
 */
package com.evroren.recradio.activity.premium;

import static com.evroren.recradio.activity.login.AccountTest.idle;
import static com.evroren.recradio.activity.login.AccountTest.snackbarText;
import static com.evroren.recradio.activity.login.AccountTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragment;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.util.manager.BitrateManager;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio2.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Buying premium from the profile: the store's prices are shown, its answer to a purchase is an
 * unpaid one that the backend refuses, so the user is told and stays without premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Test
    public void theProfileOpensThePricesAndAPurchaseStaysUnpaid() {
        AppCompatActivity host = profile();
        host.findViewById(R.id.go_to_premium).performClick();
        // The profile starts PremiumActivity by intent; the shadow records that intent so the
        // screen can be built from it.
        Intent opened = shadowOf(host).getNextStartedActivity();

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, opened).setup().get();
        // The prices come from the store asynchronously, so the wait polls; contentEquals compares
        // against the CharSequence the TextView holds.
        waitUntil(() -> "299,00 ₽".contentEquals(((TextView) premium.findViewById(R.id.month_price)).getText()));
        assertEquals("1 990,00 ₽", ((TextView) premium.findViewById(R.id.year_price)).getText().toString());

        premium.findViewById(R.id.button_month).performClick();
        // The purchase answer goes to the backend for checking, and only its refusal shows a
        // snackbar, so the wait holds until one appears.
        waitUntil(() -> snackbarText(premium) != null);

        assertEquals(premium.getString(R.string.error_server_validation), snackbarText(premium));
        // After the refusal the month button is enabled again, so the user can try again.
        assertTrue(premium.findViewById(R.id.button_month).isEnabled());
        assertFalse(SubscriptionHelper.isPremium());
    }

    /** Only premium unlocks the high bitrate; an account is made premium here by the test alone. */
    @Test
    public void theHighBitrateWaitsForPremium() {
        AppCompatActivity host = profile();
        View high = host.findViewById(R.id.quality_high);
        assertFalse(high.isEnabled());
        // performClick calls the listener even on a disabled view, so this checks that the
        // listener itself refuses a non-premium user: the bitrate stays at 128 and medium stays
        // selected.
        high.performClick();
        assertEquals(BitrateManager.BITRATE_128, BitrateManager.getInstance().getBitrate());
        assertTrue(host.findViewById(R.id.quality_medium).isSelected());

        User user = SessionService.INSTANCE.getSession().getUser();
        user.setPremium(true);
        // The user is made premium in the session alone, so the next click reads the new state.
        SessionService.INSTANCE.updateUserWithoutNotify(user);
        high.performClick();
        assertEquals(BitrateManager.BITRATE_320, BitrateManager.getInstance().getBitrate());
        assertTrue(high.isSelected());
        assertFalse(host.findViewById(R.id.quality_medium).isSelected());
    }

    /** A newly registered user's profile, as the my-record tab shows it. */
    private static AppCompatActivity profile() {
        // nanoTime makes each email unique, so a repeat registration on the same backend does not
        // collide.
        String email = "buyer" + System.nanoTime() + "@example.com";
        AuthHelper.authResponse(AuthTypeEnum.EMAIL,
                RetrofitAuthDataSource.getInstance().regNew(email, "secret12").blockingGet());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, EditProfileFragment.newInstance(false)).commitNow();
        // The profile loads its data after commitNow, and idle lets that work finish before the
        // tests read the views.
        idle();
        return host;
    }
}
