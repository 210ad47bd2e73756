/*
 * Content view for a popup offering complaint and block actions on a review. The constructors
 * inflate the report layout and look up the two rows, with no tinting. Callers pass a
 * DCReviewReportPopupViewListener to setOnClickListener, and each row then calls its own method on
 * it. While being measured, the view sizes itself to its content and centers it.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import asia.diningcity.android.R;

public class DCReviewReportPopupView extends LinearLayout {

    /* ------- Properties ------- */
    Context context;

    View rootView;
    LinearLayout complaintLayout;
    LinearLayout blockLayout;


    /* ------- Constructor Methods ------- */
    public DCReviewReportPopupView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DCReviewReportPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DCReviewReportPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /* ------- Override Methods ------- */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The view must already be in a parent or popup window here, or there are no params to
        // change; width and height are forced to wrap content.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;

        // Gravity is set to center again on each measure, replacing any value set from outside.
        setGravity(Gravity.CENTER);
        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /* ------- Init Methods ------- */
    void init() {
        rootView = inflate(context, R.layout.view_review_report_popup, this);

        complaintLayout = rootView.findViewById(R.id.complaintLayout);
        blockLayout = rootView.findViewById(R.id.blockLayout);
    }


    /* ------- Open Methods ------- */
    public void setOnClickListener(DCReviewReportPopupViewListener listener) {
        // A row missing from the layout gets no handler, and the other row is still wired.
        if (complaintLayout != null) {
            this.complaintLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves the rows clickable, but a tap does nothing.
                    if (listener != null) {
                        listener.onComplaintButtonClicked();
                    }
                }
            });
        }

        if (blockLayout != null) {
            this.blockLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBlockButtonClicked();
                    }
                }
            });
        }
    }


    /* ------- Interface ------- */
    public interface DCReviewReportPopupViewListener {
        void onComplaintButtonClicked();
        void onBlockButtonClicked();
    }

}
