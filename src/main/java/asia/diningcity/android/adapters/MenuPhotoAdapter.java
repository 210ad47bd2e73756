/*
 * Shows menus as photo cards. Each cell loads the first photo of its menu through Picasso at a
 * fixed size, falls back to a no-image drawable, shows the menu name, and routes taps through
 * MenuItemClickListener to the listener given at construction. The target size is read once in the
 * constructor and used both for the requested URL and for Picasso's resize, so every card image
 * fills the same box.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import app.platform.util.CompatUtils;

import asia.diningcity.android.utilities.AppUtils;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public class MenuPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final MenuViewHolder.OnMenuSelectedListener listener;
    public final Context context;
    public final int imageWidth;
    public final int imageHeight;
    public List menus;

    public MenuPhotoAdapter(Context context, List menus, MenuViewHolder.OnMenuSelectedListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
        // The dimension resources are converted to whole pixels here, once, rather than on every
        // bind.
        imageWidth = context.getResources().getDimensionPixelSize(R.dimen.dp180);
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.dp112);
    }

    @Override
    public final int getItemCount() {
        return menus.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        MenuViewHolder holder = (MenuViewHolder) holder2;
        DCMenuModel menu = (DCMenuModel) menus.get(position);

        // Only the first photo is considered. A missing list, an empty list or a null URL on that
        // first photo all lead to the placeholder; later photos are not tried.
        if (menu.getPhotos() != null && !menu.getPhotos().isEmpty() && ((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl() != null) {
            // The size is applied twice: AppUtils builds a URL for that size, and resize plus
            // centerCrop then force exactly imageWidth by imageHeight on whatever comes back.
            RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(imageWidth, imageHeight, ((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl()));
            request.resize(imageWidth, imageHeight);
            request.centerCrop();
            request.into(holder.image, null);
        } else {
            holder.image.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_no_img, context));
        }

        // Holders are recycled, so the null case must still set empty text; otherwise the previous
        // menu's name would remain.
        if (menu.getName() != null) {
            holder.title.setText(menu.getName());
        } else {
            holder.title.setText("");
        }

        // A new listener is created on each bind so that it captures this position's menu rather
        // than one from an earlier bind of the same holder.
        holder.itemView.setOnClickListener(new MenuItemClickListener(this, menu));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_cell_photo_menu, parent, false));
    }

}
