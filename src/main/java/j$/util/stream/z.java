/*
 * Stage whose O picks a downstream wrapper from kind m, which is fixed at construction.
 */
package j$.util.stream;

final class z extends B_2 {
    public final int m;

    @Override
    public final q2 O(int i, q2 downstream) {
        switch (this.m) {
            case 0:
                // Kind 0 returns downstream itself. Any kind that is negative or above 4 reaches
                // the e0 default.
                return downstream;
            case 1:
                return new t(this, downstream, 4);
            case 2:
                return new Y_2(1, downstream);
            case 3:
                return new W_2(this, downstream, 4);
            case 4:
                return new f0_2(downstream);
            default:
                return new e0(this, downstream, 3);
        }
    }

    public z(b b, int i, int kind) {
        super(b, i, 1);
        this.m = kind;
    }
}
