/*
 * A subclass of c_2 whose constructor attaches a read observer picked from n_2.g at the moment of
 * construction. Its c override guards shared state with the n_2.b lock. r and y hand wrapped
 * observers to n_2.f and cast the result, while t always throws.
 */
package app.snapshot;

import A.j0_2;

import N.m0_2;

import Z.a_2;
import Z.c_2;
import Z.g_2;
import Z.l;
import Z.n_2;
import Z.s;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends c_2 {

    public GlobalSnapshot(int i, l set) {
        super(i, set, null, findReadObserver());
    }

    /**
     * Returns null when n_2.g is empty. Otherwise it takes O0 of a list built from n_2.g and falls
     * back to a G.x_2 wrapping that whole list when O0 gives null.
     */
    private static Function1 findReadObserver() {
        ArrayList list = null;
        synchronized (n_2.b) {
            Collection collection = n_2.g;
            if (!collection.isEmpty()) {
                list = e9.o_2.U0(collection);
            }

            if (list != null) {
                Function1 observer = (Function1) e9.o_2.O0(list);

                if (observer == null) {
                    observer = new G.x_2(6, list);
                }

                return observer;
            }
            return null;
        }
    }

    @Override
    public void c() {
        synchronized (n_2.b) {
            // Resetting d to -1 after passing it to n_2.r makes any repeat call skip n_2.r; the
            // check and the reset happen under one lock.
            int i = this.d;
            if (i >= 0) {
                n_2.r(i);
                this.d = -1;
            }
        }
    }

    @Override
    public void k(g_2 snapshot) {
        s.e();
        throw null;
    }

    @Override
    public void l() {
        n_2.a();
    }

    @Override public s t() { throw new IllegalStateException(
        "Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot"); }

    @Override
    public g_2 r(Function1 readObserver) {
        m0_2 wrappedObserver = new m0_2(1, readObserver);
        return (g_2) n_2.f(new j0_2(1, wrappedObserver));
    }

    @Override
    public void j(g_2 state) {
        s.e();
        throw null;
    }

    @Override
    public c_2 y(Function1 readObserver, Function1 writeObserver) {
        a_2 creator = new a_2(readObserver, writeObserver, 0);
        // The cast to c_2 throws ClassCastException if n_2.f returns any other kind of g_2.
        return (c_2) (g_2) n_2.f(new j0_2(1, creator));
    }
}
