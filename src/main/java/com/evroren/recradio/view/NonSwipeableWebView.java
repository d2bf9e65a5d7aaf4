/*
 * Keeps touch gestures inside the web view by asking its ancestors not to intercept, so parent
 * pagers or scrolling containers cannot take its swipes; the event is then handled as usual.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NonSwipeableWebView extends WebView {

    public NonSwipeableWebView(Context context) {
        super(context);
    }

    public NonSwipeableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSwipeableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is requested on every event, not only on down, because parents clear the disallow
        // flag at the start of each gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
