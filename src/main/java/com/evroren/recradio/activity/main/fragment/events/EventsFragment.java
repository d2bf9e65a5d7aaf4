/*
 * Shows the station's events web page in a WebView, with a header back button that is visible only
 * while the WebView has history to return to. onCreateView wires that button, configures and loads
 * the WebView, then sets a bottom margin so the page clears the player bar while something is
 * playing or an ad is active. The margin is kept in marginBottom and carried through saved state,
 * so it is measured once per screen.
 */
package com.evroren.recradio.activity.main.fragment.events;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio2.R;

public class EventsFragment extends BaseFragment<EventsFragmentPresenter> implements EventsFragmentContract.View {

    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private final String MARGIN_BOTTOM_KEY = "MARGIN_BOTTOM_KEY";
    private int marginBottom = 0;
    @BindView(R.id.header_back)
    View headerBack;


    /**
     * Matches the header back button to the WebView's history, and does nothing when the view is
     * not bound.
     */
    private void areYouGoBack() {
        if (webView != null) {

            if (!webView.canGoBack()) {
                headerBack.setVisibility(View.GONE);
            } else {
                headerBack.setVisibility(View.VISIBLE);
            }

        }
    }

    @NonNull
    public static EventsFragment newInstance(){
        return new EventsFragment();
    }

    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility", "WrongConstant"})
    private void setWebView(){
        // The drawable is decoded only when the platform supplies no poster and the fragment is
        // attached, because requireContext throws when it is not attached.
        webView.setWebChromeClient(new WebChromeClient() {
            @Nullable
            @Override
            public Bitmap getDefaultVideoPoster() {
                if (super.getDefaultVideoPoster() == null && isAdded()){
                    return BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.player_wait_indicator);
                }
                return super.getDefaultVideoPoster();
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnTouchListener((v, event) -> {
            // History is checked 100 ms after each touch rather than during it, so a navigation
            // started by the tap can show up in canGoBack. Returning false leaves the touch for
            // the WebView to handle.
            new Handler().postDelayed(EventsFragment.this::areYouGoBack, 100);
            return false;
        });

        presenter.webViewSettings(webView.getSettings());
        webView.setBackgroundColor(android.R.color.transparent);
        webView.loadUrl("https://www.station.example/event/");
    }

    @Override
    public EventsFragmentPresenter createPresenter() {
        return new EventsFragmentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_events;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        BottomNavigationView bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        Menu menu = bottomNavigation.getMenu();
        // Marks the third bottom-navigation item as selected.
        menu.getItem(2).setChecked(true);

        headerBack.setOnClickListener(view -> goBackInWebView(view));
        setWebView();

        if(savedInstanceState != null) {
            marginBottom = savedInstanceState.getInt(MARGIN_BOTTOM_KEY);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();

        // Player height is added only while the margin is still 0, so a value restored from saved
        // state is not added twice. For example, a 150 px player gives 150, which is saved and
        // restored as 150.
        if ((PlayHelper.getInstance().getCurrentItem() != null || PlayHelper.getInstance().getAdState() != null) && marginBottom == 0) {
            marginBottom += ((MainActivity) requireActivity()).getPlayerView().getHeight();
        }
        // Margins are in pixels: 72 at the top and marginBottom at the bottom.
        layoutParams.setMargins(0, 72, 0, marginBottom);


        return root;
    }

    public void goBackInWebView(View view) {
        webView.goBack();
        // History is checked again right after goBack, so the button hides once the first page is
        // reached.
        areYouGoBack();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the computed margin so that recreation reuses it instead of measuring the player
        // again.
        outState.putInt(MARGIN_BOTTOM_KEY, marginBottom);

        super.onSaveInstanceState(outState);
    }
}
