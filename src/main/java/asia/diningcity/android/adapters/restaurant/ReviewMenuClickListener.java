package asia.diningcity.android.adapters.restaurant;

import callbacks.ReviewActionListener;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;

/**
 * The menu button's tag records whether the popup is open: non-null means open. The holder's
 * optionsPopup and optionsView must be assigned before the first click.
 */
class ReviewMenuClickListener implements View.OnClickListener
{
    public final ReviewViewHolder holder;
    public final Context context;
    public final DCReviewModel review;
    public final ReviewActionListener listener;

    public ReviewMenuClickListener(ReviewViewHolder holder, Context context, DCReviewModel review, ReviewActionListener listener)
    {
        this.holder=holder;
        this.context=context;
        this.review=review;
        this.listener=listener;
    }

    @Override
    public void onClick(View v)
    {
        // The tag is cleared when the popup closes, so a set tag means the popup is open.
        if(holder.menuButton.getTag()!=null)
        {
            holder.menuButton.setTag(null);
            if(holder.optionsPopup.isShowing())
                holder.optionsPopup.dismiss();
        }
        else
        {
            holder.menuButton.setTag(Integer.valueOf(0));
            // A focusable popup takes a tap outside only to close itself, and however it closes
            // the mark is cleared, so the next tap opens it.
            holder.optionsPopup.setFocusable(true);
            holder.optionsPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    holder.menuButton.setTag(null);
                }
            });
            // Shifts the popup left by default_spacing relative to the button.
            holder.optionsPopup.showAsDropDown(v,-context.getResources().getDimensionPixelSize(R.dimen.default_spacing),0);
            // The listener is replaced on each opening, so it always carries this row's review.
            holder.optionsView.setOnClickListener(new DeleteOptionsListener(this));
        }
    }
}
