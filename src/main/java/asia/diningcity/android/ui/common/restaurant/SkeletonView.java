/*
 * Loading placeholder that shows a fixed list of skeleton restaurant rows and pulses their opacity
 * while visible. Visibility drives the animation: setVisibility(VISIBLE) starts a new repeating
 * animator whose SkeletonAlphaListener writes the alpha, any other visibility stops it and
 * restores full opacity, and attach and detach pause or resume whichever animator exists.
 */
package asia.diningcity.android.ui.common.restaurant;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

public class SkeletonView extends LinearLayout {
    public static class SkeletonViewHolder extends BaseViewHolder {
        public SkeletonViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Always reports 10 rows of item_restaurant_skeleton and binds nothing, since the rows carry
     * no data.
     */
    public static class SkeletonAdapter extends RecyclerAdapterBase<SkeletonViewHolder> {

        @Override
        public final int getItemCount() {
            return 10;
        }

        @Override
        public final void onBindViewHolder(SkeletonViewHolder holder, int position) {

        }

        @Override
        public final SkeletonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = AdapterUtils.inflateLayout(parent, R.layout.item_restaurant_skeleton, parent, false);
            return new SkeletonViewHolder(view);
        }
    }

    public static final int DEFAULT_VALUE = 0;
    public ValueAnimator animator;
    public final RecyclerView recyclerView;

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_skeleton, this, true);
        // layout_skeleton must contain a RecyclerView with the id recycler_view.
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.setOrientation(LinearLayout.VERTICAL);
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SkeletonAdapter());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume a pulse that was paused when the view left the window.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pause the pulse while detached; the animator is kept so it can resume on reattach.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // Each VISIBLE call cancels the previous animator first, so repeated calls never leave two
        // animators writing the alpha.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (animator != null) {
                animator.cancel();
            }
            // Alpha goes from 1 to 0.2 and back within each 1500 ms cycle.
            animator = ValueAnimator.ofFloat(1.0F, 0.2F, 1.0F);
            animator.setDuration(1500);
            // -1 is ValueAnimator.INFINITE, so only a cancel stops the pulse.
            animator.setRepeatCount(-1);
            animator.addUpdateListener(new SkeletonAlphaListener(this));
            animator.start();
        } else {
            // Dropping the animator also stops onAttachedToWindow from restarting it while the
            // view is hidden.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Resets the alpha so the list is not left at whatever value the pulse had reached,
            // such as 0.2.
            recyclerView.setAlpha(1.0F);
        }
    }
}
