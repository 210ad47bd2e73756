/*
 * Shows a loading placeholder for the filter panel. A vertically stacked RecyclerView holds a
 * fixed list of skeleton rows. The view builds its RecyclerView in code instead of inflating one,
 * adds it as its only child, and gives it a layout manager and an adapter that needs no data.
 */
package asia.diningcity.android.ui.common.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

public class FilterSkeletonView extends LinearLayout {

    public final RecyclerView recyclerView;

    /**
     * A bare holder, because skeleton rows have no views to bind.
     */
    public static class SkeletonViewHolder extends RecyclerView.ViewHolder {
        public SkeletonViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public final int getItemCount() {
            // The row count is fixed at ten, whatever the screen size or real filter count.
            return 10;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SkeletonViewHolder(AdapterUtils.inflateLayout(parent, R.layout.cluster_skeleton_filter_group, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
    }

    public FilterSkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        recyclerView = new RecyclerView(getContext(), null);
        // The list fills the parent's width and takes only as much height as its rows need.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(recyclerView);

        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
        // Smooth scrollbar sizing is turned off on the layout manager.
        layoutManager.setSmoothScrollbarEnabled(false);
        // vertical orientation
        layoutManager.setOrientation(1);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is set after the layout manager is attached.
        recyclerView.setAdapter(new SkeletonAdapter());
    }
}
