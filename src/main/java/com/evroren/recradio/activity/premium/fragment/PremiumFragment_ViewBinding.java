/*
 * Connects the premium fragment's fields to the views in its inflated layout and wires the close,
 * year and month buttons to the fragment's click handlers. The constructor does all the binding in
 * one pass. unbind reverses it, clearing every bound field and click listener so the views no
 * longer point back at the fragment, and it can run only once.
 */
package com.evroren.recradio.activity.premium.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class PremiumFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private PremiumFragment target;

    /**
     * The clickable views are kept separately so that unbind can detach their listeners after the
     * fragment's fields are nulled.
     */
    private View closeClickView;
    private View yearClickView;
    private View monthClickView;

    @UiThread
    public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the layout, so a layout without any of these ids fails at bind time.
        target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
        target.close = view;
        closeClickView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
        // repeated taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }

        });
        // castView also checks that the view is a TextView and throws with the field description
        // if it is not.
        target.premiumDescription = Utils.castView(Utils.findRequiredView(source, R.id.premium_description, "field 'premiumDescription'"), R.id.premium_description, "field 'premiumDescription'", TextView.class);
        target.yearPrice = Utils.castView(Utils.findRequiredView(source, R.id.year_price, "field 'yearPrice'"), R.id.year_price, "field 'yearPrice'", TextView.class);
        target.monthPrice = Utils.castView(Utils.findRequiredView(source, R.id.month_price, "field 'monthPrice'"), R.id.month_price, "field 'monthPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_year, "field 'buttonYear' and method 'onButtonYearClick'");
        target.buttonYear = view;
        yearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonYearClick();
            }

        });
        view = Utils.findRequiredView(source, R.id.button_month, "field 'buttonMonth' and method 'onButtonMonthClick'");
        target.buttonMonth = view;
        monthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonMonthClick();
            }

        });
    }

    @CallSuper
    @Override
    public void unbind() {
        final PremiumFragment target = this.target;
        // A second call to unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.close = null;
        target.premiumDescription = null;
        target.yearPrice = null;
        target.monthPrice = null;
        target.buttonYear = null;
        target.buttonMonth = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;

        yearClickView.setOnClickListener(null);
        yearClickView = null;

        monthClickView.setOnClickListener(null);
        monthClickView = null;

    }
}
