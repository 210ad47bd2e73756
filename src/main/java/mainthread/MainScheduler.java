package mainthread;

import rxandroid.RxAndroidSchedulers;

/** The main-thread scheduler of {@link RxAndroidSchedulers}, under the name some callers use. */
public final class MainScheduler extends RxAndroidSchedulers {
    private MainScheduler() {
    }
}
