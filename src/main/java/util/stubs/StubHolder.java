package util.stubs;

/**
 * Static no-op helpers.
 */
public class StubHolder {

    /** Does nothing. */
    public static void doNothing() {
    }

    /** Always returns false. */
    public static boolean alwaysFalse() {
        return false;
    }
}
