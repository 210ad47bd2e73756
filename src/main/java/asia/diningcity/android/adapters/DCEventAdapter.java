/*
 * Lists events in a RecyclerView, each row with a banner, a date range and a live countdown,
 * optionally followed by one load-more row that calls onLoadMore when bound. Two lists indexed
 * like events back the countdown: states holds each event's phase (preBooking, ongoing, expired)
 * and timers holds one java.util.Timer per event; the constructor and setItems rebuild both.
 * Binding a row runs setEventInformation, which parses the dining dates, picks the phase and calls
 * startTimer to replace that position's timer with one ticking every second on a background
 * thread. Each tick recomputes the remaining time, advances the phase at zero, and posts the
 * days/hours/minutes/seconds text to the UI thread.
 */
package asia.diningcity.android.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.global.DCEventStatusType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DCEventAdapter extends RecyclerView.Adapter {

    public interface DCEventListener
    {
        void onEventClicked(int position);
    }

    final String TAG = "DCEventAdapter";

    BaseActivity activity;
    List<DCEventModel> events;
    LayoutInflater inflater;
    ApiClient apiClient;
    /**
     * One Timer per event at the same index as events; startTimer swaps entries in place, so a
     * countdown only runs when this list is at least as long as the row's position.
     */
    List<Timer> timers;
    /**
     * When true, one extra load-more row follows the last event.
     */
    Boolean shouldLoadMore;
    /**
     * Wrapped as a synchronized list because timer threads read and write it while the UI thread
     * rebuilds it; indices match events.
     */
    List<DCEventStatusType> states;
    DCEventListener listener;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    public DCEventAdapter(BaseActivity activity, List<DCEventModel> events, Boolean shouldLoadMore, DCEventListener listener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener)
    {
        this.activity = activity;
        this.events = events;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
        this.inflater = LayoutInflater.from(activity);
        this.apiClient = ApiClient.getInstance(activity);
        this.shouldLoadMore = shouldLoadMore;
        this.timers = new ArrayList<>();
        this.states = Collections.synchronizedList(new ArrayList<DCEventStatusType>());

        // Every event starts as preBooking with an idle Timer; the real phase is set when its row
        // binds.
        if(this.events != null && !this.events.isEmpty())
        {
            for(int i=0 ; i<this.events.size(); i++)
            {
                this.states.add(DCEventStatusType.preBooking);
                Timer timer = new Timer();
                this.timers.add(timer);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is the load-more row; any other type gets an event row.
        if(viewType == 1)
        {
            return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        }
        else
        {
            return new DCEventViewHolder(inflater.inflate(R.layout.item_event, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding the load-more row is what requests the next page, so it fires each time that row
        // is bound.
        if(getItemViewType(position) == 1)
        {
            if(loadMoreListener != null)
            {
                loadMoreListener.onLoadMore();
            }
        }
        else {
            DCEventViewHolder eventViewHolder = (DCEventViewHolder)holder;
            DCEventModel event = events.get(position);

            eventViewHolder.itemContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                    {
                        // The position is the one captured at bind time.
                        listener.onEventClicked(position);
                    }
                }
            });

            // Signed-in users with a project and guests take the same rendering path.
            if(event.getProject() != null && DCShared.currentUser != null)
            {
                setGuestEventStatus(eventViewHolder, event, position);

            }
            else
            {
                // guest user
                setGuestEventStatus(eventViewHolder, event, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 events with shouldLoadMore true gives 11 rows; a null list gives 1 row or 0.
        return events == null ? shouldLoadMore ? 1 : 0 : events.size() + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // The load-more row sits just past the last event, or at 0 when events is null; with 10
        // events, position 10 returns 1 and positions 0 to 9 return 2.
        if(shouldLoadMore && (events != null && events.size() == position || events == null))
        {
            return 1; //loading more
        }
        else
        {
            return 2; //event view
        }
    }

    private void setGuestEventStatus(DCEventViewHolder eventViewHolder, DCEventModel event, int position)
    {
        // Without both dates no phase or countdown can be computed, so nothing in the row is set,
        // including banner and duration.
        if(event.getDiningStart() == null || event.getDiningEnd() == null)
        {
            return;
        }

        setEventInformation(eventViewHolder, event, position);
    }

    private void setEventInformation(DCEventViewHolder eventViewHolder, DCEventModel event, int position)
    {
        try {
            // Dates are day-only yyyy-MM-dd strings, parsed as midnight in the device's default
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date diningStart = sdf.parse(event.getDiningStart());
            Date diningEnd = sdf.parse(event.getDiningEnd());

            Date currentDate = new Date();

            // Start in the future means counting down to the start; otherwise an end in the future
            // means counting down to the end; otherwise expired. Because the end parses as
            // midnight, an event is expired from the first moment of its end day.
            if(diningStart.after(currentDate))
            {
                // pre-booking

                eventViewHolder.timerDescriptionTextView.setText(R.string.events_begin);
                this.states.set(position, DCEventStatusType.preBooking);

                startTimer(eventViewHolder, position, diningStart, diningEnd);
            }
            else if(diningEnd.after(currentDate))
            {
                // ongoing

                eventViewHolder.timerDescriptionTextView.setText(R.string.events_end);
                this.states.set(position, DCEventStatusType.ongoing);

                startTimer(eventViewHolder, position, diningStart, diningEnd);
            }
            else
            {
                // expired

                eventViewHolder.timerDescriptionTextView.setText("");
                this.states.set(position, DCEventStatusType.expired);
                // The size check guards against a timers list emptied by stopTimers.
                if(this.timers.size() > position)
                {
                    this.timers.get(position).cancel();
                }

            }

            // The image is requested through DCUtils.getResizedImageUrl at screen width by the
            // size_298 height, then Picasso resizes and center-crops to that same box.
            if(event.getBanner() != null)
            {
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                int height = activity.getResources().getDimensionPixelSize(R.dimen.size_298);

                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(event.getBanner(), width, height, 100))
                        .resize(width, height)
                        .centerCrop()
                        .into(eventViewHolder.bannerImageView);
            }
            else
            {
                eventViewHolder.bannerImageView.setImageResource(R.drawable.img_default_event_700_700);
            }

            if(event.getDiningStart() != null && event.getDiningEnd() != null)
            {
                Date start = sdf.parse(event.getDiningStart());
                Date end = sdf.parse(event.getDiningEnd());
                // getMediumDateFormat follows the device's locale settings, so the range reads
                // naturally in the user's language.
                java.text.DateFormat format = android.text.format.DateFormat.getMediumDateFormat(activity);
                eventViewHolder.durationTextView.setText(format.format(start) + " " + activity.getString(R.string.events_to) + " " + format.format(end));
            }
        } catch (Exception ex)
        {
            // A parse failure is logged and skips every later step of this binding, including
            // banner and duration.
            ex.printStackTrace();
        }
    }

    private void startTimer(DCEventViewHolder eventViewHolder, int position, Date diningStart, Date diningEnd)
    {
        // Does nothing unless a Timer slot exists for this position.
        if(this.timers != null && this.timers.size() > position)
        {
            // Cancelling first leaves at most one live countdown per position in timers when a row
            // is rebound.
            this.timers.get(position).cancel();
            Timer timer = new Timer();
            // Runs immediately (delay 0), then every 1000 ms on the Timer's own thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Locking states blocks setItems' clear on the synchronized list, so the size
                    // check and the get/set calls below see the same list.
                    synchronized (states)
                    {
                    if(states != null && states.size() > position)
                    {
                        Date currentDate = new Date();
                        // The default target is the start time; an ongoing event counts down to
                        // its end instead.
                        long difference = diningStart.getTime() - currentDate.getTime();

                        if(states.get(position).equals(DCEventStatusType.ongoing))
                        {
                            difference = diningEnd.getTime() - currentDate.getTime();
                        }

                        // the timer ticks once per second, so the exact moment is usually passed
                        if(difference <= 0)
                        {
                            // At zero a preBooking event only changes phase, and the next tick
                            // counts toward the end; an ongoing event becomes expired and cancels
                            // its own timer.
                            if(states.get(position).equals(DCEventStatusType.preBooking))
                            {
                                DCEventAdapter.this.states.set(position, DCEventStatusType.ongoing);
                            }
                            else if (states.get(position).equals(DCEventStatusType.ongoing))
                            {
                                DCEventAdapter.this.states.set(position, DCEventStatusType.expired);
                                timer.cancel();
                            }
                        }
                        else
                        {
                            // Example: 90,061,000 ms left gives diff 90061 s, so seconds 1 and
                            // mins 1501, then hour 25 and mins 1, then days 1 and hour 1, shown as
                            // 1 day 1 h 1 min 1 s.
                            long diff = Math.abs(difference)/1000;
                            int days = 0;
                            int hour = 0;
                            int mins = 0;
                            int _seconds;

                            _seconds = (int) (diff % 60);
                            mins = (int) (diff /60);
                            if(mins > 0) {
                                hour = mins/60;
                                mins = mins % 60;
                                if (hour > 0) {
                                    days = hour/24;
                                    hour = hour % 24;
                                }
                            }

                            // Copied into final locals so the UI-thread Runnable can read them.
                            final int _days = days;
                            final int _hours = hour;
                            final int _minutes = mins;

                            if(activity != null)
                            {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The holder may have been recycled for another row;
                                        // skipping the update keeps this event's countdown out of
                                        // that row.
                                        if(eventViewHolder.getAdapterPosition() != position)
                                        {
                                            return;
                                        }
                                        // Each unit is number, newline, label: the number gets
                                        // 11dip and the label 9dip, and the +1 skips the newline
                                        // character.
                                        String day = String.valueOf(_days) + "\n" + activity.getString(R.string.events_days);
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(day);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, String.valueOf(_days).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(9, true), String.valueOf(_days).length() + 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        eventViewHolder.daysTextView.setText(spannableStringBuilder);

                                        String hour = String.valueOf(_hours) + "\n" + activity.getString(R.string.events_hours);
                                        spannableStringBuilder = new SpannableStringBuilder(hour);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, String.valueOf(_hours).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(9, true), String.valueOf(_hours).length() + 1, hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        eventViewHolder.hoursTextView.setText(spannableStringBuilder);

                                        String minute = String.valueOf(_minutes) + "\n" + activity.getString(R.string.events_mins);
                                        spannableStringBuilder = new SpannableStringBuilder(minute);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, String.valueOf(_minutes).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(9, true), String.valueOf(_minutes).length() + 1, minute.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        eventViewHolder.minutesTextView.setText(spannableStringBuilder);

                                        String second = String.valueOf(_seconds) + "\n" + activity.getString(R.string.events_secs);
                                        spannableStringBuilder = new SpannableStringBuilder(second);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, String.valueOf(_seconds).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(9, true), String.valueOf(_seconds).length() + 1, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        eventViewHolder.secondsTextView.setText(spannableStringBuilder);
                                    }
                                });
                            }
                        }
                    }
                    }
                }
            }, 0, 1000);
            // Stored so the next bind, setItems or stopTimers can cancel this timer.
            this.timers.set(position, timer);
        }

    }

    /**
     * Cancels and drops all old timers and phases, then adds one preBooking entry and idle Timer
     * per new event so both lists match the new events.
     */
    public void setItems(List<DCEventModel> events, Boolean shouldLoadMore)
    {
        this.events = events;

        for(Timer timer: this.timers)
        {
            timer.cancel();
        }
        this.timers.clear();
        this.states.clear();

        if(this.events != null && !this.events.isEmpty())
        {
            for(int i=0 ; i<this.events.size(); i++)
            {
                DCAccessCodeModel accessCode = new DCAccessCodeModel();
                this.states.add(DCEventStatusType.preBooking);
                Timer timer = new Timer();
                this.timers.add(timer);
            }
        }

        this.shouldLoadMore = shouldLoadMore;
    }

    /**
     * Cancels every countdown and empties timers while states keeps its entries; later startTimer
     * calls find no slot and do nothing until setItems refills the list.
     */
    public void stopTimers()
    {
        for(Timer timer : this.timers)
        {
            timer.cancel();
        }
        this.timers.clear();
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding and timer ticks need no
     * further lookups.
     */
    private class DCEventViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout itemContainerLayout;
        ImageView bannerImageView;
        TextView titleTextView;
        TextView daysTextView;
        TextView hoursTextView;
        TextView minutesTextView;
        TextView secondsTextView;
        TextView timerDescriptionTextView;
        TextView durationTextView;

        public DCEventViewHolder(@NonNull View itemView) {
            super(itemView);

            itemContainerLayout = itemView.findViewById(R.id.itemContainerLayout);
            bannerImageView = itemView.findViewById(R.id.bannerImageView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            daysTextView = itemView.findViewById(R.id.daysTextView);
            hoursTextView = itemView.findViewById(R.id.hoursTextView);
            minutesTextView = itemView.findViewById(R.id.minutesTextView);
            secondsTextView = itemView.findViewById(R.id.secondsTextView);
            timerDescriptionTextView = itemView.findViewById(R.id.timerDescriptionTextView);
            durationTextView = itemView.findViewById(R.id.durationTextView);
        }
    }

}
