/*
 * Lists menu items grouped under section headers that can be opened and closed. The items list
 * mixes String headers, which are view type 1, with DCMenuModel entries, which are type 2.
 * expandedSections holds the titles that are currently open. toggleSection flips one title's
 * state, then inserts or removes that section's items from the supplied map directly after its
 * header and notifies each change. The fields have no constructor and must be assigned from
 * outside before the adapter is used.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.platform.util.CompatUtils;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MenuAdapter extends RecyclerAdapterBase {

    public MenuViewHolder.OnMenuSelectedListener menuListener;
    public Context context;
    public LayoutInflater inflater;

    public ArrayList items;
    /**
     * Titles of the open sections. Lookups use contains, so two headers with the same title open
     * and close together.
     */
    public ArrayList expandedSections;

    public TextImageViewHolder.StringCallback sectionListener;

    /**
     * Target pixel size, used both in the resize URL and in Picasso's resize, which needs at least
     * one positive dimension.
     */
    public int photoWidth, photoHeight;

    @Override
    public int getItemViewType(int position) {
        // Only String entries are headers. Any other entry is treated as a menu row.
        if (items.get(position) instanceof String) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        if (items.get(position) instanceof DCMenuModel) {
            MenuViewHolder holder = (MenuViewHolder) baseHolder;
            final DCMenuModel menuItem = (DCMenuModel) items.get(position);

            // The first photo is used, requested at the target size and cropped to fill it.
            // Without a usable URL the small placeholder is set, which also replaces an image left
            // on a recycled row.
            if (menuItem.getPhotos() != null
                    && !menuItem.getPhotos().isEmpty()
                    && menuItem.getPhotos().get(0).getImageUrl() != null) {

                RequestCreator request = Picasso.get()
                        .load(AppUtils.buildResizedImageUrl(photoWidth, photoHeight, menuItem.getPhotos().get(0).getImageUrl()));
                request.resize(photoWidth, photoHeight);
                request.centerCrop();
                request.into(holder.image, null);

            } else {
                holder.image.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.placeholder_small, context));
            }

            if (menuItem.getName() != null) {
                holder.title.setText(menuItem.getName());
            } else {
                // An empty string is set so that a recycled row does not show an earlier name.
                holder.title.setText("");
            }

            holder.itemView.setOnClickListener(new MenuItemClickListener3(this, menuItem));
        } else if (items.get(position) instanceof String) {
            TextImageViewHolder holder = (TextImageViewHolder) baseHolder;
            String title = (String)items.get(position);

            holder.titleView.setText(title);
            holder.itemView.setOnClickListener(new TagClickListener(this, title));
            // The header icon is turned 90 degrees while its section is open and back to 0 when it
            // is closed.
            if (expandedSections.contains(title)) {
                holder.iconView.setRotation(90);
            } else {
                holder.iconView.setRotation(0);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets a menu row. Type 1, or any other value, gets a header row whose views are
        // looked up once here.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.restaurant_menu_row, parent, false);
            return new MenuViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.text_image_row, parent, false);
            TextImageViewHolder holder = new TextImageViewHolder(view);
            holder.titleView = view.findViewById(R.id.restaurant_menu_header_text);
            holder.iconView = view.findViewById(R.id.restaurant_menu_header_icon);
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Expects the map to hold, for each header title, the List of that section's items. A null map
     * makes this call do nothing, and the section is not toggled.
     */
    public void toggleSection(String key, Map map) {
        if (map == null) {
            return;
        }

        map.keySet().toArray();

        if (expandedSections.contains(key)) {
            expandedSections.remove(key);
        } else {
            expandedSections.add(key);
        }

        // After the toggle, every header is checked, and each open or closed section is brought
        // into line with its state. For example, opening a header at index 0 that has 3 items
        // inserts them at 1, 2 and 3, then moves on past them.
        for (int i=0; i<items.size(); i++) {
            if (items.get(i) instanceof String) {
                String section = (String)items.get(i);
                if (expandedSections.contains(section)) {

                    // True when the header is last or is directly followed by another header,
                    // meaning its items are not in the list yet. This keeps an already open
                    // section from being filled twice.
                    if (i + 1 == items.size() || i + 1 < items.size() && items.get(i + 1) instanceof String) {
                        for (int k=0; k<((List) map.get(section)).size(); k++) {
                            // Items are inserted after the header in map order, and each insertion
                            // is notified at its own index.
                            items.add(i + k + 1, ((List) map.get(section)).get(k));
                            notifyItemInserted(i + k +1);
                        }
                    }

                } else {

                    // A closed section that still has a menu row after its header loses as many
                    // rows as its map list holds. Each removal is made at i + 1, because removing
                    // a row shifts the next one up.
                    if (i + 1 < items.size() && items.get(i + 1) instanceof DCMenuModel) {

                        for (int k=0; k<((List) map.get(section)).size(); k++) {
                            items.remove(i + 1);
                            notifyItemRemoved(i + 1);
                        }

                    }
                }
            }
        }
    }
}
