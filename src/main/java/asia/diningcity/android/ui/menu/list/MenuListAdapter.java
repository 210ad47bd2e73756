/*
 * Binds each DCMenuModel in menus to a row showing a cropped photo and a name, and forwards row
 * taps to listener through MenuClickListener. imageWidth, imageHeight and context must be set
 * before rows are created or bound. Context inflates the rows and loads the placeholder, and the
 * two sizes drive both the image URL and the resize.
 */
package asia.diningcity.android.ui.menu.list;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.platform.util.CompatUtils;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MenuListAdapter extends RecyclerAdapterBase {
    public int imageWidth;

    public int imageHeight;

    /**
     * Raw list whose elements are cast to DCMenuModel when bound; null counts as zero rows.
     */
    public List menus;
    public OnMenuClickListener listener;

    public Context context;

    @Override
    public final int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder viewHolder, int position) {
        final MenuHolder holder = (MenuHolder) viewHolder;
        DCMenuModel menu = (DCMenuModel) menus.get(position);
        MenuListAdapter adapter = holder.adapter();

        //photo
        int widthOffset = holder.defaultOffset;
        int width = adapter.imageWidth;
        int height = adapter.imageHeight;

        // Only the first photo is used, and only when it has a URL; otherwise the default
        // restaurant drawable is set, which also replaces any image left on a recycled row.
        if (menu.getPhotos() != null && !menu.getPhotos().isEmpty() && menu.getPhotos().get(0).getImageUrl() != null) {
            // The same width and height go into the resized URL and the local resize; with 300 and
            // 200, both get 300 by 200, and centerCrop fills that box.
            RequestCreator r = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, menu.getPhotos().get(0).getImageUrl()));
            r.resize(width, height);
            r.centerCrop();
            r.into(holder.image, null);
        } else {
            holder.image.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.layer_restaurant_default, adapter.context));
        }

        //name
        if (menu.getName() != null) {
            // A null name clears the text so a recycled row does not keep the previous name.
            holder.name.setText(menu.getName());
        } else {
            holder.name.setText("");
        }

        //Listeners
        MenuClickListener listener1 = new MenuClickListener(holder, menu);
        holder.itemView.setOnClickListener(listener1);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.cell_search_menu, parent, false));
    }

    public class MenuHolder extends BaseViewHolder {
        public static final int defaultOffset = 0;
        public final ImageView image;
        public final CFTextView name;


        public MenuHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }

        // The adapter that created this holder
        MenuListAdapter adapter() {
            return MenuListAdapter.this;
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(DCMenuModel menu);
    }
}
