/*
 * Shows a list of course groups, each row holding a header and a nested vertical list of that
 * group's courses. The fields are public and are filled in from outside: inflater must be set
 * before onCreateViewHolder runs, and courseGroups before rows are bound. Each bind builds a fresh
 * MenuPhotoAdapter and wraps listener in a MenuItemListener, so a menu tapped in the inner list
 * reaches the outer MenuSelectCallback.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCCourseGroupModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import callbacks.MenuSelectCallback;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import java.util.List;

public class CourseGroupAdapter extends RecyclerAdapterBase {
    
    public Context context;
    /**
     * Holds DCCourseGroupModel items, read by position in onBindViewHolder; null counts as an
     * empty list.
     */
    public List courseGroups;
    public MenuSelectCallback listener;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        
        return this.courseGroups == null ? 0 : this.courseGroups.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        TextAndListHolder textAndListHolder = (TextAndListHolder) holder;
        DCCourseGroupModel courseGroup = (DCCourseGroupModel) this.courseGroups.get(position);

        // The header appears only when both parts exist, e.g. title "Set A" with meal type
        // "Dinner" gives "Set A - Dinner". If either is null, the whole title view is GONE.
        if (courseGroup.getTitle() != null && courseGroup.getMealTypeHumanize() != null) {
            textAndListHolder.titleView.setText(courseGroup.getTitle() + " - " + courseGroup.getMealTypeHumanize());
            textAndListHolder.titleView.setVisibility(View.VISIBLE);
        }
        else {
            textAndListHolder.titleView.setVisibility(View.GONE);
        }

        if (courseGroup.getCourses() != null && !courseGroup.getCourses().isEmpty()) {
            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous group's courses.
            MenuPhotoAdapter menuAdapter = new MenuPhotoAdapter(this.context, courseGroup.getCourses(), new MenuItemListener(this.listener));
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            // 1 is the RecyclerView vertical orientation constant, so courses stack top to bottom.
            linearLayoutManager.setOrientation(1);
            textAndListHolder.recyclerView.setLayoutManager(linearLayoutManager);
            textAndListHolder.recyclerView.setAdapter(menuAdapter);

            textAndListHolder.recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            // Hiding the nested list for a null or empty course list leaves only the header, or
            // nothing if the header is hidden too.
            textAndListHolder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = this.inflater.inflate(R.layout.adapter_text_and_list_layout, parent, false);
        TextAndListHolder holder = new TextAndListHolder(view);
        holder.titleView = (CFTextView) view.findViewById(R.id.adapter_text_and_list_layout_title);
        holder.recyclerView = (RecyclerView) view.findViewById(R.id.adapter_text_and_list_layout_list);
        return holder;
    }
}
