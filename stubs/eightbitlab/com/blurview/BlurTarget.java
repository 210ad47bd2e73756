// Stand-in for the BlurView library's blur target (BlurView 3 is not served by any registry here).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view whose content a BlurView blurs. On hardware canvases (API 29+) its children are also
 * recorded into the render node a, which a render-node blur can draw again.
 */
public class BlurTarget extends FrameLayout {
    public final RenderNode a;

    public BlurTarget(Context context) {
        this(context, null);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new RenderNode("BlurTarget") : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (a != null && canvas.isHardwareAccelerated()) {
            a.setPosition(0, 0, getWidth(), getHeight());
            RecordingCanvas recording = a.beginRecording();
            super.dispatchDraw(recording);
            a.endRecording();
            canvas.drawRenderNode(a);
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
