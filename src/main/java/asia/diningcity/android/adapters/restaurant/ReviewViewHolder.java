/*
 * View holder for a review row. The constructor looks up each child view once by id so binding
 * code can reach the views as fields, gets the RestService used for review requests such as
 * delete, and works out the width of one photo column. optionsPopup and optionsView are not set
 * here and must be assigned before ReviewMenuClickListener and DeleteOptionsListener use them.
 */
package asia.diningcity.android.adapters.restaurant;

import recyclerview.BaseViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.rest.RestService;

import com.makeramen.roundedimageview.RoundedImageView;

public class ReviewViewHolder extends BaseViewHolder
{
    /**
     * GeneralResponseCallback logs delete errors under this tag.
     */
    public final String TAG=ReviewViewHolder.class.getSimpleName();
    public final CFTextView nameText,addressText,distanceText,cuisineText,ratingText,priceText;
    public final ImageView shareIcon,callIcon,mapIcon,bookmarkIcon,badgeView,star1,star2,star3,star4,star5,moreIcon,closeIcon,menuButton,shareButton;
    public final RoundedImageView coverImage,avatarImage;
    public final RestService restService;
    public final LinearLayout replyLayout,actionLayout,ratingContainer,footerLayout;
    /**
     * Not created by the constructor. Binding code must assign it before the menu button is
     * tapped, because the menu listener shows and dismisses it directly.
     */
    public PopupWindow optionsPopup;
    /**
     * Two-action view inside the popup; through DeleteOptionsListener, its first action leads to
     * delete and its second to edit.
     */
    public TintedPairView optionsView;
    public final TextView dateText,reviewerName,reviewDate,reviewCount,moreText,reservationText,likeCount,replyCount,usefulCount,actionText;
    public final View divider;
    public final RelativeLayout photoContainer;
    public final RecyclerView photoList;
    /**
     * Pixel width of one photo cell; it stays 0 until the constructor computes it.
     */
    public int columnWidth =0;

    public ReviewViewHolder(Context context, View itemView)
    {
        super(itemView);
        nameText=itemView.findViewById(R.id.name_text);
        shareIcon=itemView.findViewById(R.id.share_icon);
        bookmarkIcon=itemView.findViewById(R.id.bookmark_icon);
        mapIcon=itemView.findViewById(R.id.map_icon);
        callIcon=itemView.findViewById(R.id.call_icon);
        badgeView=itemView.findViewById(R.id.badge_icon);
        ratingText=itemView.findViewById(R.id.rating_text);
        addressText=itemView.findViewById(R.id.address_text);
        priceText=itemView.findViewById(R.id.price_text);
        distanceText=itemView.findViewById(R.id.distance_text);
        cuisineText=itemView.findViewById(R.id.cuisine_text);
        coverImage=itemView.findViewById(R.id.cover_image);
        avatarImage=itemView.findViewById(R.id.avatar_image);
        reviewerName=itemView.findViewById(R.id.user_name);
        reviewDate=itemView.findViewById(R.id.time_posted);
        reviewCount=itemView.findViewById(R.id.review_count);
        star1=itemView.findViewById(R.id.rating_1);
        star2=itemView.findViewById(R.id.rating_2);
        star3=itemView.findViewById(R.id.rating_3);
        star4=itemView.findViewById(R.id.rating_4);
        star5=itemView.findViewById(R.id.rating_5);
        ratingContainer=itemView.findViewById(R.id.rating_container);
        moreIcon=itemView.findViewById(R.id.more_icon);
        moreText=itemView.findViewById(R.id.more_text);
        reservationText=itemView.findViewById(R.id.reservation_button);
        photoContainer=itemView.findViewById(R.id.photo_container);
        photoList=itemView.findViewById(R.id.photo_list);
        closeIcon=itemView.findViewById(R.id.close_icon);
        replyLayout=itemView.findViewById(R.id.reply_container);
        likeCount=itemView.findViewById(R.id.like_count);
        replyCount=itemView.findViewById(R.id.reply_count);
        actionLayout=itemView.findViewById(R.id.action_container);
        actionText=itemView.findViewById(R.id.action_text);
        dateText=itemView.findViewById(R.id.date_text);
        // This button's tag marks whether the options popup is open: it is non-null while the
        // popup is showing and cleared when the popup closes.
        menuButton=itemView.findViewById(R.id.button_menu);
        shareButton=itemView.findViewById(R.id.button_share);
        usefulCount=itemView.findViewById(R.id.useful_count);
        divider=itemView.findViewById(R.id.divider);
        footerLayout=itemView.findViewById(R.id.footer_container);
        restService=RestService.getInstance(context);
        // Integer division drops the remainder. For example, a 1080 px screen with 32 px of
        // spacing gives (1080 - 32) / 3 = 349 px.
        columnWidth =(context.getResources().getDisplayMetrics().widthPixels-context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_spacing))/3; //3 is the number to show per row

    }
}
