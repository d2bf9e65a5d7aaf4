package util.stubs;

/**
 * Static no-op helpers.
 */
public class StubHolder {

    /** Does nothing. */
    public static void doNothing() {
    }

    /** Does nothing; called where an ad view would show itself. */
    public static void onShow() {
    }

    /** Does nothing; called where an ad view would start a pending task. */
    public static void run() {
    }

    /** Always returns false. */
    public static boolean alwaysFalse() {
        return false;
    }
}
