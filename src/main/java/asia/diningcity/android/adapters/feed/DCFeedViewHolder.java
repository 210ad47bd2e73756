/*
 * Holds direct references to every view of one feed review row so an adapter can fill it without
 * repeated lookups. The constructor resolves all views once from the inflated row, and the binding
 * code then reads and writes these fields. The fields have no access modifier, so code in the same
 * package, such as an adapter, reaches them directly. The row covers author details, a five-star
 * rating, text with translation, photos, likes, comments and a source line.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every lookup assumes the inflated layout contains the matching id; a missing id leaves that
 * field null, and binding code that touches it would then throw.
 */
public class DCFeedViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView userAvatarImageView;
    RoundedImageView userLevelImageView;
    TextView userLevelTextView;
    TextView userNameTextView;
    TextView reviewDateTextView;
    ImageView star1ImageView;
    ImageView star2ImageView;
    ImageView star3ImageView;
    ImageView star4ImageView;
    ImageView star5ImageView;
    RelativeLayout reviewPhotosLayout;
    TextView reviewTextView;
    RecyclerView reviewPhotosRecyclerView;
    ImageView likeImageView;
    LinearLayout verifyBadgeLayout;
    TextView translationTextView;
    TextView translateTextView;
    LinearLayout photoCountLayout;
    TextView photoCountTextView;
    TextView totalLikesTextView;
    ImageView moreImageView;
    ImageView commentImageView;
    TextView totalCommentsTextView;
    View separatorView;

    /**
     * The source block is held apart from the review fields: a container, a name label using the
     * custom CFTextView, and an icon for the source type.
     */
    LinearLayout sourceLayout;
    CFTextView sourceNameTextView;
    ImageView sourceTypeImageView;

    /**
     * Runs once for each created holder, so the findViewById cost is paid at creation and not on
     * each bind.
     */
    public DCFeedViewHolder(View itemView) {
        super(itemView);

        userAvatarImageView = itemView.findViewById(R.id.userAvatarImageView);
        userLevelImageView = itemView.findViewById(R.id.userLevelImageView);
        userLevelTextView = itemView.findViewById(R.id.userLevelTextView);
        userNameTextView = itemView.findViewById(R.id.userNameTextView);
        reviewDateTextView = itemView.findViewById(R.id.reviewDateTextView);
        star1ImageView = itemView.findViewById(R.id.star1ImageView);
        star2ImageView = itemView.findViewById(R.id.star2ImageView);
        star3ImageView = itemView.findViewById(R.id.star3ImageView);
        star4ImageView = itemView.findViewById(R.id.star4ImageView);
        star5ImageView = itemView.findViewById(R.id.star5ImageView);
        reviewPhotosLayout = itemView.findViewById(R.id.reviewPhotosLayout);
        // This field is looked up under the draftReviewTextView id, not reviewTextView, so the row
        // layout must define that id for the review text to bind.
        reviewTextView = itemView.findViewById(R.id.draftReviewTextView);
        reviewPhotosRecyclerView = itemView.findViewById(R.id.reviewPhotosRecyclerView);
        likeImageView = itemView.findViewById(R.id.likeImageView);
        verifyBadgeLayout = itemView.findViewById(R.id.verifyBadgeLayout);
        translationTextView = itemView.findViewById(R.id.translationTextView);
        translateTextView = itemView.findViewById(R.id.translateTextView);
        photoCountLayout = itemView.findViewById(R.id.photoCountLayout);
        photoCountTextView = itemView.findViewById(R.id.photoCountTextView);
        totalLikesTextView = itemView.findViewById(R.id.totalLikesTextView);
        moreImageView = itemView.findViewById(R.id.moreImageView);
        commentImageView = itemView.findViewById(R.id.commentImageView);
        totalCommentsTextView = itemView.findViewById(R.id.totalCommentsTextView);
        separatorView = itemView.findViewById(R.id.separatorView);

        sourceLayout = itemView.findViewById(R.id.sourceLayout);
        sourceNameTextView = itemView.findViewById(R.id.sourceNameTextView);
        sourceTypeImageView = itemView.findViewById(R.id.sourceTypeImageView);
    }
}
