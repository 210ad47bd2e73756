/*
 * Builds, in code, a vertically centred column with a load-failed message above a try-again
 * button, and forwards button taps to a Runnable set through setOnRetryListener.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ResUtil;

public class LoadFailedView extends LinearLayout {

    private Runnable onRetryListener;

    public LoadFailedView(Context context) {
        super(context);
        init(null);
    }
    public LoadFailedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public LoadFailedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }
    private void initContent() {
        DsTextView view = new DsTextView(getContext());
        view.setText(ResUtil.string(this, R.string.page_load_failed));
        view.setTextAppearance(getContext(), R.style.ds_ta_body_s_medium);
        view.setTextColor(ResUtil.color(this, R.color.ds_text_caption));
        addView(view);

        DsButtonView button = new DsButtonView(getContext());
        button.setButtonText(ResUtil.string(this, R.string.review_try_again));
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = ResUtil.pixel(this, R.dimen.ds_scale_400);
        // The bottom margin is ten times the top one; for example, a 16 px top margin gives 160 px
        // below. Since the whole block is centred, this lifts the message and button above the
        // middle.
        params.bottomMargin = params.topMargin * 10;
        button.setLayoutParams(params);
        button.setOnClickListener((v) -> {
            // The listener is read at tap time, so it may be set or replaced after construction;
            // with none set, a tap does nothing.
            if (onRetryListener != null) onRetryListener.run();
        });
        addView(button);
    }
    private void initAttribute(AttributeSet attrs) {
        // Runs after initContent, but gravity and orientation only affect layout, so the children
        // added there are still arranged by them.
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
    }

    /*
        Public API
     */
    public void setOnRetryListener(Runnable onRetry) {
        this.onRetryListener = onRetry;
    }

}
