/*
 * Wraps a RecyclerView row whose root view is a DCSimilarContentsView, casting the inflated view
 * once so the adapter can reach it through getContentView.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.DCSimilarContentsView;

public class DCSimilarContentViewHolder extends RecyclerView.ViewHolder {

    private DCSimilarContentsView contentView;

    public DCSimilarContentViewHolder(View view) {
        super(view);
        contentView = (DCSimilarContentsView) view;
    }

    public DCSimilarContentsView getContentView() {
        return contentView;
    }
}
