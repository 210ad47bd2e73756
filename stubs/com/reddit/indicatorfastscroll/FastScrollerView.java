// Stand-in for the indicator fast-scroll library's scroller view (the library is not served by any registry here).
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import sectionindex.SectionHeader;

/**
 * e(recyclerView, indicatorOf) lists, top to bottom, the indicator of each run of items that
 * indicatorOf gives the same text, and keeps the list current as the adapter changes. Touching or
 * dragging over an indicator scrolls the list to the first item of its run.
 */
public class FastScrollerView extends LinearLayout {
    private int iconSize;
    private ColorStateList iconColor;
    private int textAppearanceRes;
    private ColorStateList textColor;
    private float textPadding;
    private RecyclerView recyclerView;
    private Function1<? super Integer, ?> indicatorOf;
    private final List<Integer> positions = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }
    };

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void e(RecyclerView recyclerView, Function1<? super Integer, ?> indicatorOf) {
        if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().unregisterAdapterDataObserver(observer);
        }
        this.recyclerView = recyclerView;
        this.indicatorOf = indicatorOf;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        positions.clear();
        removeAllViews();
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        String last = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object indicator = indicatorOf.invoke(i);
            // Only SectionHeader results become indicators, shown as text, and any other result is
            // skipped. The library also draws icon indicators, sized and tinted by iconSize and
            // iconColor, but this stub only stores those two values and never reads them.
            if (indicator instanceof SectionHeader && !((SectionHeader) indicator).text.equals(last)) {
                last = ((SectionHeader) indicator).text;
                positions.add(i);
                TextView view = new TextView(getContext());
                if (textAppearanceRes != 0) {
                    view.setTextAppearance(textAppearanceRes);
                }
                if (textColor != null) {
                    view.setTextColor(textColor);
                }
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, (int) textPadding, 0, (int) textPadding);
                view.setText(last);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                recyclerView.scrollToPosition(positions.get(i));
                break;
            }
        }
        return true;
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public ColorStateList getIconColor() {
        return iconColor;
    }

    public void setIconColor(ColorStateList iconColor) {
        this.iconColor = iconColor;
    }

    public int getTextAppearanceRes() {
        return textAppearanceRes;
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        this.textAppearanceRes = textAppearanceRes;
        rebuild();
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        rebuild();
    }

    public float getTextPadding() {
        return textPadding;
    }

    public void setTextPadding(float textPadding) {
        this.textPadding = textPadding;
        rebuild();
    }
}
