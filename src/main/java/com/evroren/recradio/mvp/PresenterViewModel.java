/*
 * AndroidViewModel that creates a presenter once, from the first activity or fragment that asks,
 * and returns that same instance on every later call. Because it is kept in a ViewModelStore, the
 * presenter outlives configuration changes. Both overloads share one field, so whichever caller
 * creates the presenter first wins.
 */
package com.evroren.recradio.mvp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.common.BaseFragment;

public class PresenterViewModel extends AndroidViewModel {
    private BasePresenter presenter;

    public PresenterViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public BasePresenter getPresenter(@NonNull BaseActivity baseActivity) {
        if (presenter == null) {
            presenter = baseActivity.createPresenter();
        }
        return presenter;
    }

    @NonNull
    public BasePresenter getPresenter(@NonNull BaseFragment baseFragment) {
        if (presenter == null) {
            presenter = baseFragment.createPresenter();
        }
        return presenter;
    }
}
