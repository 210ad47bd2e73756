package asia.diningcity.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ViewExtensionsKt;

/**
 * Error text above a retry button, stacked vertically and centred.
 */
public class LoadFailedView extends LinearLayout {

    public Runnable retryListener;

    public LoadFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DsTextView errorView = new DsTextView(getContext());
        errorView.setText(ViewExtensionsKt.getViewString(this, 2131952519));
        errorView.setTextAppearance(getContext(), 2132018735);
        errorView.setTextColor(ViewExtensionsKt.getViewColor(this, 2131100141));
        addView(errorView);

        DsButtonView retryButton = new DsButtonView(getContext());
        retryButton.setButtonText(ViewExtensionsKt.getViewString(this, 2131953138));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int margin = ViewExtensionsKt.getViewDimensionPixelSize(this, 2131165388);
        layoutParams.topMargin = margin;
        // The bottom margin is ten times the top margin, for example 8px above gives 80px below.
        layoutParams.bottomMargin = margin * 10;

        retryButton.setLayoutParams(layoutParams);

        // retryListener stays null until setOnRetryListener is called.
        retryButton.setOnClickListener(new ClickHandler(0, this));

        addView(retryButton);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
    }

    /**
     * Passing null clears the retry listener.
     */
    public void setOnRetryListener(Runnable retryListener) {
        this.retryListener = retryListener;
    }
}
