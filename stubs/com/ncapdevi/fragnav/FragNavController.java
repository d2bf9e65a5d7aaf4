// Stand-in for com.ncapdevi.fragnav.FragNavController (FragNav, not served by Maven Central).
// Keeps one fragment stack per tab, shows the selected tab's root fragment in the container, and
// saves/restores the stacks by fragment tag.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragNavController {
    public static final String EXTRA_TAG_COUNT = FragNavController.class.getName() + ":EXTRA_TAG_COUNT";
    public static final String EXTRA_SELECTED_TAB_INDEX = FragNavController.class.getName() + ":EXTRA_SELECTED_TAB_INDEX";
    public static final String EXTRA_CURRENT_FRAGMENT = FragNavController.class.getName() + ":EXTRA_CURRENT_FRAGMENT";
    public static final String EXTRA_FRAGMENT_STACK = FragNavController.class.getName() + ":EXTRA_FRAGMENT_STACK";

    public static final int MAX_NUM_TABS = 20;

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        /**
         * This stub never calls onFragmentTransaction, because it has no push, pop or replace
         * methods, whereas FragNav calls it after each such fragment transaction.
         */
        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public enum TransactionType {
        PUSH, POP, REPLACE
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final TransactionListener transactionListener;
    private final List<Stack<Fragment>> fragmentStacks = new ArrayList<>();
    private int selectedTabIndex;
    private int tagCount;

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    public FragNavController(Builder builder, Bundle savedInstanceState) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootFragmentListener = builder.rootFragmentListener;
        transactionListener = builder.transactionListener;
        selectedTabIndex = builder.selectedTabIndex;
        if (!restoreFromBundle(savedInstanceState, builder.numberOfTabs)) {
            for (int i = 0; i < builder.numberOfTabs; i++) {
                fragmentStacks.add(new Stack<>());
            }
            initialize(selectedTabIndex);
        }
    }

    /** Shows the root fragment of the given tab, dropping whatever the container held. */
    private void initialize(int index) {
        if (index < 0 || index >= fragmentStacks.size()) {
            return;
        }
        selectedTabIndex = index;
        Fragment root = rootFragmentListener.getRootFragment(index);
        Stack<Fragment> stack = fragmentStacks.get(index);
        stack.clear();
        stack.push(root);
        fragmentManager.beginTransaction()
                .replace(containerId, root, generateTag(root))
                .commitNow();
        if (transactionListener != null) {
            transactionListener.onTabTransaction(root, index);
        }
    }

    private String generateTag(Fragment fragment) {
        return fragment.getClass().getName() + (++tagCount);
    }

    /** The fragment now in the container, else the top of the selected tab's stack. */
    public Fragment getCurrentFrag() {
        Fragment shown = fragmentManager.findFragmentById(containerId);
        if (shown != null) {
            return shown;
        }
        if (selectedTabIndex < 0 || selectedTabIndex >= fragmentStacks.size()) {
            return null;
        }
        Stack<Fragment> stack = fragmentStacks.get(selectedTabIndex);
        return stack.isEmpty() ? null : stack.peek();
    }

    public int getCurrentStackIndex() {
        return selectedTabIndex;
    }

    /** Writes the tag counter, selected tab, current fragment tag and each stack's tags. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_TAG_COUNT, tagCount);
        outState.putInt(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex);
        Fragment current = getCurrentFrag();
        if (current != null) {
            outState.putString(EXTRA_CURRENT_FRAGMENT, current.getTag());
        }
        JSONArray stacks = new JSONArray();
        for (Stack<Fragment> stack : fragmentStacks) {
            JSONArray tags = new JSONArray();
            for (Fragment fragment : stack) {
                tags.put(fragment.getTag());
            }
            stacks.put(tags);
        }
        outState.putString(EXTRA_FRAGMENT_STACK, stacks.toString());
    }

    /** Rebuilds the stacks from the fragments the manager restored; false when there is nothing to restore. */
    private boolean restoreFromBundle(Bundle savedInstanceState, int numberOfTabs) {
        if (savedInstanceState == null) {
            return false;
        }
        String stacksJson = savedInstanceState.getString(EXTRA_FRAGMENT_STACK);
        if (stacksJson == null) {
            return false;
        }
        tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT, 0);
        selectedTabIndex = savedInstanceState.getInt(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex);
        try {
            JSONArray stacks = new JSONArray(stacksJson);
            for (int i = 0; i < stacks.length(); i++) {
                JSONArray tags = stacks.getJSONArray(i);
                Stack<Fragment> stack = new Stack<>();
                for (int j = 0; j < tags.length(); j++) {
                    Fragment fragment = tags.isNull(j) ? null : fragmentManager.findFragmentByTag(tags.getString(j));
                    if (fragment != null) {
                        stack.push(fragment);
                    }
                }
                fragmentStacks.add(stack);
            }
        } catch (JSONException e) {
            fragmentStacks.clear();
            return false;
        }
        while (fragmentStacks.size() < numberOfTabs) {
            fragmentStacks.add(new Stack<>());
        }
        return true;
    }

    public static final class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private TransactionListener transactionListener;
        private int numberOfTabs;
        private int selectedTabIndex;

        public Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            if (numberOfTabs > MAX_NUM_TABS) {
                throw new IllegalArgumentException("Number of tabs cannot be greater than " + MAX_NUM_TABS);
            }
            this.rootFragmentListener = rootFragmentListener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        public Builder selectedTabIndex(int selectedTabIndex) {
            this.selectedTabIndex = selectedTabIndex;
            return this;
        }

        /**
         * This stub's Builder takes root fragments only through rootFragmentListener, so build()
         * throws without one; FragNav's Builder also accepts the root fragments as a list.
         */
        public FragNavController build() {
            if (rootFragmentListener == null) {
                throw new IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener");
            }
            return new FragNavController(this, savedInstanceState);
        }
    }
}
