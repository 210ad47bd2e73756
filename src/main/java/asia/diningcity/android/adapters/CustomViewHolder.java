/*
 * View holder with a CardListView field, contentView, which the constructor leaves unset for the
 * creating code to fill.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.customs.CardListView;

import recyclerview.BaseViewHolder;

public class CustomViewHolder extends BaseViewHolder {

    public CardListView contentView;

    public CustomViewHolder(View itemView) {
        super(itemView);
    }
}
