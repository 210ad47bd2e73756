/*
 * Toggles the checked state of one terms row in the booking summary. The clicked view's tag holds
 * a Pair of (index + 100, checked flag), and the click counts only when the first value matches
 * this row. Each click flips the flag in both the tag and the terms model and swaps the check icon
 * and its tint. For required terms it also enables the text when checked and dims it when
 * unchecked.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReservationTermsModel;

import app.platform.util.CompatUtils;

class TermsCheckListener implements View.OnClickListener {

    private final DCMakeReservationFragment.BookingSummaryView parent;
    private final int index;
    private final DCReservationTermsModel terms;
    private final TextView textView;
    private final ImageView imageView;

    public TermsCheckListener(DCMakeReservationFragment.BookingSummaryView parent, int index, DCReservationTermsModel terms, TextView textView, ImageView imageView) {
        this.parent = parent;
        this.index = index;
        this.terms = terms;
        this.textView = textView;
        this.imageView = imageView;
    }

    public final void onClick(View v) {
        DCMakeReservationFragment.BookingSummaryView parent = this.parent;
        Context ctx = parent.getContext();
        if (ctx == null) {
            return;
        }
        // An untagged view, a tag that is not a Pair, or a tag for another row leaves the row
        // unchanged.
        if (v.getTag() == null) {
            return;
        }
        Pair tag;
        try {
            tag = (Pair)v.getTag();
        } catch (Exception e) {
            Log.e("DCMakeReservationFragment", String.valueOf(e.getLocalizedMessage()));
            return;
        }
        // Example: the row at index 2 reacts only to a tag whose first value is 102.
        if ((int)tag.first != this.index + 100) {
            return;
        }
        // selected is the state before this click; the branches below draw the opposite state.
        boolean selected = (Boolean)tag.second;
        if (!selected) {
            if (((terms.getRequired() != null)) && ((boolean)this.terms.getRequired())) {
                textView.setEnabled(true);
                textView.setAlpha(1F);
            }
            imageView.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_icon_res, parent.getContext()));
            // Clearing the tint shows the checked icon in its own colours.
            imageView.setImageTintList(null);
        } else {
            if (((terms.getRequired() != null)) && ((boolean)terms.getRequired())) {
                textView.setEnabled(false);
                textView.setAlpha(0.5F);
            }
            imageView.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id, parent.getContext()));
            imageView.setImageTintList(ColorStateList.valueOf(parent.resources.getColor(R.color.color_set_image_tint_list)));
            // SRC_ATOP paints the tint colour over the icon's opaque pixels only.
            imageView.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }

        // A new Pair is written back so the next click reads the new state.
        v.setTag(new Pair(this.index + 100, !selected));
        terms.setChecked(!selected);
    }
}
