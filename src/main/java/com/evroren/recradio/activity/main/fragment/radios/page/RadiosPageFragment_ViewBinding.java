/*
 * Binds the fragment's header, filter and counter views by resource id when the view is created
 * and clears them on unbind. The base class binds the shared list views first, and unbind clears
 * this class's fields before calling super.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio2.R;

public class RadiosPageFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private RadiosPageFragment target;

    /**
     * Must run on the UI thread. Each lookup needs the id to exist in source and the view to be of
     * the stated type; otherwise the ButterKnife helpers throw an error that names the field.
     */
    @UiThread
    public RadiosPageFragment_ViewBinding(RadiosPageFragment target, View source) {
        // The base list fields are bound first, before any field of this class.
        super(target, source);
        // Kept so that unbind can null the fields and detect a second unbind.
        this.target = target;

        // doneButton uses the combined find-and-cast helper; the other fields find the view and
        // then cast it, which has the same result.
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.header_done, "field 'doneButton'", ImageView.class);
        target.filtersView = Utils.castView(Utils.findRequiredView(source, R.id.filters, "field 'filtersView'"), R.id.filters, "field \'filtersView\'", LinearLayoutCompat.class);
        target.searchButton = Utils.castView(Utils.findRequiredView(source, R.id.header_search, "field 'searchButton'"), R.id.header_search, "field \'searchButton\'", ImageView.class);
        target.genreButton = Utils.castView(Utils.findRequiredView(source, R.id.genre_button, "field 'genreButton'"), R.id.genre_button, "field \'genreButton\'", AppCompatImageButton.class);
        target.genreButtonFull = Utils.castView(Utils.findRequiredView(source, R.id.genre_button_full, "field 'genreButtonFull'"), R.id.genre_button_full, "field \'genreButtonFull\'", LinearLayoutCompat.class);
        target.genreButtonText = Utils.castView(Utils.findRequiredView(source, R.id.genre_button_text, "field 'genreButtonText'"), R.id.genre_button_text, "field \'genreButtonText\'", TextView.class);
        target.genreButtonImage = Utils.castView(Utils.findRequiredView(source, R.id.genre_button_image, "field 'genreButtonImage'"), R.id.genre_button_image, "field \'genreButtonImage\'", ImageView.class);
        target.favoritesButton = Utils.castView(Utils.findRequiredView(source, R.id.favorites_button, "field 'favoritesButton'"), R.id.favorites_button, "field \'favoritesButton\'", AppCompatButton.class);
        target.favoritesButtonSmall = Utils.castView(Utils.findRequiredView(source, R.id.fav_small_button, "field 'favoritesButtonSmall'"), R.id.fav_small_button, "field \'favoritesButtonSmall\'", AppCompatImageButton.class);
        target.counterTextView = Utils.castView(Utils.findRequiredView(source, R.id.counter, "field 'counterTextView'"), R.id.counter, "field \'counterTextView\'", TextView.class);
        target.counterContainerView = Utils.castView(Utils.findRequiredView(source, R.id.counter_container, "field 'counterContainerView'"), R.id.counter_container, "field \'counterContainerView\'", CardView.class);
        target.counterTextExpandedView = Utils.castView(Utils.findRequiredView(source, R.id.counter_expanded, "field 'counterTextExpandedView'"), R.id.counter_expanded, "field \'counterTextExpandedView\'", TextView.class);
        target.counterContainerExpandedView = Utils.castView(Utils.findRequiredView(source, R.id.counter_container_expanded, "field 'counterContainerExpandedView'"), R.id.counter_container_expanded, "field \'counterContainerExpandedView\'", CardView.class);



    }

    @Override
    public void unbind() {
        RadiosPageFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before any field is touched.
        this.target = null;

        // After this, the fragment's view fields read as null.
        target.doneButton = null;
        target.filtersView = null;
        target.searchButton = null;
        target.genreButton = null;
        target.genreButtonFull = null;
        target.genreButtonText = null;
        target.genreButtonImage = null;
        target.favoritesButton = null;
        target.favoritesButtonSmall = null;
        target.counterTextView = null;
        target.counterContainerView = null;
        target.counterTextExpandedView = null;
        target.counterContainerExpandedView = null;

        // The base class clears its own fields last.
        super.unbind();
    }
}
