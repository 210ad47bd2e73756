/*
 * Holds the views of one inflated item_public_user_profile_header layout, whose root must be a
 * LinearLayout, in fifteen final fields so callers can reach them without repeated id lookups.
 * Both inflate overloads load the layout and pass its root to bind. bind finds each child by id in
 * a fixed order and only then calls the private constructor. The first child that is not found
 * stops binding with a NullPointerException, so any instance that exists holds every view.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Only bind can create instances, because the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class ItemPublicUserProfileHeaderBinding implements ViewBinding {
    /**
     * The layout's top-level view, exposed through getRoot. bind casts it to LinearLayout, which
     * is why the narrower type can be stored.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the fourteen public view fields after it are each assigned once, from a view
     * that bind has already checked for null, which is what backs the NonNull annotations.
     */
    @NonNull
    public final LottieAnimationView followAnimationView;

    @NonNull
    public final CFTextView followButtonTextView;

    @NonNull
    public final RelativeLayout followLayout;

    @NonNull
    public final CFTextView followersLabelTextView;

    @NonNull
    public final CFTextView followersTextView;

    @NonNull
    public final CFTextView followingsTextView;

    @NonNull
    public final ImageView moreImageView;

    @NonNull
    public final ImageView plusImageView;

    @NonNull
    public final CFTextView totalReviewsTextView;

    @NonNull
    public final RoundedImageView userAvatarImageView;

    @NonNull
    public final RelativeLayout userAvatarLayout;

    @NonNull
    public final LinearLayout userBriefLayout;

    @NonNull
    public final ImageView userLevelImageView;

    @NonNull
    public final CFTextView userLevelTextView;

    @NonNull
    public final CFTextView userNameTextView;

    /**
     * Only stores its arguments; the null checks and the root cast all happen earlier in bind.
     */
    private ItemPublicUserProfileHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView followAnimationView,
            @NonNull CFTextView followButtonTextView, @NonNull RelativeLayout followLayout,
            @NonNull CFTextView followersLabelTextView, @NonNull CFTextView followersTextView,
            @NonNull CFTextView followingsTextView, @NonNull ImageView moreImageView,
            @NonNull ImageView plusImageView, @NonNull CFTextView totalReviewsTextView,
            @NonNull RoundedImageView userAvatarImageView,
            @NonNull RelativeLayout userAvatarLayout, @NonNull LinearLayout userBriefLayout,
            @NonNull ImageView userLevelImageView, @NonNull CFTextView userLevelTextView,
            @NonNull CFTextView userNameTextView) {
        this.rootView = rootView;
        this.followAnimationView = followAnimationView;
        this.followButtonTextView = followButtonTextView;
        this.followLayout = followLayout;
        this.followersLabelTextView = followersLabelTextView;
        this.followersTextView = followersTextView;
        this.followingsTextView = followingsTextView;
        this.moreImageView = moreImageView;
        this.plusImageView = plusImageView;
        this.totalReviewsTextView = totalReviewsTextView;
        this.userAvatarImageView = userAvatarImageView;
        this.userAvatarLayout = userAvatarLayout;
        this.userBriefLayout = userBriefLayout;
        this.userLevelImageView = userLevelImageView;
        this.userLevelTextView = userLevelTextView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent; use the
     * three-argument form when the target ViewGroup is known.
     */
    @NonNull
    public static ItemPublicUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ItemPublicUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false lets the inflater build layout params for that parent
        // without attaching. bind therefore receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_public_user_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublicUserProfileHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup sets id and breaks out of this block on null. Success returns from inside
        // the block, so the code after it runs only when a view is missing.
        missingId: {
            // Lookups stop at the first failure, so when several views are absent only the
            // earliest in this order is reported.
            id = R.id.followAnimationView;
            LottieAnimationView followAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (followAnimationView == null) {
                break missingId;
            }

            id = R.id.followButtonTextView;
            CFTextView followButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (followButtonTextView == null) {
                break missingId;
            }

            id = R.id.followLayout;
            RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.followersLabelTextView;
            CFTextView followersLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (followersLabelTextView == null) {
                break missingId;
            }

            id = R.id.followersTextView;
            CFTextView followersTextView = ViewBindings.findChildViewById(rootView, id);
            if (followersTextView == null) {
                break missingId;
            }

            id = R.id.followingsTextView;
            CFTextView followingsTextView = ViewBindings.findChildViewById(rootView, id);
            if (followingsTextView == null) {
                break missingId;
            }

            id = R.id.moreImageView;
            ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.plusImageView;
            ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
            if (plusImageView == null) {
                break missingId;
            }

            id = R.id.totalReviewsTextView;
            CFTextView totalReviewsTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalReviewsTextView == null) {
                break missingId;
            }

            id = R.id.userAvatarImageView;
            RoundedImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImageView == null) {
                break missingId;
            }

            id = R.id.userAvatarLayout;
            RelativeLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarLayout == null) {
                break missingId;
            }

            id = R.id.userBriefLayout;
            LinearLayout userBriefLayout = ViewBindings.findChildViewById(rootView, id);
            if (userBriefLayout == null) {
                break missingId;
            }

            id = R.id.userLevelImageView;
            ImageView userLevelImageView = ViewBindings.findChildViewById(rootView, id);
            if (userLevelImageView == null) {
                break missingId;
            }

            id = R.id.userLevelTextView;
            CFTextView userLevelTextView = ViewBindings.findChildViewById(rootView, id);
            if (userLevelTextView == null) {
                break missingId;
            }

            id = R.id.userNameTextView;
            CFTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            return new ItemPublicUserProfileHeaderBinding((LinearLayout) rootView,
                    followAnimationView, followButtonTextView, followLayout, followersLabelTextView,
                    followersTextView, followingsTextView, moreImageView, plusImageView,
                    totalReviewsTextView, userAvatarImageView, userAvatarLayout, userBriefLayout,
                    userLevelImageView, userLevelTextView, userNameTextView);
        }
        // Converts the numeric id to its full resource name. For example, if the first two lookups
        // succeed and followLayout is absent, id still holds R.id.followLayout and the name ends
        // in id/followLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the message is the fixed prefix followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
