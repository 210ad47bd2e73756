/*
 * Shows a rounded dialog listing string choices for one filter tab: upcoming dates, party sizes,
 * or sort options supplied by the caller. refreshViews derives both button states from
 * selectedValue and initialValue, then fills the shared items list for the current tab. It binds
 * that list to a StringAdapter, which it creates on the first call and reuses afterwards. Callers
 * must set filterTab, and for sorting also selectedItems, before the view is created. The view is
 * inflated once and cached, onStart sizes the window, and the pause/resume pair keeps a usable
 * CompositeDisposable.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.StringAdapter;
import asia.diningcity.android.customs.CFTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCCollectionBaseFilterSortingDialogFragment extends DCPureDialogFragment {
    /**
     * Compared with initialValue to pick the reset label, and it must be non-empty for Apply to be
     * enabled. For the seats tab it is parsed as a number.
     */
    public String selectedValue;

    public String initialValue = null;

    public CFTextView titleText;

    /**
     * Sort options from the caller, copied into items on every refresh of the sorting tab.
     */
    public ArrayList selectedItems;

    /**
     * One list instance for the dialog's whole life, shared with the adapter. Clearing or filling
     * it changes what the adapter shows.
     */
    public final ArrayList items = new ArrayList<>();

    public CFTextView applyButton;
    public CFTextView resetButton;

    public RecyclerView recyclerView;

    public StringAdapter adapter;
    public SelectionListener listener;

    public FilterTab filterTab;

    public CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public final int getTheme() {
        return R.style.ImportantRoundedDialog;
    }

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views are looked up only on the first inflation. The listeners and refreshViews still
        // run on every call and reuse the cached fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_comp_filter_recycler_view_country_select, container, false);

            LinearLayout linearLayout = rootView.findViewById(R.id.header_layout);

            titleText = rootView.findViewById(R.id.title_text);
            applyButton = rootView.findViewById(R.id.apply_button);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            resetButton = rootView.findViewById(R.id.clear_button);
        }

        resetButton.setOnClickListener(new FilterSortingClearClickListener(this));

        applyButton.setOnClickListener(new FilterSortingApplyClickListener(this));

        refreshViews();

        return rootView;
    }

    public enum FilterTab {
        date, seats, sorting
    }

    public final void refreshViews() {
        // The label is Reset only when both values are null or when they are equal, and Clear
        // otherwise. For example, selected "3" with initial "3" gives Reset, while selected "4"
        // with initial "3", or selected null with initial "3", gives Clear.
        if ((selectedValue == null) || selectedValue.equals(initialValue)) {
            if ((initialValue == null) || initialValue.equals(selectedValue)) {
                resetButton.setText(R.string.dc_btn_reset);
            } else {
                resetButton.setText(R.string.dc_btn_clear);
            }
        } else {
            resetButton.setText(R.string.dc_btn_clear);
        }

        // Apply is dimmed to 20% alpha and disabled while nothing non-empty is selected.
        if ((selectedValue != null) && !selectedValue.isEmpty()) {
            applyButton.setTextColor(getResources().getColor(R.color.Premium_yellow));
            applyButton.setAlpha(1);
            applyButton.setEnabled(true);
        } else {
            applyButton.setTextColor(getResources().getColor(R.color.icon_main));
            applyButton.setAlpha(0.2f);
            applyButton.setEnabled(false);
        }

        String selectedStringItem = selectedValue;

        // filterTab must be set before this runs, because a null value makes the switch throw.
        switch (filterTab) {
            case date:
                // The date and seat lists are built only while empty, so each dialog instance
                // builds them once.
                if (items.isEmpty()) {
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    items.add(dateFormat.format(date));

                    // Adds the 42 days after today, giving 43 dates. The default lenient Calendar
                    // rolls a day-of-year past the year's end into January of the next year. A
                    // failure stops the list where it is.
                    for (int i = 0; i < 42; ++i) {
                        try {
                            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);

                            items.add(dateFormat.format(calendar.getTime()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                titleText.setText(R.string.dc_title_date);
                break;
            case seats:
                if (items.isEmpty()) {
                    // Builds eight entries, 1 to 8, with the singular label for 1 and the plural
                    // label for 2 to 8.
                    for (int i = 1; i < 9; ++i) {
                        items.add(String.format("%d %s", i, i == 1 ? getString(R.string.time_person) : getString(R.string.time_persons)));
                    }
                }

                try {
                    // Turns the numeric selection into the same text as its list entry so the
                    // adapter can match it. A null or non-numeric value throws here, which leaves
                    // selectedStringItem as the raw selectedValue.
                    int seats = Integer.parseInt(selectedValue);
                    selectedStringItem = String.format("%d %s", seats, seats == 1 ? getString(R.string.time_person) : getString(R.string.time_persons));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                titleText.setText(R.string.time_person_size);
                break;
            case sorting:
                // Unlike the other tabs, sorting rebuilds its items from selectedItems on every
                // refresh.
                items.clear();

                if ((selectedItems != null) && !selectedItems.isEmpty())
                    items.addAll(selectedItems);

                titleText.setText(R.string.dc_menu_select_sorting);
                break;
        }

        // The adapter is created once and wired to the RecyclerView. Its listener reports taps
        // back to this dialog.
        if (adapter == null) {
            Context context = getContext();
            FilterValueListener valueListener = new FilterValueListener(this);
            StringAdapter stringAdapter = new StringAdapter();
            stringAdapter.items = items;
            stringAdapter.selected = selectedStringItem;
            stringAdapter.listener = valueListener;
            stringAdapter.inflater = LayoutInflater.from(context);
            adapter = stringAdapter;

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            // notifyDataSetChanged is needed because items may have been changed in place, and the
            // selected text may differ.
            adapter.items = items;
            adapter.selected = selectedStringItem;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds one callback per FilterTab value: a date string, a seat count, and a sorting string.
     */
    public interface SelectionListener {
        void onDateSelected(String date);

        void onSeatsSelected(Integer seats);

        void onSortingSelected(String sorting);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView == null) return;

        ViewGroup parent = (ViewGroup) rootView.getParent();

        if (parent != null) parent.removeView(rootView);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // clear() disposes the held subscriptions but leaves the container reusable.
        if ((disposable != null) && !disposable.isDisposed()) disposable.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Makes sure a live container exists whenever the dialog is resumed.
        if ((disposable == null) || disposable.isDisposed()) disposable = new CompositeDisposable();
    }

    @Override
    public final void onStart() {
        super.onStart();

        try {
            // The width is the screen width minus the space_30 margin, and the height is 80% of
            // the screen height, so a 2000 px tall screen gives 1600 px. Any failure is printed
            // and the dialog keeps its default size.
            int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.space_30);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8f);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
