/*
 * Renders a booking as a shareable card: construction inflates the card layout into this view and
 * caches its image and text children, then bindData copies one DCBookingShareInfoModel into them.
 * The cover is loaded by Picasso at a size derived from the screen width, the seat count is joined
 * to a localized word, and the mobile number is masked. The cover, restaurant name, address and
 * phone views are written only when their data is present, so otherwise they keep whatever they
 * last showed.
 */
package asia.diningcity.android.views.share.booking;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import com.squareup.picasso.Picasso;

public class DCBookingShareCard extends CoordinatorLayout {

    private ImageView coverImageView;

    private TextView dateTimeTextView;
    private TextView nameTextView;
    private TextView seatsTextView;
    private TextView phoneNumberTextView;
    private TextView reservationCodeTextView;
    private TextView restaurantNameTextView;
    private TextView addressTextView;

    public DCBookingShareCard(Context context) {
        super(context);

        init();
    }

    public DCBookingShareCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DCBookingShareCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns without inflating when there is no context, leaving every view field null;
     * bindData's own context check is what keeps it from touching those fields later.
     */
    private void init() {
        if (getContext() == null) {
            return;
        }

        // Passing this as the parent attaches the layout to the card, so the returned root is the
        // card itself and findViewById searches the freshly inflated children.
        View rootView = inflate(getContext(), R.layout.view_booking_share_card, this);

        coverImageView = rootView.findViewById(R.id.coverImageView);

        dateTimeTextView = rootView.findViewById(R.id.dateTimeTextView);
        nameTextView = rootView.findViewById(R.id.nameTextView);
        seatsTextView = rootView.findViewById(R.id.seatsTextView);
        phoneNumberTextView = rootView.findViewById(R.id.phoneNumberTextView);
        reservationCodeTextView = rootView.findViewById(R.id.reservationCodeTextView);
        restaurantNameTextView = rootView.findViewById(R.id.restaurantNameTextView);
        addressTextView = rootView.findViewById(R.id.addressTextView);
    }

    /**
     * Returns silently on a null model or a missing context. Views are not cleared first, so
     * binding a second model over a first keeps the older values wherever the new model lacks that
     * data.
     */
    public void bindData(DCBookingShareInfoModel shareInfo) {
        if (shareInfo == null || getContext() == null) {
            return;
        }

        Context context = getContext();
        Resources resources = context.getResources();

        if (shareInfo.getRestaurant() != null) {
            // Loads the cover only when a cover string exists; the same string is parsed again
            // inside the Picasso call.
            if (shareInfo.getRestaurant().getCover() != null && Uri.parse(shareInfo.getRestaurant().getCover()) != null) {
                // The target box is the screen width minus the size_80 dimension, with a height of
                // 1.14 times that width, truncated. For example, a 1080 px screen and a 240 px
                // dimension give width 840 and height 957 (840 × 1.14 = 957.6).
                int width = resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.size_80);
                int height = (int) (width * 1.14);
                // resize followed by centerInside scales the image to fit within the box while
                // keeping its aspect ratio, so one side may come out smaller than the box.
                Picasso.get()
                        .load(Uri.parse(shareInfo.getRestaurant().getCover()))
                        .resize(width, height)
                        .centerInside()
                        .into(coverImageView);
            }
            restaurantNameTextView.setText(shareInfo.getRestaurant().getName());
            addressTextView.setText(shareInfo.getRestaurant().getAddress());
        }

        String dateTimeString = shareInfo.getReservationDate() + ", " + shareInfo.getReservationTime();
        dateTimeTextView.setText(dateTimeString);

        nameTextView.setText(shareInfo.getFullName());


        // A space is inserted only when the saved language is English; for any other language the
        // number and the localized word are joined directly. For example, 4 seats becomes "4
        // people" in English.
        boolean isEnglish = DCPreferencesUtils.getLanguage(context).equals(DCLocaleLanguageType.english);
        String seatsString = String.valueOf(shareInfo.getReservationSeats())
                + (isEnglish ? " " : "")
                + resources.getString(R.string.share_booking_people);
        seatsTextView.setText(seatsString);

        // Keeps the first three and last four characters with "****" between. For example,
        // "13812345678" becomes "138****5678". Values shorter than seven characters leave the view
        // unchanged.
        if (shareInfo.getMobile() != null) {
            if (shareInfo.getMobile().length() >= 7) {
                String mobile = shareInfo.getMobile().substring(0, 3) + "****" +
                        shareInfo.getMobile().subSequence(shareInfo.getMobile().length() - 4, shareInfo.getMobile().length());
                phoneNumberTextView.setText(mobile);
            }
        }

        // The reservation code is shown as given, with no masking, unlike the phone number.
        reservationCodeTextView.setText(shareInfo.getReservationCode());
    }

}
