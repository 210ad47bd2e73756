package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCollectionModel;

class CollectionItemClickListener implements View.OnClickListener {

    public final CollectionListAdapter adapter;
    public final CollectionListAdapter.CollectionViewHolder holder;
    public final int position;
    public final DCCollectionModel collection;

    public CollectionItemClickListener(final CollectionListAdapter adapter, final CollectionListAdapter.CollectionViewHolder holder, final int position, final DCCollectionModel collection) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.collection = collection;
    }

    @Override
    public void onClick(final View view) {
        // A non-null tag on the icon marks that this row opened the popup. A second click while it
        // shows clears the tag and closes the popup instead of opening it again.
        if (this.holder.iconImage.getTag() != null && adapter.popup.isShowing()) {
            this.holder.iconImage.setTag(null);
            if (adapter.popup.isShowing()) {
                adapter.popup.dismiss();
            }
            return;
        }

        this.holder.iconImage.setTag(this.position);
        // Focusable, so a tap outside, on the icon too, only closes the popup and does not reach
        // the views below, where the icon's click would open it again.
        adapter.popup.setFocusable(true);

        // When position equals collections.size(), the popup is raised by an extra offset. Every
        // other row opens it directly below the view.
        if (this.position == this.adapter.collections.size()) {
            adapter.popup.showAsDropDown(view, -adapter.context.getResources().getDimensionPixelSize(R.dimen.general_keyline_5), -adapter.context.getResources().getDimensionPixelSize(R.dimen.dimen_img_height));
        } else {
            adapter.popup.showAsDropDown(view, -adapter.context.getResources().getDimensionPixelSize(R.dimen.general_keyline_5), 0);
        }

        // The delete listener is replaced on every open so it refers to the row just clicked.
        adapter.popupController.setOnClickListener(new DeleteConfirmListener(this));
    }
}
