/*
 * Plain holder that exposes a title view and a nested RecyclerView. Its constructor assigns
 * neither, so whoever creates it must set both.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.CFTextView;

import recyclerview.BaseViewHolder;

public class TextAndListHolder extends BaseViewHolder {

    public CFTextView titleView;
    public RecyclerView recyclerView;

    public TextAndListHolder(View view) {
        super(view);
    }
}
