/*
 * A LinearLayout that, after each measure pass, rewrites its own layout params to the parent's
 * full width and to its content's height. This replaces whatever width and height it was given.
 */
package asia.diningcity.android.adapters.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MatchWidthLinearLayout extends LinearLayout {
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.setLayoutParams(params);
    }

    protected MatchWidthLinearLayout() {
        super(null);
    }
}
