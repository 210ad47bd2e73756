/*
 * Spinner adapter for sort options whose closed view and drop-down rows both come from
 * spinner_item, built by createItemView and selected by a flag. Drop-down rows cast each item to
 * DCSortModel, show its name, and color it gold when selected; the first row gets a top
 * background. The closed view only restyles the label into a larger, centered tab. label and
 * container are fields overwritten on every call, so they point at whichever view was built last.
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

import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCSortModel;

import java.util.List;

public class SortAdapter<T> extends ArrayAdapter<T> {

    public TextView label;
    public LinearLayout container;
    public final List items;
    public final Context context;

	public SortAdapter(Context _context, List _items) {
		// The 0 layout resource is never inflated by ArrayAdapter, because getView and
		// getDropDownView both build their views through createItemView.
		super(_context, 0, _items);
        items = _items;
        context = _context;
	}

    public View createItemView(int position, boolean isDropDownView, View convertView, ViewGroup parent) {
        Context context2 = context;
        View view = convertView;
        // A recycled convertView is reused as is, so each branch below resets every style it
        // changes.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context2);
            view = inflater.inflate(R.layout.spinner_item, parent, false);
        }


        container = view.findViewById(R.id.container);
        label = view.findViewById(R.id.text_label);
        TextView pointText = view.findViewById(R.id.text_point);
        // The point text is hidden in both the closed view and drop-down rows.
        pointText.setVisibility(View.GONE);

        if (isDropDownView) {
            DCSortModel sortModel = (DCSortModel) items.get(position);

            if (sortModel.getName() != null) {
                label.setText(sortModel.getName());
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            label.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

            if (sortModel.isSelected())
                label.setTextColor(context2.getColor(R.color.colorThemeGold));
            else
                label.setTextColor(context2.getColor(R.color.body_text));

            // Only row 0 gets the top background; other rows clear theirs, since a reused view may
            // still carry it.
            if (position == 0)
                container.setBackground(CompatUtils.loadDrawableById(R.drawable.spinner_top, context2));
            else
                container.setBackground(null);
        } else {
            // The closed view sets no text here, so the label keeps whatever text the inflated or
            // reused view already holds.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            label.setGravity(Gravity.CENTER);
            label.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

            label.setTextColor(context2.getColor(R.color.dark_grey));
            container.setBackground(CompatUtils.loadDrawableById(R.drawable.spinner_tab, context2));
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView , ViewGroup parent) {
        return createItemView(position, true, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView , ViewGroup parent) {
        return createItemView(position, false, convertView, parent);
    }
	
}
