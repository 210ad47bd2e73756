/*
 * Coroutine block that hands a callback to the Android main thread. invoke makes a fresh copy
 * through create with the same callback and runs it at once. invokeSuspend posts a MainThreadTask
 * wrapping the callback to a main-looper Handler and returns without waiting for it to run.
 */
package app.address;

import android.os.Handler;
import android.os.Looper;

import app.platform.util.CompatUtils;
import app.task.MainThreadTask;

public final class MainThreadPoster extends j9.i_2 implements q9.e_2 {
    public final e0.n_2 callback;

    public MainThreadPoster(e0.n_2 target, h9.d_2 completion) {
        super(2,completion);
        this.callback = target;
    }

    @Override
    public final h9.d_2 create(Object object, h9.d_2 completion) {
        return new MainThreadPoster(this.callback, completion);
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        // The first argument must be a kotlinx.coroutines.D_2 or the cast throws; beyond that it
        // is unused.
        return ((MainThreadPoster) create((kotlinx.coroutines.D_2) object, (h9.d_2) completion)).invokeSuspend(d9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        i9.a_2 coroutineSuspended = i9.a_2.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(object);
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(5,this.callback));
        return d9.z_2.a;
    }
}
