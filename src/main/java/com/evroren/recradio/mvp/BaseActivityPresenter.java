/*
 * Base presenter for activities that links lifecycle calls to shared singletons: ActivityProvider,
 * AdController and RecordManager. While the screen is resumed it listens to RecordManager. When a
 * recording stops, it shows a snackbar and reloads records into a RecordsViewModel taken from the
 * activity's ViewModelStore. Messages, errors and dialogs reach the view as actions through
 * execute or executeBounded. onDestroy disposes every subscription and stops the AudioApi instance
 * if one exists.
 */
package com.evroren.recradio.mvp;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.login.fragment.PresenterStringPairAction;
import com.evroren.recradio.activity.main.fragment.record.RecordConsumer;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.common.ProcessErrorHelper;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.service.api.AudioApi;
import com.evroren.recradio.util.ActivityProvider;
import com.evroren.recradio.util.manager.record.RecordManager;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.evroren.recradio2.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class BaseActivityPresenter<T extends ActivityView> extends BasePresenter<T> {

    /**
     * Collects the records reload subscriptions; once onDestroy disposes it, anything added later
     * is disposed at once.
     */
    @NonNull
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @NonNull
    private final RecordsViewModel recordsViewModel;

    /**
     * Added in onResume and removed in onPause, so only a resumed screen reacts. Only a change to
     * not-in-progress does anything.
     */
    private final RecordManager.Listener recordManagerListener = new RecordManager.Listener() {
        @Override
        public void stateChanged(final boolean isInProgress) {
            execute(view -> {
                if (!isInProgress) {
                    showCustomMessage(new SnackBarData(EnuqieIdSnackBar.RECORDS.getId(), App.getContext().getString(R.string.record_is_finihsed)));
                    // Loaded records go to RecordConsumer with the shared RecordsViewModel and
                    // type 1; a failed load goes through showError(Throwable).
                    compositeDisposable.add(RecordsUtils.getRecords(App.getContext())
                            .subscribe(new RecordConsumer(getRecordsViewModel(BaseActivityPresenter.this), 1),
                                    (Consumer<Throwable>) BaseActivityPresenter.this::showError));
                }
            });
        }
    };

    public BaseActivityPresenter(@NonNull BaseActivity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        final ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
        // Keyed by the activity's ViewModelStore, so presenters of one activity share a
        // RecordsViewModel that survives configuration changes.
        recordsViewModel = (new ViewModelProvider(activity.getViewModelStore(), factory)).get(RecordsViewModel.class);
    }

    public void onCreate(@NonNull Activity activity) {
        ActivityProvider.INSTANCE.attachActivity(activity);
        AdController.getInstance().connectActivity(activity);
    }

    public void onStart() {
    }

    /**
     * Reconnects ads and re-attaches the activity because onPause disconnects ads and onStop
     * detaches, while onCreate does not run again when a stopped activity returns.
     */
    public void onResume(@NonNull Activity activity) {
        AdController.getInstance().connectActivity(activity);
        ActivityProvider provider = ActivityProvider.INSTANCE;
        provider.resumeActivity(activity);
        provider.attachActivity(activity);
        RecordManager.getInstance().addListener(recordManagerListener);
    }

    public void onPause() {
        ActivityProvider.INSTANCE.pauseActivity();
        AdController.getInstance().disconnectActivity();
        RecordManager.getInstance().removeListener(recordManagerListener);
    }

    public void onStop() {
        ActivityProvider.INSTANCE.detachActivity();
    }

    public void onDestroy() {
        // Disposing first keeps pending record loads from reaching a destroyed screen.
        compositeDisposable.dispose();
        final AudioApi api = AudioApi.Companion.instance();
        if (api != null) {
            api.stop();
        }
    }

    public void showMessage(@NonNull final String message) {
        execute(view -> view.showMessage(message));
    }

    public void showCustomMessage(@NonNull final SnackBarData data) {
        execute(view -> view.showCustomMessage(data));
    }

    public void showError(@NonNull final String message) {
        execute(view -> view.showError(message));
    }

    public void showError(@NonNull final Throwable error) {
        // Called directly rather than inside execute, so processing happens on every call.
        ProcessErrorHelper.processError(error);
        execute(view -> view.showError(error));
    }

    public void showDialog(@Nullable final String title, @NonNull final String message) {
        executeBounded(new PresenterStringPairAction(title, message, 2));
    }

    public void showDialog(@Nullable final String title, @NonNull final String message,
                           @Nullable final DialogInterface.OnClickListener positiveListener,
                           @Nullable final DialogInterface.OnClickListener negativeListener) {
        // Type 0 makes DialogViewAction cast the view to ActivityView and call its four-argument
        // showDialog.
        executeBounded(new DialogViewAction(title, message, positiveListener, negativeListener, 0));
    }

    /**
     * Static forwards that the ViewAction classes call for activity-typed actions; each just
     * invokes the matching view method.
     */
    public static void forwardMessage(String message, ActivityView view) {
        view.showMessage(message);
    }

    public static void forwardError(String message, ActivityView view) {
        view.showError(message);
    }

    public static void forwardDialog(String title, String message, ActivityView view) {
        view.showDialog(title, message);
    }

    public static void forwardCustomMessage(SnackBarData data, ActivityView view) {
        view.showCustomMessage(data);
    }

    public static void forwardError(Throwable error, ActivityView view) {
        view.showError(error);
    }

    public static void forwardDialog(String title, String message, DialogInterface.OnClickListener positiveListener,
                                     DialogInterface.OnClickListener negativeListener, ActivityView view) {
        view.showDialog(title, message, positiveListener, negativeListener);
    }

    /**
     * Lets the anonymous listener reach the private view model.
     */
    public static RecordsViewModel getRecordsViewModel(BaseActivityPresenter presenter) {
        return presenter.recordsViewModel;
    }
}
