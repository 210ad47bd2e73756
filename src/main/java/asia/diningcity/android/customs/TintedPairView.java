/*
 * Two-button row inflated from dc_two_button_tinted; both button icons are tinted with the
 * greyFive colour at construction. setOnClickListener sends the first button's clicks to the
 * listener's onFirst and the second button's clicks to onSecond. Each measure pass resets this
 * view's layout params to wrap its content and centres its children.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;

public class TintedPairView extends LinearLayout
{
    public final LinearLayout firstButton;
    public final LinearLayout secondButton;
    public final View root;

    public TintedPairView(Context context)
    {
        super(context);

        root = View.inflate(context, R.layout.dc_two_button_tinted, this);
        firstButton = root.findViewById(R.id.first_button);
        secondButton = root.findViewById(R.id.second_button);
        ((ImageView) root.findViewById(R.id.first_icon)).setColorFilter(context.getColor(R.color.greyFive));
        ((ImageView) root.findViewById(R.id.second_icon)).setColorFilter(context.getColor(R.color.greyFive));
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
        // setLayoutParams requests a new layout, so the wrap-content size takes effect on the
        // following pass.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
    }

    /**
     * This overload does not override View.setOnClickListener and sets nothing on this view
     * itself. A repeat call replaces both buttons' listeners, and a null listener makes clicks do
     * nothing.
     */
    public void setOnClickListener(DualActionListener listener)
    {
        if (firstButton != null)
        {
            firstButton.setOnClickListener(new FirstClickListener(listener));
        }
        if (secondButton != null)
        {
            secondButton.setOnClickListener(new SecondClickListener(listener));
        }
    }

    public interface DualActionListener
    {
        void onFirst();

        void onSecond();
    }
}
