/*
 * Skip-and-limit stage: m elements are skipped and at most n are kept, with one of three
 * strategies picked from the source. When the size from helper.D is positive and the spliterator
 * has characteristic 16384, the range is cut directly through y0. When the stream is not ORDERED,
 * the source is wrapped in an A3 with clamped bounds. Otherwise an A2 task computes the result. O
 * wraps the downstream in x2.
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.function.IntFunction;

final class y2 extends B_2 {
    final long m;
    final long n;

    y2(b b, int i, long skip, long limit) {
        super(b, i, 0);
        this.m = skip;
        this.n = limit;
    }

    @Override
    final K0 L(b helper, Spliterator spliterator, IntFunction intFunction) {
        long skip;
        long limit;
        long size = helper.D(spliterator);
        if (size > 0 && spliterator.hasCharacteristics(16384)) {
            return y0.F(helper, y0.C(helper.G(), spliterator, this.m, this.n), true);
        }
        if (!e3.ORDERED.v(helper.H())) {
            j$.util.W_2 source = (j$.util.W_2) helper.U(spliterator);
            skip = this.m;
            limit = this.n;
            // Clamping happens only when the skip falls inside the known size. Skip 3, limit 10,
            // size 8 gives skip 0 and limit 5, and a negative limit also gives 5.
            if (skip <= size) {
                limit = limit >= 0 ? Math.min(limit, size - skip) : size - skip;
                skip = 0;
            }
            return y0.F(this, new A3(source, skip, limit), true);
        }
        return (K0) new A2(this, helper, spliterator, intFunction, this.m, this.n).invoke();
    }

    @Override
    final Spliterator M(b helper, Spliterator spliterator) {
        long skip;
        long size = helper.D(spliterator);
        long limit = this.n;
        if (size > 0 && spliterator.hasCharacteristics(16384)) {
            return new u3((j$.util.W_2) helper.U(spliterator), this.m, y0.B(this.m, limit));
        }
        if (!e3.ORDERED.v(helper.H())) {
            j$.util.W_2 source = (j$.util.W_2) helper.U(spliterator);
            skip = this.m;
            if (skip <= size) {
                long remaining = limit >= 0 ? Math.min(limit, size - skip) : size - skip;
                limit = remaining;
                skip = 0;
            }
            return new A3(source, skip, limit);
        }
        return ((K0) new A2(this, helper, spliterator, new c2(3), this.m, this.n).invoke()).spliterator_2();
    }

    @Override
    final q2 O(int i, q2 downstream) {
        return new x2(this, downstream);
    }
}
