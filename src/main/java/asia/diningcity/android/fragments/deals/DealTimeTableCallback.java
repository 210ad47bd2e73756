/*
 * Builds the deal's opening-times table from the timetable result and decides whether the
 * timetable section and the booking action button are shown. It stores the list in the fragment's
 * timeTables field, which VouchersSubscriber also reads to decide on the action button. Each entry
 * becomes a row with the weekday on the start side and its times stacked on the end side.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;
import app.enums.BookingFeature;
import asia.diningcity.android.model.DCDealTimeTableModel;

import java.util.List;

import callbacks.ResultCallback;

class DealTimeTableCallback implements ResultCallback<List<DCDealTimeTableModel>>
{
    public final DCDealFragment fragment;

    public DealTimeTableCallback(DCDealFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorText)
    {
        if(this.fragment.getContext() != null) Log.d("DCDealFragment", errorText);
    }

    @Override
    public final void onSuccess(List<DCDealTimeTableModel> dealTimeTableModels)
    {
        if(this.fragment.getContext() == null) return;
        this.fragment.timeTables = dealTimeTableModels;
        if(this.fragment.getContext() == null) return;
        // With no timetable entries the action button's parent is hidden, and the section
        // visibility is left as it was.
        if(this.fragment.timeTables == null || this.fragment.timeTables.isEmpty())
        {
            ((ViewGroup)this.fragment.actionButton.getParent()).setVisibility(View.GONE);
            return;
        }
        // The button's parent is shown only when the restaurant's reservation type differs from
        // the voucher booking id; otherwise its visibility is left unchanged here.
        if(this.fragment.deal != null && this.fragment.deal.getRestaurant() != null && this.fragment.deal.getRestaurant().getReservationType() != null && ((Number)this.fragment.deal.getRestaurant().getReservationType()).intValue() != BookingFeature.voucher.id())
        {
            ((ViewGroup)this.fragment.actionButton.getParent()).setVisibility(View.VISIBLE);
        }
        // Incremented once per entry that has at least one time.
        int validDayCount = 0;
        for(DCDealTimeTableModel daily : this.fragment.timeTables)
        {
            // Each entry gets its own RelativeLayout, so the label and the detail column can be
            // placed against opposite edges.
            RelativeLayout subContainer = new RelativeLayout(this.fragment.getContext());
            if(subContainer.getParent() != null)
            {
                ((ViewGroup)subContainer.getParent()).removeView(subContainer);
            }
            this.fragment.timeTableContainer.addView(subContainer);
            TextView labelTextView = new TextView(this.fragment.getContext());
            labelTextView.setText(daily.getWeekday());
            // The font is looked up once per entry and reused for the label and for every time
            // line in that entry.
            Typeface customFont = ResourcesCompat.getFont(this.fragment.getContext(), R.font.futura_medium);
            labelTextView.setTypeface(customFont);
            labelTextView.setTextSize(13);
            labelTextView.setTextColor(this.fragment.getContext().getColor(R.color.body_text));
            if(labelTextView.getParent() != null)
            {
                ((ViewGroup)labelTextView.getParent()).removeView(labelTextView);
            }
            subContainer.addView(labelTextView);
            LinearLayout detailContainer = new LinearLayout(this.fragment.getContext());
            detailContainer.setOrientation(LinearLayout.VERTICAL);
            // Aligning the detail column to the parent's end keeps the times right-aligned,
            // opposite the weekday label.
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            detailParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            detailContainer.setLayoutParams(detailParams);
            if(detailContainer.getParent() != null)
            {
                ((ViewGroup)detailContainer.getParent()).removeView(detailContainer);
            }
            subContainer.addView(detailContainer);
            if(daily.getTimes() != null)
            {
                for(String time : daily.getTimes())
                {
                    TextView timeRangeTextView = new TextView(this.fragment.getContext());
                    timeRangeTextView.setText(time);
                    timeRangeTextView.setTypeface(customFont);
                    timeRangeTextView.setTextSize(13);
                    timeRangeTextView.setTextColor(this.fragment.getContext().getColor(R.color.body_text));
                    timeRangeTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    if(timeRangeTextView.getParent() != null)
                    {
                        ((ViewGroup)timeRangeTextView.getParent()).removeView(timeRangeTextView);
                    }
                    // The view is added before its margins are set because a newly created view
                    // has no layout params until addView gives it LinearLayout.LayoutParams, which
                    // the cast below needs.
                    detailContainer.addView(timeRangeTextView);
                    ((LinearLayout.LayoutParams)timeRangeTextView.getLayoutParams()).setMargins(0, 0, 0, this.fragment.getResources().getDimensionPixelSize(R.dimen.dc_item_vertical_spacing_small));
                }
            }
            // An entry with a null or empty times list adds no time views, so it leaves the count
            // unchanged.
            if(detailContainer.getChildCount() > 0) ++validDayCount;
        }
        // The section is hidden only when no entry has a time and the deal also lacks a usable
        // start or end date; for example, two empty entries on a deal with both dates still show
        // the section.
        if(validDayCount == 0 && (this.fragment.deal == null || this.fragment.deal.getDateStart() == null || this.fragment.deal.getDateStart().isEmpty() || this.fragment.deal.getDateEnd() == null || this.fragment.deal.getDateEnd().isEmpty()))
        {
            this.fragment.timeTableSection.setVisibility(View.GONE);
        }
        else this.fragment.timeTableSection.setVisibility(View.VISIBLE);
    }
}
