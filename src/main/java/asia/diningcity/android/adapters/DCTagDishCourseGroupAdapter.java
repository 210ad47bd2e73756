/*
 * Lists course groups in a RecyclerView with one DCTagDishCourseGroupViewHolder per group, passing
 * each holder the context and the menu action listener so it can build its own nested menu list.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCEventMenuActionListener;
import asia.diningcity.android.model.DCCourseGroupModel;

import java.util.List;

public class DCTagDishCourseGroupAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;

    Context context;
    List<DCCourseGroupModel> groups;
    DCEventMenuActionListener actionListener;

    public DCTagDishCourseGroupAdapter(Context context, List<DCCourseGroupModel> groups, DCEventMenuActionListener actionListener) {
        this.context = context;
        this.groups = groups;
        this.actionListener = actionListener;

        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tag_dish_course_group, parent, false);
        return new DCTagDishCourseGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DCTagDishCourseGroupViewHolder tagHolder = (DCTagDishCourseGroupViewHolder) holder;
        DCCourseGroupModel group = groups.get(position);
        // Binding is handed entirely to the holder, which builds that row's nested menu list and
        // wires its clicks to the shared listener.
        tagHolder.bindData(context, group, actionListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows zero rows instead of failing.
        return groups == null ? 0 : groups.size();
    }

    /**
     * Swaps the list without notifying the RecyclerView; the caller has to trigger a refresh for
     * the change to show.
     */
    public void setItems(List<DCCourseGroupModel> groups) {
        this.groups = groups;
    }
}
