/*
 * Shows a loading skeleton: a list of ten placeholder rows whose alpha pulses while the view is
 * visible. setVisibility drives the pulse: VISIBLE starts a fresh animator, and any other value
 * cancels and drops it. Attach and detach pause and resume the current animator without dropping
 * it. CardAdapter supplies rows from a layout with nothing bound to them.
 */
package asia.diningcity.android.ui.browse.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

public class SkeletonView extends LinearLayout {

    private ValueAnimator animator;

    private RecyclerView recyclerView;

    public SkeletonView(Context context) {
        super(context);
        init(null);
    }

    public SkeletonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SkeletonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        // Order matters: initAttribute uses recyclerView, which initContent finds.
        initContent();
        initAttribute(attrs);
    }
    private void initContent() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_list_skeleton_layout, this, true);
        recyclerView = findViewById(R.id.recycler);
    }

    private void startAnimation() {
        // Cancel a running animator so repeated calls don't leave it looping forever
        if (animator != null) {
            animator.cancel();
        }
        // Alpha runs from 1 to 0.2 and back over each 1500 ms cycle, reaching 0.2 halfway at 750
        // ms, and repeats until cancelled.
        animator = ValueAnimator.ofFloat(1f, 0.2f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            recyclerView.setAlpha(alpha);
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Restores full opacity, since cancel leaves the alpha at whatever value the pulse had
        // reached.
        recyclerView.setAlpha(1f);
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
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            // Both INVISIBLE and GONE stop the pulse and reset the alpha.
            stopAnimation();
        }
    }

    private void initAttribute(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        DCLinearLayoutManager layout = new DCLinearLayoutManager(getContext());
        layout.setVerticalScrollEnabled(false);
        layout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layout);

        // The adapter needs no data; it always reports ten rows.
        CardAdapter adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
    }

        /*
        Brief recycler view adapter
    */
    private static class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.view_browse_list_skeleton_item, parent, false);
            return new CardViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A fixed row count, independent of screen height.
            return 10;
        }

        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        }

    }

    /**
     * A plain holder for an inflated skeleton row; it keeps no view references.
     */
    private static class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
