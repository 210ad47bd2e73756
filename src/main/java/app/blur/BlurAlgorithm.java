/*
 * Blur strategy contract; the three setters return the algorithm itself so calls can be chained.
 */
package app.blur;

import android.graphics.Canvas;

public interface BlurAlgorithm {

    void destroy();

    boolean draw(Canvas canvas);

    BlurAlgorithm setBlurAutoUpdate(boolean autoUpdate);

    void refresh();

    BlurAlgorithm setBlurEnabled(boolean enabled);

    BlurAlgorithm setBlurRadius(float radius);
}
