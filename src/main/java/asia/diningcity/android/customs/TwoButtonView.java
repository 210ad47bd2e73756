/*
 * Two-button row inflated from dc_two_button_full whose buttons forward clicks to a
 * TwoButtonListener, the first button to onFirst and the second to onSecond. Each measure pass
 * resets this view's layout params to wrap its content and centres its children.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import asia.diningcity.android.R;

public class TwoButtonView extends LinearLayout
{
    public final LinearLayout firstButton;
    public final LinearLayout secondButton;
    public final View root;

    public TwoButtonView(Context context)
    {
        super(context);

        root = View.inflate(context, R.layout.dc_two_button_full, this);
        firstButton = root.findViewById(R.id.full_first_button);
        secondButton = root.findViewById(R.id.full_second_button);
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
        // setLayoutParams requests a new layout, so the wrap-content size applies from the next
        // pass.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
    }

    /**
     * This overload takes a TwoButtonListener and wires only the two buttons; a repeat call
     * replaces both listeners. The null checks matter only when the layout lacks a button id,
     * because findViewById then returns null.
     */
    public void setOnClickListener(TwoButtonListener listener)
    {
        if (firstButton != null)
        {
            firstButton.setOnClickListener(new TwoButtonFirstListener(listener));
        }
        if (secondButton != null)
        {
            secondButton.setOnClickListener(new TwoButtonSecondListener(listener));
        }
    }

    public interface TwoButtonListener
    {
        void onFirst();

        void onSecond();
    }
}
