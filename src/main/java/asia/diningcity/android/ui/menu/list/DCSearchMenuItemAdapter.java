/*
 * Lists menu search results as rows, each showing a thumbnail and a name, and reports a tapped
 * menu to an optional listener. The thumbnail size is read once from dimension resources and used
 * both to request a resized image URL and to make Picasso resize and crop. A row with no usable
 * photo gets a placeholder, and any pending load for that view is cancelled. The list may be null,
 * which shows as zero rows.
 */
package asia.diningcity.android.ui.menu.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCSearchMenuItemAdapter extends RecyclerView.Adapter<DCSearchMenuItemAdapter.DCSearchMenuItemViewHolder> {

    private Context context;
    private List<DCMenuModel> menus;
    private DCSearchMenuItemAdapterListener listener;

    /**
     * Pixel sizes from the size_30 and size_24 dimensions, computed once per adapter and shared by
     * every row's image request.
     */
    int pxWidth;
    int pxHeight;

    public DCSearchMenuItemAdapter(Context context, List<DCMenuModel> menus, DCSearchMenuItemAdapterListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;

        pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_30);
        pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_24);
    }

    @NonNull
    @Override
    public DCSearchMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCSearchMenuItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DCSearchMenuItemViewHolder holder, int position) {
        holder.bindData(menus.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in a null
        // list.
        return menus == null ? 0 : menus.size();
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the caller must notify for the rows
     * to update.
     */
    public void setItems(List<DCMenuModel> menus) {
        this.menus = menus;
    }

    public interface DCSearchMenuItemAdapterListener {
        void onMenuSelected(DCMenuModel menu);
    }

    public class DCSearchMenuItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView menuPhotoImageView;
        public CFTextView menuTitleTextView;

        public DCSearchMenuItemViewHolder(View itemView) {
            super(itemView);

            menuPhotoImageView = itemView.findViewById(R.id.menuPhotoImageView);
            menuTitleTextView = itemView.findViewById(R.id.menuTitleTextView);
        }

        private void bindData(DCMenuModel menu) {

            // Only the first photo is used, and only if its URL is non-null; otherwise the
            // placeholder branch runs.
            if (menu.getPhotos() != null && !menu.getPhotos().isEmpty() && ((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl() != null) {
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl(), pxWidth, pxHeight, 100))
                        .resize(pxWidth, pxHeight)
                        .centerCrop()
                        .into(menuPhotoImageView);
            } else {
                // Cancelling first stops an earlier Picasso load for this recycled view from
                // replacing the placeholder when it finishes.
                Picasso.get().cancelRequest(menuPhotoImageView);
                menuPhotoImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cloche_background));
            }

            // A null name clears the text, so a recycled row does not keep the previous title.
            if (menu.getName() != null) {
                menuTitleTextView.setText(menu.getName());
            } else {
                menuTitleTextView.setText("");
            }

            // The listener is set again on each bind so a tap reports this row's current menu, not
            // the one the holder last showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMenuSelected(menu);
                    }
                }
            });
        }
    }
}
