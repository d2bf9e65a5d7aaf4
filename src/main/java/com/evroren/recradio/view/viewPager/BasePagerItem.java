/*
 * Abstract page for BasePagerAdapter that builds its view on demand in getView and releases it in
 * destroyView.
 */
package com.evroren.recradio.view.viewPager;

import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerItem {
    public abstract void destroyView();

    /**
     * destroyView also runs at garbage collection, on top of any call from
     * BasePagerAdapter.destroyItem.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();

        destroyView();
    }

    public String getTitle() {
        return this.toString();
    }

    public abstract View getView(ViewGroup viewGroup);
}
