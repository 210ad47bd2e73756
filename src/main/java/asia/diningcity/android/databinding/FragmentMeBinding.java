/*
 * Holds references to the 76 views inside the fragment_me layout, plus the ScrollView at its root,
 * so screen code can reach each one through a field instead of searching by id. A caller gets an
 * instance from either inflate overload, which inflates the layout and passes its root to bind, or
 * by calling bind on a tree inflated elsewhere. bind looks up every id below the root in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * resource. If every lookup succeeds, bind passes all the views to the private constructor. The
 * fields never change after construction, and getRoot returns the ScrollView at the top of the
 * tree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Each instance holds final references into one particular view tree, so a new inflation
 * of the layout needs a new binding; an old binding keeps pointing at the old views.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is the same object bind received, cast to
     * ScrollView, so the layout's outermost element must be a ScrollView or one of its subclasses.
     * Otherwise bind fails with ClassCastException, and only after all 76 lookups have passed.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field from here on is final and assigned once in the constructor. bind checks
     * each one against null before the constructor runs, so a returned binding never holds a null
     * view, which matches the NonNull marks. The declared type is what the field exposes, and the
     * view at the matching id must be that class or a subclass of it.
     */
    @NonNull
    public final LinearLayout aboutContainerLayout;

    @NonNull
    public final LinearLayout bookingsContainerLayout;

    @NonNull
    public final LinearLayout collectionsLayout;

    /**
     * This is the only RecyclerView field. Nothing in this class sets an adapter or a layout
     * manager on it; it is handed out exactly as the layout created it.
     */
    @NonNull
    public final RecyclerView collectionsRecyclerView;

    @NonNull
    public final LinearLayout connectionStatusLayout;

    /**
     * followerNumbersTextView and followingNumbersTextView differ only by follower versus
     * following. Both are CFTextView, so using the wrong one still compiles.
     */
    @NonNull
    public final CFTextView followerNumbersTextView;

    @NonNull
    public final CFTextView followersLabelTextView;

    @NonNull
    public final LinearLayout followersLayout;

    @NonNull
    public final LinearLayout followingLayout;

    @NonNull
    public final CFTextView followingNumbersTextView;

    @NonNull
    public final ImageView ivAboutUsIcon;

    @NonNull
    public final ImageView ivAddRestaurantIcon;

    @NonNull
    public final ImageView ivBookingIcon;

    @NonNull
    public final ImageView ivBookingRetDot;

    @NonNull
    public final ImageView ivChangePasswordIcon;

    @NonNull
    public final ImageView ivEditProfileIcon;

    @NonNull
    public final ImageView ivInviteFriend;

    @NonNull
    public final ImageView ivLanguageIcon;

    @NonNull
    public final ImageView ivLogInIcon;

    @NonNull
    public final ImageView ivMyReviewsIcon;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivNotificationSetting;

    @NonNull
    public final ImageView ivOrderRetDot;

    @NonNull
    public final ImageView ivSupportIcon;

    @NonNull
    public final ImageView ivVoucherRetDot;

    /**
     * Bound from R.id.ivVouchersIcon, an id written in camelCase, while neighbouring image ids
     * such as iv_voucher_ret_dot use snake_case. Renaming the id in the layout also means editing
     * the matching lookup in bind, or that lookup will no longer find the view.
     */
    @NonNull
    public final ImageView ivVouchersIcon;

    @NonNull
    public final LinearLayout languageContainerLayout;

    @NonNull
    public final RelativeLayout linkedMembership;

    @NonNull
    public final RelativeLayout lytAboutUs;

    @NonNull
    public final RelativeLayout lytAddRestaurant;

    @NonNull
    public final RelativeLayout lytBookings;

    @NonNull
    public final RelativeLayout lytChangePassword;

    @NonNull
    public final RelativeLayout lytEditProfile;

    @NonNull
    public final RelativeLayout lytLanguage;

    @NonNull
    public final RelativeLayout lytLogIn;

    @NonNull
    public final RelativeLayout lytMyReviews;

    @NonNull
    public final RelativeLayout lytNotificationSetting;

    @NonNull
    public final RelativeLayout lytPrivacyPolicy;

    @NonNull
    public final RelativeLayout lytSupport;

    @NonNull
    public final RelativeLayout lytTermsConditions;

    @NonNull
    public final RelativeLayout lytVouchers;

    @NonNull
    public final LinearLayout moreCollectionLayout;

    @NonNull
    public final ImageView myBenefitsImageView;

    @NonNull
    public final RelativeLayout myBenefitsLayout;

    @NonNull
    public final ImageView myOrdersImageView;

    @NonNull
    public final CFTextView myOrdersLabelTextView;

    @NonNull
    public final RelativeLayout myOrdersLayout;

    @NonNull
    public final LinearLayout passwordContainerLayout;

    /**
     * This is the only ConstraintLayout field. The view with id pointsLayout must be a
     * ConstraintLayout or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout pointsLayout;

    /**
     * Named after its id, R.id.relativeLayout4. bind requires it like every other field, so
     * removing that id from the layout makes bind throw.
     */
    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final CFTextView tvAboutUsLabel;

    @NonNull
    public final CFTextView tvAddRestaurantLabel;

    @NonNull
    public final CFTextView tvBookingLabel;

    @NonNull
    public final CFTextView tvChangePasswordLabel;

    @NonNull
    public final CFTextView tvEditProfileLabel;

    @NonNull
    public final CFTextView tvLanguageLabel;

    /**
     * tvLogInLabel comes from tv_log_in_label and tvLoginButton from tv_login_button. These are
     * two separate required views, and both ids must stay present and distinct in the layout.
     */
    @NonNull
    public final CFTextView tvLogInLabel;

    @NonNull
    public final CFTextView tvLoginButton;

    @NonNull
    public final CFTextView tvMyReviewsLabel;

    @NonNull
    public final CFTextView tvNotificationCount;

    @NonNull
    public final CFTextView tvNotificationSetting;

    @NonNull
    public final CFTextView tvPoints;

    @NonNull
    public final CFTextView tvPointsLabel;

    @NonNull
    public final CFTextView tvPrivacyPolicy;

    @NonNull
    public final CFTextView tvSupportLabel;

    @NonNull
    public final CFTextView tvTermsConditions;

    @NonNull
    public final CFTextView tvVersion;

    @NonNull
    public final CFTextView tvVoucherLabel;

    @NonNull
    public final ImageView userAvatarImageView;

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

    @NonNull
    public final ImageView userPointImageView;

    /**
     * Only bind calls this, and only after all 76 lookups have returned non-null views, so the
     * constructor itself does no checking. The 77 parameters must arrive in exactly the order the
     * call in bind passes them. Many of them share a type, such as the runs of ImageView,
     * RelativeLayout and CFTextView arguments. Swapping two of those would still compile but would
     * wire a field to the wrong view without any error.
     */
    private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutContainerLayout,
            @NonNull LinearLayout bookingsContainerLayout, @NonNull LinearLayout collectionsLayout,
            @NonNull RecyclerView collectionsRecyclerView, @NonNull LinearLayout connectionStatusLayout,
            @NonNull CFTextView followerNumbersTextView, @NonNull CFTextView followersLabelTextView,
            @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
            @NonNull CFTextView followingNumbersTextView, @NonNull ImageView ivAboutUsIcon,
            @NonNull ImageView ivAddRestaurantIcon, @NonNull ImageView ivBookingIcon,
            @NonNull ImageView ivBookingRetDot, @NonNull ImageView ivChangePasswordIcon,
            @NonNull ImageView ivEditProfileIcon, @NonNull ImageView ivInviteFriend,
            @NonNull ImageView ivLanguageIcon, @NonNull ImageView ivLogInIcon,
            @NonNull ImageView ivMyReviewsIcon, @NonNull ImageView ivNotification,
            @NonNull ImageView ivNotificationSetting, @NonNull ImageView ivOrderRetDot,
            @NonNull ImageView ivSupportIcon, @NonNull ImageView ivVoucherRetDot,
            @NonNull ImageView ivVouchersIcon, @NonNull LinearLayout languageContainerLayout,
            @NonNull RelativeLayout linkedMembership, @NonNull RelativeLayout lytAboutUs,
            @NonNull RelativeLayout lytAddRestaurant, @NonNull RelativeLayout lytBookings,
            @NonNull RelativeLayout lytChangePassword, @NonNull RelativeLayout lytEditProfile,
            @NonNull RelativeLayout lytLanguage, @NonNull RelativeLayout lytLogIn,
            @NonNull RelativeLayout lytMyReviews, @NonNull RelativeLayout lytNotificationSetting,
            @NonNull RelativeLayout lytPrivacyPolicy, @NonNull RelativeLayout lytSupport,
            @NonNull RelativeLayout lytTermsConditions, @NonNull RelativeLayout lytVouchers,
            @NonNull LinearLayout moreCollectionLayout, @NonNull ImageView myBenefitsImageView,
            @NonNull RelativeLayout myBenefitsLayout, @NonNull ImageView myOrdersImageView,
            @NonNull CFTextView myOrdersLabelTextView, @NonNull RelativeLayout myOrdersLayout,
            @NonNull LinearLayout passwordContainerLayout, @NonNull ConstraintLayout pointsLayout,
            @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout toolbarLayout,
            @NonNull CFTextView tvAboutUsLabel, @NonNull CFTextView tvAddRestaurantLabel,
            @NonNull CFTextView tvBookingLabel, @NonNull CFTextView tvChangePasswordLabel,
            @NonNull CFTextView tvEditProfileLabel, @NonNull CFTextView tvLanguageLabel,
            @NonNull CFTextView tvLogInLabel, @NonNull CFTextView tvLoginButton,
            @NonNull CFTextView tvMyReviewsLabel, @NonNull CFTextView tvNotificationCount,
            @NonNull CFTextView tvNotificationSetting, @NonNull CFTextView tvPoints,
            @NonNull CFTextView tvPointsLabel, @NonNull CFTextView tvPrivacyPolicy,
            @NonNull CFTextView tvSupportLabel, @NonNull CFTextView tvTermsConditions,
            @NonNull CFTextView tvVersion, @NonNull CFTextView tvVoucherLabel,
            @NonNull ImageView userAvatarImageView, @NonNull RelativeLayout userAvatarLayout,
            @NonNull LinearLayout userBriefLayout, @NonNull ImageView userLevelImageView,
            @NonNull CFTextView userLevelTextView, @NonNull CFTextView userNameTextView,
            @NonNull ImageView userPointImageView) {
        // rootView is stored but not exposed as a public field. The other assignments copy each
        // reference unchanged, so the binding and the view tree share the very same objects, and
        // anything changed through a field shows in the tree.
        this.rootView = rootView;
        this.aboutContainerLayout = aboutContainerLayout;
        this.bookingsContainerLayout = bookingsContainerLayout;
        this.collectionsLayout = collectionsLayout;
        this.collectionsRecyclerView = collectionsRecyclerView;
        this.connectionStatusLayout = connectionStatusLayout;
        this.followerNumbersTextView = followerNumbersTextView;
        this.followersLabelTextView = followersLabelTextView;
        this.followersLayout = followersLayout;
        this.followingLayout = followingLayout;
        this.followingNumbersTextView = followingNumbersTextView;
        this.ivAboutUsIcon = ivAboutUsIcon;
        this.ivAddRestaurantIcon = ivAddRestaurantIcon;
        this.ivBookingIcon = ivBookingIcon;
        this.ivBookingRetDot = ivBookingRetDot;
        this.ivChangePasswordIcon = ivChangePasswordIcon;
        this.ivEditProfileIcon = ivEditProfileIcon;
        this.ivInviteFriend = ivInviteFriend;
        this.ivLanguageIcon = ivLanguageIcon;
        this.ivLogInIcon = ivLogInIcon;
        this.ivMyReviewsIcon = ivMyReviewsIcon;
        this.ivNotification = ivNotification;
        this.ivNotificationSetting = ivNotificationSetting;
        this.ivOrderRetDot = ivOrderRetDot;
        this.ivSupportIcon = ivSupportIcon;
        this.ivVoucherRetDot = ivVoucherRetDot;
        this.ivVouchersIcon = ivVouchersIcon;
        this.languageContainerLayout = languageContainerLayout;
        this.linkedMembership = linkedMembership;
        this.lytAboutUs = lytAboutUs;
        this.lytAddRestaurant = lytAddRestaurant;
        this.lytBookings = lytBookings;
        this.lytChangePassword = lytChangePassword;
        this.lytEditProfile = lytEditProfile;
        this.lytLanguage = lytLanguage;
        this.lytLogIn = lytLogIn;
        this.lytMyReviews = lytMyReviews;
        this.lytNotificationSetting = lytNotificationSetting;
        this.lytPrivacyPolicy = lytPrivacyPolicy;
        this.lytSupport = lytSupport;
        this.lytTermsConditions = lytTermsConditions;
        this.lytVouchers = lytVouchers;
        this.moreCollectionLayout = moreCollectionLayout;
        this.myBenefitsImageView = myBenefitsImageView;
        this.myBenefitsLayout = myBenefitsLayout;
        this.myOrdersImageView = myOrdersImageView;
        this.myOrdersLabelTextView = myOrdersLabelTextView;
        this.myOrdersLayout = myOrdersLayout;
        this.passwordContainerLayout = passwordContainerLayout;
        this.pointsLayout = pointsLayout;
        this.relativeLayout4 = relativeLayout4;
        this.toolbarLayout = toolbarLayout;
        this.tvAboutUsLabel = tvAboutUsLabel;
        this.tvAddRestaurantLabel = tvAddRestaurantLabel;
        this.tvBookingLabel = tvBookingLabel;
        this.tvChangePasswordLabel = tvChangePasswordLabel;
        this.tvEditProfileLabel = tvEditProfileLabel;
        this.tvLanguageLabel = tvLanguageLabel;
        this.tvLogInLabel = tvLogInLabel;
        this.tvLoginButton = tvLoginButton;
        this.tvMyReviewsLabel = tvMyReviewsLabel;
        this.tvNotificationCount = tvNotificationCount;
        this.tvNotificationSetting = tvNotificationSetting;
        this.tvPoints = tvPoints;
        this.tvPointsLabel = tvPointsLabel;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSupportLabel = tvSupportLabel;
        this.tvTermsConditions = tvTermsConditions;
        this.tvVersion = tvVersion;
        this.tvVoucherLabel = tvVoucherLabel;
        this.userAvatarImageView = userAvatarImageView;
        this.userAvatarLayout = userAvatarLayout;
        this.userBriefLayout = userBriefLayout;
        this.userLevelImageView = userLevelImageView;
        this.userLevelTextView = userLevelTextView;
        this.userNameTextView = userNameTextView;
        this.userPointImageView = userPointImageView;
    }

    /**
     * Fulfils the ViewBinding contract by returning the outermost view of the tree. That is the
     * object inflate produced or the one passed to bind.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same instance on every call; nothing is inflated or looked up here.
        return rootView;
    }

    /**
     * Shortcut for inflate with a null parent and attachToParent false. The layout is inflated
     * with no parent and nothing is attached, so the caller must add getRoot() to a container
     * itself if the layout is to appear.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no ViewGroup from which to build layout parameters
        // for the root, so the root's own layout_ attributes are dropped. attachToParent is false,
        // so the branch that calls parent.addView is skipped and the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_me and binds it. When attachToParent is true, parent must be non-null,
     * because parent.addView is called on it. When it is false, parent may be null and is used
     * only by the inflater to build the root's layout parameters.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. The inflater
        // still uses parent to create layout parameters that suit it, but it returns the layout's
        // own root rather than parent. That root is what bind needs, and the attaching is done
        // separately just below.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // The root is added to parent before bind runs. bind searches only from the root downward,
        // so the lookups give the same result whether the root is attached or not.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is absent from the freshly inflated layout, bind throws here. In
        // that case the root may already have been added to parent, so the view stays in the
        // container even though no binding is returned.
        return bind(root);
    }

    /**
     * Takes a tree inflated elsewhere, where rootView is the layout's root. It looks up all 76 ids
     * below rootView in field order and builds the binding only when every one of them is found.
     * Otherwise it throws a NullPointerException naming the first id it could not find.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // id is declared outside the labelled block so that its value survives a break. Each step
        // writes id before its lookup, so when a break fires, id still holds the id that failed.
        // The label and the later String variable are both named missingId, which Java allows
        // because labels have their own namespace.
        missingId: {
            // Worked case: if aboutContainerLayout and bookingsContainerLayout are found but
            // collectionsLayout is absent, id holds R.id.collectionsLayout when that null check
            // breaks. The remaining 73 lookups and the constructor call are skipped, and the error
            // names collectionsLayout.
            id = R.id.aboutContainerLayout;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when nothing matches. Its generic result is cast to the
            // local's declared type, so a view of the wrong class throws ClassCastException at
            // this assignment instead of taking the break.
            LinearLayout aboutContainerLayout = ViewBindings.findChildViewById(rootView, id);
            // A null result is the only way out of the block other than the final return. The
            // break skips every later lookup and the construction of the binding.
            if (aboutContainerLayout == null) {
                break missingId;
            }

            id = R.id.bookingsContainerLayout;
            LinearLayout bookingsContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookingsContainerLayout == null) {
                break missingId;
            }

            id = R.id.collectionsLayout;
            LinearLayout collectionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectionsLayout == null) {
                break missingId;
            }

            id = R.id.collectionsRecyclerView;
            RecyclerView collectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (collectionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.connectionStatusLayout;
            LinearLayout connectionStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatusLayout == null) {
                break missingId;
            }

            id = R.id.followerNumbersTextView;
            CFTextView followerNumbersTextView = ViewBindings.findChildViewById(rootView, id);
            if (followerNumbersTextView == null) {
                break missingId;
            }

            id = R.id.followersLabelTextView;
            CFTextView followersLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (followersLabelTextView == null) {
                break missingId;
            }

            id = R.id.followersLayout;
            LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
            if (followersLayout == null) {
                break missingId;
            }

            id = R.id.followingLayout;
            LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingLayout == null) {
                break missingId;
            }

            id = R.id.followingNumbersTextView;
            CFTextView followingNumbersTextView = ViewBindings.findChildViewById(rootView, id);
            if (followingNumbersTextView == null) {
                break missingId;
            }

            id = R.id.iv_about_us_icon;
            ImageView ivAboutUsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAboutUsIcon == null) {
                break missingId;
            }

            id = R.id.iv_add_restaurant_icon;
            ImageView ivAddRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddRestaurantIcon == null) {
                break missingId;
            }

            id = R.id.iv_booking_icon;
            ImageView ivBookingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBookingIcon == null) {
                break missingId;
            }

            id = R.id.iv_booking_ret_dot;
            ImageView ivBookingRetDot = ViewBindings.findChildViewById(rootView, id);
            if (ivBookingRetDot == null) {
                break missingId;
            }

            id = R.id.iv_change_password_icon;
            ImageView ivChangePasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePasswordIcon == null) {
                break missingId;
            }

            id = R.id.iv_edit_profile_icon;
            ImageView ivEditProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEditProfileIcon == null) {
                break missingId;
            }

            id = R.id.iv_invite_friend;
            ImageView ivInviteFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteFriend == null) {
                break missingId;
            }

            id = R.id.iv_language_icon;
            ImageView ivLanguageIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguageIcon == null) {
                break missingId;
            }

            id = R.id.iv_log_in_icon;
            ImageView ivLogInIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLogInIcon == null) {
                break missingId;
            }

            id = R.id.iv_my_reviews_icon;
            ImageView ivMyReviewsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMyReviewsIcon == null) {
                break missingId;
            }

            id = R.id.iv_notification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.iv_notification_setting;
            ImageView ivNotificationSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationSetting == null) {
                break missingId;
            }

            id = R.id.iv_order_ret_dot;
            ImageView ivOrderRetDot = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRetDot == null) {
                break missingId;
            }

            id = R.id.iv_support_icon;
            ImageView ivSupportIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportIcon == null) {
                break missingId;
            }

            id = R.id.iv_voucher_ret_dot;
            ImageView ivVoucherRetDot = ViewBindings.findChildViewById(rootView, id);
            if (ivVoucherRetDot == null) {
                break missingId;
            }

            // Lookups follow field order, not id spelling, so this camelCase id sits among the
            // snake_case iv_ ids. The order matters only for which id gets reported when several
            // are missing.
            id = R.id.ivVouchersIcon;
            ImageView ivVouchersIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVouchersIcon == null) {
                break missingId;
            }

            id = R.id.languageContainerLayout;
            LinearLayout languageContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageContainerLayout == null) {
                break missingId;
            }

            id = R.id.linkedMembership;
            RelativeLayout linkedMembership = ViewBindings.findChildViewById(rootView, id);
            if (linkedMembership == null) {
                break missingId;
            }

            id = R.id.lyt_about_us;
            RelativeLayout lytAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (lytAboutUs == null) {
                break missingId;
            }

            id = R.id.lyt_add_restaurant;
            RelativeLayout lytAddRestaurant = ViewBindings.findChildViewById(rootView, id);
            if (lytAddRestaurant == null) {
                break missingId;
            }

            id = R.id.lyt_bookings;
            RelativeLayout lytBookings = ViewBindings.findChildViewById(rootView, id);
            if (lytBookings == null) {
                break missingId;
            }

            id = R.id.lyt_change_password;
            RelativeLayout lytChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (lytChangePassword == null) {
                break missingId;
            }

            id = R.id.lyt_edit_profile;
            RelativeLayout lytEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (lytEditProfile == null) {
                break missingId;
            }

            id = R.id.lyt_language;
            RelativeLayout lytLanguage = ViewBindings.findChildViewById(rootView, id);
            if (lytLanguage == null) {
                break missingId;
            }

            id = R.id.lyt_log_in;
            RelativeLayout lytLogIn = ViewBindings.findChildViewById(rootView, id);
            if (lytLogIn == null) {
                break missingId;
            }

            id = R.id.lyt_my_reviews;
            RelativeLayout lytMyReviews = ViewBindings.findChildViewById(rootView, id);
            if (lytMyReviews == null) {
                break missingId;
            }

            id = R.id.lyt_notification_setting;
            RelativeLayout lytNotificationSetting = ViewBindings.findChildViewById(rootView, id);
            if (lytNotificationSetting == null) {
                break missingId;
            }

            id = R.id.lyt_privacy_policy;
            RelativeLayout lytPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (lytPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.lyt_support;
            RelativeLayout lytSupport = ViewBindings.findChildViewById(rootView, id);
            if (lytSupport == null) {
                break missingId;
            }

            id = R.id.lyt_terms_conditions;
            RelativeLayout lytTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (lytTermsConditions == null) {
                break missingId;
            }

            id = R.id.lyt_vouchers;
            RelativeLayout lytVouchers = ViewBindings.findChildViewById(rootView, id);
            if (lytVouchers == null) {
                break missingId;
            }

            id = R.id.moreCollectionLayout;
            LinearLayout moreCollectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreCollectionLayout == null) {
                break missingId;
            }

            id = R.id.myBenefitsImageView;
            ImageView myBenefitsImageView = ViewBindings.findChildViewById(rootView, id);
            if (myBenefitsImageView == null) {
                break missingId;
            }

            id = R.id.myBenefitsLayout;
            RelativeLayout myBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (myBenefitsLayout == null) {
                break missingId;
            }

            id = R.id.myOrdersImageView;
            ImageView myOrdersImageView = ViewBindings.findChildViewById(rootView, id);
            if (myOrdersImageView == null) {
                break missingId;
            }

            id = R.id.myOrdersLabelTextView;
            CFTextView myOrdersLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (myOrdersLabelTextView == null) {
                break missingId;
            }

            id = R.id.myOrdersLayout;
            RelativeLayout myOrdersLayout = ViewBindings.findChildViewById(rootView, id);
            if (myOrdersLayout == null) {
                break missingId;
            }

            id = R.id.passwordContainerLayout;
            LinearLayout passwordContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainerLayout == null) {
                break missingId;
            }

            id = R.id.pointsLayout;
            // If pointsLayout is absent, the message names pointsLayout even when later ids such
            // as relativeLayout4 or toolbarLayout are missing too. After pointsLayout is restored,
            // the next run reports the next absent id, so several missing views surface one at a
            // time.
            ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tv_about_us_label;
            CFTextView tvAboutUsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUsLabel == null) {
                break missingId;
            }

            id = R.id.tv_add_restaurant_label;
            CFTextView tvAddRestaurantLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAddRestaurantLabel == null) {
                break missingId;
            }

            id = R.id.tv_booking_label;
            CFTextView tvBookingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBookingLabel == null) {
                break missingId;
            }

            id = R.id.tv_change_password_label;
            CFTextView tvChangePasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePasswordLabel == null) {
                break missingId;
            }

            id = R.id.tv_edit_profile_label;
            CFTextView tvEditProfileLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEditProfileLabel == null) {
                break missingId;
            }

            id = R.id.tv_language_label;
            CFTextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageLabel == null) {
                break missingId;
            }

            id = R.id.tv_log_in_label;
            CFTextView tvLogInLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLogInLabel == null) {
                break missingId;
            }

            // tv_login_button is a different id from tv_log_in_label, which is looked up just
            // before it. The two names differ only by an underscore, so confusing them in the
            // layout either trips this null check or binds the other view.
            id = R.id.tv_login_button;
            CFTextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginButton == null) {
                break missingId;
            }

            id = R.id.tv_my_reviews_label;
            CFTextView tvMyReviewsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyReviewsLabel == null) {
                break missingId;
            }

            id = R.id.tv_notification_count;
            CFTextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationCount == null) {
                break missingId;
            }

            id = R.id.tv_notification_setting;
            CFTextView tvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationSetting == null) {
                break missingId;
            }

            id = R.id.tv_points;
            CFTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_points_label;
            CFTextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsLabel == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            CFTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_support_label;
            CFTextView tvSupportLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportLabel == null) {
                break missingId;
            }

            id = R.id.tv_terms_conditions;
            CFTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditions == null) {
                break missingId;
            }

            id = R.id.tv_version;
            CFTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_voucher_label;
            CFTextView tvVoucherLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherLabel == null) {
                break missingId;
            }

            id = R.id.userAvatarImageView;
            ImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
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

            // This is the last of the 76 lookups. Passing its check means every local holds a
            // non-null view, so the construction below receives no nulls.
            id = R.id.userPointImageView;
            ImageView userPointImageView = ViewBindings.findChildViewById(rootView, id);
            if (userPointImageView == null) {
                break missingId;
            }

            // The cast to ScrollView happens only after every lookup succeeds. A layout whose root
            // is some other view therefore fails here with ClassCastException, not with the
            // missing-view message. The arguments must follow the constructor's parameter order
            // exactly, since many share a type and a swap would still compile.
            return new FragmentMeBinding((ScrollView) rootView, aboutContainerLayout, bookingsContainerLayout,
                    collectionsLayout, collectionsRecyclerView, connectionStatusLayout, followerNumbersTextView,
                    followersLabelTextView, followersLayout, followingLayout, followingNumbersTextView, ivAboutUsIcon,
                    ivAddRestaurantIcon, ivBookingIcon, ivBookingRetDot, ivChangePasswordIcon, ivEditProfileIcon,
                    ivInviteFriend, ivLanguageIcon, ivLogInIcon, ivMyReviewsIcon, ivNotification, ivNotificationSetting,
                    ivOrderRetDot, ivSupportIcon, ivVoucherRetDot, ivVouchersIcon, languageContainerLayout,
                    linkedMembership, lytAboutUs, lytAddRestaurant, lytBookings, lytChangePassword, lytEditProfile,
                    lytLanguage, lytLogIn, lytMyReviews, lytNotificationSetting, lytPrivacyPolicy, lytSupport,
                    lytTermsConditions, lytVouchers, moreCollectionLayout, myBenefitsImageView, myBenefitsLayout,
                    myOrdersImageView, myOrdersLabelTextView, myOrdersLayout, passwordContainerLayout, pointsLayout,
                    relativeLayout4, toolbarLayout, tvAboutUsLabel, tvAddRestaurantLabel, tvBookingLabel,
                    tvChangePasswordLabel, tvEditProfileLabel, tvLanguageLabel, tvLogInLabel, tvLoginButton,
                    tvMyReviewsLabel, tvNotificationCount, tvNotificationSetting, tvPoints, tvPointsLabel,
                    tvPrivacyPolicy, tvSupportLabel, tvTermsConditions, tvVersion, tvVoucherLabel, userAvatarImageView,
                    userAvatarLayout, userBriefLayout, userLevelImageView, userLevelTextView, userNameTextView,
                    userPointImageView);
        }
        // Reached only through a break, because the block otherwise ends in a return.
        // getResourceName turns the numeric id into a readable name made of the package name, a
        // colon, then the type and entry, for example id/iv_booking_icon after the colon.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a partly filled or null binding, so no binding ever
        // exists for a tree that lacks a required view. The message is the fixed prefix with the
        // resource name joined on by concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
