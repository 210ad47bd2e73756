// Bridge: hands on to io.reactivex.rxjava3.schedulers.Schedulers (rxjava3).
package a9;

import io.reactivex.rxjava3.core.Scheduler;

public final class e_2 {
    private e_2() {
    }

    /** Schedulers.io() */
    public static final Scheduler b_3 = io.reactivex.rxjava3.schedulers.Schedulers.io();
}
