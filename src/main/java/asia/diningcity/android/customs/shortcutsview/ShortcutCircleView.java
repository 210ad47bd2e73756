/*
 * A tab view holding two dots, with setSelected showing the left dot when selected and the right
 * dot otherwise. applyStyle sets both dots, and the width of the right dot's parent, to the given
 * size. It then fills the dots either with solid ovals, when iconColor and dotColor are both
 * given, or with two-color gradients from drawables, the left one layered under a fork icon. Both
 * binders create a new one for each tab and call applyStyle before handing it to the tab.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import asia.diningcity.android.R;

import app.platform.util.CompatUtils;

public class ShortcutCircleView extends LinearLayout {
    public final View rootView;
    public final Context context;
    public final ImageView leftDot;
    public final ImageView rightDot;

    public ShortcutCircleView(Context context) {
        super(context, null, 0);
        this.context = context;

        View.inflate(context, R.layout.view_home_shortcuts_circle, this);
        rootView = this;
        leftDot = rootView.findViewById(R.id.circle_dot_left);
        rightDot = rootView.findViewById(R.id.circle_dot_right);
    }

    /**
     * size is unboxed into an int, so it must not be null.
     */
    public final void applyStyle(Integer gradientStartColor, Integer gradientEndColor, Integer dotStartColor, Integer dotEndColor, Integer iconColor, Integer dotColor, Integer size){
        ImageView leftDot = this.leftDot;
        ImageView rightDot = this.rightDot;

        // The casts require both dots to sit inside RelativeLayouts in the inflated layout.
        RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams)  leftDot.getLayoutParams();
        paramsLeft.width = size;
        paramsLeft.height = size;
        leftDot.setLayoutParams(paramsLeft);
        RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams)  rightDot.getLayoutParams();
        paramsRight.width = size;
        paramsRight.height = size;
        rightDot.setLayoutParams(paramsRight);
        //右侧dot的父布局只设置宽度
        RelativeLayout rightLayout = (RelativeLayout) rightDot.getParent();
        // Only the width of the parent is matched to the dot, and its height is left to the
        // layout.
        if(rightLayout != null) {
            ViewGroup.LayoutParams params = rightLayout.getLayoutParams();
            params.width = size;
            rightLayout.setLayoutParams(params);
        }

        // Both solid colors have to be set to take this branch. If only one is set, the gradient
        // branch runs and ignores it.
        if(iconColor != null && dotColor != null) {
            GradientDrawable iconTransDrawable = new GradientDrawable();
            iconTransDrawable.setShape(GradientDrawable.OVAL);
            // The left dot is filled with dotColor and the right dot with iconColor.
            iconTransDrawable.setColor(dotColor);
            iconTransDrawable.setCornerRadius(size);
            iconTransDrawable.setSize(size, size);
            leftDot.setImageDrawable(iconTransDrawable);

            GradientDrawable dotTransDrawable = new GradientDrawable();
            dotTransDrawable.setShape(GradientDrawable.OVAL);
            dotTransDrawable.setColor(iconColor);
            dotTransDrawable.setCornerRadius(size);
            dotTransDrawable.setSize(size, size);
            rightDot.setImageDrawable(dotTransDrawable);
        } else {
            // In this branch all four gradient colors are unboxed into int arrays, so each must be
            // non-null. The resource must also be a GradientDrawable for the cast to succeed.
            GradientDrawable iconTransDrawable = (GradientDrawable) CompatUtils.loadDrawableById(R.drawable.shape_circle_trans, context);
            iconTransDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            Drawable iconDrawable = CompatUtils.loadDrawableById(R.drawable.ic_item_shortcut_fork, context);

            // The gradient circle comes first, so the fork icon is drawn on top of it.
            Drawable[] layers = {iconTransDrawable, iconDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            leftDot.setImageDrawable(layerDrawable);

            GradientDrawable dotTransDrawable = (GradientDrawable) CompatUtils.loadDrawableById(R.drawable.shape_circle_white_ffffffff, context);
            dotTransDrawable.setColors(new int[]{dotStartColor,dotEndColor});
            rightDot.setImageDrawable(dotTransDrawable);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setSelected(boolean isSelected){
        leftDot.setVisibility(isSelected? VISIBLE : INVISIBLE);
        // INVISIBLE keeps the hidden dot's space, so the tab's width does not change when the
        // selection moves.
        rightDot.setVisibility(!isSelected? VISIBLE : INVISIBLE);
    }
}
