/*
 * A horizontal-wrapping list of recent search keywords, shown as buttons above the search form.
 * refresh() reads the stored list into memory and rebuilds one button per keyword, hiding the
 * whole view when nothing is stored. saveSearchHistory() changes that in-memory list and writes it
 * back to storage, but it does not rebuild the buttons; that happens only on the next refresh(). A
 * click on a button passes its keyword to the listener set through setOnHistoryClickListener().
 */
package asia.diningcity.android.ui.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.Utils;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class BrowseSearchHistoryView extends LinearLayout {
    private FlexboxLayout contentLayout;
    /**
     * Null until loadLocalHistory() runs, and may stay null if the stored value comes back null;
     * both refresh() and saveSearchHistory() allow for that.
     */
    private List<String> searchHistory;
    /**
     * Optional; clicks are ignored while it is null, so it may be set before or after the buttons
     * are built.
     */
    private Consumer<String> onHistoryClickListener;

    public void setOnHistoryClickListener(Consumer<String> onHistoryClickListener) {
        this.onHistoryClickListener = onHistoryClickListener;
    }

    public BrowseSearchHistoryView(Context context) {
        super(context);
        init(null);
    }

    public BrowseSearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BrowseSearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        initAttribute(attrs);
        initContent();
    }

    private void initContent() {
        // Inflating with attachToRoot true puts the layout's children inside this view, so
        // findViewById on the next line looks inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_search_history, this, true);
        contentLayout = findViewById(R.id.content);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void refresh(){
        loadLocalHistory();
        updateSearchHistory();
    }

    private void loadLocalHistory(){
        searchHistory = DCPreferencesUtils.getSearchHistory(getContext());
    }

    private void updateSearchHistory(){
        // Buttons are built from this copy, so a null stored list behaves like an empty one and
        // shows nothing.
        ArrayList<String> histories = new ArrayList<>();

        if(!Utils.isEmpty(searchHistory)){
            histories.addAll(searchHistory);
        }

        // Old buttons are removed first, so calling refresh() again rebuilds the list and does not
        // append a second copy.
        contentLayout.removeAllViews();
        if(Utils.isEmpty(histories)){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            for(String history: histories){
                DsButtonView btnHistory = new DsButtonView(getContext());
                btnHistory.setButtonSize(DsButtonView.ButtonSize.SIZE_24);
                btnHistory.setButtonStyle(DsButtonView.ButtonStyle.TERTIARY);
                btnHistory.setButtonText(history);
                // Each lambda captures its own loop value, so each button reports the keyword it
                // shows.
                btnHistory.setOnClickListener(v -> {
                    if(onHistoryClickListener !=null){
                        onHistoryClickListener.accept(history);
                    }
                });
                contentLayout.addView(btnHistory);
            }
        }
    }

    public void saveSearchHistory(String history){
        // Loading the stored list here keeps a save made before any refresh() from overwriting
        // stored keywords with a one-item list.
        if(searchHistory == null){
            loadLocalHistory();
        }
        if(searchHistory == null){
            searchHistory = new ArrayList<>();
        }
        // Empty keywords are neither added nor written.
        if(!Utils.isEmpty(history)){
            // A repeated keyword is moved to the front and the size stays the same, so no trimming
            // is needed on this branch.
            if(searchHistory.contains(history)){
                searchHistory.remove(history);
                searchHistory.add(0, history);
            }else {
                searchHistory.add(0, history);
                // This caps the list at 20, dropping the oldest entry. For example, with 20 stored
                // keywords a new one makes 21, and the last one is removed to get back to 20.
                if(searchHistory.size()>20){
                    searchHistory.remove(searchHistory.size()-1);
                }
            }

            // This writes the list held in memory over the stored one; the stored list is loaded
            // first if refresh() has not run yet.
            DCPreferencesUtils.setSearchHistory(getContext(), searchHistory);
        }
    }

    private void initAttribute(@Nullable AttributeSet attrs){

    }


}
