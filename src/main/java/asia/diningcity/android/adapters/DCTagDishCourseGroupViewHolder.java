/*
 * Binds one course group row: a header joining the title and the humanized meal type, and a
 * vertical nested RecyclerView of the group's courses whose clicks go to a
 * DCEventMenuActionListener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCEventMenuActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCCourseGroupModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

public class DCTagDishCourseGroupViewHolder extends RecyclerView.ViewHolder {

    CFTextView sectionTextView;
    RecyclerView menuRecyclerView;

    DCCourseGroupModel courseGroup;

    public DCTagDishCourseGroupViewHolder(View view) {
        super(view);

        sectionTextView = view.findViewById(R.id.sectionTextView);
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView);
    }

    public void bindData(Context context, DCCourseGroupModel group, DCEventMenuActionListener listener) {
        // The header shows only when both parts exist; for example, title "Lunch Set" and meal
        // type "Lunch" give "Lunch Set - Lunch", while a null in either hides the header.
        if (group.getTitle() != null && group.getMealTypeHumanize() != null) {
            sectionTextView.setText(group.getTitle() + " - " + group.getMealTypeHumanize());
            sectionTextView.setVisibility(View.VISIBLE);
        } else {
            sectionTextView.setVisibility(View.GONE);
        }

        if (group.getCourses() != null && !group.getCourses().isEmpty()) {
            // A new DCPopularMenuAdapter is built on each bind, so a recycled holder never keeps
            // the previous group's courses; the listener may be null and is checked when a menu is
            // clicked.
            DCPopularMenuAdapter adapter = new DCPopularMenuAdapter(context, group.getCourses(), new DCMenuContentViewHolder.DCMenuContentListener() {
                @Override
                public void onMenuContentSelected(DCMenuModel menu) {
                    if (listener != null) {
                        listener.onEventMenuClicked(menu);
                    }
                }
            });
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            menuRecyclerView.setLayoutManager(linearLayoutManager);
            menuRecyclerView.setAdapter(adapter);
            menuRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty course list hides the nested list entirely.
            menuRecyclerView.setVisibility(View.GONE);
        }
    }
}
