/*
 * Content view for a small popup with a single delete row. The constructors inflate the review
 * popup layout, keep the delete row and its icon, and tint that icon. Callers then pass a
 * DCMyCollectionMorePopupViewListener to setOnClickListener, which wires only the delete row to
 * it. While being measured, the view sizes itself to its content and centers its children.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import asia.diningcity.android.R;

public class DCMyCollectionMorePopupView extends LinearLayout {

    /* ------- Properties ------- */
    Context context;

    View rootView;
    LinearLayout deleteLayout;
    ImageView deleteImageView;


    /* ------- Constructor Methods ------- */
    public DCMyCollectionMorePopupView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DCMyCollectionMorePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DCMyCollectionMorePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /* ------- Override Methods ------- */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Layout params exist only after the view has been added to a parent or popup window; both
        // sizes are reset to wrap content on each measure.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;

        // Gravity is set again on every pass, so a gravity set from outside is replaced with
        // center.
        setGravity(Gravity.CENTER);
        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /* ------- Init Methods ------- */
    void init() {
        rootView = inflate(context, R.layout.view_review_more_popup, this);

        deleteLayout = rootView.findViewById(R.id.deleteLayout);
        deleteImageView = rootView.findViewById(R.id.deleteImageView);
        // Tints the delete icon with the button title color, whatever color the drawable itself
        // has.
        deleteImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorButtonTitle));
    }


    /* ------- Open Methods ------- */
    public void setOnClickListener(DCMyCollectionMorePopupViewListener listener) {
        // The row is null only if the layout has no deleteLayout id; in that case nothing is
        // attached.
        if (deleteLayout != null) {
            this.deleteLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the row still takes clicks but does nothing.
                    if (listener != null) {
                        listener.onDeleteButtonClicked();
                    }
                }
            });
        }
    }


    /* ------- Interface ------- */
    public interface DCMyCollectionMorePopupViewListener {
        void onDeleteButtonClicked();
    }

}
