/*
 * Holds the 25 views of an event detail review card as final fields, so the review adapter can
 * reach each one by name when it binds a review. The constructor only assigns them: it checks
 * nothing, so a null handed in stays null, and a lookup that found no view surfaces only when that
 * field is used.
 */
package app.placeholder;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsRoundRectLinearLayout;
import asia.diningcity.android.ds.DsTextView;

/**
 * The views of an event detail review card, looked up by the review adapter and handed in here.
 */
public final class ReviewItemBinding {
    /**
     * The card's root view, a rounded linear layout.
     */
    public final DsRoundRectLinearLayout root;
    /**
     * Three dish badge images, first to third.
     */
    public final DsImageView firstDishBadge;
    public final DsImageView secondDishBadge;
    public final DsImageView thirdDishBadge;
    /**
     * Three photo images, with morePhotosLayout, photosLayout and photoCountText holding the rest
     * of the card's photo area.
     */
    public final DsImageView firstPhotoImage;
    public final DsImageView secondPhotoImage;
    public final DsImageView thirdPhotoImage;
    public final DsImageView actionIcon;
    public final DsImageView avatarImage;
    public final DsImageView levelImage;
    public final LinearLayout morePhotosLayout;
    public final ConstraintLayout contentLayout;
    public final FrameLayout photosLayout;
    public final LinearLayout actionButton;
    public final LinearLayout secondaryLayout;
    public final LinearLayout verifiedLayout;
    public final DsTextView dateText;
    public final DsTextView photoCountText;
    /**
     * Four rating texts: the overall score, then atmosphere, cuisine and service, in the same
     * order as their constructor parameters.
     */
    public final DsTextView overallRatingText;
    public final DsTextView atmosphereRatingText;
    public final DsTextView cuisineRatingText;
    public final DsTextView serviceRatingText;
    public final DsTextView reviewText;
    public final DsTextView secondaryText;
    public final DsTextView nicknameText;

    /**
     * Parameters arrive in field order. Nine are DsImageView, nine are DsTextView and four are
     * LinearLayout, so swapping two of the same type at the call site still compiles and quietly
     * binds the wrong view to a field.
     */
    public ReviewItemBinding(DsRoundRectLinearLayout root, DsImageView firstDishBadge,
            DsImageView secondDishBadge, DsImageView thirdDishBadge, DsImageView firstPhotoImage,
            DsImageView secondPhotoImage, DsImageView thirdPhotoImage, DsImageView actionIcon,
            DsImageView avatarImage, DsImageView levelImage, LinearLayout morePhotosLayout,
            ConstraintLayout contentLayout, FrameLayout photosLayout, LinearLayout actionButton,
            LinearLayout secondaryLayout, LinearLayout verifiedLayout, DsTextView dateText,
            DsTextView photoCountText, DsTextView overallRatingText, DsTextView atmosphereRatingText,
            DsTextView cuisineRatingText, DsTextView serviceRatingText, DsTextView reviewText,
            DsTextView secondaryText, DsTextView nicknameText) {
        this.root = root;
        this.firstDishBadge = firstDishBadge;
        this.secondDishBadge = secondDishBadge;
        this.thirdDishBadge = thirdDishBadge;
        this.firstPhotoImage = firstPhotoImage;
        this.secondPhotoImage = secondPhotoImage;
        this.thirdPhotoImage = thirdPhotoImage;
        this.actionIcon = actionIcon;
        this.avatarImage = avatarImage;
        this.levelImage = levelImage;
        this.morePhotosLayout = morePhotosLayout;
        this.contentLayout = contentLayout;
        this.photosLayout = photosLayout;
        this.actionButton = actionButton;
        this.secondaryLayout = secondaryLayout;
        this.verifiedLayout = verifiedLayout;
        this.dateText = dateText;
        this.photoCountText = photoCountText;
        this.overallRatingText = overallRatingText;
        this.atmosphereRatingText = atmosphereRatingText;
        this.cuisineRatingText = cuisineRatingText;
        this.serviceRatingText = serviceRatingText;
        this.reviewText = reviewText;
        this.secondaryText = secondaryText;
        this.nicknameText = nicknameText;
    }
}
