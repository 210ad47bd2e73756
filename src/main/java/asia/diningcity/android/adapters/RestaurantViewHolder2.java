/*
 * Binds one restaurant record into a card that combines an AMap map, a cover photo, text details,
 * a tag list, and address and phone rows. The constructor looks up every child view once and
 * passes the saved state to the map view's onCreate, so the holder must exist before bind runs.
 * bind stores the restaurant's coordinates in location, centers the map on them with a single
 * marker, and sets up click listeners that use the same restaurant and DealActionListener.
 * navigateTo and the layout from getInfoWindow both read location to open an external map. Rows
 * are hidden with GONE or shown INVISIBLE to keep spacing, depending on which fields the
 * restaurant has.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.AppUtils;

import callbacks.DealActionListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import fonts.FontLoader;
import imaging.ImageOptions;
import recyclerview.BaseViewHolder;
import transforms.ImageTransformation;

import java.util.List;
import java.util.Locale;

public class RestaurantViewHolder2 extends BaseViewHolder implements AMap.InfoWindowAdapter {

    public final LinearLayout container;
    public final RoundedImageView coverImage;
    public final CFTextView cuisinesText;
    public final CFTextView nameText;
    public final CFTextView ratingText;
    public final CFTextView reviewsText;
    public final CFTextView priceText;
    public final CFTextView locationText;
    public final CFTextView distanceText;
    public final LinearLayout tagsLayout;
    public final LinearLayout addressRow;
    public final CFTextView addressText;
    public final LinearLayout phoneRow;
    public final CFTextView phoneText;
    public final ImageView addressIcon;
    public final ImageView phoneIcon;

    /**
     * Written by each bind call and read by navigateTo; it stays null until the first bind with a
     * non-null restaurant.
     */
    public LatLng location;
    /**
     * Evaluates to "RestaurantViewHolder2" and is also used as a prefix for the tooltip view's
     * tag.
     */
    public final String tag = RestaurantViewHolder2.class.getSimpleName();
    public final Context context;
    public MapView mapView = null;

    public RestaurantViewHolder2(View itemView, Context context, Bundle savedInstanceState) {
        super(itemView);
        this.context = context;

        this.container = (LinearLayout) itemView.findViewById(R.id.card_container);
        this.coverImage = (RoundedImageView) itemView.findViewById(R.id.restaurant_cover_image_view);
        this.cuisinesText = (CFTextView) itemView.findViewById(R.id.restaurant_cuisines_text_view);
        this.nameText = (CFTextView) itemView.findViewById(R.id.restaurant_name_text_view);
        this.ratingText = (CFTextView) itemView.findViewById(R.id.restaurant_rating_text_view);
        this.reviewsText = (CFTextView) itemView.findViewById(R.id.restaurant_reviews_text_view);
        this.priceText = (CFTextView) itemView.findViewById(R.id.restaurant_price_text_view);
        this.locationText = (CFTextView) itemView.findViewById(R.id.restaurant_location_text_view);
        this.distanceText = (CFTextView) itemView.findViewById(R.id.restaurant_distance_text_view);

        this.tagsLayout = (LinearLayout) itemView.findViewById(R.id.card_type_container);

        this.addressRow = (LinearLayout) itemView.findViewById(R.id.adapter_address_row);
        this.addressText = (CFTextView) itemView.findViewById(R.id.adapter_address_text);

        this.phoneRow = (LinearLayout) itemView.findViewById(R.id.layout_phone_row);
        this.phoneText = (CFTextView) itemView.findViewById(R.id.layout_restaurant_phone_text);

        this.addressIcon = (ImageView) itemView.findViewById(R.id.adapter_address_icon);
        this.phoneIcon = (ImageView) itemView.findViewById(R.id.layout_phone_icon);

        // The map view's onCreate must run before getMap is used in bind, so it is called here
        // once per holder with the given saved state.
        this.mapView = (MapView) itemView.findViewById(R.id.view_tag_component_map);
        this.mapView.setVisibility(View.VISIBLE);
        this.mapView.onCreate(savedInstanceState);
    }

    public static void navigateTo(RestaurantViewHolder2 holder) {

        Context context = holder.context;

        try {
            // Locale.ENGLISH keeps a dot as the decimal separator so the geo URI parses in any
            // device locale. For example, latitude 1.5 and longitude 2.25 give
            // "geo:1.500000,2.250000".
            String location = String.format(Locale.ENGLISH, "geo:%f,%f", holder.location.latitude, holder.location.longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));

            // The intent is started only when at least one installed activity can handle it, so a
            // device without a map app does nothing instead of throwing ActivityNotFoundException.
            List<ResolveInfo> packagesSupportedForMap = context.getPackageManager().queryIntentActivities(intent, 0);
            if (packagesSupportedForMap.size() > 0)
                context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // Returning null lets the map library fall back to its own window when the holder has no
        // context.
        if (this.context == null) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(this.context);

        View layout = inflater.inflate(R.layout.adapter_map_notification_layout, null);

        layout.setClickable(true);
        // Tapping the custom window runs navigateTo for this holder's current location.
        layout.setOnClickListener(new NavigateClickListener(this));

        return layout;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void bind(final DealActionListener listener, DCRestaurantModel restaurant) {

        if (restaurant == null) {
            return;
        }

        // falls back to a fixed position when the restaurant has no coordinates
        this.location = new LatLng(restaurant.lat != null && restaurant.lng != null ? restaurant.lat : 31.2304, restaurant.lng != null && restaurant.lat != null ? restaurant.lng : 121.4737);

        AMap aMap = this.mapView.getMap();

        if (aMap != null) {

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // Location updates are requested every 2000 ms; the zoom of 16 in moveCamera fixes how
            // close the card's map starts.
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(5);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.location, 16f));

            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
            aMap.setOnInfoWindowClickListener(new MapInfoWindowClickListener(this));

            // Clearing first removes the marker from an earlier bind, so a recycled holder shows
            // only the current restaurant's marker.
            aMap.clear(true);
            MarkerOptions options = new MarkerOptions();
            options.position(this.location);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_decode_resource)));
            Marker marker = aMap.addMarker(options);
            aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
            marker.showInfoWindow();
        }

        this.container.setVisibility(View.VISIBLE);

        RestaurantClickListener3 clickListener = new RestaurantClickListener3(listener, restaurant);
        this.container.setOnClickListener(clickListener);

        // With no cover URL, the image view keeps whatever it already showed.
        if (restaurant.getCover() != null) {
            Resources resource = this.context.getResources();
            int width = resource.getDimensionPixelSize(R.dimen.adapter_image_view_size);
            int height = resource.getDimensionPixelSize(R.dimen.adapter_image_view_height);

            ImageOptions imageOptions = new ImageOptions();
            imageOptions.setCornerRadius(1f);
            imageOptions.oval = false;
            ImageTransformation imageTransformation = new ImageTransformation(imageOptions);

            // load the cover resized to the card's image size
            RequestCreator coverRequest = Picasso.get()
                    .load(AppUtils.buildResizedImageUrl(width, height, restaurant.getCover()));
            // The URL already asks the server for width by height, and resize with centerCrop
            // makes the result fill exactly that box before the rounded-corner transformation
            // runs.
            coverRequest.resize(width, height);
            coverRequest.centerCrop();
            coverRequest.transform(imageTransformation);
            coverRequest.into(coverImage, null);
        }

        String tmpCuisineString = restaurant.getCuisinesString();

        // The cuisine and name texts are only set when non-null; otherwise the views keep their
        // current text.
        if (tmpCuisineString != null) {
            this.cuisinesText.setText(tmpCuisineString);
        }

        if (restaurant.getName() != null) {
            this.nameText.setText(restaurant.getName());
        }

        // Starts INVISIBLE so the price keeps its space when neither price field exists.
        this.priceText.setVisibility(View.INVISIBLE);

        // The preformatted price wins; the raw average is used only when it is missing and gets
        // the currency symbol glued straight after the title, e.g. title, symbol, space, then 120.
        if (restaurant.getFormatAvgPrice() != null) {
            this.priceText.setText(this.context.getString(R.string.price_title) + " " + restaurant.getFormatAvgPrice());
            this.priceText.setVisibility(View.VISIBLE);
        }
        else if (restaurant.getAvgPrice() != null) {
            this.priceText.setText(this.context.getString(R.string.price_title) + AppUtils.getCurrencySymbol(this.context) + " " + restaurant.getAvgPrice());
            this.priceText.setVisibility(View.VISIBLE);
        }

        // The parent row is toggled instead of the text view, so any icon next to the location
        // hides with it; INVISIBLE keeps the card's height steady.
        if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
            ((ViewGroup) this.locationText.getParent()).setVisibility(View.VISIBLE);
            this.locationText.setText(restaurant.getLocation().getName());
        }
        else {
            ((ViewGroup) this.locationText.getParent()).setVisibility(View.INVISIBLE);
        }

        LinearLayout.LayoutParams reviewsTextLayoutParams = (LinearLayout.LayoutParams) this.reviewsText.getLayoutParams();

        // rating
        if (restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() > 0) {
            // Shows one decimal in the default locale, e.g. 4.26 gives "4.3"; a null or zero
            // average hides the rating and switches to the review label.
            this.ratingText.setText(String.format("%.01f", restaurant.getRatingsAvg()));
            this.ratingText.setVisibility(View.VISIBLE);
            this.reviewsText.setText(R.string.rating_text);
            reviewsTextLayoutParams.setMargins(reviewsTextLayoutParams.leftMargin, reviewsTextLayoutParams.topMargin, reviewsTextLayoutParams.rightMargin, 0);
        }
        else {
            this.ratingText.setVisibility(View.GONE);
            this.reviewsText.setText(R.string.review_text);
            // Without a rating the review label gets a 2 dp bottom margin, and with one it gets
            // none; the params are written back afterwards so the change takes effect.
            reviewsTextLayoutParams.setMargins(reviewsTextLayoutParams.leftMargin, reviewsTextLayoutParams.topMargin, reviewsTextLayoutParams.rightMargin, AppUtils.dpToPx(2, this.itemView.getContext()));
        }

        this.reviewsText.setLayoutParams(reviewsTextLayoutParams);

        // distance
        if (restaurant.getLng() != null && restaurant.getLat() != null) {
            // Distances above 999 show as "999+km"; smaller ones print the raw double, e.g. 3.5
            // gives "3.5km".
            double distance = AppUtils.distanceToUserKm(restaurant.getLat(), restaurant.getLng());
            this.distanceText.setVisibility(View.VISIBLE);
            this.distanceText.setText((distance > 999 ? "999+" : distance) + "km");
        }
        else {
            this.distanceText.setVisibility(View.INVISIBLE);
        }

        // tags
        this.tagsLayout.removeAllViews();

        if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
            this.tagsLayout.setVisibility(View.VISIBLE);

            int i = 0;
            // Each tag becomes its own horizontal row with an icon and a name; i counts rows to
            // decide which are hidden and which carries the tooltip.
            for (DCTagModel tag : restaurant.getTags()) {
                LinearLayout tagRow = new LinearLayout(this.context);
                tagRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowLayoutParams.setMargins(0, this.context.getResources().getDimensionPixelSize(R.dimen.default_space_x2), 0, this.context.getResources().getDimensionPixelSize(R.dimen.default_space_x2));
                tagRow.setLayoutParams(rowLayoutParams);
                if (tagRow.getParent() != null) {
                    ((ViewGroup) tagRow.getParent()).removeView(tagRow);
                }
                this.tagsLayout.addView(tagRow);

                ImageView tagIcon = new ImageView(this.context);
                // The icon is loaded only when a URL exists; otherwise the empty ImageView still
                // takes its fixed size so names stay aligned.
                if (tag.getIconUrl() != null) {
                    RequestCreator iconRequest = Picasso.get().load(tag.getIconUrl());
                    int iconWidth = this.context.getResources().getDimensionPixelSize(R.dimen.restaurant_type_item_icon_size);
                    int iconHeight = this.context.getResources().getDimensionPixelSize(R.dimen.restaurant_type_item_icon_size);
                    iconRequest.resize(iconWidth, iconHeight);
                    iconRequest.centerInside();
                    iconRequest.into(tagIcon, null);
                }
                LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                iconLayoutParams.setMargins(0, 0, this.context.getResources().getDimensionPixelSize(R.dimen.default_space_x3), 0);
                iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                tagIcon.setScaleType(ImageView.ScaleType.CENTER);
                tagIcon.setLayoutParams(iconLayoutParams);
                if (tagIcon.getParent() != null) {
                    ((ViewGroup) tagIcon.getParent()).removeView(tagIcon);
                }
                tagRow.addView(tagIcon);
                // The width and height are applied after addView, on the params object the row now
                // holds.
                tagIcon.getLayoutParams().width = this.context.getResources().getDimensionPixelSize(R.dimen.restaurant_icon_image_view_size);
                tagIcon.getLayoutParams().height = this.context.getResources().getDimensionPixelSize(R.dimen.restaurant_icon_image_view_size);

                TextView tagNameText = new TextView(this.context);
                tagNameText.setText(tag.getName());
                tagNameText.setTypeface(FontLoader.getFont(R.font.opensans_regular, this.context));
                tagNameText.setTextSize(11);
                tagNameText.setTextColor(this.context.getResources().getColor(R.color.body_text_grey_color));
                LinearLayout.LayoutParams tagNameTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagNameTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                tagNameTextLayoutParams.setMarginEnd(this.context.getResources().getDimensionPixelSize(R.dimen.default_space_x7));
                tagNameText.setLayoutParams(tagNameTextLayoutParams);
                // The name is widened to the screen width minus one default space, regardless of
                // the row's actual width.
                tagNameText.getLayoutParams().width = this.context.getResources().getDisplayMetrics().widthPixels - this.context.getResources().getDimensionPixelSize(R.dimen.default_space);
                if (tagNameText.getParent() != null) {
                    ((ViewGroup) tagNameText.getParent()).removeView(tagNameText);
                }
                tagRow.addView(tagNameText);

                // With more than three tags, the third row (i equal to 2) gets a plus icon and a
                // click listener. For example, five tags show rows 0 to 2, the third with the
                // plus, and hide rows 3 and 4.
                if (restaurant.getTags().size() > 3 && i == 2) {

                    ImageView toolTipView = new ImageView(this.context);
                    LinearLayout.LayoutParams tooltipLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tooltipLayoutParams.gravity = Gravity.CENTER;
                    toolTipView.setLayoutParams(tooltipLayoutParams);
                    if (toolTipView.getParent() != null) {
                        ((ViewGroup) toolTipView.getParent()).removeView(toolTipView);
                    }
                    tagRow.addView(toolTipView);
                    toolTipView.getLayoutParams().width = this.context.getResources().getDimensionPixelSize(R.dimen.restaurant_tip_icon_size);
                    toolTipView.getLayoutParams().height = this.context.getResources().getDimensionPixelSize(R.dimen.restaurant_tip_icon_size);

                    toolTipView.setTag(this.tag + "position");
                    toolTipView.setImageResource(R.drawable.ic_tooltip_plus);
                    toolTipView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // The click is set on the whole third row, not only on the plus icon.
                    tagRow.setOnClickListener(new RepliesToggleClickListener(this));
                }

                // Rows from the fourth tag on are built but start GONE, so a listener can reveal
                // them later without rebuilding.
                if (i >= 3) {
                    tagRow.setVisibility(View.GONE);
                }

                i++;
            }
        }
        else {
            this.tagsLayout.setVisibility(View.GONE);
        }

        RestaurantSelectClickListener selectClickListener = new RestaurantSelectClickListener(listener, restaurant);
        this.container.setOnClickListener(selectClickListener);

        // The address row appears only for a non-empty address; its icon becomes the tap target
        // handed to CopyAddressListener.
        if (restaurant.getAddress() != null && !restaurant.getAddress().isEmpty()) {

            this.addressRow.setVisibility(View.VISIBLE);
            this.addressText.setText(restaurant.getAddress());

            this.addressIcon.setClickable(true);
            CopyAddressListener copyAddressListener = new CopyAddressListener(this, restaurant, listener);
            this.addressIcon.setOnClickListener(copyAddressListener);
        }
        else {
            this.addressRow.setVisibility(View.GONE);
        }

        // The phone row follows the same rule: it appears only for a non-empty number, and its
        // icon gets CopyPhoneListener.
        if (restaurant.getPhone() != null && !restaurant.getPhone().isEmpty()) {

            this.phoneRow.setVisibility(View.VISIBLE);
            this.phoneText.setText(restaurant.getPhone());

            this.phoneIcon.setClickable(true);
            CopyPhoneListener copyPhoneListener = new CopyPhoneListener(this, restaurant, listener);
            this.phoneIcon.setOnClickListener(copyPhoneListener);
        }
        else {
            this.phoneRow.setVisibility(View.GONE);
        }
    }
}
