// Stand-in for com.androidadvance.topsnackbar.SnackbarLayout (TSnackbar top snackbar, not served by Maven Central).
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar of a top snackbar: a message and an optional action button. A subclass names the
 * layout to fill it with (getLayoutId, whose views carry the ids snackbar_text and
 * snackbar_action); with no layout (0) the two views are made in code.
 */
public class SnackbarLayout extends LinearLayout {
    private TextView messageView;
    private Button actionView;

    public SnackbarLayout(Context context) {
        this(context, null);
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
            messageView = findViewById(idNamed("snackbar_text"));
            actionView = findViewById(idNamed("snackbar_action"));
        }
        if (messageView == null) {
            messageView = new TextView(context);
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (actionView == null) {
            actionView = new Button(context);
            actionView.setVisibility(View.GONE);
            addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    /** The layout inflated into this bar; 0 for the plain message-and-button bar. */
    public int getLayoutId() {
        return 0;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public Button getActionView() {
        return actionView;
    }
}
