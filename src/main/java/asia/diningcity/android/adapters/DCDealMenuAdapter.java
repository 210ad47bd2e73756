/*
 * Lists deal menus. Each row shows the name, up to two price strings, a description and a
 * horizontal photo strip backed by a nested DCMenuPhotoAdapter. In shortList mode only the first
 * two menus are shown. Photo events go to the listener given to the constructor, which is passed
 * unchanged to every nested photo adapter.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.global.DCListScreenType;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCDealMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DCMenuModel> menus;
    private DCListScreenType screenType;
    private LayoutInflater inflater;

    private DCMenuPhotoAdapter.DCMenuPhotoListener listener;
    private Boolean hasDisplayed = false;

    public DCDealMenuAdapter(Context context, DCListScreenType screenType, List<DCMenuModel> menus,
                             DCMenuPhotoAdapter.DCMenuPhotoListener listener) {
        this.context = context;
        this.menus = menus;
        this.screenType = screenType;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DCDealMenuViewHolder(inflater.inflate(R.layout.item_deal_menu, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DCDealMenuViewHolder viewHolder = (DCDealMenuViewHolder) holder;

        final DCMenuModel menu = menus.get(position);

        viewHolder.menuNameTextView.setText(menu.getName());

        // Index 0 of the price descriptions is shown as the deal price and index 1 as the
        // struck-through original price. For example, ["188", "268"] shows both, while ["188"]
        // hides the original price. A null list hides both.
        if (menu.getPriceDescs() != null) {
            if (menu.getPriceDescs().size() > 0) {
                viewHolder.dealPriceTextView.setText(menu.getPriceDescs().get(0));
                viewHolder.dealPriceTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dealPriceTextView.setVisibility(View.GONE);
            }

            if (menu.getPriceDescs().size() > 1) {
                // OR-ing in the strike-through flag keeps the TextView's other paint flags.
                viewHolder.originalPriceTextView.setPaintFlags(viewHolder.originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.originalPriceTextView.setText(menu.getPriceDescs().get(1));
                viewHolder.originalPriceTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.originalPriceTextView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.dealPriceTextView.setVisibility(View.GONE);
            viewHolder.originalPriceTextView.setVisibility(View.GONE);
        }

        // Hiding the description on null stops a recycled row from showing the previous menu's
        // text.
        if (menu.getDesc() != null) {
            viewHolder.descriptionTextView.setText(menu.getDesc());
            viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.descriptionTextView.setVisibility(View.GONE);
        }

        if (menu.getPhotos() != null && menu.getPhotos().size() > 0) {
            // A new layout manager and photo adapter are built on every bind, so a strip's scroll
            // position is not kept when its row is rebound.
            DCLinearLayoutManager menuLayoutManager = new DCLinearLayoutManager(context);
            menuLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewHolder.photosRecyclerView.setLayoutManager(menuLayoutManager);

            // The nested adapter gets the deal guide type, this menu's id and its photo list, so
            // photo events can be tied to the menu.
            DCMenuPhotoAdapter menuPhotoAdapter = new DCMenuPhotoAdapter(
                    context,
                    DCGuideType.deal,
                    menu.getId(),
                    menu.getPhotos(),
                    listener,
                    null);
            viewHolder.photosRecyclerView.setAdapter(menuPhotoAdapter);

            viewHolder.photosLayout.setVisibility(View.VISIBLE);
            viewHolder.photoCountTextView.setText(String.valueOf(menu.getPhotos().size()));
        } else {
            viewHolder.photosLayout.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        // With shortList and five menus the count is 2; with one menu it is 1. Any other screen
        // type lists all five menus.
        if (screenType == DCListScreenType.shortList) {
            if (menus.size() > 2) {
                return 2;
            } else {
                return menus.size();
            }
        } else {
            return menus.size();
        }
    }

    private class DCDealMenuViewHolder extends RecyclerView.ViewHolder {
        TextView menuNameTextView;
        TextView dealPriceTextView;
        TextView originalPriceTextView;
        TextView descriptionTextView;
        RecyclerView photosRecyclerView;
        RelativeLayout photosLayout;
        TextView photoCountTextView;

        public DCDealMenuViewHolder(View itemView) {
            super(itemView);

            menuNameTextView = itemView.findViewById(R.id.menuNameTextView);
            dealPriceTextView = itemView.findViewById(R.id.dealPriceTextView);
            originalPriceTextView = itemView.findViewById(R.id.originalPriceTextView);
            descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
            photosRecyclerView = itemView.findViewById(R.id.recyclerView);
            photosLayout = itemView.findViewById(R.id.photosLayout);
            photoCountTextView = itemView.findViewById(R.id.photoCountTextView);
        }
    }

    public void setData() {
        hasDisplayed = false;
    }
}
