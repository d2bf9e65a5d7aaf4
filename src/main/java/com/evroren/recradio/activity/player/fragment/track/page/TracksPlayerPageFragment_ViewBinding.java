/*
 * Connects the page fragment's three view fields to views found by id in the inflated layout, and
 * keeps the fragment as its target until unbind clears those fields again.
 */
package com.evroren.recradio.activity.player.fragment.track.page;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class TracksPlayerPageFragment_ViewBinding
implements Unbinder {
    private TracksPlayerPageFragment target;

    @UiThread
    public TracksPlayerPageFragment_ViewBinding(TracksPlayerPageFragment tracksPlayerPageFragment, View view) {
        this.target = tracksPlayerPageFragment;
        // Each lookup fails at bind time when its id is missing from the layout, and the image
        // lookup also checks that the view is an ImageView.
        tracksPlayerPageFragment.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        tracksPlayerPageFragment.trackContainer = Utils.findRequiredView(view, R.id.track_container, "field 'trackContainer'");
        tracksPlayerPageFragment.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind reaches the exception below instead of
        // clearing the fields again.
        TracksPlayerPageFragment tracksPlayerPageFragment = this.target;
        if (tracksPlayerPageFragment != null) {
            this.target = null;
            tracksPlayerPageFragment.container = null;
            tracksPlayerPageFragment.trackContainer = null;
            tracksPlayerPageFragment.image = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
