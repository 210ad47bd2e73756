/*
 * Drives a RecyclerView event-detail screen with four kinds of rows: a row of navigation buttons,
 * an information row with banner, countdown and pre-booking button, a shortcuts strip, and one
 * image row per content item. Data arrives through the constructor or setItems. For each position
 * getItemViewType picks a row type, onCreateViewHolder inflates one of three layouts, and
 * onBindViewHolder fills it. Clicks are forwarded to a DCEventDetailListener. The binds share a
 * mutable pxHeight and a single Timer field. The Timer runs the countdown on a background thread
 * and posts text updates back through the activity's UI thread. Tint colours are parsed from the
 * event theme, falling back to colorRedDark.
 */
package asia.diningcity.android.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsViewListener;
import app.enums.CampaignStatus;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for the event detail list. Row 0 holds the buttons and row 1 the event information when
 * event is set. The next row holds the shortcuts when the shortcut list is non-empty. All later
 * rows are content items.
 * getItemCount, getItemViewType and the content index math in onBindViewHolder must agree on this
 * order.
 */
public class DCEventDetailAdapter extends RecyclerView.Adapter
{
    final String TAG = "DCEventDetailAdapter";

    BaseActivity activity;
    Fragment fragment;
    List<DCEventContentModel> eventContents;
    List<DCShortcutModel> shortcuts;
    LayoutInflater inflater;
    DCEventDetailListener listener;
    DCShortcutsViewListener shortcutsViewListener;
    /**
     * Only one countdown timer is live at a time: startTimer cancels and replaces it, and an
     * information bind with no countdown date cancels it. It is created in the constructor so that
     * the first cancel always has an instance.
     */
    Timer eventTimer;
    DCEventBookingInfoModel eventBookingInfo;
    /**
     * Starts from the booking info's action, or coming when that is absent. The countdown task
     * changes it on the timer thread from preBooking to ongoing and from ongoing to expired.
     */
    CampaignStatus currentEventStatus;
    DCEventVoucherBookingType voucherBookingType;
    ApiClient apiClient;
    DCEventModel event;
    DCAccessCodeModel eventDetail;
    Boolean showRanking;
    /**
     * Screen width in pixels, fixed at construction; every information and content row is forced
     * to this width.
     */
    int pxWidth = 0;
    /**
     * Not a fixed value: each information or content bind overwrites it with that row's height
     * before using it, so it holds the height of the most recent bind.
     */
    int pxHeight = 0;

    public DCEventDetailAdapter(BaseActivity activity,
                                Fragment fragment,
                                DCEventVoucherBookingType voucherBookingType,
                                DCEventModel event,
                                DCEventBookingInfoModel eventBookingInfo,
                                DCAccessCodeModel eventDetail,
                                Boolean showRanking,
                                List<DCEventContentModel> eventContents,
                                List<DCShortcutModel> shortcuts,
                                DCEventDetailListener listener,
                                DCShortcutsViewListener shortcutsViewListener)
    {
        this.activity = activity;
        this.fragment = fragment;
        this.voucherBookingType = voucherBookingType;
        this.event = event;
        this.eventDetail = eventDetail;
        this.eventBookingInfo = eventBookingInfo;
        this.showRanking = showRanking;
        this.eventContents = eventContents;
        this.shortcuts = shortcuts;
        this.listener = listener;
        this.shortcutsViewListener = shortcutsViewListener;
        this.eventTimer = new Timer();
        this.inflater = LayoutInflater.from(activity);
        // Same defaulting as in setItems: a missing booking info or a null action both yield
        // coming.
        if (this.eventBookingInfo != null && this.eventBookingInfo.getAction() != null)
        {
            this.currentEventStatus = this.eventBookingInfo.getAction();
        }
        else
        {
            this.currentEventStatus = CampaignStatus.coming;
        }
        this.apiClient = ApiClient.getInstance(activity);
        this.pxWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // An id that matches no type maps to none and falls to the default branch, which inflates
        // the buttons layout.
        switch (DCEventDetailType.fromId(viewType))
        {
            case buttons:
            {
                View view = inflater.inflate(R.layout.item_event_buttons, parent, false);
                return new DCEventButtonsViewHolder(view);
            }
            case shortcuts:
            {
                View view = inflater.inflate(R.layout.view_event_shortcuts, parent, false);
                return new DCShortcutsViewHolder(view);
            }
            // These three types share item_event_detail. getItemViewType here only ever returns
            // buttons, information, shortcuts or content, and content binds hide the information
            // overlay of this shared layout.
            case information:
            case ranking:
            case content:
            {
                View view = inflater.inflate(R.layout.item_event_detail, parent, false);
                return new DCEventDetailViewHolder(view);
            }
            default:
                View view = inflater.inflate(R.layout.item_event_buttons, parent, false);
                return new DCEventButtonsViewHolder(view);
        }
    }

    /**
     * The row type is derived again from the position, not from the holder, so getItemViewType
     * must give the same answer here as when the holder was created, or the cast in the chosen
     * branch fails.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Buttons
        if (getItemViewType(position) == DCEventDetailType.buttons.id())
        {
            DCEventButtonsViewHolder eventButtonsViewHolder = (DCEventButtonsViewHolder)holder;
            int defaultColor = ContextCompat.getColor(this.activity, R.color.colorRedDark);
            int accentColor = defaultColor;

            // Icons are tinted only when the event has a theme: a null accent colour tints with
            // the default red. An unparseable one makes Color.parseColor throw, which skips every
            // setColorFilter call below, so the icons keep their layout colours.
            if (this.event != null && this.event.getTheme() != null)
            {
                try {
                    if (this.event.getTheme().getAccentColor() != null)
                    {
                        accentColor = Color.parseColor(this.event.getTheme().getAccentColor());
                    }
                    eventButtonsViewHolder.rankingImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    eventButtonsViewHolder.restaurantsImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    eventButtonsViewHolder.mapImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    eventButtonsViewHolder.bookingsImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    eventButtonsViewHolder.partnersImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    eventButtonsViewHolder.listingImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    eventButtonsViewHolder.vouchersImageView.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                }
            }

            // showRanking is unboxed here to choose between VISIBLE and GONE for the ranking
            // button.
            eventButtonsViewHolder.rankingLayout.setVisibility(this.showRanking ? View.VISIBLE : View.GONE);
            // Each click handler reads the listener field when clicked, not when bound, and does
            // nothing while it is null.
            eventButtonsViewHolder.rankingLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onRankingButtonClicked();
                    }
                }
            });
            eventButtonsViewHolder.restaurantsLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onRestaurantsButtonClicked();
                    }
                }
            });
            eventButtonsViewHolder.mapLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onMapButtonClicked();
                    }
                }
            });
            eventButtonsViewHolder.bookingsLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onBookingsButtonClicked();
                    }
                }
            });
            eventButtonsViewHolder.partnersLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onPartnersButtonClicked();
                    }
                }
            });
            eventButtonsViewHolder.listingLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onListingButtonClicked();
                    }
                }
            });
            eventButtonsViewHolder.vouchersLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onVouchersButtonClicked();
                    }
                }
            });

            // The booking type decides four of the buttons. voucher shows listing and vouchers.
            // booking shows bookings and restaurants. both shows bookings, listing and vouchers
            // but not restaurants. Map, partners and ranking are not changed by this switch.
            switch (this.voucherBookingType)
            {
                case voucher:
                    eventButtonsViewHolder.listingLayout.setVisibility(View.VISIBLE);
                    eventButtonsViewHolder.vouchersLayout.setVisibility(View.VISIBLE);
                    eventButtonsViewHolder.bookingsLayout.setVisibility(View.GONE);
                    eventButtonsViewHolder.restaurantsLayout.setVisibility(View.GONE);
                    break;
                case booking:
                    eventButtonsViewHolder.bookingsLayout.setVisibility(View.VISIBLE);
                    eventButtonsViewHolder.listingLayout.setVisibility(View.GONE);
                    eventButtonsViewHolder.vouchersLayout.setVisibility(View.GONE);
                    eventButtonsViewHolder.restaurantsLayout.setVisibility(View.VISIBLE);
                    break;
                case both:
                    eventButtonsViewHolder.bookingsLayout.setVisibility(View.VISIBLE);
                    eventButtonsViewHolder.listingLayout.setVisibility(View.VISIBLE);
                    eventButtonsViewHolder.vouchersLayout.setVisibility(View.VISIBLE);
                    eventButtonsViewHolder.restaurantsLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // Information
        else if (getItemViewType(position) == DCEventDetailType.information.id())
        {
            // The information row keeps a width-to-height ratio of 1.2535: a 1080 px wide screen
            // gives (int)(1080 / 1.2535) = 861 px.
            this.pxHeight = (int)(pxWidth / 1.2535);
            DCEventDetailViewHolder eventDetailViewHolder = (DCEventDetailViewHolder)holder;
            // The Z pattern letter parses offsets written like +0800, with no colon, which is why
            // the countdown string is rewritten before parsing.
            @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date countdownDate = null;

            try
            {
                // Hidden until a countdown date actually parses, so a row without a date shows no
                // countdown block.
                eventDetailViewHolder.countdownLayout.setVisibility(View.GONE);
                if (this.eventBookingInfo != null)
                {
                    if (this.eventBookingInfo.getCountdownTime() != null)
                    {
                        // The regex removes the colon only from a trailing offset: a string ending
                        // in .000+08:00 becomes .000+0800 and then matches the pattern above. A
                        // string that still does not match throws ParseException, caught below.
                        countdownDate = format.parse(this.eventBookingInfo.getCountdownTime().replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2"));
                    }
                    if (this.eventBookingInfo.getCountdownText() != null)
                    {
                        eventDetailViewHolder.countDownTextView.setText(this.eventBookingInfo.getCountdownText());
                    }
                    if (countdownDate == null)
                    {
                        // No target date means no countdown, so any task ticking from an earlier
                        // bind is stopped.
                        eventTimer.cancel();
                    }
                    else
                    {
                        eventDetailViewHolder.countdownLayout.setVisibility(View.VISIBLE);
                        // Each bind with a date restarts the countdown against this holder,
                        // replacing any earlier task.
                        startTimer(eventDetailViewHolder, countdownDate);
                    }
                }

                // event is non-null here because the information row exists only when event is
                // set. An exception anywhere above, such as a failed date parse, jumps to the
                // catch and skips the banner load as well.
                if (this.event.getBanner() != null)
                {
                    // The banner is inset by size_9 on both sides and size_10 vertically: with
                    // 1080 × 861 and insets of 20 and 30 px it is requested at 1040 × 831.
                    int width = pxWidth - (activity.getResources().getDimensionPixelSize(R.dimen.size_9) * 2);
                    int height = pxHeight - activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                    String resizedImageUrl = DCUtils.getResizedImageUrl(this.event.getBanner(), width, height, 100);
                    // resize plus centerCrop makes the bitmap fill exactly width × height,
                    // cropping what overflows instead of letterboxing.
                    Picasso.get().load(resizedImageUrl).resize(width, height).centerCrop().into(eventDetailViewHolder.bannerImageView);
                }
                else
                {
                    eventDetailViewHolder.bannerImageView.setImageResource(R.drawable.img_default_event_700_700);
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }

            // Shown again because content rows, which reuse this layout, set it to GONE.
            eventDetailViewHolder.eventContentLayout.setVisibility(View.VISIBLE);
            setPreBookingButton(eventDetailViewHolder);
            // The button and the whole row fire the same callback with the booking action read at
            // click time, and both do nothing while there is no booking info or action.
            eventDetailViewHolder.preBookingButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null && eventBookingInfo != null && eventBookingInfo.getAction() != null)
                    {
                        listener.onPreBookingButtonClicked(eventBookingInfo.getAction());
                    }
                }
            });
            eventDetailViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null && eventBookingInfo != null && eventBookingInfo.getAction() != null)
                    {
                        listener.onPreBookingButtonClicked(eventBookingInfo.getAction());
                    }
                }
            });

            // The row is forced to the full screen width and the computed height, regardless of
            // what the layout declares.
            eventDetailViewHolder.itemView.getLayoutParams().width = pxWidth;
            eventDetailViewHolder.itemView.getLayoutParams().height = pxHeight;

        }
        // Content
        else if (getItemViewType(position) == DCEventDetailType.content.id())
        {
            // Content rows use a height of 0.756 × width: 1080 px wide gives (int)(1080 × 0.756) =
            // 816 px.
            this.pxHeight = (int)((float)pxWidth * 0.756);
            DCEventDetailViewHolder eventDetailViewHolder = (DCEventDetailViewHolder)holder;
            int index;
            // Counts the rows ahead of the first content item using the same conditions as
            // getItemCount and getItemViewType: buttons always, information when event is set,
            // shortcuts when non-empty.
            int itemsBeforeContent = 1;
            if (this.event != null)
            {
                itemsBeforeContent += 1;
            }
            if (this.shortcuts != null && !this.shortcuts.isEmpty())
            {
                itemsBeforeContent += 1;
            }

            index = position - itemsBeforeContent;

            // Example: event set and shortcuts non-empty give itemsBeforeContent = 3, so position
            // 5 reads eventContents index 2.
            DCEventContentModel eventContent = this.eventContents.get(index);

            // When the item or its image URL is null, no image load is started for this holder.
            if (eventContent != null)
            {
                if (eventContent.getImageUrl() != null && this.activity != null)
                {
                    String resizedImageUrl = DCUtils.getResizedImageUrl(eventContent.getImageUrl(), pxWidth, pxHeight, 100);
                    Picasso.get().load(resizedImageUrl).resize(pxWidth, pxHeight).centerCrop().into(eventDetailViewHolder.bannerImageView);
                }
            }
            // Content rows show only the image; the countdown and pre-booking overlay of the
            // shared layout are hidden.
            eventDetailViewHolder.eventContentLayout.setVisibility(View.GONE);
            eventDetailViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        // The callback receives the index into eventContents, not the adapter
                        // position.
                        listener.onEventContentSelected(index);
                    }
                }
            });

            // Same forced sizing as the information row, with the content height computed above.
            eventDetailViewHolder.itemView.getLayoutParams().width = pxWidth;
            eventDetailViewHolder.itemView.getLayoutParams().height = pxHeight;
        }

        // Shortcuts
        else if (getItemViewType(position) == DCEventDetailType.shortcuts.id())
        {
            DCShortcutsViewHolder shortcutsViewHolder = (DCShortcutsViewHolder)holder;
            int defaultColor = ContextCompat.getColor(this.activity, R.color.colorRedDark);
            int accentColor = defaultColor;

            // Unlike the buttons row, a parse failure here only keeps the default red, because the
            // assignment never happens and setData is still called.
            if (this.event != null && this.event.getTheme() != null)
            {
                try {
                    if (this.event.getTheme().getAccentColor() != null)
                    {
                        accentColor = Color.parseColor(this.event.getTheme().getAccentColor());
                    }
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                }
            }

            // The fragment, shortcut list, listener and resolved colour are all handed to the
            // holder, which does its own binding.
            shortcutsViewHolder.setData(this.fragment, this.shortcuts, this.shortcutsViewListener, accentColor);
        }
    }

    /**
     * Must match the layout used by getItemViewType. Example: event set, 4 content items and 2
     * shortcuts give 1 + 1 + 4 + 1 = 7 rows, and a null event with null contents and no shortcuts
     * gives 1 row.
     */
    @Override
    public int getItemCount()
    {
        // Buttons & info & content
        int itemCount = 1;

        if (this.event != null)
        {
            itemCount += 1;
        }

        if (this.eventContents != null)
        {
            itemCount += this.eventContents.size();
        }

        if (this.shortcuts != null && !this.shortcuts.isEmpty())
        {
            itemCount += 1;
        }

        return itemCount;
    }

    /**
     * Maps a position to a row type. Position 0 is the buttons row, information follows when event
     * is set, then shortcuts when there are some, and everything after that is content.
     */
    @Override
    public int getItemViewType(int position)
    {
        super.getItemViewType(position);

        if (position == 0)
        {
            return DCEventDetailType.buttons.id();
        }
        else if (this.event != null && position == 1)
        {
            return DCEventDetailType.information.id();
        }
        else if (this.shortcuts != null && !this.shortcuts.isEmpty() && position == (this.event != null ? 2 : 1))
        {
            return DCEventDetailType.shortcuts.id();
        }
        else
        {
            return DCEventDetailType.content.id();
        }
    }

    /**
     * Replaces the row data and re-derives currentEventStatus the same way as the constructor.
     * voucherBookingType keeps its constructor value. Nothing here notifies the RecyclerView, so
     * rows rebind only when the caller requests a refresh.
     */
    public void setItems(DCEventModel event,
                         DCEventBookingInfoModel eventBookingInfo,
                         DCAccessCodeModel eventDetail,
                         Boolean showRanking,
                         List<DCEventContentModel> eventContents,
                         List<DCShortcutModel> shortcuts)
    {
        this.event = event;
        this.eventDetail = eventDetail;
        this.eventBookingInfo = eventBookingInfo;
        this.showRanking = showRanking;
        this.eventContents = eventContents;
        this.shortcuts = shortcuts;
        if (this.eventBookingInfo != null && this.eventBookingInfo.getAction() != null)
        {
            this.currentEventStatus = this.eventBookingInfo.getAction();
        }
        else
        {
            this.currentEventStatus = CampaignStatus.coming;
        }
    }

    /**
     * Starts a countdown task that runs every second on the Timer's own background thread. Each
     * tick either advances currentEventStatus once the target is crossed or writes the days,
     * hours, minutes and seconds still remaining into the holder's text views.
     */
    private void startTimer(DCEventDetailViewHolder holder, Date countdownDate)
    {
        eventTimer.cancel();
        eventTimer = new Timer();
        // The task cancels this captured instance rather than the field, so it stops only its own
        // timer and never a newer one that a later bind has put into eventTimer.
        Timer timer = eventTimer;
        // Zero delay and a 1000 ms period: the first tick runs at once and the display then
        // refreshes every second.
        eventTimer.schedule(new TimerTask()
        {
            // Starts at 0, so a target date that is already past on the first tick is not treated
            // as a crossing.
            long previousDifference = 0;

            @Override
            public void run()
            {
                // Once the fragment's view is gone, the timer stops. A later bind starts a new one.
                if (fragment != null && fragment.getView() == null)
                {
                    timer.cancel();
                    return;
                }
                long differenceInMilliSeconds = 0;
                if (countdownDate != null)
                {
                    // Positive while the target is ahead, zero or negative once it has passed.
                    differenceInMilliSeconds = countdownDate.getTime() - new Date().getTime();
                }
                // The status advances from preBooking to ongoing, or from ongoing to expired, only
                // on the first tick at or past the target date that follows a tick before it. On
                // every other tick the remaining time is shown.
                boolean reachedTarget = differenceInMilliSeconds <= 0 && previousDifference > 0;
                previousDifference = differenceInMilliSeconds;
                // Example: ticks with differences 1200, 200 and -800 ms make the third tick the
                // crossing, and it moves preBooking to ongoing with no display update. The next
                // tick at -1800 has a negative previous value, so it shows 1 second again.
                if (reachedTarget && eventBookingInfo != null && eventBookingInfo.getAction() != null)
                {
                    if (currentEventStatus == CampaignStatus.preBooking)
                    {
                        currentEventStatus = CampaignStatus.ongoing;
                    }
                    else if (currentEventStatus == CampaignStatus.ongoing)
                    {
                        currentEventStatus = CampaignStatus.expired;
                    }
                }
                else
                {
                    // Seconds are truncated and then made positive, so after the target the
                    // elapsed time is shown: -5500 ms gives 5 s. Example before the target:
                    // 90061000 ms is 90061 s, giving 1 s, 1501 min, then 25 h with 1 min, then 1
                    // day with 1 h.
                    long differenceInSeconds = Math.abs(differenceInMilliSeconds / 1000);
                    int seconds = (int)(differenceInSeconds % 60);
                    differenceInSeconds /= 60;
                    int minutes = (int)(differenceInSeconds);
                    int hours = 0;
                    int days = 0;
                    if (minutes > 0)
                    {
                        hours = minutes / 60;
                        minutes = minutes % 60;
                        if (hours > 0)
                        {
                            days = hours / 24;
                            hours = hours % 24;
                        }
                    }

                    // The task runs off the UI thread, so the text views are updated only through
                    // runOnUiThread, and only when an activity is held.
                    if (activity != null)
                    {
                        // Copies are needed because days, hours and minutes are reassigned above,
                        // and the inner Runnable can capture only effectively final locals.
                        // seconds is assigned once and can be used directly.
                        int finalDays = days;
                        int finalHours = hours;
                        int finalMinutes = minutes;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                holder.daysTextView.setText(String.valueOf(finalDays));
                                holder.hoursTextView.setText(String.valueOf(finalHours));
                                holder.minutesTextView.setText(String.valueOf(finalMinutes));
                                holder.secondsTextView.setText(String.valueOf(seconds));
                            }
                        });
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Chooses the pre-booking label and tint for the information row. Any signed-out user sees
     * log_in. Otherwise the booking info's action text is used, or events_coming_soon when there
     * is none. During preBooking, a stored event access for the project replaces that text with
     * vouchers_get_offer or events_book_now, depending on the booking type.
     */
    private void setPreBookingButton(DCEventDetailViewHolder eventDetailViewHolder)
    {
        if (eventDetailViewHolder == null)
        {
            eventDetailViewHolder.preBookingButton.setVisibility(View.INVISIBLE);
            eventDetailViewHolder.preBookingAnimationView.setVisibility(View.VISIBLE);
        }
        else
        {
            eventDetailViewHolder.preBookingAnimationView.setVisibility(View.INVISIBLE);
            eventDetailViewHolder.preBookingButton.setVisibility(View.VISIBLE);
        }

        // The signed-in check reads the shared static user when the row is bound, so signing in
        // later changes the label only after a rebind.
        if (DCShared.currentUser == null)
        {
            eventDetailViewHolder.preBookingButton.setText(R.string.log_in);
        }
        else if (this.eventBookingInfo != null && this.eventBookingInfo.getActionText() != null)
        {
            eventDetailViewHolder.preBookingButton.setText(this.eventBookingInfo.getActionText());
            if (this.fragment.getContext() != null && this.eventBookingInfo.getAction() == CampaignStatus.preBooking)
            {
                // event is non-null because this method is called only while binding the
                // information row, which exists only when event is set.
                String accessCodeModel = DCPreferencesUtils.getEventAccess(this.fragment.getContext(), this.event.getProject());
                if (accessCodeModel != null)
                {
                    if (this.voucherBookingType == DCEventVoucherBookingType.voucher)
                    {
                        eventDetailViewHolder.preBookingButton.setText(R.string.vouchers_get_offer);
                    }
                    else
                    {
                        eventDetailViewHolder.preBookingButton.setText(R.string.events_book_now);
                    }
                }
            }
        }
        else
        {
            eventDetailViewHolder.preBookingButton.setText(R.string.events_coming_soon);
        }

        // The theme's secondary colour tints the button background. A background that is not a
        // GradientDrawable throws ClassCastException, and a bad colour string throws
        // IllegalArgumentException. Both are caught and logged, leaving the background untinted.
        if (this.event != null && this.event.getTheme() != null && this.event.getTheme().getSecondaryColor() != null)
        {
            try {
                int secondaryColor = Color.parseColor(this.event.getTheme().getSecondaryColor());
                GradientDrawable gradientDrawable = (GradientDrawable)eventDetailViewHolder.preBookingLayout.getBackground();
                if (gradientDrawable != null)
                {
                    gradientDrawable.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
                }
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Row types keyed by the int ids that RecyclerView passes between getItemViewType and
     * onCreateViewHolder.
     */
    enum DCEventDetailType
    {
        none(0),
        buttons(1),
        information(2),
        shortcuts(3),
        ranking(4),
        content(5);

        private int mValue;

        DCEventDetailType( final int value ) {
            mValue = value;
        }

        public int id()
        {
            return mValue;
        }

        /**
         * Scans every constant by id and returns none when none matches: fromId(5) gives content,
         * and fromId(9) gives none.
         */
        public static DCEventDetailType fromId(int value)
        {
            for ( DCEventDetailType type : values() ) {
                if ( type.mValue == value ) {
                    return type;
                }
            }
            return none;
        }
    }

    /**
     * Holds the seven button groups of item_event_buttons, each made of a clickable layout, an
     * icon for tinting and a label. The views are looked up once when the holder is created.
     */
    private class DCEventButtonsViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout rankingLayout;
        ImageView rankingImageView;
        TextView rankingTextView;
        LinearLayout restaurantsLayout;
        ImageView restaurantsImageView;
        TextView restaurantsTextView;
        LinearLayout mapLayout;
        ImageView mapImageView;
        TextView mapTextView;
        LinearLayout bookingsLayout;
        ImageView bookingsImageView;
        TextView bookingsTextView;
        LinearLayout partnersLayout;
        ImageView partnersImageView;
        TextView partnersTextView;
        LinearLayout listingLayout;
        ImageView listingImageView;
        TextView listingTextView;
        LinearLayout vouchersLayout;
        ImageView vouchersImageView;
        TextView vouchersTextView;

        public DCEventButtonsViewHolder(@NonNull View itemView)
        {
            super(itemView);

            this.rankingLayout = itemView.findViewById(R.id.rankingLayout);
            this.rankingImageView = itemView.findViewById(R.id.rankingImageView);
            this.rankingTextView = itemView.findViewById(R.id.rankingTextView);

            this.listingLayout = itemView.findViewById(R.id.listingLayout);
            this.listingImageView = itemView.findViewById(R.id.listingImageView);
            this.listingTextView = itemView.findViewById(R.id.listingTextView);

            this.restaurantsLayout = itemView.findViewById(R.id.restaurantsLayout);
            this.restaurantsImageView = itemView.findViewById(R.id.restaurantsImageView);
            this.restaurantsTextView = itemView.findViewById(R.id.restaurantsTextView);

            this.mapLayout = itemView.findViewById(R.id.mapLayout);
            this.mapImageView = itemView.findViewById(R.id.mapImageView);
            this.mapTextView = itemView.findViewById(R.id.mapTextView);

            this.bookingsLayout = itemView.findViewById(R.id.bookingsLayout);
            this.bookingsImageView = itemView.findViewById(R.id.bookingsImageView);
            this.bookingsTextView = itemView.findViewById(R.id.bookingsTextView);

            this.vouchersLayout = itemView.findViewById(R.id.vouchersLayout);
            this.vouchersImageView = itemView.findViewById(R.id.vouchersImageView);
            this.vouchersTextView = itemView.findViewById(R.id.vouchersTextView);

            this.partnersLayout = itemView.findViewById(R.id.partnersLayout);
            this.partnersImageView = itemView.findViewById(R.id.partnersImageView);
            this.partnersTextView = itemView.findViewById(R.id.partnersTextView);
        }
    }

    /**
     * Shared by information and content rows. The banner image is used by both, while the content
     * overlay, countdown and pre-booking views matter only for information rows.
     */
    private class DCEventDetailViewHolder extends RecyclerView.ViewHolder
    {
        ImageView bannerImageView;
        LinearLayout eventContentLayout;
        LinearLayout countdownLayout;
        TextView countDownTextView;
        TextView daysTextView;
        TextView hoursTextView;
        TextView minutesTextView;
        TextView secondsTextView;
        TextView preBookingButton;
        LottieAnimationView preBookingAnimationView;
        ConstraintLayout preBookingLayout;

        public DCEventDetailViewHolder(@NonNull View itemView)
        {
            super(itemView);

            this.bannerImageView = itemView.findViewById(R.id.bannerImageView);
            this.eventContentLayout = itemView.findViewById(R.id.eventContentLayout);
            this.countdownLayout = itemView.findViewById(R.id.countdownLayout);
            this.countDownTextView = itemView.findViewById(R.id.countDownTextView);
            this.daysTextView = itemView.findViewById(R.id.daysTextView);
            this.hoursTextView = itemView.findViewById(R.id.hoursTextView);
            this.minutesTextView = itemView.findViewById(R.id.minutesTextView);
            this.secondsTextView = itemView.findViewById(R.id.secondsTextView);
            this.preBookingButton = itemView.findViewById(R.id.preBookingButton);
            this.preBookingAnimationView = itemView.findViewById(R.id.preBookingAnimationView);
            this.preBookingLayout = itemView.findViewById(R.id.preBookingLayout);
        }
    }

    /**
     * Receives the clicks from every row. onEventContentSelected gets an index into the content
     * list, and onPreBookingButtonClicked gets the booking action current at click time.
     */
    public interface DCEventDetailListener
    {
        void onEventContentSelected(int position);
        void onPreBookingButtonClicked(@NonNull CampaignStatus status);
        void onRankingButtonClicked();
        void onRestaurantsButtonClicked();
        void onMapButtonClicked();
        void onBookingsButtonClicked();
        void onVouchersButtonClicked();
        void onPartnersButtonClicked();
        void onListingButtonClicked();
    }
}
