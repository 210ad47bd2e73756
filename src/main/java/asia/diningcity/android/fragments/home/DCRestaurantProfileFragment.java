/*
 * Shows a restaurant's profile: a collapsible description, tappable location, landmark, cuisine
 * and extra chips, a cancellation policy, and a list of service tags, each drawn by the inner
 * DCRestaurantProfileTagView. The view is inflated once and kept in rootView, and building it also
 * requests the service tags from ApiClient. When the tags arrive, setRestaurantDetails redraws
 * everything using the restaurant and event flag it last stored; the host can also call that
 * public method directly. Chip ids form one running sequence, so onTagViewClicked can replay the
 * numbering to tell which group a tapped chip belongs to and then open recommended restaurants
 * filtered by it.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the listener of all four chip groups, so every chip tap arrives at
 * onTagViewClicked whatever group it sits in.
 */
public class DCRestaurantProfileFragment extends DCBaseFragment implements CFTagViewGroup.CFTagViewListener {

    static final String TAG = DCRestaurantProfileFragment.class.getSimpleName();

    private View rootView;
    /**
     * Set only by getInstance; it is used both for the tag request and for the recommended
     * restaurants screen opened on a chip tap.
     */
    private Integer restaurantId;
    private ApiClient apiClient;

    /**
     * Replaced by each successful fetch and passed to setRestaurantDetails from the success
     * callback.
     */
    private List<DCTagModel> tags = new ArrayList<>();
    /**
     * Stored by setRestaurantDetails and read again by onTagViewClicked and by the fetch callback,
     * so both see the same data that numbered the chips.
     */
    private DCRestaurantModel restaurant;
    private Boolean isEvent = false;

    private LinearLayout tagsContainerLayout;
    private LinearLayout detailLayout;
    private TextView detailTextView;
    private CFTextView showAllTextView;
    private ImageView showAllIconImageView;
    private LinearLayout showAllButton;
    private CFTagViewGroup locationTagViewGroup;
    private LinearLayout locationLayout;
    private LinearLayout landmarkLayout;
    private CFTagViewGroup landmarkTagViewGroup;
    private LinearLayout cuisineLayout;
    private CFTagViewGroup cuisineTagViewGroup;
    private CFTagViewGroup tagViewGroup;
    private LinearLayout tagsLayout;
    private LinearLayout cancellationPolicyLayout;
    private CFTextView cancellationPolicyTextView;

    /**
     * Stores the id in a field rather than in arguments, so the id exists only on the instance
     * this method returns.
     */
    public static DCRestaurantProfileFragment getInstance(Integer restaurantId) {
        DCRestaurantProfileFragment instance = new DCRestaurantProfileFragment();
        instance.restaurantId = restaurantId;
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view hierarchy is built once per fragment instance; later calls reuse it, which
        // keeps the expanded state and the filled-in chips.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_restaurant_profile, container, false);

            tagsContainerLayout = rootView.findViewById(R.id.tagsContainerLayout);
            detailLayout = rootView.findViewById(R.id.detailLayout);
            detailTextView = rootView.findViewById(R.id.detailTextView);
            // The description starts collapsed at two lines; the show-all button switches between
            // two lines and unlimited.
            detailTextView.setMaxLines(2);
            showAllButton = rootView.findViewById(R.id.showAllButton);
            showAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's view tag serves as the expanded flag: null means collapsed, any
                    // value means expanded.
                    if (showAllButton.getTag() == null) {
                        showAllButton.setTag("expanded");
                        showAllTextView.setText(R.string.restaurant_hide);
                        detailTextView.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        showAllButton.setTag(null);
                        showAllTextView.setText(R.string.restaurant_show_all);
                        detailTextView.setMaxLines(2);
                    }

                    // The arrow icon is turned upside down (180 degrees) while expanded and back
                    // to 0 when collapsed.
                    showAllIconImageView.setRotation(showAllButton.getTag() != null ? 180 : 0);
                }
            });
            showAllTextView = rootView.findViewById(R.id.showAllTextView);
            showAllIconImageView = rootView.findViewById(R.id.showAllIconImageView);
            locationTagViewGroup = rootView.findViewById(R.id.locationTagViewGroup);
            locationTagViewGroup.setListener(this);
            landmarkLayout = rootView.findViewById(R.id.landmarkLayout);
            landmarkTagViewGroup = rootView.findViewById(R.id.landmarkTagViewGroup);
            landmarkTagViewGroup.setListener(this);
            cuisineLayout = rootView.findViewById(R.id.cuisineLayout);
            cuisineTagViewGroup = rootView.findViewById(R.id.cuisineTagViewGroup);
            cuisineTagViewGroup.setListener(this);
            tagViewGroup = rootView.findViewById(R.id.tagViewGroup);
            tagViewGroup.setListener(this);

            locationLayout = rootView.findViewById(R.id.locationLayout);
            tagsLayout = rootView.findViewById(R.id.tagsLayout);

            cancellationPolicyLayout = rootView.findViewById(R.id.cancellationPolicyLayout);
            cancellationPolicyTextView = rootView.findViewById(R.id.cancellationPolicyTextView);

            // The client has to be set before onLoadData, because getRestaurantTags calls it
            // straight away.
            apiClient = ApiClient.getInstance(getContext());

            onLoadData();
        } else {
            // A View can have only one parent, so the cached view is taken out of the old
            // container before it is returned for the new one.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here as well means the kept view is already free when onCreateView hands it
        // back next time.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onLoadData() {
        getRestaurantTags(restaurantId);
    }

    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tag) {
        // If the tapped id lies in no range, the type stays none and the recommended screen still
        // opens with the tag's name.
        DCFilterScreenType selectedFilterType = DCFilterScreenType.none;

        // get tag id range of each type
        int startId = 1;
        // Tag views get ids only after setRestaurantDetails has stored a non-null restaurant, so
        // it is dereferenced here without a check.
        // Numbered as setRestaurantDetails numbers them: the single location takes id 1 outside
        // event mode, and event mode shows no location.
        if (!isEvent && restaurant.getLocation() != null) {
            if (startId == tag.getTagId()) {
                selectedFilterType = DCFilterScreenType.location;
            }
            startId++;
        }

        // Example: a location, two landmarks and three cuisines give the location id 1, landmarks
        // 2 to 3 and cuisines 4 to 6; a tap on id 5 passes the location check (start becomes 2),
        // steps through both landmarks (start becomes 4), then matches the second cuisine.
        if (restaurant.getLandmarks() != null) {
            for (int i = 0; i < restaurant.getLandmarks().size(); i++) {
                if (startId == tag.getTagId()) {
                    selectedFilterType = DCFilterScreenType.landmark;
                    startId++;
                    break;
                } else {
                    startId++;
                }
            }
        }

        if (restaurant.getCuisines() != null) {
            for (int i = 0; i < restaurant.getCuisines().size(); i++) {
                if (startId == tag.getTagId()) {
                    selectedFilterType = DCFilterScreenType.cuisine;
                    startId++;
                    break;
                } else {
                    startId++;
                }
            }
        }

        // Extras follow the cuisines in the numbering; a match here also sets the cuisine type, as
        // the cuisine loop does.
        if (restaurant.getExtras() != null) {
            for (int i = 0; i < restaurant.getExtras().size(); i++) {
                if (startId == tag.getTagId()) {
                    selectedFilterType = DCFilterScreenType.cuisine;
                    break;
                } else {
                    startId++;
                }
            }
        }

        // The tapped chip's display name is passed along with the type as the filter value.
        DCRecommendedRestaurantsFragment recommendedRestaurantsFragment = DCRecommendedRestaurantsFragment.getInstance(restaurantId, selectedFilterType, tag.getTagName());
        replaceFragment(recommendedRestaurantsFragment, true);
    }

    @Override
    public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag) {

    }

    /**
     * Only the success path changes the screen; a failure is logged and leaves the current views
     * as they are.
     */
    private void getRestaurantTags(Integer restaurantId) {
        apiClient.getRestaurantTags(restaurantId, new DCResponseCallback<List<DCTagModel>>() {
            @Override
            public void onSuccess(List<DCTagModel> result) {
                // A null context means the fragment has been detached since the request began, so
                // no views are touched.
                if (getContext() != null) {
                    tags = result;
                    // Redraws with the stored restaurant and flag; if the host has not supplied a
                    // restaurant yet, only the service tag list is filled.
                    setRestaurantDetails(restaurant, tags, isEvent);
                }
            }

            @Override
            public void onFailure(String failureMessage) {
                Log.d(TAG, failureMessage);
            }
        });
    }

    /**
     * Fills every section from the restaurant and builds one tag view per entry of the tags
     * argument (the parameter, not the field). Event mode shows the restaurant's own description,
     * landmarks and cuisines and hides location, extras and the cancellation policy. Otherwise the
     * description comes from the basic info, and all four chip groups and the policy are shown
     * when present.
     */
    public void setRestaurantDetails(DCRestaurantModel restaurant,
                                     List<DCTagModel> tags,
                                     Boolean isEvent) {
        // While the fragment is detached nothing happens, and the restaurant and flag passed in
        // are not stored either, so a later fetch callback still uses the earlier values.
        if (getContext() != null && isAdded()) {
            this.isEvent = isEvent;
            this.restaurant = restaurant;
            if (restaurant != null) {
                if (isEvent) {
                    if (restaurant.getDescription() != null && restaurant.getDescription() != null) {
                        detailTextView.setText(DCUtils.trimHTML(restaurant.getDescription()).trim());
                        // A line count only exists after the text has been laid out, so the check
                        // for more than two lines runs in a posted Runnable.
                        detailTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                showAllButton.setVisibility(detailTextView.getLineCount() > 2 ? View.VISIBLE : View.GONE);
                            }
                        });
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }

                    // Numbering starts at 1 with the landmarks, since event mode shows no location
                    // chip.
                    int startTagViewId = 1;
                    if (restaurant.getLandmarks() != null) {
                        List<CFTagViewGroup.TagModel> tagModelList = new ArrayList<>();
                        for (DCFilterBaseModel landmark : restaurant.getLandmarks()) {
                            CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(startTagViewId,
                                    landmark.getName(),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false);
                            tagModelList.add(tagModel);
                            startTagViewId++;
                        }
                        landmarkTagViewGroup.setTags(tagModelList);
                        landmarkLayout.setVisibility(View.VISIBLE);
                    } else {
                        landmarkLayout.setVisibility(View.GONE);
                    }

                    if (restaurant.getCuisines() != null){
                        List<CFTagViewGroup.TagModel> tagModelList = new ArrayList<>();
                        for (DCFilterBaseModel cuisine : restaurant.getCuisines()) {
                            CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(startTagViewId,
                                    cuisine.getName(),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false);
                            tagModelList.add(tagModel);
                            startTagViewId++;
                        }
                        cuisineTagViewGroup.setTags(tagModelList);
                        cuisineLayout.setVisibility(View.VISIBLE);
                    } else {
                        cuisineLayout.setVisibility(View.GONE);
                    }

                    tagsLayout.setVisibility(View.GONE);

                    locationLayout.setVisibility(View.GONE);
                    cancellationPolicyLayout.setVisibility(View.GONE);
                } else {
                    // A missing basic info or description hides the whole description block,
                    // show-all button included.
                    if (restaurant.getBasicInfo() != null && restaurant.getBasicInfo().getDescription() != null) {
                        detailTextView.setText(DCUtils.trimHTML(restaurant.getBasicInfo().getDescription()).trim());
                        detailTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                showAllButton.setVisibility(detailTextView.getLineCount() > 2 ? View.VISIBLE : View.GONE);
                            }
                        });
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }

                    // The policy is shown only when it has text left after trimming; a blank
                    // string hides the section just like a null does.
                    if (restaurant.getBookConfig() != null && restaurant.getBookConfig().getCancel() != null && restaurant.getBookConfig().getCancel().getPolicy() != null && !restaurant.getBookConfig().getCancel().getPolicy().trim().isEmpty()) {
                        cancellationPolicyLayout.setVisibility(View.VISIBLE);
                        cancellationPolicyTextView.setText(restaurant.getBookConfig().getCancel().getPolicy().trim());
                    } else {
                        cancellationPolicyLayout.setVisibility(View.GONE);
                    }

                    // Ids run across the groups in the fixed order location, landmarks, cuisines,
                    // extras, the order onTagViewClicked replays.
                    int startTagViewId = 1;

                    if (restaurant.getLocation() != null) {
                        List<CFTagViewGroup.TagModel> tagModelList = new ArrayList<>();
                        tagModelList.add(new CFTagViewGroup.TagModel(startTagViewId,
                                restaurant.getLocation().getName(),
                                null,
                                null,
                                false,
                                false,
                                false));
                        locationTagViewGroup.setTags(tagModelList);
                        locationLayout.setVisibility(View.VISIBLE);
                        // The counter advances only when a location chip exists, so without a
                        // location the landmarks start at id 1.
                        startTagViewId++;
                    } else {
                        locationLayout.setVisibility(View.GONE);
                    }

                    if (restaurant.getLandmarks() != null){
                        List<CFTagViewGroup.TagModel> tagModelList = new ArrayList<>();
                        for (DCFilterBaseModel landmark : restaurant.getLandmarks()) {
                            CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(startTagViewId,
                                    landmark.getName(),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false);
                            tagModelList.add(tagModel);
                            startTagViewId++;
                        }
                        landmarkTagViewGroup.setTags(tagModelList);
                        landmarkLayout.setVisibility(View.VISIBLE);
                    } else {
                        landmarkLayout.setVisibility(View.GONE);
                    }

                    if (restaurant.getCuisines() != null){
                        List<CFTagViewGroup.TagModel> tagModelList = new ArrayList<>();
                        for (DCFilterBaseModel cuisine : restaurant.getCuisines()) {
                            CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(startTagViewId,
                                    cuisine.getName(),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false);
                            tagModelList.add(tagModel);
                            startTagViewId++;
                        }
                        cuisineTagViewGroup.setTags(tagModelList);
                        cuisineLayout.setVisibility(View.VISIBLE);
                    } else {
                        cuisineLayout.setVisibility(View.GONE);
                    }

                    if (restaurant.getExtras() != null){
                        List<CFTagViewGroup.TagModel> tagModelList = new ArrayList<>();
                        for (DCFilterBaseModel extra : restaurant.getExtras()) {
                            CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(startTagViewId,
                                    extra.getName(),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false);
                            tagModelList.add(tagModel);
                            startTagViewId++;
                        }
                        tagViewGroup.setTags(tagModelList);
                        tagsLayout.setVisibility(View.VISIBLE);
                    } else {
                        tagsLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Removing old rows first means repeated calls (host update plus fetch callback) do
            // not stack duplicate tag rows.
            if (tags != null) {
                tagsContainerLayout.removeAllViews();
                for (DCTagModel tag : tags) {
                    DCRestaurantProfileTagView tagView = new DCRestaurantProfileTagView(getContext(), tag);

                    if (tagView.getParent() != null) {
                        ((ViewGroup) tagView.getParent()).removeView(tagView);
                    }

                    tagsContainerLayout.addView(tagView);
                }
            }
        }
    }

    /**
     * An inner class so that the click handler can reach the enclosing fragment's startActivity,
     * which a View does not have.
     */
    private class DCRestaurantProfileTagView extends RelativeLayout {

        Context context;
        View rootView;
        DCTagModel tag;
        ImageView tagIconImageView;
        TextView tagNameTextView;
        TextView descriptionTextView;
        TextView paymentTermTextView;

        public DCRestaurantProfileTagView(@NonNull Context context) {
            super(context);
            this.context = context;
            init();
        }

        public DCRestaurantProfileTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            init();
        }

        public DCRestaurantProfileTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            init();
        }

        /**
         * The only constructor that sets tag, which configureView reads on attach; the fragment
         * uses this one.
         */
        public DCRestaurantProfileTagView(@NonNull Context context, DCTagModel tag) {
            super(context);
            this.tag = tag;
            this.context = context;
            init();
        }

        /**
         * After each measure pass, the layout params are set back to wrap content in both
         * directions, whatever the parent gave.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }

        /**
         * The views are filled on every attach rather than at construction, so a re-attached row
         * redraws from the same tag.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();

            configureView();
        }

        private void init() {
            // Inflating with this as the root adds the layout's children straight into the row.
            rootView = inflate(context, R.layout.view_restaurant_profile_tag, this);
            tagIconImageView = rootView.findViewById(R.id.tagIconImageView);
            tagNameTextView = rootView.findViewById(R.id.tagNameTextView);
            descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
            paymentTermTextView = rootView.findViewById(R.id.paymentTermTextView);
        }

        private void configureView() {
            // The icon is requested from DCUtils at the 32 dp size in pixels and then resized and
            // center-cropped by Picasso to that square.
            if (tag.getIconUrl() != null && !tag.getIconUrl().isEmpty()) {
                int imageSize = context.getResources().getDimensionPixelSize(R.dimen.size_32);
                Picasso.get().load(DCUtils.getResizedImageUrl(tag.getIconUrl(),
                        imageSize,
                        imageSize,
                        100)).resize(imageSize, imageSize)
                        .centerCrop()
                        .into(tagIconImageView);
                tagIconImageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows without an icon stay
                // aligned with the others.
                tagIconImageView.setVisibility(View.INVISIBLE);
            }

            if (tag.getName() != null && !tag.getName().isEmpty()) {
                tagNameTextView.setText(tag.getName());
                tagNameTextView.setVisibility(View.VISIBLE);
            } else {
                tagNameTextView.setVisibility(View.GONE);
            }

            if (tag.getDescription() != null && !tag.getDescription().isEmpty()) {
                descriptionTextView.setText(tag.getDescription());
                descriptionTextView.setVisibility(View.VISIBLE);
            } else {
                descriptionTextView.setVisibility(View.GONE);
            }

            // The link text is shown only when the tag has a URL; color and text from the link
            // object are still applied while it is hidden.
            if (tag.getUrl() != null && !tag.getUrl().isEmpty()) {
                paymentTermTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // open url in default browser
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(tag.getUrl()));
                        // Resolves to the enclosing fragment's startActivity, so the URL opens in
                        // whatever app handles ACTION_VIEW for it.
                        startActivity(intent);
                    }
                });
                paymentTermTextView.setVisibility(View.VISIBLE);
            } else {
                paymentTermTextView.setVisibility(View.GONE);
            }

            // update payment term color and text
            if (tag.getLink() != null) {
                if (tag.getLink().getColor() != null && !tag.getLink().getColor().isEmpty()) {
                    // Color.parseColor throws IllegalArgumentException for a string it does not
                    // recognise as a color.
                    paymentTermTextView.setTextColor(Color.parseColor(tag.getLink().getColor()));
                }

                if (tag.getLink().getText() != null) {
                    paymentTermTextView.setText(tag.getLink().getText());
                }
            }
        }
    }
}
