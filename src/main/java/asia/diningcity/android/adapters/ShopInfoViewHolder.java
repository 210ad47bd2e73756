/*
 * Holds references to the views of a shop information row, plus shared state: an expanded flag, a
 * context and a deal listener. It also provides LinkSpan, a clickable text span that reports taps
 * on link text to that listener. The constructor only passes the row view to the base holder and
 * fills none of the fields, so every view reference, the context and the listener start null, and
 * expanded starts false, until something assigns them. LinkSpan is an inner class, so it reads the
 * holder's current listener and context each time it is clicked or drawn.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import recyclerview.BaseViewHolder;

public class ShopInfoViewHolder extends BaseViewHolder {

    public CFTextView headerText;
    public RoundedImageView photoImage;
    public LinearLayout containerLayout;
    public LinearLayout discountLayout;
    public CFTextView titleText;
    public CFTextView subheadText;
    public CFTextView subtitleText;
    public CFTextView shareText;
    public LinearLayout shareLayout;
    public CFTextView descriptionText;
    public LinearLayout extraLayout;
    public LinearLayout contactLayout;
    public LinearLayout hoursLayout;
    public CFTextView openText;
    public CFTextView closedText;
    public LinearLayout mapLayout;
    public CFTextView dateText;
    public CFTextView timeText;
    public CFTextView addressText;
    public LinearLayout phoneLayout;
    public CFTextView callText;
    public CFTextView phoneText;
    public LinearLayout emailLayout;
    public CFTextView emailText;
    public LinearLayout notesLayout;
    public CFTextView notesText;
    public LinearLayout priceLayout;
    public CFTextView priceText;
    public CFTextView priceNoteText;
    public LinearLayout bookingLayout;
    public CFTextView bookingText;
    public LinearLayout websiteLayout;
    public CFTextView websiteText;
    public LinearLayout menuLayout;
    public CFTextView menuText;
    public LinearLayout ratingLayout;
    public CFTextView ratingText;
    public CFTextView reviewText;
    public CFTextView footerText;
    public CFTextView mapText;
    public CFTextView distanceText;
    public CFTextView ctaText;
    public CFTextView labelText;
    public boolean expanded;
    public Context context;
    public LinearLayoutCompat toolbarLayout;
    public CFTextView titleText2;
    public CFTextView hoursText;
    public View refundLayout;
    public View photoLayout;
    public static final int DEFAULT_INDEX = 0;
    public callbacks.DealActionListener listener;

    public ShopInfoViewHolder(View v) {
        super(v);
    }

    public class LinkSpan extends ClickableSpan {
        public final String text;

        public LinkSpan(String text) {
            this.text = text;
        }

        @Override
        public final void onClick(View widget) {
            // Null or empty text, or a missing listener, makes the tap a no-op. Otherwise the text
            // is reported with the website button label as the second argument.
            if (text != null && !text.isEmpty()) {
                if (listener != null) {
                    listener.onLinkClick(text, context.getString(R.string.Button_restaurant_website));
                }
            }
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // The base styling is applied first and then overridden with the text_3 colour and an
            // underline. The holder's context must be set before the span is drawn.
            super.updateDrawState(ds);
            ds.setColor(context.getColor(R.color.text_3));
            ds.setUnderlineText(true);
        }
    }
}
