/*
 * Shows a vertical list of deal collections, where each row is a titled section holding its own
 * nested RecyclerView, plus an optional load-more row at the end. Each section's item type decides
 * what the nested list shows: horizontal deal cards, horizontal restaurant cards, or a two-column
 * grid of collections with spacing. For the two horizontal kinds, scrolling the nested list to its
 * right end fires the same see-all callback as the button. That happens only once until the shared
 * hasDisplayed flag is reset by setData or setHasDisplayed. Binding the load-more row is what asks
 * the load-more listener for more data.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCHomeGuideDealCardAdapter;
import asia.diningcity.android.adapters.DCHomeGuideRestaurantCardAdapter;
import asia.diningcity.android.callbacks.DCDealCollectionsListener;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealsSectionDecoration;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCDealsSectionAdapter extends RecyclerView.Adapter {

    Context context;
    List<DCCollectionModel> sections;
    /**
     * When true, one extra row for loading more is appended after the sections.
     */
    Boolean shouldLoadMore;
    DCHomeGuideListener listener;
    DCDealCollectionsListener collectionsListener;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    LayoutInflater inflater;
    /**
     * Shared by all section rows, so the scroll-triggered see-all fires at most once across the
     * whole list until it is reset.
     */
    private Boolean hasDisplayed = false;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOAD_MORE = 2;

    public DCDealsSectionAdapter(Context context, List<DCCollectionModel> sections, Boolean shouldLoadMore,
                                 DCHomeGuideListener listener, DCDealCollectionsListener collectionsListener ,
                                 DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.sections = sections;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.collectionsListener = collectionsListener;
        this.loadMoreListener = loadMoreListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the load-more row.
        if (viewType == TYPE_ITEM) {
            return new DCDealsSectionAdapter.DCDealsSectionViewHolder(inflater.inflate(R.layout.item_home_guide, parent, false));
        } else {
            return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Load requests are tied to binding: each time the last row is bound, onLoadMore runs. A
        // row bound again, for example after scrolling away and back, asks again.
        if (getItemViewType(position) == TYPE_LOAD_MORE) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            DCDealsSectionAdapter.DCDealsSectionViewHolder sectionViewHolder = (DCDealsSectionAdapter.DCDealsSectionViewHolder) holder;
            // Row positions map straight to section indexes because the load-more row, when
            // present, is always last.
            final DCCollectionModel section = sections.get(position);

            sectionViewHolder.nameTextView.setText(section.getName());

            sectionViewHolder.seeAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeeAllButtonClicked(section);
                }
            });

            if (section.getItemType() != null) {
                // Listeners left from the section this recycled holder showed before are dropped
                // first. Otherwise scrolling would call back with an old section or stack
                // duplicate listeners.
                sectionViewHolder.recyclerView.clearOnScrollListeners();
                // DCGuideType.fromId maps the section's item type id to one of the layouts below;
                // other values fall to default and change nothing further.
                switch (DCGuideType.fromId(section.getItemType())) {
                    case deal: {
                        DCLinearLayoutManager dealLayoutManager = new DCLinearLayoutManager(context);
                        dealLayoutManager.setOrientation(DCLinearLayoutManager.HORIZONTAL);
                        sectionViewHolder.recyclerView.setLayoutManager(dealLayoutManager);
                        sectionViewHolder.recyclerView.setAdapter(
                                new DCHomeGuideDealCardAdapter(context, section.items, listener));

                        // Decorations are removed because a recycled holder may still carry the
                        // grid spacing added for a section-type row.
                        while (sectionViewHolder.recyclerView.getItemDecorationCount() > 0) {
                            sectionViewHolder.recyclerView.removeItemDecorationAt(0);
                        }

                        sectionViewHolder.seeAllButton.setVisibility(View.VISIBLE);
                        sectionViewHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack48));
                        sectionViewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if(sections.size()>0) {
                                    // dx > 0 means the user scrolled toward the end, and
                                    // canScrollHorizontally(1) returning false means the right
                                    // edge is reached. The flag is set before the callback, so
                                    // further scroll events at the edge do not repeat it.
                                    if (dx > 0 && !sectionViewHolder.recyclerView.canScrollHorizontally(1) && !hasDisplayed) {
                                        hasDisplayed = true;
                                        listener.onSeeAllButtonClicked(section);
                                    }
                                }
                            }
                        });

                        break;
                    }
                    case restaurant: {
                        DCLinearLayoutManager restaurantLayoutManager = new DCLinearLayoutManager(context);
                        restaurantLayoutManager.setOrientation(DCLinearLayoutManager.HORIZONTAL);
                        sectionViewHolder.recyclerView.setLayoutManager(restaurantLayoutManager);
                        sectionViewHolder.recyclerView.setAdapter(
                                new DCHomeGuideRestaurantCardAdapter(context, section.items, listener));

                        while (sectionViewHolder.recyclerView.getItemDecorationCount() > 0) {
                            sectionViewHolder.recyclerView.removeItemDecorationAt(0);
                        }

                        sectionViewHolder.seeAllButton.setVisibility(View.VISIBLE);
                        sectionViewHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack48));
                        sectionViewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if(sections.size()>0) {
                                    if (dx > 0 && !sectionViewHolder.recyclerView.canScrollHorizontally(1) && !hasDisplayed) {
                                        hasDisplayed = true;
                                        listener.onSeeAllButtonClicked(section);
                                    }
                                }
                            }
                        });
                        break;
                    }
                    case section:
                        // Two columns of collection cards. No scroll listener is added here, and
                        // any one from a previous binding was already cleared above.
                        sectionViewHolder.recyclerView.setLayoutManager(new DCGridLayoutManager(context, 2));
                        sectionViewHolder.recyclerView.setHasFixedSize(true);

                        sectionViewHolder.recyclerView.setAdapter(
                                new DCDealCollectionsAdapter(context, section.items, collectionsListener));
                        while (sectionViewHolder.recyclerView.getItemDecorationCount() > 0) {
                            sectionViewHolder.recyclerView.removeItemDecorationAt(0);
                        }

                        // The gap comes from the size_5 dimension resource in pixels and is handed
                        // to the decoration.
                        int space = context.getResources().getDimensionPixelSize(R.dimen.size_5);
                        DCDealsSectionDecoration decoration = new DCDealsSectionDecoration(space);
                        sectionViewHolder.recyclerView.addItemDecoration(decoration);

                        // INVISIBLE hides the button but keeps its space in the layout, unlike
                        // GONE.
                        sectionViewHolder.seeAllButton.setVisibility(View.INVISIBLE);
                        sectionViewHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: three sections with shouldLoadMore true give four rows. A null section list
        // with shouldLoadMore true gives one row, the load-more row alone.
        return (sections == null ? 0 : sections.size()) + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The load-more row sits at index sections.size(), just past the last section; with three
        // sections that is position 3.
        if (shouldLoadMore && position == (sections == null ? 0 : sections.size())) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Resets hasDisplayed so the new data can trigger the scroll see-all again; no change
     * notification is sent from here.
     */
    public void setData(List<DCCollectionModel> sections, Boolean shouldLoadMore) {
        this.sections = sections;
        this.hasDisplayed = false;
        this.shouldLoadMore = shouldLoadMore;
    }

    /**
     * Lets the caller re-arm or suppress the one-time scroll see-all without replacing the data.
     */
    public void setHasDisplayed(boolean hasDisplayed) {
        this.hasDisplayed = hasDisplayed;
    }


    public class DCDealsSectionViewHolder extends RecyclerView.ViewHolder {
        CFTextView nameTextView;
        CFTextView seeAllButton;
        RecyclerView recyclerView;

        public DCDealsSectionViewHolder(View itemView) {
            super(itemView);
            nameTextView  = (CFTextView) itemView.findViewById(R.id.tv_guide_name);
            seeAllButton = (CFTextView) itemView.findViewById(R.id.tv_see_all);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}
