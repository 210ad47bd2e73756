package mainschedulers;

import rxandroid.RxAndroidSchedulers;

/** The main-thread scheduler of {@link RxAndroidSchedulers}, under the name some callers use. */
public final class MainThreadSchedulers extends RxAndroidSchedulers {
    private MainThreadSchedulers() {
    }
}
