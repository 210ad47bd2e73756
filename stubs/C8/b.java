// Bridge: hands on to io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (rxandroid3).
package C8;

import io.reactivex.rxjava3.core.Scheduler;

public final class b {
    private b() {
    }

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
