/*
 * Binds a DsLoadingView root and a LottieAnimationView into final public fields, both fixed once
 * by the constructor.
 */
package app.placeholder;

import android.view.View;
import binding.ViewProvider;

import asia.diningcity.android.ds.DsLoadingView;

import com.airbnb.lottie.LottieAnimationView;

public final class PlaceholderView128 implements ViewProvider {
    public final DsLoadingView rootView;

    public final LottieAnimationView animationView;

    public PlaceholderView128(DsLoadingView rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    public View getView() {
        // Returns the root exactly as passed in, never the animation view; a null root comes back
        // as null.
        return rootView;
    }
}
