/*
 * Shows a fixed placeholder list of ten identical skeleton items in a RecyclerView created in
 * code. The adapter inflates the same item layout for every position and binds nothing. As a
 * result the view carries no data and exposes no public methods beyond its constructors.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

public class FilterSkeletonView extends LinearLayout {

    //region Class properties

    private RecyclerView recyclerView;

    //endregion

    //region Constructors

    public FilterSkeletonView(Context context) {
        super(context);
        init(null);
    }

    public FilterSkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FilterSkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //endregion

    //region Init layout

    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }

    private void initContent() {
        recyclerView = new RecyclerView(getContext());
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        recyclerView.setLayoutParams(recyclerParams);
        addView(recyclerView);
    }

    private void initAttribute(AttributeSet attrs) {
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
        // Vertical scrolling is switched off on the layout manager, so the placeholder rows stay
        // in place rather than acting as a scrollable list.
        layoutManager.setVerticalScrollEnabled(false);
        layoutManager.setOrientation(DCLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A static nested adapter is enough because it needs no state from the enclosing view.
        CardAdapter adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
    }

    //endregion

    //region Recycler view

    private static class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_browse_list_filter_skeleton_item, parent, false);
            return new CardViewHolder(view);
        }

        /**
         * There is nothing to bind: every row shows the inflated skeleton layout as it is.
         */
        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // The number of placeholder rows is fixed and does not depend on how many real items
            // will load.
            return 10;
        }
    }

    private static class CardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps no view references because nothing is ever bound to it.
         */
        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //endregion
}
