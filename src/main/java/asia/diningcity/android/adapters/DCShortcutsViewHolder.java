/*
 * Binds a shortcuts strip inside a list row. The shorter setData caps the items at shortcutsLimit
 * and hands them to DCShortcutsView with the row width (screen minus size_28), then calls
 * updateUI. The color overload first sets the indicator colors, then delegates to the shorter
 * setData.
 */
package asia.diningcity.android.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsView;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsViewListener;
import asia.diningcity.android.model.DCShortcutModel;

import java.util.List;

public class DCShortcutsViewHolder extends RecyclerView.ViewHolder {

    private final int shortcutsLimit = 30;

    private LinearLayout containerLayout;
    private DCShortcutsView shortcutsView;

    public DCShortcutsViewHolder(View view) {
        super(view);

        containerLayout = view.findViewById(R.id.containerLayout);
        shortcutsView = view.findViewById(R.id.shortcutsView);
    }

    public void setData(Fragment fragment, List<DCShortcutModel> items, DCShortcutsViewListener listener) {
        // A null or empty list returns without touching the view, so it keeps whatever it showed
        // before.
        if (items == null || items.isEmpty()) {
            return;
        }

        int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_28);

        shortcutsView.bind(fragment, items.subList(0, Math.min(items.size(), shortcutsLimit)), null, screenWidth, listener);
        shortcutsView.updateUI();
    }

    public void setData(Fragment fragment, List<DCShortcutModel> items, DCShortcutsViewListener listener, @ColorInt int color) {

        int alpha = 128;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The indicator fill uses the given color at alpha 128, while the stroke keeps the full
        // color; for example, 0xFFFF0000 gives a fill of 0x80FF0000.
        int coloredAlpha = Color.argb(alpha, red, green, blue);

        shortcutsView.setIndicatorColor(coloredAlpha, coloredAlpha, null, null);
        shortcutsView.setIndicatorStrokeColor(color, color);

        setData(fragment, items, listener);
    }
}
