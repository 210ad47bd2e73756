/*
 * Shows a one-line summary of a date and a guest count, and hides itself when neither is set. Each
 * setter stores its value and rebuilds the text, so the two may be set in any order. Assigning the
 * public fields directly does not refresh the text until updateText runs.
 */
package asia.diningcity.android.ui.common.header;

import android.content.Context;
import android.util.AttributeSet;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewResourcesKt;

import java.util.Date;

public class HeaderDateGuestView extends DsTextView {

  public Date date;
  public int guestCount;

  public HeaderDateGuestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    updateText();
  }

  public final void updateText() {
    // A null date together with a zero or negative count leaves nothing to show, so the view
    // collapses instead of keeping an empty line.
    if (date == null && guestCount <= 0) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);

    final String guestsString = guestCount > 0 ?
        ViewResourcesKt.getViewQuantityString(this, R.plurals.search_guest, guestCount, guestCount) : "";

    final String dateString = date != null ? AppUtils2.formatShortDate(date) : "";

    if (AppUtils2.isEmptyString(guestsString)) {
      setText(dateString);
    } else if (AppUtils2.isEmptyString(dateString)) {
      setText(guestsString);
    } else {
      // With both parts present, for example a date and 2 guests, the text is the short date, a
      // bullet, then the plural guest string.
      setText(dateString + " \u2022 " + guestsString);
    }
  }

  public void setDate(Date date) {
    this.date = date;
    updateText();
  }

  public void setGuestCount(int guestCount) {
    this.guestCount = guestCount;
    updateText();
  }
}
