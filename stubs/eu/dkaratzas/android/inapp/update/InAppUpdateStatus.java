// Stand-in for eu.dkaratzas.android.inapp.update.InAppUpdateStatus (android-inapp-update, not served by Maven Central).
package eu.dkaratzas.android.inapp.update;

/** What the store said about an update of this app. */
public class InAppUpdateStatus {
    private final boolean updateAvailable;
    private final boolean downloaded;

    public InAppUpdateStatus(boolean updateAvailable, boolean downloaded) {
        this.updateAvailable = updateAvailable;
        this.downloaded = downloaded;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    /** True once a flexible update has finished downloading and waits to be installed. */
    public boolean isDownloaded() {
        return downloaded;
    }
}
