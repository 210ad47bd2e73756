/*
 * Renders the profile section of a restaurant or event list item: description, cancellation
 * policy, location, landmark, cuisine and extra filter chips, license badges and, in event mode,
 * address, opening hours and a phone button. Binding happens in two steps. bindData stores the
 * restaurant and listener and starts an asynchronous tag request, and setRestaurantDetails draws
 * the whole section only once that request succeeds or fails. Chips get consecutive ids across all
 * groups, and onTagViewClicked walks the restaurant's lists in the same order to find which filter
 * screen a tapped chip belongs to. User actions go to a DCRestaurantContentProfileListener, and an
 * inner view class draws each fetched DCTagModel row.
 */
package asia.diningcity.android.adapters.restaurant;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCRestaurantContentProfileListener;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.utilities.DCUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CFTagViewListener of all four chip groups, so every chip tap in the section arrives
 * at onTagViewClicked.
 */
public class DCRestaurantContentProfileViewHolder extends RecyclerView.ViewHolder implements CFTagViewGroup.CFTagViewListener{
    final String TAG = DCRestaurantContentProfileViewHolder.class.getSimpleName();

    LinearLayout tagsContainerLayout;
    LinearLayout detailLayout;
    TextView detailTextView;
    LinearLayout showAllButton;
    ImageView showAllIconImageView;
    CFTextView showAllTextView;
    CFTagViewGroup locationTagViewGroup;
    LinearLayout landmarkLayout;
    CFTagViewGroup landmarkTagViewGroup;
    LinearLayout cuisineLayout;
    CFTagViewGroup cuisineTagViewGroup;
    CFTagViewGroup tagViewGroup;
    LinearLayout locationLayout;
    LinearLayout tagsLayout;
    LinearLayout cancellationPolicyLayout;
    CFTextView cancellationPolicyTextView;

    // event
    LinearLayout openingHoursLayout;
    CFTextView openingHoursTextView;
    ImageView openingHoursExpandImageView;
    CFTextView addressTextView;
    ImageView phoneIconImageView;
    View openingHoursTextView_SeparatorView;
    LinearLayout restaurantContentProfileLayout;

    // tags
    List<DCTagModel> tags = new ArrayList<>();

    Context context;
    DCRestaurantContentProfileListener profileListener;
    DCRestaurantModel restaurant;
    /**
     * Set by the constructor and overwritten by setRestaurantDetails. It selects the event header
     * and hides the fetched tag rows.
     */
    boolean isEvent = false;
    /**
     * Only read in the constructor, where it decides the bottom padding.
     */
    boolean isSimilarContentsExisted = false;

    /**
     * Looks up every child view once and wires click listeners that read the restaurant and
     * profileListener fields at click time, so they follow whatever was bound last. The
     * CompositeDisposable is shared with the caller, and requests added to it end when the caller
     * clears or disposes it.
     */
    public DCRestaurantContentProfileViewHolder(Context context, View itemView, CompositeDisposable disposable, boolean isEvent, boolean isSimilarContentsExisted) {
        super(itemView);
        this.context = context;
        this.disposable = disposable;
        this.isEvent = isEvent;
        this.isSimilarContentsExisted = isSimilarContentsExisted;

        restaurantContentProfileLayout = itemView.findViewById(R.id.restaurantContentProfileLayout);
        // Bottom padding is 0 when similar content follows this item; otherwise size_60 of space
        // is added at the end.
        restaurantContentProfileLayout.setPadding(restaurantContentProfileLayout.getPaddingLeft(), restaurantContentProfileLayout.getPaddingTop(), restaurantContentProfileLayout.getPaddingRight(), isSimilarContentsExisted?0:context.getResources().getDimensionPixelSize(R.dimen.size_60));

        tagsContainerLayout = itemView.findViewById(R.id.tagsContainerLayout);
        detailLayout = itemView.findViewById(R.id.detailLayout);
        detailTextView = itemView.findViewById(R.id.detailTextView);
        // The description is always shown in full and showAllButton stays hidden, so there is no
        // collapse toggle for it.
        detailTextView.setMaxLines(Integer.MAX_VALUE);
        showAllButton = itemView.findViewById(R.id.showAllButton);
        showAllButton.setVisibility(View.GONE);
        locationTagViewGroup = itemView.findViewById(R.id.locationTagViewGroup);
        locationTagViewGroup.setListener(this);
        landmarkLayout = itemView.findViewById(R.id.landmarkLayout);
        landmarkTagViewGroup = itemView.findViewById(R.id.landmarkTagViewGroup);
        landmarkTagViewGroup.setListener(this);
        cuisineLayout = itemView.findViewById(R.id.cuisineLayout);
        cuisineTagViewGroup = itemView.findViewById(R.id.cuisineTagViewGroup);
        cuisineTagViewGroup.setListener(this);
        tagViewGroup = itemView.findViewById(R.id.tagViewGroup);
        tagViewGroup.setListener(this);
        locationLayout = itemView.findViewById(R.id.locationLayout);
        tagsLayout = itemView.findViewById(R.id.tagsLayout);
        cancellationPolicyLayout = itemView.findViewById(R.id.cancellationPolicyLayout);
        cancellationPolicyTextView = itemView.findViewById(R.id.cancellationPolicyTextView);

        openingHoursLayout = itemView.findViewById(R.id.openingHoursLayout);
        openingHoursTextView = itemView.findViewById(R.id.openingHoursTextView);
        openingHoursExpandImageView = itemView.findViewById(R.id.openingHoursExpandImageView);
        addressTextView = itemView.findViewById(R.id.addressTextView);
        phoneIconImageView = itemView.findViewById(R.id.phoneIconImageView);
        openingHoursTextView_SeparatorView = itemView.findViewById(R.id.openingHoursSeparatorView);
        licensesLayout = itemView.findViewById(R.id.licensesLayout);
        licensesFlexboxLayout = itemView.findViewById(R.id.licensesFlexboxLayout);

        phoneIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fires when a listener is set and the current restaurant has a non-empty
                // phone, and passes the raw number to the listener.
                if (profileListener!= null && restaurant.getPhone()!= null && !restaurant.getPhone().isEmpty()) {
                    profileListener.onRestaurantContentProfilePhoneClicked(restaurant.getPhone());
                }
            }
        });
        // Hidden until an event-mode bind finds a number that matches Patterns.PHONE; the
        // non-event branch of setRestaurantDetails does not change it.
        phoneIconImageView.setVisibility(View.GONE);

        apiClientRx = ApiClientRx.getInstance(context);
    }

    /**
     * Draws nothing itself: the views are filled only after getRestaurantTags delivers a result.
     * When the restaurant or its id is null, no request is made and the holder keeps showing its
     * previous content.
     */
    public void bindData(DCRestaurantModel restaurant, boolean isEvent, DCRestaurantContentProfileListener listener){
        this.restaurant = restaurant;
        this.profileListener = listener;

        if(restaurant!= null && restaurant.getId()!= null){
            getRestaurantTags(restaurant.getId());
        }
    }

    @Override
    public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tagModel) {

    }

    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tagModel) {
        // Stays none if the tapped id falls outside every group, and the listener is still called
        // with that value.
        DCFilterScreenType filterScreenType = DCFilterScreenType.none;

        // Replays the numbering from setRestaurantDetails: the single location takes id 1 if
        // present, then come the entries of locations, landmarks, cuisines and extras in turn. For
        // example, a location, 2 locations, 3 landmarks and 1 cuisine give ids 1, 2-3, 4-6 and 7,
        // with extras from 8. Tapping id 5 reaches the landmark loop with i at 4, misses at j=0,
        // matches at j=1 and yields landmark.
        int i = 1;
        if(this.restaurant.getLocation()!= null){
            if(i == tagModel.getTagId()){
                filterScreenType = DCFilterScreenType.location;
            }
            i++;
        }

        if(this.restaurant.getLocations()!= null){
            for(int j=0;j< this.restaurant.getLocations().size(); j++){
                if(i == tagModel.getTagId()){
                    filterScreenType = DCFilterScreenType.location;
                    // After a match, i is already past the tag id and only grows, so later groups
                    // can never match and overwrite the result.
                    i++;
                    break;
                }
                i++;
            }
        }

        // An empty list adds nothing to i. This agrees with setRestaurantDetails, which numbers no
        // chips for empty landmark, cuisine or extra lists.
        if(this.restaurant.getLandmarks()!= null){
            for(int j=0;j< this.restaurant.getLandmarks().size(); j++){
                if(i == tagModel.getTagId()){
                    filterScreenType = DCFilterScreenType.landmark;
                    i++;
                    break;
                }
                i++;
            }
        }

        if(this.restaurant.getCuisines()!= null){
            for(int j=0;j< this.restaurant.getCuisines().size(); j++){
                if(i == tagModel.getTagId()){
                    filterScreenType = DCFilterScreenType.cuisine;
                    i++;
                    break;
                }
                i++;
            }
        }

        if(this.restaurant.getExtras()!= null){
            for(int j=0;j< this.restaurant.getExtras().size(); j++){
                if(i == tagModel.getTagId()){
                    filterScreenType = DCFilterScreenType.filter;
                    break;
                }
                i++;
            }
        }

        // Sends the restaurant id, the resolved screen type and the tapped chip's own name.
        if(profileListener!= null && this.restaurant!= null && this.restaurant.getId()!= null){
            profileListener.onRestaurantContentProfileTagViewClicked(this.restaurant.getId(), filterScreenType, tagModel.getTagName());
        }
    }

    /**
     * Runs the tag request on the IO scheduler and delivers results on the main thread, where the
     * views may be touched.
     */
    private void getRestaurantTags(Integer restaurantId) {
        // API callback
        DisposableObserver disposableObserver = apiClientRx.getRestaurantTagsRx(restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCTagModel>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<DCTagModel> dcTagModels) {
                        // The holder may have been rebound to another restaurant while the request
                        // ran. A result whose id no longer matches the current restaurant is
                        // dropped, so it cannot overwrite the newer bind.
                        if(context!= null && restaurant!= null && restaurantId.equals(restaurant.getId())) {
                            tags = dcTagModels;
                            setRestaurantDetails(restaurant, tags, isEvent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e.getLocalizedMessage()!= null){
                            Log.d(TAG, e.getLocalizedMessage());
                        }
                        // A failed request still draws the section with an empty tag list, so the
                        // rest of the profile is not left blank.
                        if(context!= null && restaurant!= null && restaurantId.equals(restaurant.getId())) {
                            tags = new ArrayList<>();
                            setRestaurantDetails(restaurant, tags, isEvent);
                        }
                    }
                });


        // Adding the observer to the caller's composite lets the caller cancel this request along
        // with its others.
        disposable.add(disposableObserver);
    }

    ApiClientRx apiClientRx;
    CompositeDisposable disposable;
    LinearLayout licensesLayout;
    FlexboxLayout licensesFlexboxLayout;
    /**
     * Redraws every part of the section from the given restaurant and tags; it is public and can
     * also be called directly. Each view is set to visible or gone on every call, because recycled
     * holders keep the state of their previous bind. Returns at once when context is null, and
     * with a null restaurant it updates only the tag rows.
     */
    public void setRestaurantDetails(DCRestaurantModel restaurant, List<DCTagModel> tags, Boolean isEvent) {
        if(context== null){
            return;
        }

        this.isEvent = isEvent;
        this.restaurant = restaurant;

        int index = 1;
        if(restaurant!= null){
            // Header - Address, opening hours and phone
            if(isEvent){
                if(restaurant.getAddress()!= null && !restaurant.getAddress().isEmpty()){
                    addressTextView.setText(restaurant.getAddress());
                    addressTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the address hands the whole restaurant to the listener.
                            profileListener.onRestaurantContentProfileEventAddressClicked(restaurant);
                        }
                    });
                    ((LinearLayout)addressTextView.getParent()).setVisibility(View.VISIBLE);
                }
                else{
                    ((LinearLayout)addressTextView.getParent()).setVisibility(View.GONE);
                }

                if(restaurant.getOpeningHour()!= null){
                    openingHoursTextView.setText(restaurant.getOpeningHour());
                    // getLineCount is only meaningful once the TextView has been laid out, so this
                    // check is posted to run after layout. The arrow shows only when the hours
                    // need more than one line, and INVISIBLE keeps its space.
                    openingHoursTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            openingHoursExpandImageView.setVisibility(openingHoursTextView.getLineCount()>1?View.VISIBLE:View.INVISIBLE);
                        }
                    });
                    ((LinearLayout)openingHoursTextView.getParent()).setVisibility(View.VISIBLE);
                    openingHoursTextView_SeparatorView.setVisibility(View.VISIBLE);
                }
                else{
                    ((LinearLayout)openingHoursTextView.getParent()).setVisibility(View.GONE);
                    openingHoursTextView_SeparatorView.setVisibility(View.GONE);
                }

                openingHoursExpandImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The view tag holds the expand state: null means collapsed to one line
                        // and "expanded" means unlimited lines. The arrow is rotated 180 degrees
                        // while expanded.
                        if(openingHoursExpandImageView.getTag() == null){
                            openingHoursExpandImageView.setTag("expanded");
                            openingHoursTextView.setMaxLines(Integer.MAX_VALUE);
                        }
                        else{
                            openingHoursExpandImageView.setTag(null);
                            openingHoursTextView.setMaxLines(1);
                        }

                        openingHoursExpandImageView.setRotation(openingHoursExpandImageView.getTag()!= null?180:0);
                    }
                });
                // Every bind resets to collapsed, so a recycled holder does not carry over the
                // previous item's expanded state.
                openingHoursTextView.setMaxLines(1);
                openingHoursExpandImageView.setTag(null);
                openingHoursExpandImageView.setRotation(0);

                // Besides being non-empty, the number must match Patterns.PHONE, so text that does
                // not look like a phone number gets no button.
                if(restaurant.getPhone()!= null && !restaurant.getPhone().isEmpty() && Patterns.PHONE.matcher(restaurant.phone).matches()){
                    phoneIconImageView.setVisibility(View.VISIBLE);
                }
                else{
                    phoneIconImageView.setVisibility(View.GONE);
                }

                cancellationPolicyLayout.setVisibility(View.GONE);
            }
            else{
                ((LinearLayout)addressTextView.getParent()).setVisibility(View.GONE);
                ((LinearLayout)openingHoursTextView.getParent()).setVisibility(View.GONE);
                openingHoursTextView_SeparatorView.setVisibility(View.GONE);
            }

            if(restaurant.getBasicInfo()!= null && restaurant.getBasicInfo().getDescription()!= null && !restaurant.getBasicInfo().getDescription().isEmpty()){
                // HTML is removed from the description by DCUtils.trimHTML, and the result is
                // trimmed before display.
                detailTextView.setText(DCUtils.trimHTML(restaurant.getBasicInfo().getDescription()).trim());
                detailLayout.setVisibility(View.VISIBLE);
            }
            else{
                detailLayout.setVisibility(View.GONE);
            }

            // A policy made only of whitespace counts as absent.
            if(restaurant.getBookConfig()!= null && restaurant.getBookConfig().getCancel()!= null && restaurant.getBookConfig().getCancel().getPolicy()!= null && !restaurant.getBookConfig().getCancel().getPolicy().trim().isEmpty()){
                cancellationPolicyLayout.setVisibility(View.VISIBLE);
                cancellationPolicyTextView.setText(restaurant.getBookConfig().getCancel().getPolicy().trim());
            }
            else{
                cancellationPolicyLayout.setVisibility(View.GONE);
            }

            // Ids restart at 1 and run on across locations, landmarks, cuisines and extras without
            // a reset. onTagViewClicked depends on this exact order and on empty lists adding no
            // ids, so any change here needs the same change there.
            index = 1;
            List<CFTagViewGroup.TagModel> headerTags = new ArrayList<>();

            // The single location and the locations list share one chip group, with the single
            // location first.
            if(restaurant.getLocation()!= null){
                CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(index, restaurant.getLocation().getName(), null, null, false, false, false);
                headerTags.add(tagModel);

                index++;
            }

            if(restaurant.getLocations()!= null){
                for (DCFilterBaseModel location: restaurant.getLocations()){
                    CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(index, location.getName(), null, null, false, false, false);
                    headerTags.add(tagModel);

                    index++;
                }
            }

            if(!headerTags.isEmpty()){
                locationTagViewGroup.setTags(headerTags);
                locationTagViewGroup.setVisibility(View.VISIBLE);
            }
            else{
                locationTagViewGroup.setVisibility(View.GONE);
            }


            // Unlike the location group, which hides its own tag group, the landmark, cuisine and
            // extra groups are hidden through their wrapping layouts.
            if(restaurant.getLandmarks()!= null && !restaurant.getLandmarks().isEmpty()){
                List<CFTagViewGroup.TagModel> landmarks = new ArrayList<>();
                for (DCFilterBaseModel landmark: restaurant.getLandmarks()){
                    CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(index, landmark.getName(), null, null, false, false, false);
                    landmarks.add(tagModel);

                    index++;
                }

                landmarkTagViewGroup.setTags(landmarks);

                landmarkLayout.setVisibility(View.VISIBLE);
            }
            else{
                landmarkLayout.setVisibility(View.GONE);
            }

            if(restaurant.getCuisines()!= null && !restaurant.getCuisines().isEmpty()){
                List<CFTagViewGroup.TagModel> cuisines = new ArrayList<>();

                for (DCFilterBaseModel cuisine: restaurant.getCuisines()){
                    CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(index, cuisine.getName(), null, null, false, false, false);
                    cuisines.add(tagModel);

                    index++;
                }

                cuisineTagViewGroup.setTags(cuisines);

                cuisineLayout.setVisibility(View.VISIBLE);
            }
            else{
                cuisineLayout.setVisibility(View.GONE);
            }

            if(restaurant.getExtras()!= null && !restaurant.getExtras().isEmpty()){
                List<CFTagViewGroup.TagModel> extras = new ArrayList<>();

                for (DCFilterBaseModel extra: restaurant.getExtras()){
                    CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(index, extra.getName(), null, null, false, false, false);
                    extras.add(tagModel);
                    index++;
                }

                tagViewGroup.setTags(extras);
                tagsLayout.setVisibility(View.VISIBLE);
            }
            else{
                tagsLayout.setVisibility(View.GONE);
            }

            if(restaurant.getLicenses()!= null && !restaurant.getLicenses().isEmpty()){
                licensesLayout.setVisibility(View.VISIBLE);
                // Cleared first because this method runs again on every rebind; without this,
                // badges would pile up.
                licensesFlexboxLayout.removeAllViews();

                // Counts only licenses that get a badge, so the index sent to the listener skips
                // entries without a picture URL. For licenses with, without and with a URL, the
                // badges carry 0 and 1.
                int licenseIndex = 0;
                for(DCRestaurantPictureModel restaurantPictureModel: restaurant.getLicenses()){
                    if(restaurantPictureModel.getPictureUrl()!= null && !restaurantPictureModel.getPictureUrl().isEmpty()){
                        LinearLayout licenseLayout = new LinearLayout(context);
                        licenseLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams licenseLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        licenseLayoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_4), context.getResources().getDimensionPixelSize(R.dimen.size_2));
                        licenseLayout.setLayoutParams(licenseLayoutParams);
                        if(licenseLayout.getParent()!= null){
                            ((ViewGroup) licenseLayout.getParent()).removeView(licenseLayout);
                        }
                        licenseLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_gray_border_round_20));
                        licensesFlexboxLayout.addView(licenseLayout);

                        ImageView licenseImageView = new ImageView(context);
                        int imageViewSize = context.getResources().getDimensionPixelSize(R.dimen.size_24);
                        // Picasso loads the picture asynchronously into a size_24 square, fetching
                        // the URL produced by DCUtils.getResizedImageUrl and scaling with
                        // centerInside so the whole image fits.
                        Picasso.get()
                                .load(DCUtils.getResizedImageUrl(restaurantPictureModel.getPictureUrl(), imageViewSize, imageViewSize, 100))
                                .resize(imageViewSize, imageViewSize)
                                .centerInside()
                                .into(licenseImageView);
                        LinearLayout.LayoutParams licenseImageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        licenseImageViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                        licenseImageViewLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.size_10), context.getResources().getDimensionPixelSize(R.dimen.size_4), context.getResources().getDimensionPixelSize(R.dimen.size_10), context.getResources().getDimensionPixelSize(R.dimen.size_4));
                        licenseImageViewLayoutParams.width = imageViewSize;
                        licenseImageViewLayoutParams.height = imageViewSize;
                        licenseImageView.setLayoutParams(licenseImageViewLayoutParams);
                        licenseImageView.setScaleType(ImageView.ScaleType.CENTER);
                        if(licenseImageView.getParent()!= null){
                            ((ViewGroup) licenseImageView.getParent()).removeView(licenseImageView);
                        }
                        licenseLayout.addView(licenseImageView);

                        // Each badge pairs the license picture with a tinted eye icon of the same
                        // size inside one rounded, bordered row.
                        ImageView eyeImageView = new ImageView(context);
                        eyeImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_eye_selected));
                        eyeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkGreyWhite));
                        LinearLayout.LayoutParams eyeViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        eyeViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                        eyeViewLayoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.size_4), context.getResources().getDimensionPixelSize(R.dimen.size_10), context.getResources().getDimensionPixelSize(R.dimen.size_4));
                        eyeViewLayoutParams.width = imageViewSize;
                        eyeViewLayoutParams.height = imageViewSize;
                        eyeImageView.setLayoutParams(eyeViewLayoutParams);
                        eyeImageView.setScaleType(ImageView.ScaleType.CENTER);
                        if(eyeImageView.getParent()!= null){
                            ((ViewGroup) eyeImageView.getParent()).removeView(eyeImageView);
                        }
                        licenseLayout.addView(eyeImageView);

                        // The badge's position is stored as its tag and read back on click; a tag
                        // that is not an Integer falls back to 0.
                        licenseLayout.setTag(licenseIndex);
                        licenseLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(profileListener!= null){
                                    profileListener.onRestaurantContentProfileLicensesClicked(view.getTag() instanceof Integer ? (Integer) view.getTag() : 0);
                                }
                            }
                        });

                        licenseIndex++;
                    }
                }
            }
            else{
                licensesLayout.setVisibility(View.GONE);
            }
        }

        // Fetched tag rows are hidden in event mode and when the list is null or empty. Otherwise
        // the container is rebuilt from scratch with one row per tag.
        if(isEvent || tags== null || tags.isEmpty()){
            tagsContainerLayout.setVisibility(View.GONE);
        }
        else{
            tagsContainerLayout.setVisibility(View.VISIBLE);
            tagsContainerLayout.removeAllViews();

            for (DCTagModel tag: tags) {
                DCRestaurantProfileTagView tagView = new DCRestaurantProfileTagView(context, tag);

                if(tagView.getParent()!= null){
                    ((ViewGroup) tagView.getParent()).removeView(tagView);
                }
                tagsContainerLayout.addView(tagView);
            }
        }
    }

    /**
     * Row for one fetched DCTagModel, showing an icon, name, description and a tappable payment
     * term link. As a non-static inner class, its click handler reads the holder's current
     * profileListener.
     */
    private class DCRestaurantProfileTagView extends RelativeLayout{
        View rootView;
        DCTagModel tag;

        Context context;

        ImageView tagIconImageView;
        TextView tagNameTextView;
        TextView descriptionTextView;
        TextView paymentTermTextView;

        /**
         * Constructors without a DCTagModel leave tag null; this file only creates rows through
         * the tag constructor.
         */
        public DCRestaurantProfileTagView(Context context) {
            super(context);
            this.context = context;
            init();
        }

        public DCRestaurantProfileTagView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            init();
        }

        public DCRestaurantProfileTagView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            init();
        }

        public DCRestaurantProfileTagView(Context context, DCTagModel tag){
            super(context);
            this.tag = tag;
            this.context = context;
            init();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After measuring, resets its own layout params to wrap_content in both directions.
            // The params are those the parent assigned in addView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();

            // Content is filled in on each attach to the window rather than at construction, so a
            // row shows its data only once attached.
            configureView();
        }

        private void init(){
            // Inflates with this view as the root, so the layout's children are added directly to
            // this RelativeLayout.
            rootView = inflate(context, R.layout.view_restaurant_profile_tag, this);

            tagIconImageView = rootView.findViewById(R.id.tagIconImageView);
            tagNameTextView = rootView.findViewById(R.id.tagNameTextView);
            descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
            paymentTermTextView = rootView.findViewById(R.id.paymentTermTextView);
        }

        private void configureView(){
            if(this.tag.getIconUrl()!= null && !this.tag.getIconUrl().isEmpty()){
                // The icon is loaded at size_32 with centerCrop. When there is no icon URL,
                // INVISIBLE rather than GONE keeps the icon's space in the row.
                int size = context.getResources().getDimensionPixelSize(R.dimen.size_32);

                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(this.tag.getIconUrl(), size, size, 100))
                        .resize(size, size)
                        .centerCrop()
                        .into(tagIconImageView);
                tagIconImageView.setVisibility(View.VISIBLE);
            }
            else{
                tagIconImageView.setVisibility(View.INVISIBLE);
            }

            if(this.tag.getName()!= null && !this.tag.getName().isEmpty()){
                tagNameTextView.setText(this.tag.getName());
                tagNameTextView.setVisibility(View.VISIBLE);
            }
            else{
                tagNameTextView.setVisibility(View.GONE);
            }

            if(this.tag.getDescription()!= null && !this.tag.getDescription().isEmpty()){
                descriptionTextView.setText(this.tag.getDescription());
                descriptionTextView.setVisibility(View.VISIBLE);
            }
            else{
                descriptionTextView.setVisibility(View.GONE);
            }

            // The payment term text is shown only when the tag has a URL, and tapping it hands
            // that URL to the listener.
            if(this.tag.getUrl()!= null && !this.tag.getUrl().isEmpty()){
                paymentTermTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(profileListener!= null){
                            profileListener.onRestaurantContentProfilePaymentTermClicked(DCRestaurantProfileTagView.this.tag.getUrl());
                        }
                    }
                });
                paymentTermTextView.setVisibility(View.VISIBLE);
            }
            else{
                paymentTermTextView.setVisibility(View.GONE);
            }

            if(this.tag.getLink()!= null){
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it, so the link color must be a valid color string such
                // as "#RRGGBB".
                if(this.tag.getLink().getColor()!= null && !this.tag.getLink().getColor().isEmpty()){
                    paymentTermTextView.setTextColor(Color.parseColor(this.tag.getLink().getColor()));
                }

                // The link's text and color are applied even when the row's payment term is
                // hidden, and they replace what the layout set.
                if(this.tag.getLink().getText()!= null){
                    paymentTermTextView.setText(this.tag.getLink().getText());
                }
            }
        }
    }
}
