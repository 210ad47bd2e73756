/*
 * Empty-state view that inflates widget_no_data into itself and exposes a loading indicator that
 * can be shown or hidden and a label whose top margin can be set.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

public class NoDataView extends FrameLayout {
    public View loadingView;
    public View labelView;

    /**
     * This constructor inflates nothing, so loadingView and labelView stay null; the setters below
     * need an instance made with the attrs constructor.
     */
    public NoDataView(Context context) {
        super(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_no_data, this, true);
        this.loadingView = this.findViewById(R.id.loading);
        this.labelView = this.findViewById(R.id.label);
    }

    public void setLabelTopMargin(int topMargin) {
        // The label's layout params must be MarginLayoutParams; setting them again requests a new
        // layout that applies the margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) labelView.getLayoutParams();
        params.topMargin = topMargin;
        labelView.setLayoutParams(params);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
