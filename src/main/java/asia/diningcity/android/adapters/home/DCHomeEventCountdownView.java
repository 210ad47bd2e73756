/*
 * Shows an event's countdown text and a ticking days/hours/minutes/seconds display on the home
 * screen. configureView must be called first: it inflates the layout into a container, resolves
 * the views and creates the Timer that bind and startTimer depend on. bind parses the target time
 * and starts a one-second repeating timer task, which computes the remaining time and posts the
 * digits to the UI thread through the hosting Activity. The timer is cancelled on detach and
 * restarted through bind on reattach, using the stored booking info.
 */
package asia.diningcity.android.adapters.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCEventBookingInfoModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The context must be an Activity, because the timer task casts it to post UI updates.
 */
public class DCHomeEventCountdownView extends LinearLayout {

    private Context context;
    private View rootView;

    private CFTextView eventDurationInfoTextView;
    private LinearLayout countdownLayout;
    private CFTextView daysTextView;
    private CFTextView hoursTextView;
    private CFTextView minutesTextView;
    private CFTextView secondsTextView;

    /**
     * A cancelled Timer cannot be scheduled again, so startTimer always replaces it with a new
     * instance.
     */
    private Timer eventTimer;
    private DCEventBookingInfoModel eventBookingInfo;


    public DCHomeEventCountdownView(Context context) {
        super(context);
        this.context = context;
    }

    public DCHomeEventCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DCHomeEventCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * After each measure pass the layout params are forced to MATCH_PARENT width (-1) and
     * WRAP_CONTENT height (-2), whatever the parent set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = -1;
        params.height = -2;
        this.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Rebinding with the last booking info restarts the countdown that onDetachedFromWindow
        // stopped. Before any bind this passes null, which only hides both views.
        bind(eventBookingInfo);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (eventTimer != null) {
            // Cancelling stops the background thread, so it does not keep posting updates after
            // the view leaves the window.
            eventTimer.cancel();
        }
        super.onDetachedFromWindow();
    }


    public void configureView(ViewGroup container) {
        // Passing the container as root makes inflate attach the layout to it, and returns the
        // container, in which the child views are then looked up.
        rootView = inflate(context, R.layout.view_home_event_countdown, container);

        eventDurationInfoTextView = rootView.findViewById(R.id.eventDurationInfoTextView);
        countdownLayout = rootView.findViewById(R.id.countdownLayout);
        daysTextView = rootView.findViewById(R.id.daysTextView);
        hoursTextView = rootView.findViewById(R.id.hoursTextView);
        minutesTextView = rootView.findViewById(R.id.minutesTextView);
        secondsTextView = rootView.findViewById(R.id.secondsTextView);

        eventTimer = new Timer();
    }

    public void bind(DCEventBookingInfoModel eventBookingInfo) {
        this.eventBookingInfo = eventBookingInfo;
        // Any failure, such as a malformed time string or use before configureView, is caught and
        // printed, leaving both views hidden.
        try {
            eventDurationInfoTextView.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.GONE);

            // Expects milliseconds and a numeric zone offset such as +0800. Formats without them
            // fail to parse and take the catch path.
            DateFormat isoTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

            if (eventBookingInfo != null) {
                Date countdownDate = eventBookingInfo.getCountdownTime() == null ? null : isoTimeFormat.parse(eventBookingInfo.getCountdownTime());

                if (eventBookingInfo.getCountdownText() != null) {
                    eventDurationInfoTextView.setVisibility(View.VISIBLE);
                    eventDurationInfoTextView.setText(eventBookingInfo.getCountdownText());
                }

                // With no target time the running timer stops and the countdown digits stay
                // hidden. The text line may still be shown.
                if (countdownDate == null) {
                    eventTimer.cancel();
                } else {
                    countdownLayout.setVisibility(View.VISIBLE);
                    startTimer(countdownDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTimer(Date countdownDate) {
        eventTimer.cancel();
        eventTimer = new Timer();
        // The first tick runs at once, then about every 1000 ms on the Timer's own background
        // thread.
        eventTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long secondsLeft = 0;
                if (countdownDate != null) {
                    long milliseconds = countdownDate.getTime() - (new Date()).getTime();
                    // The absolute value means that, once the target time has passed, the display
                    // counts up the time elapsed instead of showing negative numbers.
                    secondsLeft = Math.abs(milliseconds) / 1000;
                }

                final int seconds = (int) (secondsLeft % 60);
                // Seconds are broken down into larger units. For example, 90061 s gives 1 s and
                // 1501 min; 1501 min gives 25 h and 1 min; 25 h gives 1 day and 1 h.
                int minutes = (int) (secondsLeft / 60);
                int hours = 0;
                int days = 0;

                if (minutes > 0) {
                    hours = (minutes / 60);
                    minutes = minutes % 60;

                    if (hours > 0) {
                        days = hours / 24;
                        hours = hours % 24;
                    }
                }

                if (context != null) {
                    final int finalDays = days;
                    final int finalHours = hours;
                    final int finalMinutes = minutes;

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            daysTextView.setText(String.valueOf(finalDays));
                            hoursTextView.setText(String.valueOf(finalHours));
                            minutesTextView.setText(String.valueOf(finalMinutes));
                            secondsTextView.setText(String.valueOf(seconds));
                        }
                    });
                }
            }
        }, 0, 1000);
    }
}
