package com.evroren.recradio.common;

import app.dispatch.MultiCallbackAdapter;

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

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Hosts tabbed navigation through FragNavController, built in onCreate from the saved instance
 * state so tab stacks can be restored.
 */
public abstract class BaseFragNavActivity<T extends BaseActivityPresenter> extends BaseActivity<T>
        implements FragNavActivityView {

    private static final int FRAGMENT_CONTAINER = R.id.content;
    public FragNavController fragNavController;

    private void initNavController(Bundle savedInstanceState) {
        FragNavController.Builder builder = new FragNavController.Builder(savedInstanceState, this.getSupportFragmentManager());
        builder.c = new MultiCallbackAdapter(this, 19);
        int tabCount = getNumberOfTabs();

        builder.e = tabCount;
        // At most 20 tabs. A larger getNumberOfTabs() throws IllegalArgumentException during
        // onCreate.
        if (builder.e > 20) {
            throw new IllegalArgumentException("Number of tabs cannot be greater than 20");
        } else {
            // Tab switches and stack transactions both go to onFragmentTransaction(Fragment),
            // which hides the keyboard.
            builder.d = new FragNavController.TransactionListener() {
                @Override
                public void onTabTransaction(Fragment fragment, int index) {
                    BaseFragNavActivity.this.onFragmentTransaction(fragment);
                }

                public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
                    BaseFragNavActivity.this.onFragmentTransaction(fragment);
                }
            };

            if (builder.c != null) {
                this.fragNavController = new FragNavController(builder, savedInstanceState);
            } else {
                throw new IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener");
            }
        }
    }

    /**
     * Static hook that runs onFragmentTransaction() through the error-logging wrapper.
     */
    public static void runOnFragmentTransaction(BaseFragNavActivity activity) {
        activity.onFragmentTransactionSafely();
    }

    /**
     * A Throwable from the subclass hook is logged and not rethrown.
     */
    private void onFragmentTransactionSafely() {
        try {
            onFragmentTransaction();
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Nullable
    public BaseFragment getCurrentFragment() {
        if (fragNavController != null) {
            return (BaseFragment) fragNavController.a();
        } else {
            return null;
        }
    }

    @LayoutRes
    public abstract int getLayout();

    public abstract int getNumberOfTabs();

    @NonNull
    public abstract Fragment getRootFragment(int index);

    /**
     * Hides the keyboard using the focused view's window token. Without focus, the current
     * fragment's root view is used instead. Any failure is only logged.
     */
    @Override
    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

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
        // ButterKnife binds against the decor view, so setContentView must come before the
        // binding.
        setContentView(getLayout());
        initNavController(savedInstanceState);
        ButterKnife.a(getWindow().getDecorView(), this);
    }

    public abstract void onFragmentTransaction();

    public void onFragmentTransaction(Fragment fragment) {
        hideSoftKeyboard();
        if (fragment instanceof BaseFragment) {
            // Posted for a 1 ms delay, only for BaseFragment targets, so the work runs on a later
            // message-loop pass and not inside the transaction callback.
            new Handler().postDelayed(new androidx.compose.material.ripple.a_2(this, 17), 1L);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Up button is consumed here without any navigation.
        if (itemId == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragNavController != null) {
            outState.putInt(FragNavController.j, fragNavController.e);
            outState.putInt(FragNavController.k, fragNavController.d);
            Fragment currentFragment = fragNavController.a();
            // The current tag is written only when a fragment is showing.
            if (currentFragment != null) {
                outState.putString(FragNavController.l, currentFragment.getTag());
            }
            // Stores the tags of every fragment stack as a JSON array of arrays
            try {
                // For example, two stacks holding the tags a,b and c are saved as
                // [["a","b"],["c"]].
                JSONArray stacks = new JSONArray();
                Iterator iterator = fragNavController.b.iterator();
                while (iterator.hasNext()) {
                    Stack<Fragment> stack = (Stack<Fragment>) iterator.next();
                    JSONArray tags = new JSONArray();
                    for (Fragment stackFragment : stack) {
                        tags.put(stackFragment.getTag());
                    }
                    stacks.put(tags);
                }
                outState.putString(FragNavController.m, stacks.toString());
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void pushFragment(@NonNull BaseFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().d();
        ft.b = R.anim.enter_from_right;
        ft.c = R.anim.exit_to_left;
        ft.d = R.anim.enter_from_left;
        ft.e = R.anim.exit_to_right;
        ft.l(fragment, R.id.content);
        ft.c();
        ft.e();
    }

    @Override
    public void selectTab(int index, boolean force) {
        FragmentTransaction ft = getSupportFragmentManager().d();
        ft.b = R.anim.fade_in;
        ft.c = R.anim.fade_out;
        ft.d = 0;
        ft.e = 0;
        // Each call asks getRootFragment(index) for the fragment to show and uses the fade
        // animations.
        ft.l(getRootFragment(index), FRAGMENT_CONTAINER);
        ft.c();
        ft.e();
    }
}
