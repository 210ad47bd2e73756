/*
 * Binds a list of event menus into RecyclerView rows, each showing a cover image, a title, a
 * localized "from" price with styled spans, a days-left counter and a status badge worked out from
 * the event's dates. The constructor computes the cover size in pixels and reads the app language
 * once, so every later bind uses those values. onCreateViewHolder inflates one row layout.
 * onBindViewHolder passes the model to the holder's setData and sets a row click that reports the
 * model at the holder's current position to the listener. Rows are recycled, so setData sets the
 * content or visibility of every view it touches on every bind.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCRestaurantEventMenuListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DCRestaurantEventMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference; getItemCount treats null as an empty list, but binding and clicks index
     * into it directly.
     */
    private List<DCEventMenuModel> eventMenus;
    private DCRestaurantEventMenuListener listener;

    /**
     * Target cover size from the size_108 and size_80 dimensions; the same pair is sent to the
     * resized-URL builder and to Picasso's resize, so the fetched and the displayed sizes agree.
     */
    private int pxWidth, pxHeight;

    /**
     * Read once here; it decides whether the "from" label goes before or after the price.
     */
    private DCLocaleLanguageType languageType;

    public DCRestaurantEventMenuAdapter(Context context, List<DCEventMenuModel> eventMenus, DCRestaurantEventMenuListener listener) {
        this.context = context;
        this.eventMenus = eventMenus;
        this.listener = listener;

        pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_108);
        pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_80);

        languageType = DCPreferencesUtils.getLanguage(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DCRestaurantEventMenuViewHolder viewHolder = new DCRestaurantEventMenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_restaurant_event_menu, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DCRestaurantEventMenuViewHolder viewHolder = (DCRestaurantEventMenuViewHolder) holder;
        viewHolder.setData(eventMenus.get(position));

        // A new listener is set on each bind and replaces the one left on a recycled row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because items
                // can move after binding; NO_POSITION while an update is pending means the click
                // is dropped. The adapter expects a non-null listener here.
                int adapterPosition = viewHolder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onRestaurantEventMenuClicked(eventMenus.get(adapterPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return eventMenus == null ? 0 : eventMenus.size();
    }

    /**
     * Non-static inner class, so it reads the adapter's context, cover size and language directly.
     */
    private class DCRestaurantEventMenuViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView coverImageView;
        CFTextView nameTextView, priceTextView, dayTextView, leftDaysTextView, getTextView, eventStatusTextView;

        LinearLayout daysLeftLinearLayout;

        private DCRestaurantEventMenuViewHolder(View view) {
            super(view);
            coverImageView = view.findViewById(R.id.coverImageView);
            nameTextView = view.findViewById(R.id.nameTextView);
            priceTextView = view.findViewById(R.id.priceTextView);

            daysLeftLinearLayout = view.findViewById(R.id.daysLeftLinearLayout);
            dayTextView = view.findViewById(R.id.dayTextView);
            leftDaysTextView = view.findViewById(R.id.leftDaysTextView);

            getTextView = view.findViewById(R.id.getTextView);
            eventStatusTextView = view.findViewById(R.id.eventStatusTextView);
        }

        private void setData(DCEventMenuModel eventMenuDetail) {
            // With no cover, any pending load for this recycled view is cancelled and the image
            // cleared, so an earlier row's picture neither stays nor arrives late.
            if (eventMenuDetail.getRestaurantProfileCover() != null) {
                Picasso.get().load(DCUtils.getResizedImageUrl(eventMenuDetail.getRestaurantProfileCover(), pxWidth, pxHeight, 100)).resize(pxWidth, pxHeight).centerCrop().into(coverImageView);
            } else {
                Picasso.get().cancelRequest(coverImageView);
                coverImageView.setImageDrawable(null);
            }

            if (eventMenuDetail.getTitle() != null) {
                nameTextView.setText(eventMenuDetail.getTitle());
            } else {
                // Cleared explicitly so a recycled row never keeps the previous title.
                nameTextView.setText("");
            }

            // The price is shown only when it is non-empty and parses as a number above zero;
            // every other case hides it.
            if (eventMenuDetail.getPrice() != null && !eventMenuDetail.getPrice().isEmpty()) {

                String priceStr = eventMenuDetail.getPrice();
                // parseDouble throws on text such as "abc", and the catch hides the price; "0" and
                // "-5" parse but fail the > 0 test, while "128" is shown.
                try {
                    if (Double.valueOf(Double.parseDouble(priceStr)) > 0) {
                        priceTextView.setVisibility(View.VISIBLE);
                        SpannableStringBuilder spannableStringBuilder = null;
                        // In English the label comes first, then a space, then currency and price;
                        // in other languages currency and price come first and the label follows
                        // with no space.
                        if (languageType == DCLocaleLanguageType.english) {
                            spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.restaurant_event_from) + " " + DCUtils.getCurrencySymbol(context) + priceStr);
                            // The label span is [0, label length). For example, with a 4-character
                            // label, a 1-character currency symbol and price "128", the text is 9
                            // characters long: grey 13sp on [0,4), red 15sp on [4,9), including
                            // the space.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGrey95)), 0, context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // TypefaceSpan(Typeface) exists only from API 28 (P); older devices
                            // get a plain NORMAL StyleSpan and the default font. If getFont
                            // returns null, no font span is added.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_regular);
                                if (typeface != null) {
                                    spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // The red, larger part starts right after the label, so it includes
                            // the separating space, the currency symbol and the price.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRedDark)), context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_medium);
                                if (typeface != null) {
                                    spannableStringBuilder.setSpan(new TypefaceSpan(typeface), context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            // Offsets are measured from the end because the label is the suffix.
                            // For example, "¥128" plus a 3-character label gives length 7: red
                            // 15sp on [0,4), grey 13sp on [4,7).
                            spannableStringBuilder = new SpannableStringBuilder(DCUtils.getCurrencySymbol(context) + priceStr + context.getString(R.string.restaurant_event_from));
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGrey95)), spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_regular);
                                if (typeface != null) {
                                    spannableStringBuilder.setSpan(new TypefaceSpan(typeface), spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRedDark)), 0, spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_medium);
                                if (typeface != null) {
                                    spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, spannableStringBuilder.length() - context.getString(R.string.restaurant_event_from).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        priceTextView.setText(spannableStringBuilder);
                    } else {
                        // INVISIBLE rather than GONE, so the row keeps its layout when there is no
                        // price.
                        priceTextView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    priceTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                priceTextView.setVisibility(View.INVISIBLE);
            }

            // Default state for a running event; the date checks below may hide these views again.
            getTextView.setVisibility(View.VISIBLE);

            daysLeftLinearLayout.setVisibility(View.VISIBLE);
            // Singular text only for exactly 1; 0 and all other counts use the plural text.
            if (eventMenuDetail.getDaysLeft() == 1) {
                leftDaysTextView.setText(R.string.restaurant_event_day_left);
            } else {
                leftDaysTextView.setText(R.string.restaurant_event_days_left);
            }
            dayTextView.setText(String.valueOf(eventMenuDetail.getDaysLeft()));

            // The layout's badge background must be a GradientDrawable, or this cast throws.
            // SRC_ATOP tints it gold.
            GradientDrawable drawable = (GradientDrawable) eventStatusTextView.getBackground();
            if (drawable != null) {
                // The gold tint is applied on every bind, and the same drawable is set back as the
                // background.
                drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorGoldB2), PorterDuff.Mode.SRC_ATOP);
                eventStatusTextView.setBackground(drawable);
            }

            // The badge stays hidden unless one of the three date cases below matches.
            eventStatusTextView.setVisibility(View.INVISIBLE);

            if (eventMenuDetail.getProjectConfig() != null) {
                DCEventMenuModel.DCProjectConfigModel projectConfig = eventMenuDetail.getProjectConfig();

                if (projectConfig.getStartAt() != null) {
                    // "Now" comes from the device clock, so the badge depends on the phone's time
                    // setting.
                    Date now = Calendar.getInstance().getTime();

                    // The dates are expected as ISO-8601 strings with milliseconds and a zone
                    // offset; a null start date skips the badge logic entirely.
                    Date startDate = DCUtils.parseDate(projectConfig.getStartAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    Date preBombingDate = DCUtils.parseDate(projectConfig.getPreBookingAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    Date endDate = DCUtils.parseDate(projectConfig.getEndAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

                    if (startDate != null) {
                        // Coming soon: the start is in the future and pre-booking is unset or also
                        // in the future. The days-left counter and the get label are hidden.
                        if (startDate.after(now) && (preBombingDate == null || preBombingDate.after(now))) {
                            eventStatusTextView.setText(R.string.events_coming_soon);
                            eventStatusTextView.setVisibility(View.VISIBLE);
                            daysLeftLinearLayout.setVisibility(View.INVISIBLE);
                            getTextView.setVisibility(View.INVISIBLE);
                        } else if (startDate.after(now) && (preBombingDate != null && preBombingDate.before(now))) {
                            eventStatusTextView.setText(R.string.events_unlock);
                            eventStatusTextView.setVisibility(View.VISIBLE);
                            daysLeftLinearLayout.setVisibility(View.INVISIBLE);
                            getTextView.setVisibility(View.VISIBLE);
                        } else if (endDate != null && endDate.before(now)) {
                            eventStatusTextView.setText(R.string.events_ended);
                            eventStatusTextView.setVisibility(View.VISIBLE);
                            daysLeftLinearLayout.setVisibility(View.INVISIBLE);
                            getTextView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }
}
