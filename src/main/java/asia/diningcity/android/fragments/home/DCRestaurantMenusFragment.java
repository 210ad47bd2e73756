/*
 * Shows a restaurant's menus in two panes, switched by a pair of radio buttons: regular menus as
 * tabs, and event menus picked through an event spinner and then a meal spinner. onCreateView
 * builds and wires the views once, then onLoadData starts two independent API requests. Each
 * success callback stores its result in a field and rebuilds its own pane, so the panes fill in
 * whichever order the responses arrive. The selected time slot index is shared state: the
 * time/discount spinner changes it, and both pager adapters receive the slot at that index. Event
 * data loads in stages: the event list first, then the chosen event's meals through a further
 * request, then tabs built from the chosen meal's course groups.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.DCRestaurantMenusFragmentPagerAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCMenuType;
import asia.diningcity.android.model.DCCourseGroupModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCMatomoRepository;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are set directly by getInstance and read in onCreateView and onLoadData, so instances
 * need to come from getInstance for restaurant and availability to be present.
 */
public class DCRestaurantMenusFragment extends DCBaseFragment {
    /**
     * Used both as the log tag and as the screen name passed to analytics in onResume.
     */
    final static String TAG = DCRestaurantMenusFragment.class.getSimpleName();

    /**
     * Kept across view recreation: onCreateView inflates and wires views only while this is null,
     * so returning to the fragment reuses the same view tree, listeners and loaded data.
     */
    View rootView;
    ApiClient apiClient;

    Toolbar toolbar;

    RadioButton diningCityRadioButton;
    RadioButton eventMenusRadioButton;
    LinearLayout diningCityLayout;
    LinearLayout eventMenusLayout;

    // Select layout
    CardView selectLayout;
    ImageView timeIconImageView;
    ImageView tagIconImageView;
    LinearLayout selectTimeButton;
    TextView timeTextView;
    LinearLayout selectDiscountButton;
    TextView discountTextView;
    /**
     * Has no trigger of its own on screen; both select buttons open it through performClick.
     */
    Spinner timeDiscountSpinner;

    // DiningCity menus
    SmartTabLayout menusTabLayout;
    ViewPager menusViewPager;
    TextView noMenusTextView;

    DCRestaurantMenusFragmentPagerAdapter pagerAdapter;
    /**
     * Starts as an empty map and is replaced by the map the menus request returns, which may be
     * null; tab order follows that map's iteration order.
     */
    Map<String, List<DCMenuModel>> menus = new HashMap<>();
    /**
     * Index into availability's time slot list, shared by the spinner listener, updateSelectLayout
     * and both pager adapters; starting at 0 means the first slot is used until the user picks
     * another.
     */
    Integer selectedTimeSlotIndex = 0;

    // Event menus
    Spinner eventNamesSpinner;
    Spinner mealTitlesSpinner;
    TextView menuDescriptionTextView;
    TextView menuStatusTextView;
    SmartTabLayout eventMenusTabLayout;
    ViewPager eventMenusViewPager;
    TextView noEventMenusTextView;

    /**
     * Created for the first meal that has course groups, then reused through setItems for later
     * meals.
     */
    DCRestaurantMenusFragmentPagerAdapter eventPagerAdapter;
    /**
     * Replaced by the event list response, which may be null; spinner positions index straight
     * into this list.
     */
    List<DCEventMenuModel> events = new ArrayList<>();
    /**
     * Meals of the event last selected; meal spinner positions index straight into this list.
     */
    List<DCEventMealModel> eventMeals = new ArrayList<>();
    /**
     * Course groups of the meal last passed to updateMealContents.
     */
    List<DCCourseGroupModel> courseGroups = new ArrayList<>();

    DCRestaurantModel restaurant;
    DCTimeslotsModel availability;
    Date selectedDate;

    /**
     * restaurant must be non-null because onLoadData dereferences it. availability may be null,
     * and the select card then stays hidden.
     */
    public static DCRestaurantMenusFragment getInstance(DCRestaurantModel restaurant, DCTimeslotsModel availability, Date selectedDate) {
        DCRestaurantMenusFragment fragment = new DCRestaurantMenusFragment();
        fragment.restaurant = restaurant;
        fragment.availability = availability;
        fragment.selectedDate = selectedDate;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first pass inflates and wires everything; later passes only detach the cached view
        // from its old parent so it can be attached to the new container.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_restaurant_menus, container, false);
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            diningCityRadioButton = (RadioButton) rootView.findViewById(R.id.diningCityRadioButton);
            timeIconImageView = (ImageView) rootView.findViewById(R.id.timeIconImageView);
            tagIconImageView = (ImageView) rootView.findViewById(R.id.tagIconImageView);
            eventMenusRadioButton = (RadioButton) rootView.findViewById(R.id.eventMenusRadioButton);
            diningCityLayout = (LinearLayout) rootView.findViewById(R.id.diningCityLayout);
            selectLayout = (CardView) rootView.findViewById(R.id.selectLayout);
            selectTimeButton = (LinearLayout) rootView.findViewById(R.id.selectTimeButton);
            timeTextView = (TextView) rootView.findViewById(R.id.timeTextView);
            selectDiscountButton = (LinearLayout) rootView.findViewById(R.id.selectDiscountButton);
            discountTextView = (TextView) rootView.findViewById(R.id.discountTextView);
            menusTabLayout = (SmartTabLayout) rootView.findViewById(R.id.menusTabLayout);
            menusViewPager = (ViewPager) rootView.findViewById(R.id.menusViewPager);
            noMenusTextView = (TextView) rootView.findViewById(R.id.noMenusTextView);
            eventMenusLayout = (LinearLayout) rootView.findViewById(R.id.eventMenusLayout);
            eventNamesSpinner = (Spinner) rootView.findViewById(R.id.eventNamesSpinner);
            mealTitlesSpinner = (Spinner) rootView.findViewById(R.id.mealTitlesSpinner);
            menuDescriptionTextView = (TextView) rootView.findViewById(R.id.menuDescriptionTextView);
            menuStatusTextView = (TextView) rootView.findViewById(R.id.menuStatusTextView);
            eventMenusTabLayout = (SmartTabLayout) rootView.findViewById(R.id.eventMenusTabLayout);
            eventMenusViewPager = (ViewPager) rootView.findViewById(R.id.eventMenusViewPager);
            noEventMenusTextView = (TextView) rootView.findViewById(R.id.noEventMenusTextView);
            timeDiscountSpinner = (Spinner) rootView.findViewById(R.id.timeDiscountSpinner);

            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The real navigation listener is installed in onStart after a delay, so the toolbar
            // starts with none.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");

            // Each radio listener acts only when its button becomes checked and sets both layouts,
            // so the checked button alone decides which pane is visible.
            diningCityRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        diningCityLayout.setVisibility(View.VISIBLE);
                        eventMenusLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Tints the time and tag icons with the same colour used for inactive tab text.
            timeIconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTitle));
            tagIconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTitle));
            eventMenusRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        diningCityLayout.setVisibility(View.GONE);
                        eventMenusLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Both select buttons open the same spinner, because one choice there sets both the
            // time and the discount shown.
            selectTimeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeDiscountSpinner.performClick();
                }
            });

            selectDiscountButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeDiscountSpinner.performClick();
                }
            });

            // Every tab is reset to the title colour and the one at position is then turned dark
            // red; running this on each scroll frame as well lets the highlight follow a drag. The
            // loop bound menus.size() matches the tab count, since tabs are built from the map's
            // keys.
            menusTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (int i = 0; i < menus.size(); i++) {
                        ((TextView) menusTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.colorTitle));
                    }
                    ((TextView) menusTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.colorRedDark));
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < menus.size(); i++) {
                        ((TextView) menusTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.colorTitle));
                    }
                    ((TextView) menusTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.colorRedDark));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Same highlight scheme as the regular menu tabs, applied to the event course-group
            // tabs.
            eventMenusTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The page count of the pager's current adapter bounds this reset loop.
                    for (int i = 0; i < eventMenusViewPager.getAdapter().getCount(); i++) {
                        ((TextView) eventMenusTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.colorTitle));
                    }
                    ((TextView) eventMenusTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.colorRedDark));
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < eventMenusViewPager.getAdapter().getCount(); i++) {
                        ((TextView) eventMenusTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.colorTitle));
                    }
                    ((TextView) eventMenusTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.colorRedDark));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Labels come from makeTimeDiscountList once, at view creation, so spinner position i
            // is time slot i for the fragment's whole life.
            DCBookSaveAdapter spinnerAdapter = new DCBookSaveAdapter(getContext(), makeTimeDiscountList());
            spinnerAdapter.setDropDownViewResource(R.layout.view_spinner_item_center);
            timeDiscountSpinner.setAdapter(spinnerAdapter);
            timeDiscountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner reports its initial position 0 after the adapter is set; that
                    // equals the starting index, so no rebuild happens until the user picks a
                    // different slot.
                    if (selectedTimeSlotIndex == position) {
                        return;
                    }
                    selectedTimeSlotIndex = position;
                    // The texts are refreshed first, then the menu pager is rebuilt so its adapter
                    // receives the newly selected slot.
                    updateSelectLayout();
                    setRestaurantMenus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Title of the spinner's drop-down dialog.
            timeDiscountSpinner.setPrompt(getString(R.string.restaurant_menu_off_peak));

            // The check-change listener is already attached, so this call also makes the regular
            // menus pane visible.
            diningCityRadioButton.setChecked(true);

            // The select card is only useful with at least one time slot; a null availability, a
            // null list or an empty list all hide it.
            if (availability == null || availability.getTimeSlots() == null || availability.getTimeSlots().size() == 0) {
                selectLayout.setVisibility(View.GONE);
            } else {
                selectLayout.setVisibility(View.VISIBLE);
            }

            // Must be assigned before onLoadData, which issues both requests through it.
            apiClient = ApiClient.getInstance(getContext());

            // Fills the time and discount texts for slot 0 before any selection is made.
            updateSelectLayout();
            onLoadData();
        } else {
            // Detaches the cached view so the framework can attach it again; a view can have only
            // one parent.
            if ((container = (ViewGroup) rootView.getParent()) != null) container.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume. With a restaurant id of 42 the event label reads "id: 42";
        // without an id, a plain screen-view event is sent instead.
        DCMatomoRepository.getRepository().trackScreen(TAG, DCEventNameType.screenMenuDetails.id());
        if (restaurant != null && restaurant.getId() != null) {
            DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenMenuDetails.id(), DCEventNameType.screenView.id(), String.format("id: %d", restaurant.getId()));
        } else {
            DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenMenuDetails.id());
        }
        setStatusBarColor2(R.color.colorBackground, true, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Installs the toolbar back action 500 ms after start on the main thread. The toolbar
        // check covers a view that was never created, and the activity check in the click handler
        // covers a click after detach.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar == null) {
                    return;
                }

                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        popFragment();
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root view from its container so onCreateView can attach it to a new
        // one later.
        if (rootView != null && (ViewGroup) rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        // Both requests run independently and fill separate panes. The id is unboxed to int for
        // the first call, so restaurant and its id must be non-null here.
        getRestaurantMenus(restaurant.getId());
        getRestaurantEventMenus(restaurant.getId());
    }

    private void getRestaurantMenus(int restaurantId) {
        apiClient.getRestaurantMenus(restaurantId, new DCResponseCallback<Map<String, List<DCMenuModel>>>() {
            @Override
            public void onSuccess(Map<String, List<DCMenuModel>> menus) {
                // Drops responses that arrive after the fragment has lost its context, before any
                // view is touched.
                if (getContext() == null) {
                    return;
                }

                // Replaces the whole map; a null result is handled by setRestaurantMenus showing
                // the empty-menus text.
                DCRestaurantMenusFragment.this.menus = menus;

                setRestaurantMenus();
            }

            @Override
            public void onFailure(String message) {
                if (getContext() == null) {
                    return;
                }

                // Failures are only logged; the pane keeps whatever it showed before.
                Log.d(TAG, message);
            }
        });
    }

    /**
     * Called from the menus response and from every time slot change, so it rebuilds the pager
     * from the current map and the current slot each time.
     */
    private void setRestaurantMenus() {
        if (!isAdded()) {
            return;
        }

        // A null or empty map shows the empty-menus text and leaves the pager as it was.
        if (menus == null || menus.size() == 0) {
            noMenusTextView.setVisibility(View.VISIBLE);
        } else {
            noMenusTextView.setVisibility(View.GONE);
            if (getContext() == null) {
                return;
            }

            // keySet and values of an unchanged map iterate in the same order, so tabTitles.get(i)
            // names the menu list at submenus.get(i).
            List<String> tabTitles = new ArrayList<>(menus.keySet());
            List<List<DCMenuModel>> submenus = new ArrayList<>(menus.values());

            // The adapter is created once and later refilled with setItems; both branches reassign
            // it to the pager and the tab strip so the tabs are rebuilt from the new titles.
            if (pagerAdapter == null) {
                // Passes the slot at selectedTimeSlotIndex, or null when there are no slots; with
                // three slots and index 2, the third slot is passed.
                pagerAdapter = new DCRestaurantMenusFragmentPagerAdapter(getChildFragmentManager(), DCMenuType.diningCity, tabTitles, submenus, availability != null && availability.getTimeSlots() != null && availability.getTimeSlots().size() > 0 ? availability.getTimeSlots().get(selectedTimeSlotIndex) : null);
                menusViewPager.setAdapter(pagerAdapter);
                menusTabLayout.setViewPager(menusViewPager);
            } else {
                pagerAdapter.setItems(tabTitles, submenus, availability != null && availability.getTimeSlots() != null && availability.getTimeSlots().size() > 0 ? availability.getTimeSlots().get(selectedTimeSlotIndex) : null);
                menusViewPager.setAdapter(pagerAdapter);
                menusTabLayout.setViewPager(menusViewPager);
            }

            // Gives each tab the default typeface. count advances only for non-null titles, so
            // with titles [A, null, B] tabs 0 and 1 are styled.
            int count = 0;
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tabTitles.get(i) == null) {
                    continue;
                }
                TextView textView = (TextView) menusTabLayout.getTabAt(count);
                textView.setTypeface(Typeface.DEFAULT);
                count++;
            }
        }
    }

    private void updateSelectLayout() {
        // Returns without touching the texts when there is no slot list or the index is past its
        // end.
        if (availability == null || availability.getTimeSlots() == null || selectedTimeSlotIndex >= availability.getTimeSlots().size()) {
            return;
        }

        DCTimeslotNewModel timeSlot = availability.getTimeSlots().get(selectedTimeSlotIndex);
        timeTextView.setText(timeSlot.getFormatedTime());

        // Slots without a discount show the no-discount string; a formatted discount D shows as "
        // - D".
        if (timeSlot == null || timeSlot.getFormatedDiscount() == null) {
            discountTextView.setText(getString(R.string.restaurant_no_discount));
        } else {
            discountTextView.setText(" - " + timeSlot.getFormatedDiscount());
        }
    }

    /**
     * Builds one label per time slot, in slot order: the time label and time, plus the discount
     * label and "-" discount when the slot has a discount. An absent availability or slot list
     * gives an empty list, which leaves the spinner empty.
     */
    private List<String> makeTimeDiscountList() {
        List<String> list = new ArrayList<>();
        if (availability == null || availability.getTimeSlots() == null) {
            return list;
        }

        for (int i = 0; i < availability.getTimeSlots().size(); i++) {
            DCTimeslotNewModel timeSlot = availability.getTimeSlots().get(i);
            if (timeSlot == null || timeSlot.getFormatedDiscount() == null) {
                list.add(getResources().getString(R.string.restaurant_menu_time) + ": " + timeSlot.getFormatedTime());
            } else {
                list.add(getResources().getString(R.string.restaurant_menu_time) + ": " + timeSlot.getFormatedTime() +
                        " " + getResources().getString(R.string.restaurant_menu_discount) + ": -" + timeSlot.getFormatedDiscount());
            }
        }

        return list;
    }

    private void getRestaurantEventMenus(int restaurantId) {
        apiClient.getRestaurantEventMenus(restaurantId, false, new DCResponseCallback<List<DCEventMenuModel>>() {
            @Override
            public void onSuccess(List<DCEventMenuModel> items) {
                if (getContext() == null) {
                    return;
                }

                // Replaces the event list; a null result takes the empty branch in
                // setRestaurantEvents.
                events = items;

                setRestaurantEvents();
            }

            @Override
            public void onFailure(String message) {
                if (getContext() == null) {
                    return;
                }

                Log.d(TAG, message);
            }
        });
    }

    /**
     * Rebuilds the event spinner; its selection listener drives every later stage of event
     * loading.
     */
    private void setRestaurantEvents() {
        if (getContext() == null || !isAdded()) {
            return;
        }

        // Only a null list takes this branch; an empty list takes the else branch and gets an
        // empty adapter.
        if (events == null) {
            eventNamesSpinner.setVisibility(View.GONE);
            mealTitlesSpinner.setVisibility(View.GONE);
            menuStatusTextView.setVisibility(View.GONE);
            noEventMenusTextView.setVisibility(View.VISIBLE);
        } else {
            eventNamesSpinner.setVisibility(View.VISIBLE);
            // With a single event there is nothing to choose, so the spinner is shown but
            // disabled.
            eventNamesSpinner.setEnabled(events.size() > 1 ? true : false);
            noEventMenusTextView.setVisibility(View.GONE);

            // true makes the adapter render DCEventMenuModel items with title and online status.
            DCEventMenuAdapter spinnerAdapter = new DCEventMenuAdapter(getContext(), true, events);
            eventNamesSpinner.setAdapter(spinnerAdapter);
            eventNamesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The status text is shown only for events that are not online, and each
                    // selection starts a new meals request for that event.
                    menuStatusTextView.setVisibility(events.get(position).isOnline() ? View.GONE : View.VISIBLE);
                    getRestaurantEventMeals(restaurant.getId(), events.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            eventNamesSpinner.setPrompt(getString(R.string.restaurant_event_menus));
            // Position 0 is reported to the listener once the spinner lays out, which starts
            // loading the first event's meals.
            eventNamesSpinner.setSelection(0);
        }
    }

    /**
     * Fetches meals for one event, keyed by the event's project; without an id, event or project
     * it returns without a request.
     */
    private void getRestaurantEventMeals(Integer restaurantId, DCEventMenuModel event) {
        if (restaurantId == null || event == null || event.getProject() == null) {
            return;
        }

        apiClient.getRestaurantEventMeals(restaurantId, event.getProject(), true, new DCResponseCallback<List<DCEventMealModel>>() {
            @Override
            public void onSuccess(List<DCEventMealModel> items) {
                if (getContext() == null) {
                    return;
                }

                // Replaces the meal list; setRestaurantMeals treats null and empty the same way.
                eventMeals = items;

                setRestaurantEventMeals();
            }

            @Override
            public void onFailure(String message) {
                if (getContext() == null) {
                    return;
                }

                Log.d(TAG, message);
            }
        });
    }

    /**
     * Rebuilds the meal spinner for the current event and shows the first meal's contents.
     */
    private void setRestaurantEventMeals() {
        if (getContext() == null || !isAdded()) {
            return;
        }

        // With no meals the spinner is hidden and the method returns before the price text or the
        // event pager are touched.
        if (eventMeals == null || eventMeals.size() == 0) {
            mealTitlesSpinner.setVisibility(View.GONE);
            return;
        }

        mealTitlesSpinner.setVisibility(View.VISIBLE);
        // As with events, a single meal leaves the spinner shown but disabled.
        mealTitlesSpinner.setEnabled(eventMeals.size() > 1 ? true : false);

        // false makes the adapter render DCEventMealModel items by menu title.
        DCEventMenuAdapter spinnerAdapter = new DCEventMenuAdapter(getContext(), false, eventMeals);
        mealTitlesSpinner.setAdapter(spinnerAdapter);
        mealTitlesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateMealContents(eventMeals.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mealTitlesSpinner.setPrompt(getString(R.string.restaurant_event_menu));

        // Renders the first meal right away rather than waiting for the spinner's own selection
        // callback.
        if (eventMeals.size() > 0) {
            updateMealContents(eventMeals.get(0));
        }
    }

    /**
     * Shows a meal's price and turns its course groups into event menu tabs, one tab per usable
     * group.
     */
    private void updateMealContents(DCEventMealModel meal) {
        if (meal == null) {
            return;
        }

        // The currency symbol is prefixed to the raw price; a symbol of $ and a price of 288 give
        // $288.
        menuDescriptionTextView.setText(DCUtils.getCurrencySymbol(getContext()) + meal.getPrice());

        // Without an extras menu or course groups, only the price text is updated and the existing
        // tabs stay.
        if (meal.getExtrasMenu() == null || meal.getExtrasMenu().getCourseGroups() == null) {
            return;
        }

        List<String> tabTitles = new ArrayList<>();
        List<List<DCMenuModel>> submenus = new ArrayList<>();
        courseGroups = meal.getExtrasMenu().getCourseGroups();
        for (DCCourseGroupModel courseGroup : courseGroups) {
            // Groups lacking a name or sub-items are skipped together, so tabTitles and submenus
            // keep the same length and order.
            if (courseGroup.getName() == null || courseGroup.getSubs() == null) {
                continue;
            }

            tabTitles.add(courseGroup.getName());
            submenus.add(courseGroup.getSubs());
        }

        // Same create-once, refill-later pattern as the regular menus, and it also receives the
        // currently selected time slot.
        if (eventPagerAdapter == null) {
            eventPagerAdapter = new DCRestaurantMenusFragmentPagerAdapter(getChildFragmentManager(), DCMenuType.event, tabTitles, submenus, availability != null && availability.getTimeSlots() != null && availability.getTimeSlots().size() > 0 ? availability.getTimeSlots().get(selectedTimeSlotIndex) : null);
            eventMenusViewPager.setAdapter(eventPagerAdapter);
            eventMenusTabLayout.setViewPager(eventMenusViewPager);
        } else {
            eventPagerAdapter.setItems(tabTitles, submenus, availability != null && availability.getTimeSlots() != null && availability.getTimeSlots().size() > 0 ? availability.getTimeSlots().get(selectedTimeSlotIndex) : null);
            eventMenusViewPager.setAdapter(eventPagerAdapter);
            eventMenusTabLayout.setViewPager(eventMenusViewPager);
        }

        // Null titles were filtered out above, so count always equals i here and every tab gets
        // the default typeface.
        int count = 0;
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabTitles.get(i) == null) {
                continue;
            }
            TextView textView = (TextView) eventMenusTabLayout.getTabAt(count);
            textView.setTypeface(Typeface.DEFAULT);
            count++;
        }
    }

    /**
     * Spinner adapter for the time/discount labels: each row uses the event spinner row layout and
     * shows the item's toString, the same way in the closed spinner and in the drop-down.
     */
    private class DCBookSaveAdapter<T> extends ArrayAdapter<T> {
        Context context;
        List<T> items;

        /**
         * These point at the views of the most recently bound row only, since each getView call
         * overwrites them.
         */
        LinearLayout eventLayout;
        TextView eventNameTextView;
        TextView eventStatusTextView;

        public DCBookSaveAdapter(@NonNull Context context, @NonNull List<T> objects) {
            // Resource id 0 is passed because row views are inflated in the private getView, not
            // by ArrayAdapter.
            super(context, 0, objects);
            this.context = context;
            items = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows go through the same binding as the closed spinner, with the flag set.
            return getView(true, position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getView(false, position, convertView, parent);
        }

        private View getView(boolean isDropDownView, int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; only the name text is rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_event_spinner_item, parent, false);
            }

            eventLayout = (LinearLayout)convertView.findViewById(R.id.eventLayout);
            eventNameTextView = (TextView)convertView.findViewById(R.id.eventNameTextView);
            eventStatusTextView = (TextView)convertView.findViewById(R.id.eventStatusTextView);
            // The label string is shown as given, so the text comes entirely from
            // makeTimeDiscountList.
            eventNameTextView.setText(items.get(position).toString());

            return convertView;
        }
    }

    /**
     * Renders events when isEventMenu is true and meals otherwise; the items must match that flag,
     * because each row casts its item to DCEventMenuModel or DCEventMealModel, and a mismatch
     * throws ClassCastException.
     */
    private class DCEventMenuAdapter<T> extends ArrayAdapter<T> {
        Context context;
        boolean isEventMenu;
        List<T> items;

        LinearLayout eventLayout;
        TextView eventNameTextView;
        TextView eventStatusTextView;

        public DCEventMenuAdapter(@NonNull Context context, boolean isEventMenu, @NonNull List<T> items) {
            super(context, 0, items);
            this.context = context;
            this.items = items;
            this.isEventMenu = isEventMenu;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getView(true, position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getView(false, position, convertView, parent);
        }

        /**
         * Shared binding for closed and drop-down rows; isDropDownView picks text size, gravity,
         * background and whether the status line shows.
         */
        private View getView(boolean isDropDownView, int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_event_spinner_item, parent, false);
            }

            eventLayout = (LinearLayout)convertView.findViewById(R.id.eventLayout);
            eventNameTextView = (TextView)convertView.findViewById(R.id.eventNameTextView);
            eventStatusTextView = (TextView)convertView.findViewById(R.id.eventStatusTextView);

            // A missing title hides the name text rather than showing it empty.
            if (isEventMenu) {
                DCEventMenuModel event = (DCEventMenuModel)items.get(position);
                if (event.getTitle() != null) {
                    eventNameTextView.setText(event.getTitle());
                    eventNameTextView.setVisibility(View.VISIBLE);
                } else {
                    eventNameTextView.setVisibility(View.GONE);
                }

                // Both branches set gravity, size, status visibility and background, so a recycled
                // row never keeps settings from an earlier use. Drop-down rows are left-aligned at
                // 14sp with a separator and a status line: black for online events, grey
                // otherwise.
                if (isDropDownView) {
                    eventNameTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    eventStatusTextView.setVisibility(View.VISIBLE);
                    eventNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    eventStatusTextView.setText(event.isOnline() ? getString(R.string.restaurant_event_happening) : getString(R.string.restaurant_event_passed));
                    eventStatusTextView.setTextColor(event.isOnline() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.colorGrey70));
                    eventLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_spinner_separator));
                } else {
                    // The closed spinner shows only the title, centred at 18sp, with no status and
                    // no background.
                    eventNameTextView.setGravity(Gravity.CENTER);
                    eventStatusTextView.setVisibility(View.GONE);
                    eventNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    eventLayout.setBackground(null);
                }
            } else {
                DCEventMealModel meal = (DCEventMealModel)items.get(position);
                if (meal.getMenuTitle() != null) {
                    eventNameTextView.setText(meal.getMenuTitle());
                    eventNameTextView.setVisibility(View.VISIBLE);
                } else {
                    eventNameTextView.setVisibility(View.GONE);
                }
                // Meals have no online state, so the status line is hidden in both modes.
                eventStatusTextView.setVisibility(View.GONE);

                // Drop-down meal rows use 14sp, left alignment and a separator; the closed spinner
                // uses 16sp, centred, with no background.
                if (isDropDownView) {
                    eventNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    eventLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_spinner_separator));
                    eventNameTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    eventNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    eventLayout.setBackground(null);
                    eventNameTextView.setGravity(Gravity.CENTER);
                }
            }

            return convertView;
        }
    }
}
