/*
 * Holds references to the image, text, layout and nested-list views of a single feed row on top of
 * BaseViewHolder. The constructor only passes the row view to the base class and assigns none of
 * the public fields. Every field therefore starts null and has to be set before any binding code
 * reads it.
 */
package asia.diningcity.android.adapters.feed;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.makeramen.roundedimageview.RoundedImageView;

public class FeedViewHolder extends BaseViewHolder {
    public ImageView logoIcon;
    public ImageView favoriteIcon;
    public ImageView iconFirst;
    public ImageView iconSecond;
    public TextView ratingText;
    public RelativeLayout headerLayout;
    public RecyclerView itemsRecycler;
    public ImageView iconHeader;
    public LinearLayout footerLayout;
    public TextView titleText;
    public TextView dateText;
    public LinearLayout bottomLayout;
    public TextView labelText;
    public TextView subtitleText;
    public ImageView arrowIcon;
    public ImageView iconThird;
    public TextView priceText;
    public View actionRow;
    public LinearLayout badgeLayout;
    public TextView captionText;
    public ImageView iconFourth;
    public RoundedImageView photoImage;
    public RoundedImageView coverImage;
    public TextView nameText;
    public TextView timeText;
    public TextView addressText;
    public ImageView badgeIcon;

    public FeedViewHolder(View itemView) {
        super(itemView);
    }
}
