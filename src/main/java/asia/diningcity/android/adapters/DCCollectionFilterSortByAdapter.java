/*
 * Lists sort options as rows with an icon, a name and, for the featured option only, a help icon.
 * Each bind picks the red icon for a selected option, or for an unselected one the white icon in
 * dark mode and the grey icon otherwise. It loads that icon at a fixed square size, through Glide
 * for addresses containing svg and through Picasso for the rest. Row taps report the chosen sort,
 * and help taps call a separate listener method.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCCollectionFilterSortByListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCSortModel;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCCollectionFilterSortByAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCSortModel> sorts;
    private DCCollectionFilterSortByListener listener;
    /**
     * Pixel size of the size_24 dimension, read once in the constructor and used as both width and
     * height for every icon load.
     */
    private int iconSize;
    /**
     * Chooses the white icon when true and the grey icon when false for unselected rows.
     */
    private Boolean isDarkMode;

    public DCCollectionFilterSortByAdapter(Context context, List<DCSortModel> sorts, Boolean isDarkMode, DCCollectionFilterSortByListener listener) {
        this.context = context;
        this.sorts = sorts;
        this.isDarkMode = isDarkMode;
        this.listener = listener;
        this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.size_24);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_collection_filter_sort_by, parent, false);

        return new DCCollectionFilterSortByViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DCCollectionFilterSortByViewHolder)holder).bindData(sorts.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }

    /**
     * Replaces the list without change notification, so rows update only when rebound.
     */
    public void setItems(List<DCSortModel> sorts) {
        this.sorts = sorts;
    }

    public class DCCollectionFilterSortByViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView, helpImageView;
        private CFTextView nameTextView;

        public DCCollectionFilterSortByViewHolder(View itemView) {
            super(itemView);

            iconImageView = itemView.findViewById(R.id.iconImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            helpImageView = itemView.findViewById(R.id.helpImageView);
        }

        public void bindData(final DCSortModel sort, final DCCollectionFilterSortByListener listener) {
            if (sort.getName() != null) {
                nameTextView.setText(sort.getName());
            }

            // Selection comes from the model itself; the adapter keeps no selected position of its
            // own.
            if (sort.isSelected()) {
                // The test is a substring match anywhere in the address, not only its extension.
                if (sort.getIconRed().contains("svg")) {
                    // Before loading with one library, the other library's pending request on this
                    // ImageView is cancelled, so a slower load started for an earlier bound item
                    // cannot land on this row afterwards.
                    Picasso.get().cancelRequest(iconImageView);
                    Glide.with(context)
                            .asDrawable()
                            .load(Uri.parse(sort.getIconRed()))
                            .override(iconSize, iconSize)
                            .fitCenter()
                            .into(iconImageView);
                } else {
                    Glide.with(context).clear(iconImageView);
                    Picasso.get()
                            .load(Uri.parse(sort.getIconRed()))
                            .resize(iconSize, iconSize)
                            .centerInside()
                            .into(iconImageView);
                }

                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
            } else {
                // Dark mode takes the white variant and light mode the grey one; the same svg test
                // and library switch as the selected branch follow.
                String iconWhite = isDarkMode ? sort.getIconWhite() : sort.getIconGrey();
                if (iconWhite.contains("svg")) {
                    Picasso.get().cancelRequest(iconImageView);
                    Glide.with(context)
                            .asDrawable()
                            .load(Uri.parse(iconWhite))
                            .override(iconSize, iconSize)
                            .fitCenter()
                            .into(iconImageView);
                } else {
                    Glide.with(context).clear(iconImageView);
                    Picasso.get()
                            .load(Uri.parse(iconWhite))
                            .resize(iconSize, iconSize)
                            .centerInside()
                            .into(iconImageView);
                }

                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
            }

            // show Featured Tooltip icon
            helpImageView.setVisibility(sort.getValue().equals("featured") ? View.VISIBLE : View.GONE);
            // The help listener is attached on every bind even while the icon is hidden; only the
            // featured value makes the icon visible and tappable.
            helpImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCollectionFilterSortHelpClicked();
                    }
                }
            });

            // Reports the DCSortModel captured at bind time, so a row rebound to another option
            // reports the new one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCollectionFilterSortSelected(sort);
                    }
                }
            });
        }
    }
}
