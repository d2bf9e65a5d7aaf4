/*
 * Wires a SelectHolder's text and tick fields to views found in the row layout, and nulls them
 * again on unbind.
 */
package com.evroren.recradio.recycler.holder.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class SelectHolder_ViewBinding implements Unbinder {
    private SelectHolder target;

    @UiThread
    public SelectHolder_ViewBinding(SelectHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a layout that lacks either id fails here, and the quoted
        // field name appears in the error.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.tick = Utils.findRequiredView(source, R.id.tick, "field 'tick'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHolder target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.tick = null;
    }
}
