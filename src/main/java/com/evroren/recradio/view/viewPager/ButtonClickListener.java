package com.evroren.recradio.view.viewPager;

/**
 * Hears a tap on the button of a page in the player's pager.
 */
public interface ButtonClickListener {
    void onButtonClicked();
}
