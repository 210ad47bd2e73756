/*
 * View holder for the restaurant detail row. The constructor finds the child views once, sets the
 * bottom padding by whether the row is last, hides the bottom tag container and the map icon, and
 * registers the holder as the listener of the four tag groups. Binding code must set restaurant,
 * and may set tagListener, before tags are tapped, because onTagAction reads restaurant's lists.
 * RestaurantTagView is an inner view that renders one DCTagModel's icon, name, description and
 * link each time it is attached to a window.
 */
package asia.diningcity.android.adapters.restaurant;

import recyclerview.BaseViewHolder;

import callbacks.TagActionListener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.AppUtils;

import app.enums.SearchEntryType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

public class RestaurantDetailHolder extends BaseViewHolder implements CFTagViewGroup.TagListener
{
    public final String TAG=RestaurantDetailHolder.class.getSimpleName();
    public final CompositeDisposable navigator;
    public final LinearLayout menuLayout,tagsLayout,extrasLayout,flexLayout,locationLayout,cuisineLayout,addressLayout;
    public final View divider;
    public final ApiClient restClient;
    public final CFTextView phoneText,addressText,websiteText;
    public final ImageView phoneIcon, mapIcon;
    public final TextView titleText;
    public final FlexboxLayout flexboxLayout;
    public final CFTagViewGroup locationTags,cuisineTags,landmarkTags,extraTags;
    public final TextView descriptionText,policyText;
    public final View descriptionLayout,landmarkLayout,licenseLayout;
    public final ViewGroup licenseContainer;
    public final Context context;
    public boolean selected=false;
    /**
     * Must be non-null when a tag action arrives, because onTagAction reads its location before
     * any null check.
     */
    public DCRestaurantModel restaurant;
    /**
     * Optional; the browse callback fires only when this is set and the restaurant has an id.
     */
    public TagActionListener tagListener;
    public RestaurantDetailHolder(Context context,View itemView,CompositeDisposable nav,boolean isLast)
    {
        super(itemView);
        this.context=context;
        navigator=nav;
        selected=false;

        LinearLayout container=itemView.findViewById(R.id.container);
        // Only the last row gets zero bottom padding; every other row gets
        // restaurant_holder_spacing below it, so space appears between rows but not after the
        // final one. The left, top and right padding are kept from the layout.
        container.setPadding(container.getPaddingLeft(),container.getPaddingTop(),container.getPaddingRight(),isLast?0:context.getResources().getDimensionPixelSize(R.dimen.restaurant_holder_spacing));
        menuLayout=itemView.findViewById(R.id.event_bottom);
        tagsLayout=itemView.findViewById(R.id.tags_layout);
        titleText=itemView.findViewById(R.id.title_text);
        // Lifts any line limit from the layout, so long titles wrap in full instead of being cut.
        titleText.setMaxLines(Integer.MAX_VALUE);
        LinearLayout tagsContainer=itemView.findViewById(R.id.bottom_view);
        tagsContainer.setVisibility(View.GONE);

        locationTags=itemView.findViewById(R.id.location_tags);
        // The holder handles taps for the location, landmark, cuisine and extra tag groups;
        // onTagAction then locates the tapped tag by its id.
        locationTags.setListener(this);
        locationLayout=itemView.findViewById(R.id.labels_locations_container);
        landmarkTags=itemView.findViewById(R.id.landmark_tags);
        landmarkTags.setListener(this);
        cuisineLayout=itemView.findViewById(R.id.labels_cuisines_container);
        cuisineTags=itemView.findViewById(R.id.cuisine_tags);
        cuisineTags.setListener(this);

        extraTags=itemView.findViewById(R.id.extras_tags);
        extraTags.setListener(this);
        LinearLayout labelsOthersContainer=itemView.findViewById(R.id.labels_others_container);
        extrasLayout=itemView.findViewById(R.id.event_others);
        addressLayout=itemView.findViewById(R.id.address_container);
        addressText=itemView.findViewById(R.id.address_text);
        LinearLayout phoneContainer=itemView.findViewById(R.id.contact_container);

        phoneText=itemView.findViewById(R.id.phone_text);
        phoneIcon=itemView.findViewById(R.id.phone_icon);
        websiteText=itemView.findViewById(R.id.website_text);
        mapIcon=itemView.findViewById(R.id.map_icon);
        divider=itemView.findViewById(R.id.divider_bottom);
        flexLayout=itemView.findViewById(R.id.labels_flex_container);
        flexboxLayout=itemView.findViewById(R.id.labels_flex_text_container);
        descriptionText=itemView.findViewById(R.id.description_text);
        descriptionLayout=itemView.findViewById(R.id.descriptioncontainer);
        policyText=itemView.findViewById(R.id.policy_text);
        landmarkLayout=itemView.findViewById(R.id.landmark_group);
        licenseLayout=itemView.findViewById(R.id.licensesLayout);
        licenseContainer=itemView.findViewById(R.id.licensesFlexboxLayout);


        // The click handler is attached even though the icon starts hidden; binding code has to
        // make the icon visible for a tap to reach it.
        mapIcon.setOnClickListener(new PhoneClickListener(this));
        mapIcon.setVisibility(View.GONE);
        restClient=ApiClient.getInstance(context);


    }


    @Override
    public void onTagClick(CFTagViewGroup.TagModel model)
    {
    }

    /**
     * Walks the tag ids in their numbering order. A single location takes id 1 if it is present,
     * and each entry of locations, landmarks, cuisines and extras then takes the next id. For
     * example, with a location and two locations, id 1 is the location, id 2 the first location
     * entry and id 3 the second, and landmarks would start at 4.
     */
    @Override
    public void onTagAction(CFTagViewGroup.TagModel model)
    {
        SearchEntryType searchType=SearchEntryType.none;
        // tag ids are numbered in order: location, locations, landmarks, cuisines, extras
        int index=1;
        if(restaurant.getLocation()!=null)
        {
           if(index==model.getTagId())
           {
               searchType=SearchEntryType.none;
           }
           index ++;
        }
        // A null list skips its group and uses up no ids.
        if(restaurant.getLocations()!=null)
        {
            for (int i=0; i<restaurant.getLocations().size(); i++)
            {
                if(index==model.getTagId())
                {
                    searchType=SearchEntryType.none;
                    index ++;
                    break;
                }
                index ++;
            }
        }
        if(restaurant.getLandmarks()!=null)
        {
            for (int i=0; i<restaurant.getLandmarks().size(); i++)
            {
                if(index==model.getTagId())
                {
                   searchType=SearchEntryType.none;
                   index ++;
                   break;
                }
                index ++;
            }
        }
        if(restaurant.getCuisines()!=null)
        {
            for (int i=0; i<restaurant.getCuisines().size(); i++)
            {
                if(index==model.getTagId())
                {
                    searchType=SearchEntryType.none;
                    index ++;
                    break;
                }
                index ++;
            }
        }
        if(restaurant.getExtras()!=null)
        {
            for (int i=0; i<restaurant.getExtras().size(); i++)
            {
                if(index==model.getTagId())
                {
                    searchType=SearchEntryType.none;
                    break;
                }
                index ++;
            }
        }
        // The browse callback is sent only with a tag listener and a restaurant that has an id,
        // and the tapped tag is not passed on.
        if(tagListener!=null&&restaurant!=null&&restaurant.getId()!=null)
            tagListener.onBrowseClick();
    }

    /**
     * Card for one tag, inflated from view_restaurant_tag. Its fields are filled in
     * onAttachedToWindow rather than in the constructor, so the model is applied again on each
     * attach.
     */
    public class RestaurantTagView extends RelativeLayout
    {
        public final DCTagModel model;
        public final RestaurantDetailHolder host=RestaurantDetailHolder.this;
        public final Context context;
        public final View view ;
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView descriptionText;
        public final TextView linkText;

        public RestaurantTagView(Context context, DCTagModel model)
        {
            super(context);
            this.model=model;
            this.context=context;
            // With this view as the root, the layout is attached to it and the returned view is
            // this view itself, so the lookups below search the inflated children.
            view =inflate(context,R.layout.view_restaurant_tag,this);
            iconView=view.findViewById(R.id.tag_icon);
            nameText=view.findViewById(R.id.tag_name);
            descriptionText=view.findViewById(R.id.tag_description);
            linkText=view.findViewById(R.id.tag_link);
        }

        @Override
        public void onAttachedToWindow()
        {
            super.onAttachedToWindow();
            // A null or empty icon URL makes the icon INVISIBLE rather than GONE, so its space
            // stays reserved.
            if(this.model.getIconUrl()!=null&&!this.model.getIconUrl().isEmpty())
            {
                int tagIconSize=context.getResources().getDimensionPixelSize(R.dimen.tag_icon_size);
                // load the icon resized to the tag icon size
                RequestCreator request=Picasso.get().load(AppUtils.buildResizedImageUrl(tagIconSize,tagIconSize,this.model.getIconUrl()));
                // The bitmap is also resized on the device to the same square. Picasso's
                // centerCrop needs this resize call before it, or the request is rejected.
                request.resize(tagIconSize,tagIconSize);
                request.centerCrop();
                // A null callback means the card gets no notice of load success or failure.
                request.into(iconView,null);
                iconView.setVisibility(View.VISIBLE);
            }
            else
                iconView.setVisibility(View.INVISIBLE);
            // A missing or empty name or description is set to GONE, so it takes no space in the
            // card.
            if(this.model.getName()!=null&&!this.model.getName().isEmpty())
            {
                nameText.setText(this.model.getName());
                nameText.setVisibility(View.VISIBLE);
            }
            else
                nameText.setVisibility(View.GONE);

            if(this.model.getDescription()!=null&&!this.model.getDescription().isEmpty())
            {
                descriptionText.setText(this.model.getDescription());
                descriptionText.setVisibility(View.VISIBLE);
            }
            else
                descriptionText.setVisibility(View.GONE);

            // The link is shown only with a non-empty URL, and a tap goes to UrlClickListener with
            // this card.
            if(this.model.getUrl()!=null&&!this.model.getUrl().isEmpty())
            {
                linkText.setOnClickListener(new UrlClickListener(this));
                linkText.setVisibility(View.VISIBLE);
            }
            else
                linkText.setVisibility(View.GONE);

            // Link styling is applied whether or not the URL check passed, so a hidden link can
            // still receive a color and text.
            if(this.model.getLink()!=null)
            {
                if(this.model.getLink().getColor()!=null&&!this.model.getLink().getColor().isEmpty())
                {
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException on a string it cannot parse.
                    linkText.setTextColor(Color.parseColor(this.model.getLink().getColor()));
                }
                if(this.model.getLink().getText()!=null)
                    linkText.setText(this.model.getLink().getText());
            }

        }

        /**
         * After the normal measure, both dimensions are forced to wrap_content and the params are
         * set again, so the card sizes to its content on the next layout pass whatever the parent
         * assigned. This assumes the parent has already given the view layout params.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width= ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }


    }



}
