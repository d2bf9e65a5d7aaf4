package com.evroren.recradio.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity with its own enter and exit animations. overrideShowTransition runs when the activity
 * is created, overrideHideTransition when the user leaves it with back, and also on finish() when
 * animationOnClose is set.
 */
public abstract class BaseCustomTransitionsActivity extends AppCompatActivity {

    /**
     * When true, a finish() from code plays the hide transition as well.
     */
    protected boolean animationOnClose = false;

    /**
     * Calls overridePendingTransition with the animations for showing this screen.
     */
    public abstract void overrideShowTransition();

    /**
     * Calls overridePendingTransition with the animations for leaving this screen.
     */
    public abstract void overrideHideTransition();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overrideShowTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With animationOnClose, finish() has already played it.
        if (isFinishing() && !animationOnClose) {
            overrideHideTransition();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (animationOnClose) {
            overrideHideTransition();
        }
    }
}
