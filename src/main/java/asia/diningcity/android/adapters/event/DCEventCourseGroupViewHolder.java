/*
 * Holds a course group heading row: the group name is shown when it is non-empty, and otherwise
 * the label is removed from the layout.
 */
package asia.diningcity.android.adapters.event;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCourseGroupModel;

public class DCEventCourseGroupViewHolder extends RecyclerView.ViewHolder {
    final String TAG = DCEventCourseGroupViewHolder.class.getSimpleName();

    public DCEventCourseGroupViewHolder(View itemView) {
        super(itemView);

        courseGroupNameTextView = itemView.findViewById(R.id.courseGroupNameTextView);
    }

    TextView courseGroupNameTextView;

    public void bindData(DCCourseGroupModel model){
        // Any exception, such as a null model, is caught and logged. String.valueOf keeps a null
        // exception message from reaching Log.e as null.
        try {
            if (model.getName() != null && !model.getName().isEmpty()) {
                courseGroupNameTextView.setText(model.getName());
                courseGroupNameTextView.setVisibility(View.VISIBLE);
            } else {
                courseGroupNameTextView.setVisibility(View.GONE);
            }
        } catch (Exception exception){
            Log.e(TAG, String.valueOf(exception.getLocalizedMessage()));
        }
    }
}
