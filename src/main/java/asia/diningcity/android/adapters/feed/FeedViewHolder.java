package asia.diningcity.android.adapters.feed;

import K1.l0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holder for one feed row. The constructor only passes the view up, so every field stays null
 * until the code creating this holder looks up and assigns the views.
 */
public class FeedViewHolder extends l0_2 {
    public ImageView likeImage;
    public ImageView commentImage;
    public ImageView shareImage;
    public ImageView collectImage;
    public TextView likeCountText;
    public RelativeLayout headerLayout;
    public RecyclerView itemsRecycler;
    public ImageView iconHeader;
    public LinearLayout footerLayout;
    public TextView titleText;
    public TextView commentCountText;
    public LinearLayout restaurantLayout;
    public TextView restaurantNameText;
    public TextView restaurantInfoText;
    public ImageView restaurantImage;
    public ImageView playImage;
    public TextView tagText;
    public View dividerView;
    public LinearLayout tagLayout;
    public CFTextView translateText;
    public ImageView badgeImage;
    public RoundedImageView avatarImage;
    public RoundedImageView coverImage;
    public TextView nameText;
    public TextView timeText;
    public TextView contentText;
    public ImageView moreImage;

    public FeedViewHolder(View itemView) {
        super(itemView);
    }
}
