package asia.diningcity.android.ui.event.landing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with a top-to-bottom gradient through the given colours at the given stops
 * (one stop per colour, 0 at the top, 1 at the bottom).
 */
public final class VerticalGradientDrawable extends Drawable {

    private final int[] colors;
    private final float[] stops;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalGradientDrawable(int[] colors, float[] stops) {
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        paint.setShader(new LinearGradient(0, b.top, 0, b.bottom, colors, stops, Shader.TileMode.CLAMP));
        canvas.drawRect(b, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
