package asia.diningcity.android.adapters.restaurant;

import callbacks.ReviewActionListener;

import android.content.Context;
import android.view.View;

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
        // The tag is cleared only here. If the popup was closed some other way, this click just
        // resets the flag, and the next click reopens the popup.
        if(holder.menuButton.getTag()!=null)
        {
            holder.menuButton.setTag(null);
            if(holder.optionsPopup.isShowing())
                holder.optionsPopup.dismiss();
        }
        else
        {
            holder.menuButton.setTag(Integer.valueOf(0));
            // Shifts the popup left by default_spacing relative to the button.
            holder.optionsPopup.showAsDropDown(v,-context.getResources().getDimensionPixelSize(R.dimen.default_spacing),0);
            // The listener is replaced on each opening, so it always carries this row's review.
            holder.optionsView.setOnClickListener(new DeleteOptionsListener(this));
        }
    }
}
