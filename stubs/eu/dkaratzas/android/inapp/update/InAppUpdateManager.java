// Stand-in for eu.dkaratzas.android.inapp.update.InAppUpdateManager (android-inapp-update, JitPack only).
// Plain: there is no Play Store here, so a check always finds no update to offer and nothing is
// ever downloaded.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public class InAppUpdateManager {

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private final Activity activity;
    private final int requestCode;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private boolean resumeUpdates = true;
    private boolean useCustomNotification = false;
    private InAppUpdateHandler handler;

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static InAppUpdateManager Builder(Activity activity) {
        return new InAppUpdateManager(activity, 64534);
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /** Asks the store for an update; the handler hears that none is available. */
    public void checkForAppUpdate() {
        if (handler != null) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus(false, false));
        }
    }

    /** Installs a downloaded flexible update; with nothing downloaded there is nothing to do. */
    public void completeUpdate() {
    }
}
