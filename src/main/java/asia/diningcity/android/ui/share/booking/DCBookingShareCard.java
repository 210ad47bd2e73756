/*
 * A booking card view that inflates its layout into itself when constructed. It keeps the logo
 * image, a QR hint and the text views for restaurant name, date, time, party size, booking code
 * and address as public fields, so other code can fill them in after construction.
 */
package asia.diningcity.android.ui.share.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import asia.diningcity.android.R;

public class DCBookingShareCard extends CoordinatorLayout {
    public ImageView logoImage;
    public TextView restaurantName;
    public TextView bookingDate;
    public TextView bookingTime;
    public TextView partySize;
    public TextView bookingCode;
    public TextView address;
    public TextView qrHint;

    public DCBookingShareCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // With no context nothing is inflated, and every view field stays null, so callers must
        // not assume the fields are set.
        if (getContext() == null) {
            return;
        }

        View.inflate(getContext(), R.layout.view_share_booking_card, this);

        logoImage = findViewById(R.id.share_booking_card_brand_image);
        restaurantName = findViewById(R.id.share_booking_card_restaurant_name_view);
        bookingDate = findViewById(R.id.share_booking_card_date_view);
        bookingTime = findViewById(R.id.share_booking_card_time_view);
        partySize = findViewById(R.id.share_booking_card_party_size_view);
        bookingCode = findViewById(R.id.share_booking_card_code_view);
        address = findViewById(R.id.share_booking_card_address_view);
        qrHint = findViewById(R.id.share_booking_card_qr_hint);
    }
}
