/*
 * Vertical layout for search history. The constructor inflates the history layout into this view
 * and keeps its flexbox container, and callers can set the history list and, through the
 * Lombok-generated setter, onHistoryClickListener.
 */
package asia.diningcity.android.ui.common.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.function.Consumer;

import asia.diningcity.android.R;
import lombok.Setter;

public class RestaurantSearchHistoryView extends LinearLayout {
    public final FlexboxLayout historyContainer;

    @Setter
    public Consumer<String> onHistoryClickListener;

    public List<String> history;

    public RestaurantSearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout's views as children of this view, which
        // must happen before findViewById can find the flexbox.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history_v2, this, true);
        historyContainer = findViewById(R.id.flexbox_history);
        setOrientation(VERTICAL);
    }
}
