/*
 * Builds one card per deal category from an untyped list. onCreateViewHolder inflates the card
 * binding and the holder keeps it, so binding needs no view lookups. onBindViewHolder reads the
 * item at the position and fills the name, count and cover, then attaches a fresh click listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import asia.diningcity.android.databinding.ItemDealCollectionCardBinding;
import asia.diningcity.android.model.DCDealCategoryModel;

/**
 * The deal categories of a home section, one card each: cover, name and deal count. A tap hands
 * the category to the fragment (see {@link DealCategoryClickListener}).
 */
public class DealCategoryAdapter extends RecyclerView.Adapter<DealCategoryAdapter.CategoryViewHolder> {
    public final Context context;
    /**
     * Every element is cast to DCDealCategoryModel when bound, so an element of another type
     * throws ClassCastException; a null list counts as empty.
     */
    public final List items;
    public final Object fragment;

    public DealCategoryAdapter(Context context, List items, Object fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the item view to the parent itself.
        return new CategoryViewHolder(ItemDealCollectionCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        DCDealCategoryModel category = (DCDealCategoryModel) items.get(position);
        // Null fields are set to empty text, so a recycled card never keeps the previous
        // category's text; a count of 3 shows as "3".
        holder.binding.browseDealTitle.setText(category.getName() != null ? category.getName() : "");
        holder.binding.browseDealText.setText(category.getDealsCount() != null ? String.valueOf(category.getDealsCount()) : "");
        // The app cover is preferred; without any cover the image is left empty.
        String cover = category.getAppCoverUrl() != null ? category.getAppCoverUrl() : category.getCoverUrl();
        if (cover != null && !cover.isEmpty()) {
            Picasso.get().load(cover).into(holder.binding.browserDealImage);
        } else {
            // Holders are recycled, so a load still in flight for this image view could otherwise
            // fill it later with another category's cover.
            Picasso.get().cancelRequest(holder.binding.browserDealImage);
            holder.binding.browserDealImage.setImageDrawable(null);
        }
        // A new listener on each bind makes the card hand over the category bound now, not one
        // bound before recycling.
        holder.binding.browseDealCard.setOnClickListener(new DealCategoryClickListener(this, category));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return items == null ? 0 : items.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemDealCollectionCardBinding binding;

        public CategoryViewHolder(ItemDealCollectionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
