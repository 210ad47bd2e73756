/*
 * Fills a spinner from DCSortModel items using one row layout styled two ways: a centred 19sp
 * label for the closed spinner, and a 16sp start-aligned list for the open dropdown, where the
 * selected sort turns dark red and the first row gets a top separator. Both public getView
 * overrides pass a drop-down flag to the private getView. It reuses or inflates the row, looks its
 * views up into shared fields, and sets every style property on each call so recycled rows keep no
 * leftover styling.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCSortModel;

import java.util.List;

public class DCSortAdapter<T> extends ArrayAdapter<T> {

    /**
     * These view fields are looked up again on every getView call, so they only point at the row
     * drawn most recently.
     */
    Context context;
    LinearLayout eventLayout;
    TextView nameTextView;
    TextView statusTextView;

    List<T> items;

    public DCSortAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return getView(true, position, view, parent);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return getView(false, position, view, parent);
    }

    private View getView(boolean isDropDown, int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_event_spinner_item, parent, false);
        }

        eventLayout = view.findViewById(R.id.eventLayout);
        nameTextView = view.findViewById(R.id.eventNameTextView);
        statusTextView = (TextView) view.findViewById(R.id.eventStatusTextView);
        // Sort rows never use the status line, so it is hidden before either branch runs.
        statusTextView.setVisibility(View.GONE);

        if (isDropDown) {
            // The cast assumes every item in the list is a DCSortModel, whatever T the adapter was
            // created with.
            DCSortModel sort = (DCSortModel) items.get(position);

            if (sort.getName() != null) {
                nameTextView.setText(sort.getName());
                nameTextView.setVisibility(View.VISIBLE);
            } else {
                nameTextView.setVisibility(View.GONE);
            }

            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 16);
            nameTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

            if (sort.isSelected()) {
                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
            } else {
                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33));
            }

            // Only index 0 draws the top separator; other rows clear the background so a recycled
            // first row loses it.
            if (position == 0) {
                eventLayout.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.shape_spinner_separator_top));
            } else {
                eventLayout.setBackground(null);
            }
        } else {
            DCSortModel sort = (DCSortModel) items.get(position);
            nameTextView.setText(sort.getName());
            nameTextView.setVisibility(View.VISIBLE);

            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 19);
            nameTextView.setGravity(Gravity.CENTER);
            nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33));

            eventLayout.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.shape_spinner_separator));
        }

        return view;
    }

    /**
     * Replaces only the list that rows are read from; nothing here asks the spinner to redraw.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }
}
