package asia.diningcity.android.ui.menu.list;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    public final MenuAdapter.CategoryViewHolder holder;
    public final String category;

    public CategoryClickListener(MenuAdapter.CategoryViewHolder holder, String category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at tap time, so one set after binding still gets the click. A null
        // listener ignores it.
        MenuAdapter.MenuActionListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }
}
