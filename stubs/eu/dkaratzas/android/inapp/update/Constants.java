// Stand-in for eu.dkaratzas.android.inapp.update.Constants (android-inapp-update, not served by Maven Central).
package eu.dkaratzas.android.inapp.update;

public final class Constants {
    private Constants() {
    }

    /** How an update is offered: downloaded in the background, or blocking the app. */
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
