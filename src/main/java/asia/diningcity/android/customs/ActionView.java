/*
 * LinearLayout that lets a caller wire one ActionListener to clicks on its innerView, and that
 * resets its own layout params to wrap its content and centres its children on each measure pass.
 * innerView and overlayView are public fields assigned from outside, so setOnClickListener does
 * nothing until innerView has been set.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ActionView extends LinearLayout
{
    public LinearLayout innerView;
    public View overlayView;

    public ActionView(Context context)
    {
        super(context);
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);

        // This makes the popup card responsive to containing content w and h
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // The params belong to this view's parent; setLayoutParams requests a new layout, so the
        // wrap-content size takes effect on the next pass.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
    }

    /**
     * This overload takes an ActionListener and does not override View.setOnClickListener; it
     * wires only innerView, and a repeat call replaces the earlier listener.
     */
    public void setOnClickListener(ActionListener listener)
    {
        if (innerView != null){
            innerView.setOnClickListener(new ActionClickListener(listener));
        }
    }

    public interface ActionListener
    {
        void onAction();
    }
}
