/*
 * Binds one course row. The name, the description and the separator text are each shown only when
 * non-empty, and the separator text also needs showSeparatorTextView to be true. The thin
 * separator view is then set to the opposite of the separator text, so exactly one of the two is
 * visible.
 */
package asia.diningcity.android.adapters.event;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMenuModel;

public class DCEventCourseViewHolder extends RecyclerView.ViewHolder {
    final String TAG = DCEventCourseViewHolder.class.getSimpleName();
    public DCEventCourseViewHolder(View itemView) {
        super(itemView);

        nameTextView = itemView.findViewById(R.id.nameTextView);
        descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
        separatorTextView = itemView.findViewById(R.id.separatorTextView);
        separatorView = itemView.findViewById(R.id.separatorView);
    }

    TextView nameTextView;
    TextView descriptionTextView;
    TextView separatorTextView;
    View separatorView;

    /**
     * showSeparatorTextView is a boxed Boolean, so a null value with a non-empty separator throws
     * when unboxed. The catch block logs that, and the separator and line views stay as they were.
     */
    public void bindData(DCMenuModel model, Boolean showSeparatorTextView){
        try {
            if (model.getName() != null && !model.getName().isEmpty()) {
                nameTextView.setText(model.getName());
                nameTextView.setVisibility(View.VISIBLE);
            } else {
                nameTextView.setVisibility(View.GONE);
            }

            if (model.getDesc() != null && !model.getDesc().isEmpty()) {
                descriptionTextView.setText(model.getDesc());
                descriptionTextView.setVisibility(View.VISIBLE);
            } else {
                descriptionTextView.setVisibility(View.GONE);
            }

            // When hidden, the separator text is not cleared; it is only set again when it will be
            // shown.
            if (model.getSeparator() != null && !model.getSeparator().isEmpty()) {
                separatorTextView.setText(model.getSeparator());
                if(showSeparatorTextView) {
                    separatorTextView.setVisibility(View.VISIBLE);
                } else {
                    separatorTextView.setVisibility(View.GONE);
                }
            } else {
                separatorTextView.setVisibility(View.GONE);
            }

            // Example: separator "or" with the flag true makes the text VISIBLE and the line GONE.
            // An empty separator, or the flag false, makes the text GONE and the line VISIBLE.
            separatorView.setVisibility(separatorTextView.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
        } catch (Exception exception){
            Log.e(TAG, String.valueOf(exception.getLocalizedMessage()));
        }
    }
}
