/*
 * Outer home list: each row shows one collection with a title, a see-all link and a nested
 * RecyclerView, and an optional footer row comes last. The nested list's layout, adapter,
 * decorations and scroll listener depend on the collection's item type. There is no constructor
 * here, so the caller must set context, inflater and hasFooter before layout. Deal and restaurant
 * rows share dealsFragment, section rows use sectionFragment, and binding the footer calls
 * footerFragment.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.AlternatingSpacingDecoration;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.adapters.home.HomeDealCardAdapter;
import asia.diningcity.android.adapters.home.HomeRestaurantCardAdapter;
import asia.diningcity.android.fragments.deals.DCDealsFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import app.enums.ContentType2;

import java.util.ArrayList;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

public class HomeCollectionAdapter extends RecyclerAdapterBase {
    public Context context;
    public LayoutInflater inflater;

    public Boolean hasMore;
    public ArrayList collections;

    public Boolean hasFooter;

    public DCDealsFragment dealsFragment;
    public DCDealsFragment sectionFragment;
    public DCDealsFragment footerFragment;

    @Override
    public final int getItemCount() {
        int collectionCount = collections == null ? 0 : collections.size();
        // hasFooter must be non-null because it is unboxed. With three collections and a footer
        // the count is 4; with null collections and no footer it is 0.
        return collectionCount + (hasFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        int collectionCount = collections == null ? 0 : collections.size();
        // Only the position just past the last collection is type 2: with three collections and a
        // footer, position 3 is the footer and positions 0 to 2 are type 1.
        if (hasFooter) if (position == collectionCount) return 2;

        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            // The footer has no content to bind, so binding it only calls footerFragment's action;
            // that happens each time the footer row is bound.
            if (footerFragment != null) footerFragment.onActionClicked();

        } else {
            CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
            DCCollectionModel collection = (DCCollectionModel) collections.get(position);
            collectionViewHolder.titleText.setText(collection.getName());

            // A new listener is built on each bind, so see-all always refers to the collection now
            // held by this recycled holder.
            View.OnClickListener listener = new CollectionClickListener(this, collection);
            collectionViewHolder.seeAllText.setOnClickListener(listener);

            // A null item type skips the switch, so the nested list keeps whatever layout and
            // adapter the holder last had.
            if (collection.getItemType() != null) {
                switch (ContentType2.fromId(collection.getItemType())) {
                    case deal:
                        DCLinearLayoutManager linearLayoutManager1 = new DCLinearLayoutManager();
                        linearLayoutManager1.setOrientation(0);
                        collectionViewHolder.itemsView.setLayoutManager(linearLayoutManager1);
                        collectionViewHolder.itemsView.setAdapter(new HomeDealCardAdapter(context, collection.items, dealsFragment));

                        // Remove existing item decorations
                        while (collectionViewHolder.itemsView.getItemDecorationCount() > 0)
                            collectionViewHolder.itemsView.removeItemDecorationAt(0);

                        collectionViewHolder.seeAllText.setVisibility(View.VISIBLE);
                        collectionViewHolder.titleText.setTextColor(context.getColor(R.color.gray_7));

                        // Clearing first drops the listener from this holder's earlier binding, so
                        // only the one for the current collection reacts to scrolling.
                        collectionViewHolder.itemsView.clearOnScrollListeners();
                        collectionViewHolder.itemsView.addOnScrollListener(new CollectionScrollListener(this, collectionViewHolder, collection));
                        break;

                    case restaurant:
                        DCLinearLayoutManager linearLayoutManager2 = new DCLinearLayoutManager();
                        linearLayoutManager2.setOrientation(0);
                        collectionViewHolder.itemsView.setLayoutManager(linearLayoutManager2);
                        collectionViewHolder.itemsView.setAdapter(new HomeRestaurantCardAdapter(context, collection.items, dealsFragment));

                        // Remove existing item decorations
                        while (collectionViewHolder.itemsView.getItemDecorationCount() > 0)
                            collectionViewHolder.itemsView.removeItemDecorationAt(0);

                        collectionViewHolder.seeAllText.setVisibility(View.VISIBLE);
                        collectionViewHolder.titleText.setTextColor(context.getColor(R.color.gray_7));

                        collectionViewHolder.itemsView.clearOnScrollListeners();
                        // Restaurant rows attach a different scroll listener class from deal rows;
                        // each gets this adapter, the holder and the collection.
                        collectionViewHolder.itemsView.addOnScrollListener(new CollectionEndScrollListener(this, collectionViewHolder, collection));
                        break;

                    case section:
                        // Sections use a fixed-size two-column grid with padding_12 spacing. The
                        // see-all link is set INVISIBLE rather than GONE, so it keeps its space in
                        // the header.
                        collectionViewHolder.itemsView.setLayoutManager(new DCGridLayoutManager(2));
                        collectionViewHolder.itemsView.setHasFixedSize(true);
                        collectionViewHolder.itemsView.setAdapter(new DealCategoryAdapter(context, collection.items, sectionFragment));
                        while (collectionViewHolder.itemsView.getItemDecorationCount() > 0)
                            collectionViewHolder.itemsView.removeItemDecorationAt(0);

                        collectionViewHolder.itemsView.addItemDecoration(new AlternatingSpacingDecoration(context.getResources().getDimensionPixelSize(R.dimen.padding_12)));

                        collectionViewHolder.seeAllText.setVisibility(View.INVISIBLE);
                        collectionViewHolder.titleText.setTextColor(context.getColor(R.color.gray_1));
                    break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 builds a collection row and fills its three view fields after construction; any
        // other type inflates the footer layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_collection_layout, parent, false);
            CollectionViewHolder holder = new CollectionViewHolder(view);

            holder.titleText = view.findViewById(R.id.title_text);
            holder.seeAllText = view.findViewById(R.id.see_all_text);

            holder.itemsView = view.findViewById(R.id.collection_items_view);
            return holder;

        } else {
            View view = inflater.inflate(R.layout.footer_view_more, parent, false);
            return new ActionViewHolder(view);
        }
    }

    public class CollectionViewHolder extends BaseViewHolder {

        public RecyclerView itemsView;
        public CFTextView titleText;
        public CFTextView seeAllText;

        public CollectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
