/*
 * Content view for a popup with edit and delete rows. The constructors inflate the layout, keep
 * both rows and their icons, and tint each icon the same color. One DCReviewMorePopupViewListener
 * passed to setOnClickListener receives both actions, and each row calls its own method. While
 * being measured, the view wraps its content and centers it.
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

public class DCReviewMorePopupView extends LinearLayout {

    /* ------- Properties ------- */
    Context context;

    View rootView;
    LinearLayout editLayout;
    LinearLayout deleteLayout;
    ImageView editImageView;
    ImageView deleteImageView;


    /* ------- Constructor Methods ------- */
    public DCReviewMorePopupView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DCReviewMorePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DCReviewMorePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /* ------- Override Methods ------- */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Params exist only once the view is in a parent or popup window; both sizes go back to
        // wrap content on each measure.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;

        // Center gravity is set again on every pass, overriding any gravity set from outside.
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
        editLayout = rootView.findViewById(R.id.editLayout);

        deleteImageView = rootView.findViewById(R.id.deleteImageView);
        // Both icons get the same button title tint, whatever colors the drawables have.
        deleteImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorButtonTitle));

        editImageView = rootView.findViewById(R.id.editImageView);
        editImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorButtonTitle));
    }


    /* ------- Open Methods ------- */
    public void setOnClickListener(DCReviewMorePopupViewListener listener) {
        // A row is wired only if the layout has it; a missing id leaves that row without a
        // handler.
        if (deleteLayout != null) {
            this.deleteLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener still leaves both rows clickable, but a tap does nothing.
                    if (listener != null) {
                        listener.onDeleteButtonClicked();
                    }
                }
            });
        }

        if (editLayout != null) {
            this.editLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditButtonClicked();
                    }
                }
            });
        }
    }


    /* ------- Interface ------- */
    public interface DCReviewMorePopupViewListener {
        void onEditButtonClicked();
        void onDeleteButtonClicked();
    }

}
