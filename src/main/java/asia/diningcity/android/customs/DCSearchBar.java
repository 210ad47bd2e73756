/*
 * A search field with a search icon and a clear button, both hidden at first. The constructor
 * reads the hint attribute and then calls `init`, which inflates the layout and wires the
 * listeners. The text watcher, focus dispatcher and click listeners all receive this bar, so they
 * can reach its views and the two public listener fields. Those fields stay null until the setters
 * are called.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.styles.StyleableAttrs;
import app.ui.handlers.FocusChangeDispatcher;

public class DCSearchBar extends LinearLayout {
    public CFEditText searchInput;
    public ImageView clearButton;
    public ImageView searchIcon;
    public String hint;

    public interface ActionListener {
        void onAction();
    }

    public interface QueryTextListener {
        void onQueryTextChanged(String searchText);
        void onQueryCleared();
    }

    public ActionListener actionListener;
    public QueryTextListener queryTextListener;

    /**
     * Any failure while reading attributes or inflating is rethrown as an `IllegalStateException`,
     * so a bar that could not be set up is never returned.
     */
    public DCSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            TypedArray styled = getContext().obtainStyledAttributes(attrs, StyleableAttrs.DCSearchBar, 0, 0);
            // The hint must be read before `init`, because `init` copies it into the input.
            this.hint = styled.getString(0);
            styled.recycle();
            this.init();
        }
        catch (Exception ex) {
            throw new IllegalStateException("DCSearchBar could not be set up", ex);
        }
    }

    public final void init() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.text_search_bar_layout, this, true);
        this.clearButton = view.findViewById(R.id.clear_input_btn);
        this.searchIcon = view.findViewById(R.id.search_icon);
        this.searchInput = view.findViewById(R.id.search_input);
        this.clearButton.setVisibility(GONE);
        this.searchIcon.setVisibility(GONE);

        this.searchInput.setHint(this.hint);
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        this.searchInput.setOnFocusChangeListener(new FocusChangeDispatcher(2, this));

        // The icon and the clear button share one listener class, told apart by the second
        // argument (0 or 1).
        this.searchIcon.setOnClickListener(new SearchClearListener(this, 0));
        this.clearButton.setOnClickListener(new SearchClearListener(this, 1));
    }

    public void setOnActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        this.queryTextListener = listener;
    }
}
