package util.stubs;

/**
 * Static no-op helpers.
 */
public class StubHolder {

    /** Does nothing. */
    public static void doNothing() {
    }

    /** Does nothing; stands where an ad view is shown. */
    public static void onShow() {
    }

    /** Does nothing; stands where a video ad keeps playing without a view. */
    public static void run() {
    }

    /** Always returns false. */
    public static boolean alwaysFalse() {
        return false;
    }
}
