/*
 * Shows one restaurant card in a booking details list: an AMap map with a marker and info window,
 * then cover image, cuisine, name, price, area, rating, distance, tag rows with an expand toggle,
 * and address and phone rows with copy buttons. The constructor looks up every view and creates
 * the map from the saved state. bindData fills the views from a restaurant model and routes taps
 * to a DCBookingContentActionListener. The latLng it stores is read by showMapsPopup, which opens
 * an external maps app from marker and info window taps. The host must call the on* methods to
 * pass its lifecycle on to the map view.
 */
package asia.diningcity.android.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCBookingContentActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.DCUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;
import java.util.Locale;

public class DCBookingRestaurantViewHolder extends RecyclerView.ViewHolder
        implements AMap.InfoWindowAdapter {
    /**
     * Prefix of the view tags that mark the tag-expand arrow and the expanded state of its row.
     */
    final String TAG = "DCBookingRestaurantViewHolder";
    Context context;
    LinearLayout restaurantInfoLayout;
    RoundedImageView restaurantImageView;
    CFTextView cuisineTextView;
    CFTextView restaurantNameTextView;
    CFTextView ratingNumberTextView, ratingLabelTextView, averagePriceTextView,
            locationTextView, distanceTextView;

    LinearLayout tagsLayout, addressLayout;
    CFTextView addressTextView;

    LinearLayout phoneNumberLayout;
    CFTextView phoneNumberTextView;

    ImageView addressCopyImageView, phoneNumberCopyImageView;
    /**
     * Created in the constructor; each lifecycle method checks it for null before forwarding.
     */
    MapView mapView = null;
    /**
     * Position from the last bindData call; showMapsPopup reads it to build the geo URI.
     */
    private LatLng latLng;
    /**
     * Marker from the previous bind, kept so that a rebind of a reused holder can remove it before
     * adding a new one.
     */
    private Marker restaurantMarker;

    /**
     * savedInstanceState goes straight to mapView.onCreate so the map can restore its state; the
     * map view is made visible here and nothing later hides it.
     */
    public DCBookingRestaurantViewHolder(View itemView, Context context, Bundle savedInstanceState) {
        super(itemView);

        this.context = context;

        restaurantInfoLayout = (LinearLayout) itemView.findViewById(R.id.restaurantInfoLayout);
        restaurantImageView = (RoundedImageView) itemView.findViewById(R.id.restaurantImageView);

        cuisineTextView = (CFTextView) itemView.findViewById(R.id.cuisineTextView);
        restaurantNameTextView = (CFTextView) itemView.findViewById(R.id.restaurantNameTextView);
        ratingNumberTextView = (CFTextView) itemView.findViewById(R.id.ratingNumberTextView);

        ratingLabelTextView = (CFTextView) itemView.findViewById(R.id.ratingLabelTextView);
        averagePriceTextView = (CFTextView) itemView.findViewById(R.id.averagePriceTextView);
        locationTextView = (CFTextView) itemView.findViewById(R.id.locationTextView);
        distanceTextView = (CFTextView) itemView.findViewById(R.id.distanceTextView);

        tagsLayout = (LinearLayout) itemView.findViewById(R.id.tagsLayout);

        addressLayout = (LinearLayout) itemView.findViewById(R.id.addressLayout);
        addressTextView = (CFTextView) itemView.findViewById(R.id.addressTextView);

        phoneNumberLayout = (LinearLayout) itemView.findViewById(R.id.phoneNumberLayout);
        phoneNumberTextView = (CFTextView) itemView.findViewById(R.id.phoneNumberTextView);

        addressCopyImageView = (ImageView)  itemView.findViewById(R.id.addressCopyImageView);
        phoneNumberCopyImageView = (ImageView)  itemView.findViewById(R.id.phoneNumberCopyImageView);

        mapView = itemView.findViewById(R.id.mapView);
        mapView.setVisibility(View.VISIBLE);
        // The map view gets onCreate here, and its other lifecycle calls come through the
        // forwarding methods below.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Returns without changes on a null restaurant, so the views keep whatever the last bind set.
     * Otherwise it sets up the map first and then each section in turn. A section with missing
     * data is hidden, as INVISIBLE where its space is kept and as GONE where it collapses. The
     * click listeners capture restaurant and actionListener, so they act on the model from this
     * bind.
     */
    public void bindData(final DCRestaurantModel restaurant, final DCBookingContentActionListener actionListener) {
        if (restaurant == null) {
            return;
        }

        // Falls back to a default position when the restaurant has no coordinates
        double latitude = 31.2304, longitude = 121.4737;

        // Both coordinates must be present; if only one is set, both fallback values stay in
        // place.
        if (restaurant.getLat() != null && restaurant.getLng() != null) {
            latitude = restaurant.getLat();
            longitude = restaurant.getLng();
        }

        latLng = new LatLng(latitude, longitude);

        // When getMap returns null the whole map setup is skipped, but the rest of the card is
        // still filled.
        AMap aMap = mapView.getMap();

        if (aMap != null) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.myLocationType(5);//连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            // Centres on the restaurant at zoom 16 on each bind, so a reused holder moves to the
            // new position.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng , 16));  // 设置缩放级别

            aMap.setInfoWindowAdapter(this);

            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // marker 对象被点击时回调的接口
                    // 返回 true 则表示接口已响应事件，否则返回false
                    showMapsPopup();
                    // Returning false leaves the map's default marker handling running after the
                    // maps app has been requested.
                    return false;
                }
            });

            aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    showMapsPopup();
                }
            });

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);

            // Decoded from the drawable resource again on every bind.
            final Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_marker);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(icon));

            // Without this step, each rebind of a reused holder would leave the old marker on the
            // map.
            if (restaurantMarker != null) {
                restaurantMarker.remove();
            }
            Marker marker = aMap.addMarker(markerOption);
            restaurantMarker = marker;

            // This adapter replaces the holder set a few lines above. Because getInfoWindow
            // returns null here, markers show view_map_info_window as their contents.
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return (View) LayoutInflater.from(context).
                            inflate(R.layout.view_map_info_window,null);
                }
            });

            // Opens the info window at once, without waiting for a tap on the marker.
            marker.showInfoWindow();
        }

        restaurantInfoLayout.setVisibility(View.VISIBLE);
        // Reports the restaurant id; nothing happens when the listener is null.
        restaurantInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onBookingDetailsRestaurantClicked(restaurant.getId());
                }
            }
        });

        // With no cover, the image view keeps whatever the previous bind loaded into it.
        if (restaurant.getCover() != null) {
            int requiredWidth = context.getResources().getDimensionPixelSize(R.dimen.size_82);
            int requiredHeight = context.getResources().getDimensionPixelSize(R.dimen.size_60);

            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(1)
                    .oval(false)
                    .build();

            // The URL is built with the same pixel sizes that Picasso resizes to below, plus 100
            // as the last argument. The image is then centre-cropped and given 1dp rounded
            // corners.
            String convertedUrl = DCUtils.getResizedImageUrl(restaurant.getCover(), requiredWidth, requiredHeight, 100);

            Picasso.get().load(convertedUrl).resize(requiredWidth, requiredHeight).centerCrop().transform(transformation).into(restaurantImageView);
        }

        // A null cuisine string or name leaves the previous text in place.
        String cuisinesString = restaurant.getCuisinesString();
        if (cuisinesString != null) {
            cuisineTextView.setText(cuisinesString);
        }

        if (restaurant.getName() != null) {
            restaurantNameTextView.setText(restaurant.getName());
        }

        // Hidden first, so it stays invisible but keeps its space when neither price is present.
        averagePriceTextView.setVisibility(View.INVISIBLE);

        // A preformatted price wins: label, a space, then the formatted value. Otherwise the raw
        // average gets the currency symbol from DCUtils: label, symbol, a space, then the number.
        if (restaurant.getFormatAvgPrice() != null) {
            averagePriceTextView.setText(context.getString(R.string.average_per_person_shorthand) + " " + restaurant.getFormatAvgPrice());
            averagePriceTextView.setVisibility(View.VISIBLE);

        }
        else if (restaurant.getAvgPrice() != null) {
            averagePriceTextView.setText(context.getString(R.string.average_per_person_shorthand) + DCUtils.getCurrencySymbol(context) + " " + restaurant.getAvgPrice());
            averagePriceTextView.setVisibility(View.VISIBLE);
        }

        // Toggles the parent group, so anything placed beside the text hides with it; INVISIBLE
        // keeps the row's height.
        if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
            ((ViewGroup) locationTextView.getParent()).setVisibility(View.VISIBLE);
            locationTextView.setText(restaurant.getLocation().getName());
        } else {
            ((ViewGroup) locationTextView.getParent()).setVisibility(View.INVISIBLE);
        }

        // These params are changed in place and then reapplied with setLayoutParams, so the new
        // bottom margin takes effect.
        LinearLayout.LayoutParams ratingLabelTextViewLayoutParams = (LinearLayout.LayoutParams) ratingLabelTextView.getLayoutParams();

        // Zero and null both count as no rating. A rating of 4.56 shows as 4.6, with one decimal
        // place.
        if (restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() > 0) {
            ratingNumberTextView.setText(String.valueOf(String.format("%.01f", restaurant.getRatingsAvg())));
            ratingNumberTextView.setVisibility(View.VISIBLE);
            ratingLabelTextView.setText(R.string.rating);
            ratingLabelTextViewLayoutParams.setMargins(ratingLabelTextViewLayoutParams.leftMargin, ratingLabelTextViewLayoutParams.topMargin,
                    ratingLabelTextViewLayoutParams.rightMargin, 0);

        } else {
            ratingNumberTextView.setVisibility(View.GONE);
            ratingLabelTextView.setText(R.string.no_rating_yet);
            // Without a number, the label gets a bottom margin of DCUtils.getPixelSize for 2.
            ratingLabelTextViewLayoutParams.setMargins(ratingLabelTextViewLayoutParams.leftMargin, ratingLabelTextViewLayoutParams.topMargin,
                    ratingLabelTextViewLayoutParams.rightMargin, DCUtils.getPixelSize(itemView.getContext(), 2));
        }
        ratingLabelTextView.setLayoutParams(ratingLabelTextViewLayoutParams);

        // Shows the number followed by km, capped in text only: 1250.0 becomes 999+km, while 3.5
        // stays 3.5km.
        if (restaurant.getLng() != null && restaurant.getLat() != null) {
            Double distance = DCUtils.getDistance(restaurant.getLat(), restaurant.getLng());
            distanceTextView.setVisibility(View.VISIBLE);
            distanceTextView.setText((distance > 999 ? "999+" : distance) + "km");
        }
        else {
            distanceTextView.setVisibility(View.INVISIBLE);
        }

        // Cleared on each bind so that child indexes match tag positions, which the expand toggle
        // depends on.
        tagsLayout.removeAllViews();

        if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
            tagsLayout.setVisibility(View.VISIBLE);

            // Row index: rows 0 to 2 start visible, and rows from 3 on start hidden.
            int position = 0;
            for (DCTagModel eachTag : restaurant.getTags()) {
                LinearLayout eachTagLayout = new LinearLayout(context);
                eachTagLayout.setOrientation(LinearLayout.HORIZONTAL);

                // Each tag becomes a horizontal row with its icon and then its name, with a size_1
                // margin above and below.
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagLayoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.size_1),
                        0, context.getResources().getDimensionPixelSize(R.dimen.size_1));
                eachTagLayout.setLayoutParams(tagLayoutParams);

                if (eachTagLayout.getParent() != null) {
                    ((ViewGroup) eachTagLayout.getParent()).removeView(eachTagLayout);
                }
                tagsLayout.addView(eachTagLayout);

                ImageView tagIconImageView = new ImageView(context);
                // A tag without an icon URL still gets an empty image view of the same size, so
                // its name lines up with the others.
                if (eachTag.getIconUrl() != null) {
                    Picasso.get().load(eachTag.getIconUrl()).
                            resize(context.getResources().getDimensionPixelSize(R.dimen.size_12), context.getResources().getDimensionPixelSize(R.dimen.size_12)).centerInside().into(tagIconImageView);
                }

                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageLayoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                tagIconImageView.setScaleType(ImageView.ScaleType.CENTER);
                tagIconImageView.setLayoutParams(imageLayoutParams);

                if (tagIconImageView.getParent() != null) {
                    ((ViewGroup) tagIconImageView.getParent()).removeView(tagIconImageView);
                }
                // Once the icon is added, its params are set to a size_15 square, overriding the
                // wrap_content given above.
                eachTagLayout.addView(tagIconImageView);

                ((LinearLayout.LayoutParams) tagIconImageView.getLayoutParams()).width = context.getResources().getDimensionPixelSize(R.dimen.size_15);
                ((LinearLayout.LayoutParams) tagIconImageView.getLayoutParams()).height = context.getResources().getDimensionPixelSize(R.dimen.size_15);


                TextView tagTextView = new TextView(context);
                tagTextView.setText(eachTag.getName());

                tagTextView.setTypeface(ResourcesCompat.getFont(context, R.font.notosans_regular));
                tagTextView.setTextSize(11);
                tagTextView.setTextColor(context.getResources().getColor(R.color.colorDarkGreyWhite));

                LinearLayout.LayoutParams tagTextViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                tagTextViewLayoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.size_8));
                tagTextView.setLayoutParams(tagTextViewLayoutParams);
                // The name's width is the screen width minus size_180, whatever the actual width
                // of the row.
                tagTextView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_180);

                if (tagTextView.getParent() != null) {
                    ((ViewGroup) tagTextView.getParent()).removeView(tagTextView);
                }
                eachTagLayout.addView(tagTextView);

                // The third row gets a toggle that expands or collapses the remaining tags
                if (restaurant.getTags().size() > 3 && position == 2) {
                    // The arrow carries the TAG + "position" view tag so that the click handler
                    // can find the row that holds it.
                    ImageView expandImageView = new ImageView(context);
                    LinearLayout.LayoutParams expandImageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    expandImageViewParams.gravity = Gravity.CENTER;
                    expandImageView.setLayoutParams(expandImageViewParams);

                    if (expandImageView.getParent() != null) {
                        ((ViewGroup) expandImageView.getParent()).removeView(expandImageView);
                    }
                    eachTagLayout.addView(expandImageView);
                    expandImageView.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.size_10);
                    expandImageView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.size_10);

                    expandImageView.setTag(TAG + "position");
                    expandImageView.setImageResource(R.drawable.ic_dropdown);
                    expandImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // The whole third row acts as the toggle, and its own view tag holds the
                    // state, with null meaning collapsed. With five tags, the first tap shows rows
                    // 2 to 4, turns the arrow 180 degrees and sets the tag. The second tap hides
                    // rows 3 and 4, while row 2, which holds the arrow, is set visible again with
                    // the arrow back at 0.
                    eachTagLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts at index 2, so rows 0 and 1 are never changed.
                            int currentPosition = 2;

                            while (currentPosition < tagsLayout.getChildCount()) {
                                View childLayout = tagsLayout.getChildAt(currentPosition);

                                if (view.getTag() == null) {
                                    childLayout.setVisibility(View.VISIBLE);
                                }
                                else {
                                    childLayout.setVisibility(View.GONE);
                                }

                                // Only the row that holds the arrow matches, and that row is
                                // always kept visible.
                                ImageView positionImageView = childLayout.findViewWithTag(TAG + "position");

                                if (positionImageView != null) {
                                    childLayout.setVisibility(View.VISIBLE);

                                    positionImageView.setRotation(view.getTag() == null ? 180f : 0f);
                                }

                                currentPosition++;
                            }

                            // The state is flipped after the loop, so every row in the loop sees
                            // the same state.
                            if (view.getTag() == null) {
                                view.setTag(TAG + "_layoutposition");
                            } else {
                                view.setTag(null);
                            }
                        }
                    });
                }

                // Rows from index 3 on exist only when there are more than three tags, so a toggle
                // is always present to reveal them.
                if (position >= 3) {
                    eachTagLayout.setVisibility(View.GONE);
                }

                position++;
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }

        restaurantInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onBookingDetailsRestaurantClicked(restaurant.getId());
                }
            }
        });

        // A null or empty address hides the whole address row.
        if (restaurant.getAddress() != null && !restaurant.getAddress().isEmpty()) {
            addressLayout.setVisibility(View.VISIBLE);
            addressTextView.setText(restaurant.getAddress());

            addressCopyImageView.setClickable(true);
            addressCopyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getSystemService may return null; then nothing is copied and no callback
                    // fires.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("copy address", restaurant.getAddress());
                        clipboard.setPrimaryClip(clip);
                        // The listener is told only after the clip has been set.
                        if (actionListener != null) {
                            actionListener.onBookingDetailsAddressCopied();
                        }
                    }
                }
            });
        }
        else {
            addressLayout.setVisibility(View.GONE);
        }

        // Same pattern as the address row, with its own clip label and callback.
        if (restaurant.getPhone() != null && !restaurant.getPhone().isEmpty()) {
            phoneNumberLayout.setVisibility(View.VISIBLE);
            phoneNumberTextView.setText(restaurant.getPhone());

            phoneNumberCopyImageView.setClickable(true);
            phoneNumberCopyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("copy phone number", restaurant.getPhone());
                        clipboard.setPrimaryClip(clip);
                        if (actionListener != null) {
                            actionListener.onBookingDetailsPhoneNumberCopied();
                        }
                    }
                }
            });
        }
        else {
            phoneNumberLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Left empty; the map view gets no start call from this holder.
     */
    public void onStart() {
    }

    /**
     * A ViewHolder gets no lifecycle events of its own, so the host must call these forwarders for
     * the map view.
     */
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }


    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Lets the map write its state into the bundle, so that a later construction with that bundle
     * can restore it.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Used by the map only while this holder is the adapter in effect. It returns a clickable
     * amap_info_window view that opens the maps app, or null when there is no context.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (context == null) {
            return null;
        }

        View info = LayoutInflater.from(context).inflate(R.layout.amap_info_window, null);
        info.setClickable(true);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapsPopup();
            }
        });
        return info;
    }

    /**
     * Builds a geo URI with Locale.ENGLISH so the decimal separator is a dot: latitude 1.5 and
     * longitude 2.25 give geo:1.500000,2.250000. The intent is started only when at least one
     * activity resolves it. Any exception is caught and printed, including the one from a null
     * latLng before the first bind.
     */
    private void showMapsPopup() {
        try {
            String uri = String.format(Locale.ENGLISH, "geo:%f,%f",  latLng.latitude, latLng.longitude);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

            List<ResolveInfo> packages = context.getPackageManager().queryIntentActivities(intent, 0);
            if (packages.size() > 0) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always null; this holder supplies only the full window, through getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void onStop() {
    }
}
