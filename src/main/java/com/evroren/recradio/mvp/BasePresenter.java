package com.evroren.recradio.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bound view between bindView and unbindView. Presenters reach the view only through
 * ViewAction objects: execute runs an action only while a view is bound, executeBounded also keeps
 * it until the next bindView when none is.
 */
public abstract class BasePresenter<V extends MvpView> {

    @Nullable
    private V view;

    /**
     * Actions from executeBounded that arrived while no view was bound, in arrival order.
     */
    private final List<ViewAction<V>> pendingActions = new ArrayList<>();

    public void bindView(@NonNull V view) {
        this.view = view;
        // Queued actions run in order against the new view. An action that unbinds the view
        // leaves the rest queued for the next bind.
        while (this.view != null && !pendingActions.isEmpty()) {
            pendingActions.remove(0).call(this.view);
        }
    }

    public void unbindView() {
        this.view = null;
    }

    /**
     * Runs the action against the bound view; without one the action is dropped.
     */
    public void execute(@NonNull ViewAction<V> action) {
        V currentView = this.view;
        if (currentView != null) {
            action.call(currentView);
        }
    }

    /**
     * Runs the action against the bound view, or keeps it until a view is bound.
     */
    public void executeBounded(@NonNull ViewAction<V> action) {
        V currentView = this.view;
        if (currentView != null) {
            action.call(currentView);
        } else {
            pendingActions.add(action);
        }
    }

    /**
     * One piece of view work, run with the view that is bound at the time.
     */
    public interface ViewAction<V extends MvpView> {
        void call(V view);
    }
}
