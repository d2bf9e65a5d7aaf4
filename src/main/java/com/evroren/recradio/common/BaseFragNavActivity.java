/*
 * Base activity for tabbed screens. It sets the subclass layout, builds a FragNavController over
 * the content container with one root fragment per tab, and tells the subclass after each fragment
 * transaction. A navigator transaction hides the soft keyboard. When the new fragment is a
 * BaseFragment, it also posts the abstract onFragmentTransaction with a short delay, logging any
 * exception instead of throwing it. pushFragment and selectTab run their own FragmentManager
 * transactions with back stack entries rather than going through the controller. onCreate keeps a
 * fixed order: layout, controller, then ButterKnife binding.
 */
package com.evroren.recradio.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;
import com.evroren.recradio2.R;
import com.ncapdevi.fragnav.FragNavController;

import java.util.List;

import timber.log.Timber;

public abstract class BaseFragNavActivity<T extends BaseActivityPresenter> extends BaseActivity<T>
        implements FragNavActivityView {

    private static final int FRAGMENT_CONTAINER = R.id.content;
    public FragNavController fragNavController;

    private void initNavController(Bundle savedInstanceState) {
        FragNavController.Builder builder = new FragNavController.Builder(savedInstanceState, this.getSupportFragmentManager(), FRAGMENT_CONTAINER);
        // The controller asks getRootFragment for a tab's root by index and is told the tab count
        // up front.
        FragNavController.RootFragmentListener rootFragmentListener = this::getRootFragment;
        int tabCount = getNumberOfTabs();

        builder.rootFragmentListener(rootFragmentListener, tabCount);
        // Tab switches and in-tab transactions both go to the single-argument
        // onFragmentTransaction, so they share keyboard hiding and the delayed subclass callback.
        builder.transactionListener(new FragNavController.TransactionListener() {
            @Override
            public void onTabTransaction(Fragment fragment, int index) {
                BaseFragNavActivity.this.onFragmentTransaction(fragment);
            }

            public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
                BaseFragNavActivity.this.onFragmentTransaction(fragment);
            }
        });

        this.fragNavController = builder.build();
    }

    public static void runOnFragmentTransaction(BaseFragNavActivity activity) {
        activity.onFragmentTransactionSafely();
    }

    /**
     * Catching Throwable keeps a failing subclass callback, which runs later from the handler,
     * from crashing the app; the error is only logged.
     */
    private void onFragmentTransactionSafely() {
        try {
            onFragmentTransaction();
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Returns null until onCreate builds the controller; the cast fails with ClassCastException if
     * the current fragment is not a BaseFragment.
     */
    @Nullable
    public BaseFragment getCurrentFragment() {
        if (fragNavController != null) {
            return (BaseFragment) fragNavController.getCurrentFrag();
        } else {
            return null;
        }
    }

    @LayoutRes
    public abstract int getLayout();

    public abstract int getNumberOfTabs();

    @NonNull
    public abstract Fragment getRootFragment(int index);

    @Override
    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            // Uses the focused view's window token. With nothing focused it falls back to the
            // current fragment's root view, and it returns quietly when there is no fragment or
            // view.
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            } else {
                BaseFragment currentFragment = getCurrentFragment();
                if (currentFragment == null) {
                    return;
                }

                View fragmentView = currentFragment.getView();
                if (fragmentView != null) {
                    focusedView = fragmentView.getRootView();
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment f : fragments) {
            if (f.isAdded()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, since the controller places fragments into its container and
        // ButterKnife binds views from it.
        setContentView(getLayout());
        initNavController(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    public abstract void onFragmentTransaction();

    public void onFragmentTransaction(Fragment fragment) {
        hideSoftKeyboard();
        if (fragment instanceof BaseFragment) {
            // Posted with a 1 ms delay, so the subclass hook runs after the current transaction
            // code returns, on the looper of the calling thread.
            new Handler().postDelayed(() -> runOnFragmentTransaction(this), 1L);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button is consumed without any action here; subclasses override this method to
        // react to it.
        if (itemId == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragNavController != null) {
            // Writes the tag counter, the selected tab, the current fragment's tag (only when a
            // fragment is showing) and the tags of every fragment stack as a JSON array of arrays:
            // two stacks holding the tags a,b and c are saved as [["a","b"],["c"]].
            fragNavController.onSaveInstanceState(outState);
        }
    }

    @Override
    public void pushFragment(@NonNull BaseFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.content, fragment);
        // The back stack entry lets Back undo the push, playing the last two animations.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void selectTab(int index, boolean force) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        // Builds a new root fragment on each call and replaces the container with it; the pop
        // animations are 0, so returning from a tab has no animation.
        ft.replace(FRAGMENT_CONTAINER, getRootFragment(index));
        ft.addToBackStack(null);
        ft.commit();
    }
}
