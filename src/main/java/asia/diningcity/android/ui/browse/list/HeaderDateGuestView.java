/*
 * Shows an optional date and guest count as a single line of text, hiding itself when neither is
 * set. Each setter stores its value and rebuilds the text at once. The constructors run the same
 * rebuild, so the view starts hidden.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.utilities.Utils;

import java.util.Date;

public class HeaderDateGuestView extends DsTextView {

    //region Class properties

    private Date date;
    private int guestCount;

    //endregion

    //region Constructors

    public HeaderDateGuestView(Context context) {
        super(context);
        init();
    }

    public HeaderDateGuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderDateGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //endregion

    //region Init layout

    private void init() {
        updateContent();
    }

    private void updateContent() {
        // A guest count of zero or below counts as unset, just like a null date.
        if (date == null && guestCount <= 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        String guestCountText = "";
        if (guestCount > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            guestCountText = ResUtil.plurals(this, R.plurals.guest_count, guestCount, guestCount);
        }

        String dateText = "";
        if (date != null) {
            dateText = DCUtils.formatDate(date);
        }

        // When only one part is present, it is shown alone. When both are present, the date comes
        // first, then a bullet, then the guest text.
        if (Utils.isEmpty(guestCountText)) {
            setText(dateText);
        } else if (Utils.isEmpty(dateText)) {
            setText(guestCountText);
        } else {
            setText(String.format("%s \u2022 %s", dateText, guestCountText));
        }
    }

    //endregion

    //region Public methods

    public void setDate(Date date) {
        this.date = date;
        updateContent();
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
        updateContent();
    }

    //endregion
}
