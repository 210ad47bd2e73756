/*
 * Counter with minus and plus buttons that keeps count within minValue and maxValue. Every change
 * to count or to a setting ends in updateState. updateState rewrites the text and enables each
 * button only while the count can still move that way or the matching clickableOn flag is set,
 * greying its icon when disabled. Button clicks go to StepperClickListener objects, and
 * onCountChangeListener hears every change that setCount actually makes.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui3.IntCallback;

import asia.diningcity.android.AppResources;
import asia.diningcity.android.R;
import kotlin.ranges.RangesKt;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import lombok.Getter;
import lombok.Setter;

public class DsStepperView extends LinearLayout {

    @Getter
    public int count = 0;
    /**
     * Invariant: minValue <= maxValue. Both setters throw IllegalArgumentException rather than
     * break it.
     */
    public int minValue = 0;
    public int maxValue = Integer.MAX_VALUE;

    @Setter
    public IntCallback onLimitReachedListener;
    @Setter
    public IntCallback onCountChangeListener;

    public boolean clickableOnMin = false;
    public boolean clickableOnMax = false;

    public final View decrementButton;
    public final View incrementButton;
    public final DsTextView countText;
    public final DsIconView minusIcon;
    public final DsIconView plusIcon;

    public DsStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_ds_stepper_view, this, true);

        decrementButton = findViewById(R.id.decrement_button);
        incrementButton = findViewById(R.id.increment_button);
        countText = findViewById(R.id.count_text_2);

        minusIcon = findViewById(R.id.minus_icon_2);
        plusIcon = findViewById(R.id.plus_icon_2);

        setBackgroundResource(R.drawable.ic_ds_stepper_view);

        if (attrs != null) {
            TypedArray a =
                    getContext()
                            .obtainStyledAttributes(attrs, AppResources.StyleableAttrs.dsStepperView, 0, 0);

            try {
                int minValue = a.getInt(3, 0);
                // Min is set before max while maxValue still holds Integer.MAX_VALUE, so
                // setMinValue cannot throw here. A min above 0 also lifts count up to it.
                setMinValue(minValue);

                int maxValue = a.getInt(2, Integer.MAX_VALUE);
                // A max attribute below the min is rejected here, before setMaxValue, with the
                // same message setMaxValue would throw.
                if (maxValue < minValue) {
                    throw new IllegalArgumentException("max value cannot be less than min value");
                }
                setMaxValue(maxValue);

                setClickableOnMin(a.getBoolean(1, false));
                setClickableOnMax(a.getBoolean(0, false));
            } finally {
                a.recycle();
            }
        }

        // Runs even without attributes, so the text and button states match the starting count of
        // 0.
        updateState();
        decrementButton.setOnClickListener(new StepperClickListener(this, 0));
        incrementButton.setOnClickListener(new StepperClickListener(this, 1));
    }

    public void setClickableOnMax(boolean clickableOnMax) {
        this.clickableOnMax = clickableOnMax;
        updateState();
    }

    public void setClickableOnMin(boolean clickableOnMin) {
        this.clickableOnMin = clickableOnMin;
        updateState();
    }
    public void setCount(int value) {
        // With min 1 and max 5, setCount(9) stores 5 and setCount(-2) stores 1.
        int clampedValue = RangesKt.coerceIn(value, minValue, maxValue);

        // Nothing happens when the clamped value equals the current count, so the listener is not
        // called for requests that land on the same value.
        if (count != clampedValue) {
            count = clampedValue;
            updateState();
            if (onCountChangeListener != null) {
                onCountChangeListener.accept(count);
            }
        }
    }

    public void setMaxValue(int maxValue) {
        if (maxValue < minValue) {
            throw new IllegalArgumentException("max value cannot be less than min value");
        }
        this.maxValue = maxValue;
        // Lowering the max below the current count pulls count down through setCount, which also
        // notifies onCountChangeListener.
        if (count > maxValue) {
            setCount(maxValue);
        }
    }

    public void setMinValue(int minValue) {
        if (minValue > maxValue) {
            throw new IllegalArgumentException("min value cannot be greater than max value");
        }
        this.minValue = minValue;
        if (count < minValue) {
            setCount(minValue);
        }
    }

    public final void updateState() {
        countText.setText(String.valueOf(count));

        // Example: at count 0 with min 0, minus is disabled unless clickableOnMin is true, and the
        // icon color follows the button's resulting enabled state.
        decrementButton.setEnabled(count > minValue || clickableOnMin);
        minusIcon.setIconColor(ViewExtensionsKt.getViewColor(this, decrementButton.isEnabled() ? R.color.color_default_color : R.color.color_set_color_filter_6));

        incrementButton.setEnabled(count < maxValue || clickableOnMax);
        plusIcon.setIconColor(ViewExtensionsKt.getViewColor(this, incrementButton.isEnabled() ? R.color.color_default_color : R.color.color_set_color_filter_6));
    }

}
