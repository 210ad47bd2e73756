// Stand-in for the BlurView library's blur view (BlurView 3 is not served by any registry here).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Draws, behind its children, the part of its BlurTarget it covers: drawn at a quarter of the size,
 * box-blurred with the radius and scaled back up. a(target) binds the target; a holds the settings.
 */
public class BlurView extends FrameLayout {
    private static final int DOWNSAMPLE = 4;
    private static boolean drawingTarget;

    public final BlurSettings a = new BlurSettings(this);
    BlurTarget target;
    boolean enabled = true;
    float radius = 16f;
    private boolean autoUpdate;
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::invalidate;
    /**
     * The blur redraws on scroll and global layout changes of the target. The library redraws
     * before every frame through a pre-draw listener.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::invalidate;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurSettings a(BlurTarget target) {
        // Binding a target turns auto update off here, where the library leaves it on. The blur is
        // then redrawn only when this view is invalidated, until c(true) is called.
        setAutoUpdate(false);
        this.target = target;
        invalidate();
        return a;
    }

    void setAutoUpdate(boolean autoUpdate) {
        if (target != null) {
            ViewTreeObserver observer = target.getViewTreeObserver();
            observer.removeOnScrollChangedListener(scrollListener);
            observer.removeOnGlobalLayoutListener(layoutListener);
            if (autoUpdate) {
                observer.addOnScrollChangedListener(scrollListener);
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void draw(Canvas canvas) {
        if (enabled && target != null && radius > 0 && !drawingTarget && getWidth() > 0 && getHeight() > 0) {
            drawBlurred(canvas);
        }
        super.draw(canvas);
    }

    private void drawBlurred(Canvas canvas) {
        int width = (getWidth() + DOWNSAMPLE - 1) / DOWNSAMPLE;
        int height = (getHeight() + DOWNSAMPLE - 1) / DOWNSAMPLE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas small = new Canvas(bitmap);
        target.getLocationOnScreen(targetLocation);
        getLocationOnScreen(ownLocation);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        small.translate(targetLocation[0] - ownLocation[0], targetLocation[1] - ownLocation[1]);
        drawingTarget = true;
        try {
            target.draw(small);
        } catch (RuntimeException e) {
            Log.e("BlurView", "drawing the target failed", e);
        } finally {
            drawingTarget = false;
        }
        boxBlur(bitmap, Math.max(1, Math.round(radius / DOWNSAMPLE)));
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        bitmap.recycle();
    }

    /** Two passes (rows, then columns) of a moving average over 2r+1 pixels. */
    static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        blurLine(pixels, out, w, h, 1, w, r);
        blurLine(out, pixels, h, w, w, 1, r);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurLine(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean keep = autoUpdate;
        setAutoUpdate(false);
        autoUpdate = keep;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoUpdate) {
            setAutoUpdate(true);
        }
    }
}
