/*
 * Blurs the content of a BlurTarget and draws the result into a BlurView. On a
 * hardware-accelerated canvas it records the target into a RenderNode that carries a blur
 * RenderEffect. Otherwise it draws the target into a downscaled bitmap, hands that bitmap and the
 * radius to the lazily built f_2 object, and draws the bitmap scaled back up. Both paths then add
 * a tiled background and an optional overlay color. The shared targetLocation and rootLocation
 * arrays are refreshed by the pre-draw listener and by draw, and destroy releases the render node,
 * the listener and the f_2 resources.
 */
package app.blur;

import C0.t_2;

import H2.f_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.o0_2;
import androidx.compose.ui.platform.p0_2;

import app.ui2.UiHelpers;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import app.view.util.RenderNodes;

public final class BlurViewImpl implements BlurAlgorithm {
    /**
     * Bitmap used by the software path and reused across frames; it is reallocated only when the
     * scaled size changes.
     */
    public Bitmap blurBitmap;
    public final BlurView blurView;
    /**
     * Radius before downsampling. The hardware effect uses radius times downsampleFactor, so the
     * default 1 gives 4.
     */
    public float blurRadius;
    public final int overlayColor;
    /**
     * Created on the first software draw and released by destroy, which nulls it so that a later
     * software draw builds a new one.
     */
    public f_2 blurScript;
    public final BlurTarget blurTarget;
    public final float downsampleFactor;
    public final boolean borderEnabled;
    public boolean blurEnabled;
    public final RenderNode renderNode;
    /**
     * Screen position of the blur view, paired with targetLocation; their difference sets where
     * the target is drawn.
     */
    public final int[] rootLocation;
    public final int[] targetLocation;
    public final BlurPreDrawListener preDrawListener;

    /**
     * The pre-draw listener is registered at once, so positions follow layout until
     * setBlurAutoUpdate(false) or destroy. setWillNotDraw(false) keeps the view's own drawing from
     * being skipped.
     */
    public BlurViewImpl(BlurView blurView,
                 BlurTarget target,
                 int overlayColor) {
        this.targetLocation = new int[2];
        this.rootLocation = new int[2];
        this.renderNode = RenderNodes.create();
        this.blurRadius = 1.0F;
        this.blurEnabled = true;
        this.preDrawListener = new BlurPreDrawListener(this);
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        this.blurTarget = target;
        this.downsampleFactor = 4.0F;
        this.borderEnabled = true;

        blurView.setWillNotDraw(false);
        blurView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    /**
     * Offsets are the target position minus the view position. Example: a view at (0, 200) that is
     * 400 px tall, with the target at (0, 0), gives offset Y -200. The first pair of calls
     * receives half the view size minus the offset (200 + 200 = 400), and the second pair receives
     * the offset itself.
     */
    public final void updateRenderNodePosition() {
        float targetOffsetX = -(this.rootLocation[0] - this.targetLocation[0]);
        float targetOffsetY = -(this.rootLocation[1] - this.targetLocation[1]);

        o0_2.C(this.renderNode, this.blurView.getWidth() / 2.0F - targetOffsetX);
        p0_2.y(this.renderNode, this.blurView.getHeight() / 2.0F - targetOffsetY);
        o0_2.o(this.renderNode, targetOffsetX);
        o0_2.D(this.renderNode, targetOffsetY);
    }

    @Override
    public final BlurAlgorithm setBlurAutoUpdate(boolean autoUpdate) {
        ViewTreeObserver observer = this.blurView.getViewTreeObserver();

        // Removing first keeps the listener from being registered twice when autoUpdate is passed
        // as true repeatedly.
        observer.removeOnPreDrawListener(this.preDrawListener);

        if (autoUpdate) {
            ViewTreeObserver newObserver = this.blurView.getViewTreeObserver();
            newObserver.addOnPreDrawListener(this.preDrawListener);
        }

        return this;
    }

    @Override
    public final void refresh() {}

    @Override
    public final void destroy() {
        this.renderNode.discardDisplayList();
        this.blurView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        f_2 blurScript = this.blurScript;
        // The f_2 object exists only after a software draw, hence the null check; its Allocation
        // may also be absent.
        if (blurScript != null) {
            ((ScriptIntrinsicBlur) blurScript.e).destroy();
            ((RenderScript) blurScript.d).destroy();
            Allocation allocation = (Allocation) blurScript.f;
            if (allocation != null) {
                allocation.destroy();
            }
            this.blurScript = null;
        }
    }

    @Override
    public final boolean draw(Canvas canvas) {
        // Disabled blur draws nothing yet still reports success.
        if (!blurEnabled) {
            return true;
        }

        // Positions are re-read here as well, so a draw without a prior pre-draw pass still uses
        // current offsets.
        this.blurTarget.getLocationOnScreen(this.targetLocation);
        this.blurView.getLocationOnScreen(this.rootLocation);

        boolean canvasHWA = canvas.isHardwareAccelerated();

        int overlayColor = this.overlayColor;
        float factor = this.downsampleFactor;
        boolean drawOverlay = this.borderEnabled;

        // On the hardware path the effect is rebuilt on every frame, so the render node always
        // reflects the current radius.
        if (canvasHWA) {
            RenderNodes.setSize(this.renderNode, blurTarget.getWidth(), blurTarget.getHeight());
            updateRenderNodePosition();

            this.renderNode.beginRecording().drawRenderNode(blurTarget.a);

            RenderEffect blur = RenderEffect.createBlurEffect( blurRadius * factor, blurRadius * factor, Shader.TileMode.CLAMP);
            t_2.p(this.renderNode, blur);

            this.renderNode.endRecording();

            canvas.drawRenderNode(this.renderNode);

            // Both paths add the tiled background and then the overlay; a color of 0 (fully
            // transparent) skips the fill.
            if (drawOverlay) {
                UiHelpers.drawTiledBackground(canvas, this.blurView.getContext(), this.blurView.getWidth(), blurView.getHeight());
            }

            if ( overlayColor != 0 ) {
                canvas.drawColor(overlayColor);
            }
        } else {
            // Example with a 1080×1920 view and factor 4: 1080/4 = 270, which rounds up to 320, so
            // sx = 3.375. The height is ceil(1920/3.375) = 569, so sy is about 3.374 and the
            // bitmap is 320×569.
            int width = this.blurView.getWidth();
            int height = this.blurView.getHeight();

            int scaledWidth = (int) Math.ceil((float) width / factor);
            // Round the scaled width up to a multiple of 64.
            int widthMod = scaledWidth % 64;
            if (widthMod != 0) {
                scaledWidth = scaledWidth - widthMod + 64;
            }
            float sx = (float) width / (float) scaledWidth;
            int scaledHeight = (int) Math.ceil((float) height / sx);

            if (this.blurBitmap == null
                    || this.blurBitmap.getWidth() != scaledWidth
                    || this.blurBitmap.getHeight() != scaledHeight
            ) {
                this.blurBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            }

            Canvas bitmapCanvas = new Canvas(this.blurBitmap);

            bitmapCanvas.save();
            float sy = (float) height / (float) scaledHeight;
            // The offset is divided by sx and sy because translate runs before scale, so it works
            // in bitmap pixels.
            bitmapCanvas.translate(
                    -(rootLocation[0] - targetLocation[0]) / sx,
                    -(rootLocation[1] - targetLocation[1]) / sy);

            bitmapCanvas.scale(1.0F / sx, 1.0F / sy);
            try {
                // A failing draw is only logged, and the blur then runs on whatever the bitmap
                // holds.
                this.blurTarget.draw(bitmapCanvas);
            } catch (Exception e) {
                Log.e("BlurView", "Error during snapshot capturing", e);
            }

            bitmapCanvas.restore();
            if (this.blurScript == null) {
                this.blurScript = new f_2(this.blurView.getContext());
            }

            this.blurScript.a(this.blurBitmap, this.blurRadius);
            // Scaling the output canvas by sx and sy stretches the small bitmap back to the view's
            // size.
            canvas.save();
            canvas.scale( sx, sy );
            canvas.drawBitmap(this.blurBitmap, 0.0F, 0.0F, (Paint) this.blurScript.c);

            canvas.restore();

            if (drawOverlay) {
                UiHelpers.drawTiledBackground(canvas, this.blurView.getContext(), this.blurView.getWidth(), blurView.getHeight());
            }

            if ( overlayColor != 0 ) {
                canvas.drawColor(overlayColor);
            }
        }

        return true;
    }

    @Override
    public final BlurAlgorithm setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        // Invalidating makes the next frame reflect the flag.
        this.blurView.invalidate();
        return this;
    }

    @Override
    public final BlurAlgorithm setBlurRadius(float radius) {
        // The hardware effect is replaced at once; the software path reads blurRadius on its next
        // draw.
        this.blurRadius = radius;

        RenderEffect blur = RenderEffect.createBlurEffect( blurRadius * downsampleFactor, blurRadius * downsampleFactor, Shader.TileMode.CLAMP);
        t_2.p(this.renderNode, blur);

        return this;
    }
}
