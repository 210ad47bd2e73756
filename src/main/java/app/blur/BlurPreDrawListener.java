/*
 * Pre-draw hook that, before every frame, refreshes the screen positions of the blur target and
 * blur view and repositions the render node; returning true lets the frame draw.
 */
package app.blur;

import android.view.ViewTreeObserver;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurViewImpl blurView;

    public BlurPreDrawListener(BlurViewImpl blurView) {
        this.blurView = blurView;
    }

    @Override
    public final boolean onPreDraw() {
        BlurViewImpl blurView = this.blurView;
        blurView.blurTarget.getLocationOnScreen(blurView.targetLocation);
        int[] rootLocation = blurView.rootLocation;
        blurView.blurView.getLocationOnScreen(rootLocation);
        blurView.updateRenderNodePosition();
        return true;
    }
}
