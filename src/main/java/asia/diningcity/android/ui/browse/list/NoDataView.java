/*
 * Inflates the no-data layout into this frame and exposes one switch, setLoading, which shows or
 * hides the loading view found in it.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import asia.diningcity.android.R;

public class NoDataView extends FrameLayout {

    private View viewLoading;

    public NoDataView(Context c) {
        super(c);
        init(null);
    }
    public NoDataView(Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
        init(attrs);
    }
    public NoDataView(Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }
    private void initContent() {
        // attachToRoot true adds the inflated views straight into this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_list_no_data, this, true);
        viewLoading = findViewById(R.id.loading);
    }
    /**
     * Empty; no custom XML attributes are read.
     */
    private void initAttribute(AttributeSet attrs) {

    }

    /*
        Public API
     */
    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so a hidden loading view takes no space in the layout.
        viewLoading.setVisibility(isLoading ? VISIBLE : GONE);
    }
}
