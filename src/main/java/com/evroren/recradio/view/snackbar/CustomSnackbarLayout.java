/*
 * Plugs an app layout resource into the top-snackbar library's SnackbarLayout by overriding
 * getLayoutId. Both constructors pass straight through to the base class, and the one-argument
 * form passes no attributes.
 */
package com.evroren.recradio.view.snackbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidadvance.topsnackbar.SnackbarLayout;
import com.evroren.recradio2.R;

public class CustomSnackbarLayout extends SnackbarLayout {
    public CustomSnackbarLayout(@NonNull Context context) {
        super(context, null);
    }

    public CustomSnackbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_topsnackbar_layout_include;
    }
}
