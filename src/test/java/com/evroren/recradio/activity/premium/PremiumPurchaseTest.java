package com.evroren.recradio.activity.premium;

import static com.evroren.recradio.activity.login.AccountTest.snackbarText;
import static com.evroren.recradio.activity.login.AccountTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio2.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Buying premium: the store offers nothing to buy, so the user is told and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Test
    public void aPurchaseStaysUnpaidAndTheUserIsTold() {
        String email = "buyer" + System.nanoTime() + "@example.com";
        AuthHelper.authResponse(AuthTypeEnum.EMAIL,
                RetrofitAuthDataSource.getInstance().regNew(email, "secret12").blockingGet());

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        premium.findViewById(R.id.button_month).performClick();
        waitUntil(() -> snackbarText(premium) != null);

        assertEquals(premium.getString(R.string.error_purchase), snackbarText(premium));
        assertTrue(premium.findViewById(R.id.button_month).isEnabled());
        assertFalse(SubscriptionHelper.isPremium());
    }
}
