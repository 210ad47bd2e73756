/*
 * RecyclerView adapter for event menu cards. Each row gets a cover image, a title, a price line
 * styled for the app language, a days-left counter and a status badge derived from the event's
 * start, pre-booking and end dates. The image sizes and the language are read once in the
 * constructor and reused on every bind. Each bind first resets the date bar, the days-left block
 * and the badge, then the date rules hide or show them, because recycled holders keep state from
 * earlier rows. Row taps go through EventMenuItemClickListener, which reads items and listener
 * back from this adapter.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AppLanguage;
import callbacks.MenuCallback;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List items;
    public final MenuCallback listener;
    /**
     * Pixel width of the cover image, passed both to the resized image URL builder and to the
     * Picasso resize.
     */
    public final int imageSize;
    /**
     * Pixel size from the price dimension. onBindViewHolder uses it as the cover image height,
     * both in the resized URL and in the Picasso resize.
     */
    public final int priceSize;
    /**
     * Read only at construction, so a language change made later does not alter this adapter's
     * price layout.
     */
    public final AppLanguage locale;

    public EventMenuAdapter(Context c, List i, MenuCallback l) {
        super();

        context = c;
        items = i;
        listener = l;
        imageSize = c.getResources().getDimensionPixelSize(R.dimen.dimen_image_size);
        priceSize = c.getResources().getDimensionPixelSize(R.dimen.dimen_price_size);
        locale = PreferenceUtils.getLanguage2(c);
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventMenuViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_event_menu_adapter,parent,false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventMenuViewHolder h = (EventMenuViewHolder) holder;
        // Elements must be DCEventMenuModel, otherwise this cast throws ClassCastException.
        DCEventMenuModel item =  (DCEventMenuModel) items.get(position);

        // With a null cover no request is made, so a recycled image view keeps the picture from
        // the row it showed before.
        if (item.getRestaurantProfileCover() != null) {
            // The same imageSize by priceSize box goes to buildResizedImageUrl and to Picasso's
            // resize, and centerCrop fills that box without stretching the image.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(AppUtils.buildResizedImageUrl(imageSize,priceSize,item.getRestaurantProfileCover()));
            request.resize(imageSize,priceSize);
            request.centerCrop();
            // Passing a null callback means nothing is notified when the load succeeds or fails.
            request.into(h.image,null);
        }

        if (item.getTitle() != null) h.title.setText(item.getTitle());
        else h.title.setText("");

        // INVISIBLE rather than GONE keeps the space the price line takes up in the layout.
        if (item.getPrice() == null || item.getPrice().isEmpty()) h.price.setVisibility(View.INVISIBLE);
        else {
            // A price that is not a number makes parseDouble throw NumberFormatException, which is
            // caught below and hides the price. A value of zero or less is hidden too. For example
            // "0" and "abc" are hidden while "88" is shown.
            try {
                if (Double.parseDouble(item.getPrice()) > 0) {
                    h.price.setVisibility(View.VISIBLE);
                    SpannableStringBuilder ssb;
                    // English puts the label first, then a space, the currency symbol and the
                    // amount. Other languages put the symbol and amount first and append the label
                    // with no space.
                    if (locale == AppLanguage.english)
                        ssb = new SpannableStringBuilder(context.getString(R.string.ssb) + " " + AppUtils.getCurrencySymbol(context) + item.getPrice());
                    else {
                        ssb = new SpannableStringBuilder(AppUtils.getCurrencySymbol(context) + item.getPrice() + context.getString(R.string.ssb));
                    }

                    if (locale == AppLanguage.english) {
                        // Span bounds come from the label length L. In English the label covers
                        // [0, L) and the rest covers [L, end), which includes the separating
                        // space. For example, with L = 4, a one-character symbol and price "120",
                        // the text is 9 characters long: the label spans 0 to 4 and the amount
                        // spans 4 to 9.
                        ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_foreground_color_span_2)), 0,
                                context.getString(R.string.ssb).length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // AbsoluteSizeSpan with dip set to true measures 13 in density-independent
                        // pixels, so the label stays smaller than the 15 dp amount on any screen
                        // density.
                        ssb.setSpan(new AbsoluteSizeSpan(13,true), 0,
                                context.getString(R.string.ssb).length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Typeface boldFont = ResourcesCompat.getFont(context,R.font.notosans_regular);
                        // ResourcesCompat.getFont can return null. In that case the font span is
                        // skipped and the text keeps the view's own typeface.
                        if (boldFont != null) {
                            ssb.setSpan(new TypefaceSpan(boldFont), 0,
                                    context.getString(R.string.ssb).length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_foreground_color_span_4)),
                                context.getString(R.string.ssb).length(),
                                ssb.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new AbsoluteSizeSpan(15,true),
                                context.getString(R.string.ssb).length(),
                                ssb.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Typeface semiBold = ResourcesCompat.getFont(context,R.font.notosans_medium);
                        if (semiBold != null) {
                            ssb.setSpan(new TypefaceSpan(semiBold), context.getString(R.string.ssb).length(), ssb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // Here the label is a suffix, so it covers [length - L, length) and the
                        // amount covers [0, length - L). For example, with L = 4, a one-character
                        // symbol and price "120", the text is 8 characters long: the amount spans
                        // 0 to 4 and the label spans 4 to 8.
                        ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_foreground_color_span_2)), ssb.length() - context.getString(R.string.ssb).length(),
                                ssb.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new AbsoluteSizeSpan(13,true), ssb.length() - context.getString(R.string.ssb).length(),
                                ssb.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Typeface boldFont = ResourcesCompat.getFont(context,R.font.notosans_regular);
                        if (boldFont != null) {
                            ssb.setSpan(new TypefaceSpan(boldFont), ssb.length() - context.getString(R.string.ssb).length(),
                                    ssb.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_foreground_color_span_4)),
                                0,
                                ssb.length() - context.getString(R.string.ssb).length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new AbsoluteSizeSpan(15,true),
                                0,
                                ssb.length() - context.getString(R.string.ssb).length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Typeface semiBold = ResourcesCompat.getFont(context,R.font.notosans_medium);
                        if (semiBold != null) {
                            ssb.setSpan(new TypefaceSpan(semiBold), 0, ssb.length() - context.getString(R.string.ssb).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    h.price.setText(ssb);
                } else {
                    h.price.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                // Any other exception raised while building or styling the price, not only a bad
                // number, also just hides the price.
                h.price.setVisibility(View.INVISIBLE);
            }
        }

        // Both views are reset to visible on every bind, because the status branches below may
        // have hidden them for an earlier row shown in this recycled holder.
        h.dateBar.setVisibility(View.VISIBLE);
        h.daysLeftContainer.setVisibility(View.VISIBLE);

        // A count of exactly 1 selects the first label string. Zero, negative values and anything
        // above 1 use the second.
        if (item.getDaysLeft() == 1) h.daysLeftLabel.setText(R.string.days_left_label);
        else h.daysLeftLabel.setText(R.string.days_left_label_2);
        String daysCount = String.valueOf(item.getDaysLeft());
        h.daysLeftCount.setText(daysCount);

        //ensure status badge is hidden first
        GradientDrawable shape = (GradientDrawable) h.statusBadge.getBackground();
        // The background is cast to GradientDrawable before this check, so any other drawable type
        // throws ClassCastException, while a null background only skips the tint. Tinting and
        // hiding on every bind stop a badge shown for an earlier row from carrying over.
        if (shape != null) {
            shape.setColorFilter(context.getColor(R.color.color_set_color_filter_3),PorterDuff.Mode.SRC_ATOP);
            h.statusBadge.setBackground(shape);
        }
        h.statusBadge.setVisibility(View.INVISIBLE);

        // The badge stays hidden and the days-left block stays visible unless four conditions
        // hold: the config, its start string and the parsed start date are all non-null, and one
        // of the three cases below matches.
        if (item.getProjectConfig() != null){
            DCEventMenuModel.DCProjectConfigModel config = item.getProjectConfig();
            if (config.getStartAt() != null) {
                Date currentDate = Calendar.getInstance().getTime();
                Date startDate = AppUtils.parseIsoDate(config.getStartAt());
                Date preBookingDate = AppUtils.parseIsoDate(config.getPreBookingAt());
                Date endDate = AppUtils.parseIsoDate(config.getEndAt());
                if (startDate != null) {
                    // Coming soon: the start is in the future and pre-booking is either absent or
                    // also in the future. A pre-booking time exactly equal to now is neither after
                    // nor before now, so it matches neither of the first two cases and only the
                    // end-date check can apply.
                    if (startDate.after(currentDate) && (preBookingDate == null || preBookingDate.after(currentDate))) {
                        //coming soon
                        h.statusBadge.setText(R.string.set_title_2);
                        h.statusBadge.setVisibility(View.VISIBLE);

                        //hide days left info
                        h.daysLeftContainer.setVisibility(View.INVISIBLE);
                        h.dateBar.setVisibility(View.INVISIBLE);
                    } else if (startDate.after(currentDate) && preBookingDate != null && preBookingDate.before(currentDate)) {
                        //pre-booking open
                        h.statusBadge.setText(R.string.set_title_4);
                        // Pre-booking open: the start is still ahead but the pre-booking time has
                        // passed. Days-left is hidden, but unlike the coming-soon case the date
                        // bar is made visible.
                        h.statusBadge.setVisibility(View.VISIBLE);

                        //hide days left info
                        h.daysLeftContainer.setVisibility(View.INVISIBLE);
                        h.dateBar.setVisibility(View.VISIBLE);
                    } else if (endDate != null && endDate.before(currentDate)) {
                        //event ended
                        h.statusBadge.setText(R.string.set_title_3);
                        // Ended: reached only when the start is not in the future and the end lies
                        // in the past. A started event with no end date, or an end still ahead,
                        // shows no badge and keeps the days-left block.
                        h.statusBadge.setVisibility(View.VISIBLE);

                        //hide days left info
                        h.daysLeftContainer.setVisibility(View.INVISIBLE);
                        h.dateBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // A new listener is created on each bind. It looks the item up from the holder's position
        // at click time, not from the position bound here.
        EventMenuItemClickListener clickListener = new EventMenuItemClickListener(this,h);
        h.itemView.setOnClickListener(clickListener);
    }

    public class EventMenuViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final RoundedImageView image;
        public final CFTextView title;
        public final CFTextView price;
        public final LinearLayout daysLeftContainer;
        public final CFTextView daysLeftCount;
        public final CFTextView daysLeftLabel;
        public final CFTextView dateBar;
        public final CFTextView statusBadge;

        /**
         * Looks up every subview once, so binds do not repeat findViewById.
         */
        public EventMenuViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_2);
            title = itemView.findViewById(R.id.title_2);
            price = itemView.findViewById(R.id.price_text_3);
            daysLeftContainer = itemView.findViewById(R.id.days_left_container);
            daysLeftCount = itemView.findViewById(R.id.days_left_count);
            daysLeftLabel = itemView.findViewById(R.id.days_left_label);
            dateBar = itemView.findViewById(R.id.date_bar);
            statusBadge = itemView.findViewById(R.id.status_badge);
        }
    }
}
