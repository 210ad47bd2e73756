/*
 * Shows a course group heading in a list row, forcing it visible on every bind.
 */
package asia.diningcity.android.adapters.event;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public class DCEventCourseGroupNewViewHolder extends RecyclerView.ViewHolder {
    CFTextView courseGroupNameTextView;

    public DCEventCourseGroupNewViewHolder(@NonNull View itemView) {
        super(itemView);

        courseGroupNameTextView = itemView.findViewById(R.id.courseGroupNameTextView);
    }

    public void bindData(String courseGroupName)
    {
        courseGroupNameTextView.setText(courseGroupName);
        // Visibility is set on each bind, even for a null or empty name, so it undoes any hiding
        // done elsewhere.
        courseGroupNameTextView.setVisibility(View.VISIBLE);
    }
}
