/*
 * Builds, entirely in code, a vertical, centred layout that shows a load-failure message above a
 * retry button. The button's click goes to a ClickHandler of kind 0 that targets this view.
 * setOnRetryListener stores the Runnable in retryListener.
 */
package asia.diningcity.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ViewExtensionsKt;

public class LoadFailedView extends LinearLayout {

    /**
     * Null until setOnRetryListener is called.
     */
    public Runnable retryListener;

    public LoadFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DsTextView errorView = new DsTextView(getContext());
        errorView.setText(ViewExtensionsKt.getViewString(this, R.string.load_failed_view));
        errorView.setTextAppearance(getContext(), R.style.style_text_view);
        errorView.setTextColor(ViewExtensionsKt.getViewColor(this, R.color.color_load_failed_view));
        addView(errorView);

        DsButtonView retryButton = new DsButtonView(getContext());
        retryButton.setButtonText(ViewExtensionsKt.getViewString(this, R.string.set_button_text_4));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int margin = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.dimen_course_view);
        layoutParams.topMargin = margin;
        // The bottom margin is ten times the top one; for example, a 4 px dimension gives 4 px
        // above the button and 40 px below it.
        layoutParams.bottomMargin = margin * 10;

        retryButton.setLayoutParams(layoutParams);

        // Click handling is delegated to ClickHandler with kind 0 and this view.
        retryButton.setOnClickListener(new ClickHandler(0, this));

        addView(retryButton);

        // Children stack vertically in the order added, message first and then the button, both
        // centred.
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
    }

    public void setOnRetryListener(Runnable retryListener) {
        this.retryListener = retryListener;
    }
}
