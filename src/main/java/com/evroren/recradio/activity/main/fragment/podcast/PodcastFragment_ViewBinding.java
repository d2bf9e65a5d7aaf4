/*
 * Binds the podcast screen's layout to PodcastFragment fields in ButterKnife's generated style.
 * The constructor looks up each required view by id, casts it to the field type, and attaches
 * debounced click listeners that forward back, listen and follow clicks to the fragment's
 * handlers. unbind reverses this: it nulls each field and detaches the three listeners, then hands
 * over to the base binding. The binding holds the fragment only between construction and unbind,
 * and a second unbind throws.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

public class PodcastFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Cleared in unbind; a null value here marks the binding as already released.
     */
    private PodcastFragment target;

    /**
     * The clickable views are kept here as well as in the fragment, so their listeners can still
     * be detached after the fragment's fields have been nulled.
     */
    private View viewHeaderBack;
    private View viewListenButton;
    private View viewFollowButton;

    @UiThread
    public PodcastFragment_ViewBinding(final PodcastFragment target, View source) {
        // The base list fragment's views are bound first, then this screen's header views.
        super(target, source);

        this.target = target;

        // ButterKnife's required lookups throw an IllegalStateException that quotes the
        // description string when the id is missing from the layout, and castView throws when the
        // view has a different type.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'",
                CoordinatorLayout.class);
        target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"),
                R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = Utils.castView(Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer'"),
                R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        target.podcastImage = Utils.castView(Utils.findRequiredView(source, R.id.podcast_image, "field 'podcastImage'"),
                R.id.podcast_image, "field 'podcastImage'", ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"),
                R.id.subtitle, "field 'subtitle'", TextView.class);
        target.smallTitle = Utils.castView(Utils.findRequiredView(source, R.id.small_title, "field 'smallTitle'"),
                R.id.small_title, "field 'smallTitle'", TextView.class);
        // Kept as a plain View; no cast is needed because only View methods are used through this
        // field.
        target.headerBackContainer = Utils.findRequiredView(source, R.id.header_back_container, "field 'headerBackContainer'");
        // The description also names the click method, so a missing view is reported together with
        // the handler that depends on it.
        target.headerBack = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
        viewHeaderBack = target.headerBack;
        // ButterKnife's debouncing listener drops further clicks until the main thread runs the
        // re-enable it posts, so a quick double tap fires the handler once.
        viewHeaderBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderBackClicked();
            }
        });
        target.tracksCount = Utils.castView(Utils.findRequiredView(source, R.id.tracks_count, "field 'tracksCount'"),
                R.id.tracks_count, "field 'tracksCount'", TextView.class);
        // Same pattern as the back button: the view is bound, kept in viewListenButton and given a
        // debounced click forwarding to the fragment.
        target.listenButton = Utils.findRequiredView(source, R.id.listen_button, "field 'listenButton' and method 'onListenButtonClicked'");
        viewListenButton = target.listenButton;
        viewListenButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onListenButtonClicked();
            }
        });
        target.listenImage = Utils.castView(Utils.findRequiredView(source, R.id.listen_image, "field 'listenImage'"),
                R.id.listen_image, "field 'listenImage'", ImageView.class);

        // The follow button gets the same treatment; its image and text children are bound
        // separately below.
        target.followButton = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onFollowButtonClicked'");
        viewFollowButton = target.followButton;
        viewFollowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowButtonClicked();
            }
        });
        target.followButtonImage = Utils.castView(Utils.findRequiredView(source, R.id.follow_button_image, "field 'followButtonImage'"),
                R.id.follow_button_image, "field 'followButtonImage'", ImageView.class);

        target.podcastBg = Utils.castView(Utils.findRequiredView(source, R.id.podcast_bg, "field 'podcastBg'"),
                R.id.podcast_bg, "field 'podcastBg'", ImageView.class);

        target.followButtonText = Utils.castView(Utils.findRequiredView(source, R.id.follow_button_text, "field 'followButtonText'"),
                R.id.follow_button_text, "field 'followButtonText'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the fragment's views are
        // released.
        PodcastFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the fragment no longer refers to the
        // released layout.
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.headerContainer = null;
        target.podcastImage = null;
        target.title = null;
        target.subtitle = null;
        target.smallTitle = null;
        target.headerBackContainer = null;
        target.headerBack = null;
        target.tracksCount = null;
        target.listenButton = null;
        target.listenImage = null;
        target.followButton = null;
        target.followButtonImage = null;
        target.podcastBg = null;
        target.followButtonText = null;

        // Listeners are removed through the stored views, since the fragment's matching fields are
        // already null.
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
        viewListenButton.setOnClickListener(null);
        viewListenButton = null;
        viewFollowButton.setOnClickListener(null);
        viewFollowButton = null;

        // The base binding is released last, after this subclass has cleared its own fields.
        super.unbind();
    }

}
