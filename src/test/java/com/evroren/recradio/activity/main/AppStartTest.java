package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.evroren.recradio.activity.splash.SplashActivity;
import com.evroren.recradio2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import backend.BackendServer;

/** The program starts as a phone starts it: App, the splash, then the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    /** A phone's Firebase provider sets up the default FirebaseApp before the app starts. */
    public static void firebase() {
        // Frames run only as the clock is advanced, so the mini player's endless blink animation
        // cannot keep an idle looper busy for ever.
        ShadowChoreographer.setPaused(true);
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0").setApiKey("local").setProjectId("local").build());
        }
    }

    @Test
    public void splashOpensTheMainScreenWithItsTabs() {
        firebase();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        assertEquals(5, menu.size());
        assertEquals(R.id.tabbar_radio, navigation.getSelectedItemId());
        View player = main.findViewById(R.id.player_holder);
        assertNotNull(player);

        // The content runs down to the bar, and the mini player's resting place is right above it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(navigation.getTop(), main.findViewById(R.id.content).getBottom());
        assertEquals(navigation.getTop(), ((View) player.getParent()).getTop() + player.getBottom());
    }
}
