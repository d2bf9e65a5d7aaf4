/*
 * Adapter that forwards three callbacks to its MainActivity: bottom-navigation item selection, a
 * play-button click and an activity result. This lets one object be registered for all three.
 */
package com.evroren.recradio.activity.main;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationBarView;

public final class CallbackAction implements ActivityResultCallback,
        NavigationBarView.OnItemSelectedListener, PlayButtonHolder.Listener {
    public final MainActivity activity;

    public CallbackAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return this.activity.onBottomNavItemSelected(menuItem);
    }

    @Override
    public void click() {
        this.activity.openPlayerActivity();
    }

    @Override
    public void onActivityResult(Object obj) {
        // The raw result is cast to ActivityResult, so a result of any other type throws
        // ClassCastException here.
        this.activity.onPlayerActivityResult((ActivityResult) obj);
    }
}
