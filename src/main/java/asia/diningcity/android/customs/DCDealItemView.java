/*
 * Renders one deal as a card. The constructor inflates the layout and looks up each child view
 * once. `bindDeal` then fills those views from a `DCDealModel`. It attaches click listeners that
 * carry the deal and the `DealCallback`, and it finishes by applying the `DealMode` visibilities.
 * `bindDeal` sets or resets every view it touches, so the same view can be bound again for another
 * deal. The walk-in stepper listeners receive this view itself; `updateCountButtons` keeps the
 * decrement button in step with the model's walk-in booking count.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.location.Location;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.CurrentLocation;
import callbacks.DealCallback;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.platform.util.CompatUtils;
import androidx.appcompat.app.AlertDialog;
import app.ime.compose.DispatchRunnable;
import app.enums.BookingChannel;
import fonts.FontLoader;
import imaging.ImageOptions;
import transforms.ImageTransformation;

public class DCDealItemView extends LinearLayout
{
    /**
     * `View.inflate` with this view as root attaches the layout and returns that root, so
     * `rootView` is this view itself.
     */
    public final View             rootView;
    public final String           TAG = "DCDealItemView";
    public final Context          context;
    public final ConstraintLayout cardLayout;
    public final ImageView        pictureView;
    public final CFTextView       nameText;
    public final CFTextView       restaurantNameText;
    public final FlexboxLayout    tagsLayout;
    public final CFTextView       useTypeText;
    public final CFTextView       categoryText;
    public final CFTextView       priceText;
    public final CFTextView       distanceText;
    public final CFTextView       originalPriceText;
    public final CFTextView       actionButton;
    public final CFTextView       dealAdsBadge;
    public final HorizontalScrollView timeSlotScroll;
    public final LinearLayout        timeSlotContainer;
    public final LinearLayout        walkInLayout;
    public final LinearLayout        decrementButton;
    public final CFEditText          bookingCountInput;
    public final LinearLayout        incrementButton;
    public final CFTextView          bookingCountText;
    public static final int          STATE_NONE = 0;

    /**
     * Chooses which controls `bindDeal` shows at its end. `NORMAL_GET` shows the action button;
     * `WALK_IN_INCREMENT` shows the count stepper; `WALK_IN_COUNT` hides both. `bookingCountText`
     * is hidden in all three.
     */
    public enum DealMode
    {
        NORMAL_GET, WALK_IN_INCREMENT, WALK_IN_COUNT
    }

    /**
     * Every field is final and is assigned here from the inflated layout, so the views exist
     * before any bind call.
     */
    public DCDealItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        rootView           = View.inflate(context, R.layout.deal_layout, this);
        cardLayout         = rootView.findViewById(R.id.deal_card_layout);
        pictureView        = rootView.findViewById(R.id.deal_card_picture);
        nameText           = rootView.findViewById(R.id.deal_name_text);
        restaurantNameText = rootView.findViewById(R.id.restaurant_name_text);
        tagsLayout         = rootView.findViewById(R.id.deal_feature_list);
        useTypeText        = rootView.findViewById(R.id.deal_use_type_text);
        categoryText       = rootView.findViewById(R.id.category_text);
        priceText          = rootView.findViewById(R.id.deal_price_text);
        distanceText       = rootView.findViewById(R.id.distance_text);
        originalPriceText  = rootView.findViewById(R.id.original_deal_price_text);
        rootView.findViewById(R.id.deal_arrow_image);
        actionButton       = rootView.findViewById(R.id.deal_action_button);
        dealAdsBadge       = rootView.findViewById(R.id.deal_add_box_ads);
        timeSlotScroll     = rootView.findViewById(R.id.available_time_slot_scroll);
        timeSlotContainer  = rootView.findViewById(R.id.available_time_slot_container);
        walkInLayout       = rootView.findViewById(R.id.booking_related_layout);
        decrementButton    = rootView.findViewById(R.id.decrement_btn);
        bookingCountInput  = rootView.findViewById(R.id.timeslot_guest_count_edt);
        incrementButton    = rootView.findViewById(R.id.increment_btn);
        bookingCountText   = rootView.findViewById(R.id.deal_booking_count_text);

    }

    /**
     * Binds the deal information along with the UI mode.
     */
    public final void bindDeal(DealMode mode, DCDealModel itemDeal, DealCallback itemCallback)
    {
        // Basic deal information binding
        if (itemDeal != null) {

            Resources resources = getResources();

            // Both sides are 102 dp converted to pixels for the current density; at density 3.0
            // each becomes 306 px. The same pair sizes the image URL and Picasso's resize, so the
            // fetched image already fits the target.
            int convertWidth  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 102, resources.getDisplayMetrics());
            int convertHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 102, resources.getDisplayMetrics());

            if (itemDeal.getPictureUrl() != null)
            {
                ImageOptions imageOptions = new ImageOptions();
                imageOptions.setCornerRadius(5.0F);
                imageOptions.oval = false;
                ImageTransformation imgTransform = new ImageTransformation(imageOptions);

                // The image is resized and centre-cropped to the square, then passed through a
                // transformation with a 5-pixel corner radius and `oval` off.
                RequestCreator request = Picasso.get()
                       .load(AppUtils.buildResizedImageUrl(convertWidth, convertHeight, itemDeal.getPictureUrl()));
                request.resize(convertWidth, convertHeight);
                request.centerCrop();
                request.transform(imgTransform);
                request.into(pictureView, null);
            }


            // Null names become empty text rather than keeping whatever a previous bind left.
            if (itemDeal.getName() != null)
                nameText.setText(itemDeal.getName());
            else
                nameText.setText("");
            if (itemDeal.getRestaurantName() != null)
                restaurantNameText.setText(itemDeal.getRestaurantName());
            else
                restaurantNameText.setText("");
            // The whole card gets one listener and the action button another, both holding the
            // same deal and callback.
            cardLayout.setOnClickListener(new DealClickListener2(itemCallback, itemDeal));

            if (itemDeal.getCategoryName() != null)
            {
                categoryText.setText(itemDeal.getCategoryName() + "");
                categoryText.setVisibility(VISIBLE);
            }
            else
                categoryText.setVisibility(GONE);

            // Both price texts are cleared first, so a rebind with no prices shows nothing stale.
            priceText.setText("");
            originalPriceText.setText("");
            // Entry 0 of the price description is the current price and entry 1, if present, the
            // struck-through original. With one entry the original stays `INVISIBLE`, so it still
            // takes its space.
            if (itemDeal.getPriceDesc() != null && itemDeal.getPriceDesc().size() > 0)
            {
                priceText.setVisibility(VISIBLE);
                originalPriceText.setVisibility(VISIBLE);
                priceText.setText(itemDeal.getPriceDesc().get(0));
                if (itemDeal.getPriceDesc().size() > 1)
                {
                    String priceValues = itemDeal.getPriceDesc().toString();
                    Log.d(TAG, priceValues);
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    originalPriceText.setText(itemDeal.getPriceDesc().get(1));
                }
                else
                    originalPriceText.setVisibility(View.INVISIBLE);
            }
            else
            {
                priceText.setVisibility(GONE);
                originalPriceText.setVisibility(View.INVISIBLE);
            }
            // The distance row starts hidden and is shown only when the first location has a name.
            if (distanceText.getParent() != null)
                ((ViewGroup) distanceText.getParent()).setVisibility(View.INVISIBLE);
            if (itemDeal.getLocations() != null && !itemDeal.getLocations().isEmpty() && itemDeal.getLocations().get(0).getName() != null)
            {
                ((ViewGroup) distanceText.getParent()).setVisibility(View.VISIBLE);
                distanceText.setText(itemDeal.getLocations().get(0).getName());

                // The distance suffix is added only when both the deal's coordinates and
                // `CurrentLocation` are known; otherwise the text is just the location name.
                if (itemDeal.getLat() != null && itemDeal.getLng() != null)
                {
                    Double lat1 = itemDeal.getLat();
                    Double lng1 = itemDeal.getLng();
                    Double dist = null;
                    float[] results = new float[2];

                    if (CurrentLocation.latitude!= null && CurrentLocation.longitude != null)
                    {
                        Location.distanceBetween(CurrentLocation.latitude, CurrentLocation.longitude, lat1, lng1, results);
                        // `distanceBetween` writes metres into `results[0]`. For 12345 m this
                        // gives 12.345 km, and Math.round(123.45) / 10 gives 12.3.
                        dist = (double) (results[0] / 1000);
                        dist = (double) Math.round(dist * Math.pow(10, 1)) / Math.pow(10, 1); // round to 1 decimal place.
                    }

                    if (dist != null)
                    {
                        // Above 999 km a fixed "999+km" label replaces the number, e.g. 1500.0
                        // shows as "Name | 999+km".
                        if (dist > 999)
                        {
                            distanceText.setText(itemDeal.getLocations().get(0).getName()+ " | 999+km");
                        }
                        else
                            distanceText.setText((String.format("%s | %.1fkm", itemDeal.getLocations().get(0).getName(), dist)));

                    }
                }
            }


            if (itemDeal.isDealAds())
                dealAdsBadge.setVisibility(View.VISIBLE);
            else
                dealAdsBadge.setVisibility(View.INVISIBLE);

            // Slot views are built in code, one horizontal container per available time slot,
            // after clearing the previous bind's slots.
            if (itemDeal.getAvailableTimeSlots() != null && !itemDeal.getAvailableTimeSlots().isEmpty())
            {
                timeSlotScroll.setVisibility(View.VISIBLE);
                timeSlotScroll.setHorizontalScrollBarEnabled(false);

                timeSlotContainer.removeAllViews();
                // An exception while building slots is printed. It stops the remaining slots but
                // lets the rest of the binding continue.
                try
                {
                    for (DCTimeslotNewModel timeslot : itemDeal.getAvailableTimeSlots())
                    {
                        final LinearLayout container = new LinearLayout(context);
                        container.setOrientation(HORIZONTAL);
                        container.setGravity(Gravity.CENTER);
                        // A slot with a formatted discount gets the other background and, further
                        // down, a second text for the discount.
                        if (timeslot.getFormatedDiscount() != null)
                            container.setBackground(CompatUtils.loadDrawableById(R.drawable.right_available_time_slot_background, context));
                        else
                            container.setBackground(CompatUtils.loadDrawableById(R.drawable.active_time_slot_background, context));

                        if (container.getParent() != null)
                            ((ViewGroup) container.getParent()).removeView(container);

                        timeSlotContainer.addView(container);

                        // Layout params exist only after `addView` has given the container
                        // defaults from `timeSlotContainer`. Because that parent is a
                        // `LinearLayout`, the cast for the right margin is valid.
                        container.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.time_slot_width);
                        container.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.time_slot_height);

                        // The time slot is stored as the container's tag, and the container is
                        // handed to its click listener.
                        container.setTag(timeslot);

                        ((LinearLayout.LayoutParams) container.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.time_slot_margin);

                        final TextView timeText = new TextView(context);
                        if (timeText.getParent() != null)
                            ((ViewGroup) timeText.getParent()).removeView(timeText);

                        container.addView(timeText);
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.table_time_text_margin);
                        textParams.setLayoutDirection(LAYOUT_DIRECTION_LTR);
                        timeText.setLayoutParams(textParams);

                        timeText.setText(timeslot.getFormatedTime());
                        timeText.setTypeface(FontLoader.loadFont(R.font.gotham_book, context));

                        // With a discount the time shrinks to 11 sp white text beside the
                        // discount. Without one it is 13 sp and centred alone.
                        if (timeslot.getFormatedDiscount() != null)
                        {
                            timeText.setGravity(Gravity.CENTER_VERTICAL);
                            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                            timeText.setTextColor(context.getColor(R.color.white));
                        }
                        else
                        {
                            timeText.setGravity(Gravity.CENTER);
                            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            timeText.setTextColor(context.getColor(R.color.timeslot_color));
                        }

                        if (timeslot.getFormatedDiscount() != null)
                        {
                            final TextView discountText = new TextView(context);
                            if (discountText.getParent() != null)
                                ((ViewGroup) discountText.getParent()).removeView(discountText);

                            container.addView(discountText);
                            discountText.setText(timeslot.getFormatedDiscount());
                            LinearLayout.LayoutParams discountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            discountParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.table_time_text_margin);
                            discountText.setLayoutParams(discountParams);
                            discountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            discountText.setTypeface(FontLoader.loadFont(R.font.gotham_bold, context));
                            discountText.setTextColor(context.getColor(R.color.white));
                            discountText.setGravity(Gravity.CENTER_VERTICAL);
                        }

                        container.setOnClickListener(new TimeslotClickListener(itemDeal, container, itemCallback));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                timeSlotScroll.setVisibility(View.GONE);
            }
            // The count field is disabled, so the count changes only through the two buttons.
            bookingCountInput.setEnabled(false);

            bookingCountInput.setText(String.valueOf(itemDeal.getWalkInDealBookingCount()));

            // The decrement state follows the current count. Increment is re-enabled on every
            // bind; both buttons share one listener type, told apart by the last argument (0 or
            // 1).
            updateCountButtons(itemDeal);
            decrementButton.setOnClickListener(new DealOrFilterClickListener(this, itemDeal, itemCallback,0));

            incrementButton.setAlpha(1);
            incrementButton.setEnabled(true);
            incrementButton.setOnClickListener(new DealOrFilterClickListener(this, itemDeal, itemCallback, 1));


            bookingCountText.setText(String.format("x %d", itemDeal.getWalkInDealBookingCount()));


            useTypeText.setVisibility(GONE);
            // For the `book` channel the button always reads "get deal". Otherwise its text
            // depends on inventory and the prepay flag.
            if (itemDeal.getUseType() == BookingChannel.book)
            {
                if (itemDeal.getUseTypeHumanize() != null && !itemDeal.getUseTypeHumanize().isEmpty())
                {
                    useTypeText.setVisibility(View.VISIBLE);
                    useTypeText.setText(itemDeal.getUseTypeHumanize());
                }
                actionButton.setText(R.string.txt_get_deal);
                actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.deal_action_button, context));
                actionButton.setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                // Only an explicit `FALSE` counts as prepay disabled; null or `TRUE` selects the
                // prepay wording.
                boolean prePayDisabled = Boolean.FALSE.equals(itemDeal.getEnablePrePay());
                // A null or non-positive inventory picks the sold-out text, the disabled drawable
                // and the grey text colour.
                if (itemDeal.getInventory() != null && itemDeal.getInventory() > 0)
                {
                    actionButton.setText(prePayDisabled ? R.string.txt_deal_book : R.string.txt_prepay);
                    actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.deal_action_button, context));
                    actionButton.setTextColor(getResources().getColor(R.color.white));
                }
                else
                {
                    actionButton.setText(prePayDisabled ? R.string.txt_deal_sold_out : R.string.txt_deal_soldout_details);
                    actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.deal_disable_action_button, context));
                    actionButton.setTextColor(getResources().getColor(R.color.btn_disable_text_color));
                }
            }
            // Deal action button with its dedicated click listener.
            actionButton.setOnClickListener(new DealClickListener(itemCallback, itemDeal));

            // Tag filling is queued on the tags layout's message queue, so it runs after
            // `bindDeal` returns.
            tagsLayout.post(new DispatchRunnable(this, 7, itemDeal));
        }

        // Mode switch: configure the UI elements based on the deal mode.
        switch (mode)
        {
            case NORMAL_GET:
                actionButton.setVisibility(VISIBLE);
                walkInLayout.setVisibility(GONE);
                bookingCountText.setVisibility(GONE);
                break;
            case WALK_IN_INCREMENT:
                actionButton.setVisibility(GONE);
                priceText.setVisibility(VISIBLE);
                walkInLayout.setVisibility(VISIBLE);
                bookingCountText.setVisibility(GONE);
                break;
            case WALK_IN_COUNT:
                actionButton.setVisibility(GONE);
                priceText.setVisibility(VISIBLE);
                walkInLayout.setVisibility(GONE);
                bookingCountText.setVisibility(GONE);
                break;
        }
    }

    /**
     * Measures with no limit in either direction and returns the width the view wants, regardless
     * of any parent's constraints.
     */
    public static int measureViewWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * Shows a message with an empty title and a single OK button. Any exception from building or
     * showing the dialog is printed, never thrown to the caller.
     */
    public final void showErrorDialog(String errorMsg)
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("");
            builder.setMessage(errorMsg);
            builder.setPositiveButton(R.string.alert_ok_btn, null);
            builder.show();
        }
        catch (Exception e)
        {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * A count of 1 or less disables decrement at half opacity; a count of 2 or more restores it.
     * So a count of 1 cannot be stepped down to 0 from here.
     */
    public final void updateCountButtons(DCDealModel deal)
    {
            if (deal.getWalkInDealBookingCount() <= 1) {
                decrementButton.setAlpha(0.5f);
                decrementButton.setEnabled(false);
            } else {
                decrementButton.setAlpha(1);
                decrementButton.setEnabled(true);
            }
    }

}
