/*
 * A search form with a keyword field, guest count, date picker and region picker. Input typed into
 * the keyword field drives a popup of suggestions: cached data is shown at once, and the view
 * model's live data refreshes the popup when new results arrive. Pressing search saves the keyword
 * to the history view, closes this fragment, and then passes a BrowseSearchQuery built from the
 * three inputs to the listener. The root view is inflated only once and kept in a field, so when
 * the fragment's view is recreated the same widgets and their state are reused; the view is
 * detached from its old parent on destroy and again on reuse.
 */
package asia.diningcity.android.ui.browse;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.component.RegionPickerView;
import asia.diningcity.android.component.SuggestionPopup;
import asia.diningcity.android.ds.DsCalendarView;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.ds.DsStepperView;
import asia.diningcity.android.ds.DsDispatchRunnable;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.ui.browse.handle.BrowseRepository;
import asia.diningcity.android.ui.browse.handle.BrowseViewModelFactory;
import asia.diningcity.android.ui.browse.handle.SearchSuggestionData;
import asia.diningcity.android.ui.browse.handle.SearchSuggestionViewModel;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;
import asia.diningcity.android.viewmodels.DCMatomoRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

public class DCBrowseSearchFragment extends DCBrowseBaseFragment {
    private View viewRoot;
    private DsSearchView viewSearchHeader;
    private DsStepperView viewGuestCount;
    private TextView viewGuestCountLabel;
    private DsCalendarView viewCalendar;
    private TextView viewDateLabel;
    private View viewClearButton;
    private BrowseSearchHistoryView viewSearchHistory;
    private SuggestionPopup suggestionPopup;

    /**
     * Shared with BrowseRepository and cleared in onDestroy, which disposes every subscription the
     * repository added to it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set to false only while handleSuggestionClick writes text into the field, so that picking a
     * suggestion does not start a new lookup. Text set from history or from the initial query
     * still triggers lookups.
     */
    private boolean suggestionTriggerEnable = true;
    private SearchSuggestionViewModel suggestionViewModel;

    private OnBrowseSearchQueryListener queryListener;
    private BrowseSearchQuery initialQuery;

    /**
     * Either argument may be null. A null initialQuery leaves the form empty, and a null
     * queryListener makes search only save history and close.
     */
    public static DCBrowseSearchFragment getInstance(
            BrowseSearchQuery initialQuery,
            OnBrowseSearchQueryListener queryListener
    ) {
        DCBrowseSearchFragment fragment = new DCBrowseSearchFragment();
        fragment.initialQuery = initialQuery;
        fragment.queryListener = queryListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestionPopup = new SuggestionPopup(
            requireContext(),
            Utils.callback(this::handleSuggestionClick)
        );

        BrowseViewModelFactory viewModelFactory = new BrowseViewModelFactory(
                new BrowseRepository(DCShared.app, disposable)
        );

        // The view model is scoped to this fragment rather than to its view, so cached suggestions
        // outlive a recreated view.
        suggestionViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchSuggestionViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }

    @Nullable
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // Widgets, listeners and the initial query are set up only on the first call; later calls
        // return the same view.
        if(viewRoot == null){
            viewRoot = inflater.inflate(R.layout.fragment_browse_search, container, false);
            viewRoot.findViewById(R.id.back).setOnClickListener(v -> handleBackClick());

            viewSearchHistory = viewRoot.findViewById(R.id.search_history);
            viewSearchHistory.setOnHistoryClickListener(this::handleHistoryClick);

            viewSearchHeader = viewRoot.findViewById(R.id.search_view);
            viewSearchHeader.setInputFocusChangeListener(this::handleInputFocusChange);
            viewSearchHeader.addInputTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear button state is updated on every change, even while suggestion
                    // lookups are switched off.
                    updateClearButtonState();
                    if (suggestionTriggerEnable) {
                        if (s.length() > 0) {
                            // Cached data from the last lookup is shown at once with forceUpdate
                            // false, so the popup is not dismissed while the fresh request runs.
                            // The observer in onViewCreated then applies the new data with
                            // forceUpdate true.
                            SearchSuggestionData suggestion = suggestionViewModel.getContentLiveData().getValue();
                            if (suggestion != null) {
                                handleUpdateSuggestion(s.toString(), suggestion, false);
                            }
                            suggestionViewModel.doRefresh(s.toString());
                        } else {
                            // An empty field closes the popup straight away, without any request.
                            suggestionPopup.dismiss();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            viewGuestCount = viewRoot.findViewById(R.id.guest_count);
            viewGuestCount.setOnCountChangeListener(this::handleGuestCountChange);
            viewGuestCount.setOnLimitReachedListener(reachLimit -> handleGuestCountReachLimit());

            viewGuestCountLabel = viewRoot.findViewById(R.id.guest_count_label);

            viewRoot.findViewById(R.id.select_date).setOnClickListener(v -> handleSelectDateClick());
            viewCalendar = viewRoot.findViewById(R.id.calendar);
            viewCalendar.setOnDateSelectedListener(this::handleDateSelected);
            viewCalendar.setDisablePastDates(true);

            viewDateLabel = viewRoot.findViewById(R.id.date_label);

            viewRoot.findViewById(R.id.search_button).setOnClickListener(v -> handleStartToSearch());
            viewClearButton = viewRoot.findViewById(R.id.clear_button);
            viewClearButton.setOnClickListener(v -> handleClearAll());
            viewClearButton.setEnabled(false);

            RegionPickerView viewRegion = viewRoot.findViewById(R.id.region_picker);
            viewRegion.bind(this);

            if(initialQuery != null) {
                viewSearchHeader.setInputText(initialQuery.getKeyword());
                viewGuestCount.setCount(initialQuery.getSeats());
                if (initialQuery.getDate() != null) {
                    viewCalendar.setSelectedDate(Utils.date2Calendar(initialQuery.getDate()));
                    // The date label is updated here by calling handleDateSelected directly with
                    // the initial date.
                    handleDateSelected(initialQuery.getDate());
                }
            }
            onLoadData();
        }else {
            // A reused root may still be attached to an earlier container, and adding a view that
            // already has a parent fails, so it is detached first.
            if(viewRoot.getParent() != null){
                ((ViewGroup)viewRoot.getParent()).removeView(viewRoot);
            }
        }
        // Focus is requested on every call, including reuse, so the keyboard field is active each
        // time the form is shown.
        viewSearchHeader.requestInputFocus();
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Updates are shown only while the keyword field has focus, so late results do not open
        // the popup over the date picker.
        suggestionViewModel.getContentLiveData().observe(getViewLifecycleOwner(), suggestionData -> {
            if (viewSearchHeader.isInputHasFocus()) {
                if (suggestionData != null) {
                    handleUpdateSuggestion(viewSearchHeader.getInputText(), suggestionData, true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        DCMatomoRepository.getRepository().trackScreen(DCBrowseSearchFragment.class.getSimpleName(), DCEventNameType.keywordSearch.id());
        setStatusBarColor2(R.color.colorBackground, false, false);
        hideMainTabBar();
        this.viewRoot.requestLayout();
    }

    private void handleUpdateSuggestion(String keyword, SearchSuggestionData suggestion, boolean forceUpdate) {
        // An empty keyword or an empty result dismisses the popup only when forced. For example,
        // typing "x" with cached data that has no match leaves the old popup in place until the
        // fresh result arrives; then the observer's forced call dismisses it.
        List<String> suggestions = suggestion.getSuggestion(keyword);
        if (Utils.isEmpty(keyword) || suggestion.getSuggestion(keyword).isEmpty()) {
            if (forceUpdate) {
                suggestionPopup.dismiss();
            }
        } else {
            suggestionPopup.show(viewSearchHeader, keyword, suggestions);
        }
    }

    private void handleSuggestionClick(String text) {
        // The flag is restored right after the write, so only this one programmatic change skips
        // the lookup.
        suggestionTriggerEnable = false;
        viewSearchHeader.setInputText(text);
        suggestionTriggerEnable = true;
        suggestionPopup.dismiss();
    }

    private void handleBackClick(){
        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.keywordSearch.id(), DCEventNameType.tapCancel.id());
        dismissKeyboard(viewRoot);
        popFragment();
    }

    private void handleSelectDateClick(){
        dismissKeyboard(viewRoot);
        // Clearing focus means a later tap on the field gains focus again, and
        // handleInputFocusChange then hides the calendar.
        viewSearchHeader.clearInputFocus();
        if(viewCalendar.getVisibility() == View.VISIBLE){
            viewCalendar.setVisibility(View.GONE);
        }else {
            viewCalendar.setVisibility(View.VISIBLE);
        }
    }

    private void handleDateSelected(Date date){
        // A null date puts back the placeholder text with the caption color. This is the path
        // handleClearAll uses.
        if(date != null) {
            viewDateLabel.setText(Utils.formatDate(date));
            viewDateLabel.setTextColor(ResUtil.color(viewRoot, R.color.ds_text_body));
        }else {
            viewDateLabel.setText(R.string.date);
            viewDateLabel.setTextColor(ResUtil.color(viewRoot, R.color.ds_text_caption));
        }
        updateClearButtonState();
    }

    private void handleInputFocusChange(View view, boolean hasFocus){
        if(hasFocus){
            viewCalendar.setVisibility(View.GONE);
        }
    }

    private void handleHistoryClick(String keyword){
        viewSearchHeader.setInputText(keyword);
    }

    private void handleGuestCountChange(int count){
        // For example, a count of 3 passes 3 both as the plural quantity and as the format
        // argument.
        if(count>0){
            viewGuestCountLabel.setText(ResUtil.plurals(viewRoot, R.plurals.guest_count, count, count));
            viewGuestCountLabel.setTextColor(ResUtil.color(viewRoot, R.color.ds_text_body));
        }else {
            viewGuestCountLabel.setText(R.string.how_many_guests);
            viewGuestCountLabel.setTextColor(ResUtil.color(viewRoot, R.color.ds_text_caption));
        }
        updateClearButtonState();
    }

    private void handleGuestCountReachLimit(){
        // The message is posted to the main handler rather than run inline inside the stepper's
        // callback.
        AppUtils2.getMainHandler().post(new DsDispatchRunnable(0, 0, getContext(), ResUtil.string(viewRoot, R.string.guest_limit_reached), null));
    }

    private void handleClearAll(){
        viewSearchHeader.setInputText("");
        viewGuestCount.setCount(0);
        viewCalendar.setSelectedDate(Utils.date2Calendar(null));
        // This runs last, and it ends with updateClearButtonState, which reads the cleared
        // keyword, count and date.
        handleDateSelected(null);
    }

    private void updateClearButtonState(){
        // The button is enabled if any one of the three inputs is set. For example, an empty
        // keyword with 0 guests but a chosen date still enables it.
        boolean stateEnabled =  !viewSearchHeader.getInputText().isEmpty()
                || viewGuestCount.getCount()>0
                || viewCalendar.getSelectedDateAsDate() != null;
        viewClearButton.setEnabled(stateEnabled);
    }

    private void handleStartToSearch(){
        // Saved before the fragment closes. An empty keyword is skipped by saveSearchHistory.
        viewSearchHistory.saveSearchHistory(viewSearchHeader.getInputText());
        dismissKeyboard(viewRoot);
        popFragment();
        if(queryListener != null){
            // The query reads the widgets after popFragment; those widgets are still held in this
            // fragment's fields.
            queryListener.onBrowseSearchQuery(
                    new BrowseSearchQuery(
                            viewSearchHeader.getInputText(),
                            viewGuestCount.getCount(),
                            viewCalendar.getSelectedDateAsDate()
                    )
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root is detached so the cached view can be attached to a new container when
        // createContentView runs again.
        if(viewRoot != null && viewRoot.getParent() != null){
            ((ViewGroup)viewRoot.getParent()).removeView(viewRoot);
        }
    }

    @Override
    public void onLoadData() {
        // Rebuilds the history buttons from storage. It is called once from the first
        // createContentView.
        viewSearchHistory.refresh();
    }

    /**
     * Receives the final keyword, guest count and date, which may be null, when search is pressed.
     */
    public interface OnBrowseSearchQueryListener{
        void onBrowseSearchQuery(BrowseSearchQuery query);
    }
}
