/*
 * Checks that the chat Preferences phone-confirmed flag reads false in a new Robolectric
 * application, true after being set, and false again after being cleared.
 */
package com.evroren.recradio.chat.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {

    @Test
    public void phoneConfirmationIsKeptUntilItIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been stored yet, so the flag reads false.
        assertFalse(Preferences.Companion.isPhoneConfirmed(context));

        Preferences.Companion.setPhoneConfirmed(context, true);
        assertTrue(Preferences.Companion.isPhoneConfirmed(context));

        Preferences.Companion.setPhoneConfirmed(context, false);
        assertFalse(Preferences.Companion.isPhoneConfirmed(context));
    }
}
