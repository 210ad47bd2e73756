/*
 * Implements a tag-picking dialog for search filters, cuisines, locations or sorting. newInstance
 * keeps two versions of the caller's sections: a JSON-rebuilt snapshot in originalFilterModels and
 * copies in filterModels that the user edits. FilterSectionAdapter reports taps back through
 * onTagClicked. That method toggles tags in filterModels by the selection rule of each filter
 * type, then recomputes the reset label and the apply button state and refreshes the list.
 * hasChangedTags compares the two versions, and hasSelectedTags scans the edited one; the reset
 * and apply listeners are built with this dialog.
 */
package asia.diningcity.android.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import asia.diningcity.android.DCPureDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.FilterSectionAdapter;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import app.enums.SearchEntryType;
import json.JsonSerializer;
import systembars.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class DCTagFiltersDialogFragment extends DCPureDialogFragment implements FilterSectionAdapter.FilterSelectionListener{

    /**
     * Receiver handed in through newInstance; this class only stores it in listener.
     */
    public interface FilterSelectionListener {
        void onFiltersSelected(SearchEntryType filterType, List<DCFilterModel> filterModels);

        /** Closed with no tag changed: the selection stays as it was. */
        default void onCancel() {}
    }

    public View contentView;
    public CFTextView titleView, resetButton, applyButton;
    public RecyclerView tagRecyclerView;
    /**
     * Chooses both the selection rule in onTagClicked and the title in onViewCreated.
     */
    public SearchEntryType filterType;
    /**
     * Set to -1 by newInstance; any other value recolors the reset and apply buttons in
     * onViewCreated.
     */
    public int titleColor;
    /**
     * Edited sections; the adapter is given this same list, so toggles made here show up on the
     * next notify.
     */
    public ArrayList<DCFilterModel> filterModels;
    public FilterSelectionListener listener;
    public Boolean fullScreen;
    /**
     * Left null when newInstance gets null sections, which makes hasChangedTags return false.
     */
    public List<DCFilterModel> originalFilterModels;
    /**
     * Created on the first refreshAdapter call and reused afterwards.
     */
    public FilterSectionAdapter adapter;

    public DCTagFiltersDialogFragment(){
    }

    /**
     * fullScreen picks the theme in getTheme and the window sizing in onStart.
     */
    public static DCTagFiltersDialogFragment newInstance(
        SearchEntryType filterType,
        List<DCFilterModel> filterModels, FilterSelectionListener listener, Boolean fullScreen) {

        DCTagFiltersDialogFragment fragment = new DCTagFiltersDialogFragment();
        fragment.filterType = filterType;
        fragment.titleColor = -1;
        fragment.filterModels = new ArrayList<>();
        
        if (filterModels != null) {
            
            JsonSerializer gson = new JsonSerializer();
            String str = gson.toJson(filterModels);
            // Snapshot for hasChangedTags, rebuilt from JSON text rather than taken from the
            // working copies.
            fragment.originalFilterModels = (List<DCFilterModel>) gson.fromJson(str, new TypeToken<List<DCFilterModel>>(){}.getType());
        }
        
        fragment.filterModels = new ArrayList<>();
        
        if (filterModels != null) {
            for (DCFilterModel fm : filterModels) {
                // Each section is stored as fm.copy(), and tag toggles act on these stored
                // results.
                fragment.filterModels.add(fm.copy());
            }
        }

        fragment.listener = listener;
        fragment.fullScreen = fullScreen;
        return fragment;
    }

    @Override
    public int getTheme() {

        if (fullScreen) {
            return R.style.DcOverlayDialogStyle;
        } else {
            return R.style.FilterTagDialogStyle;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
        super.onCreateView(inflater, container, savedInstanceState);
        
        // contentView survives onDestroyView, so the layout is inflated and the click listeners
        // are attached only on the first call.
        if (this.contentView == null) {
            
            this.contentView = inflater.inflate(R.layout.filter_tag_select_popup_layout, container, false);
            LinearLayout dialogContainer = contentView.findViewById(R.id.ll_dialog_container);
            this.titleView = contentView.findViewById(R.id.tv_title);
            this.applyButton = contentView.findViewById(R.id.tv_apply);
            this.tagRecyclerView = (RecyclerView) contentView.findViewById(R.id.tag_recycler_view);
            this.resetButton = contentView.findViewById(R.id.tv_reset);
            
            resetButton.setOnClickListener(new TagFiltersClearClickListener(this));
            applyButton.setOnClickListener(new TagFiltersApplyClickListener(this));
            
        } else {
            
            // A view can have only one parent; removing it from its old one lets the dialog attach
            // it again.
            if (this.contentView.getParent() != null) {
                ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            }
        }
        
        return contentView;
    }
    
    /**
     * True as soon as any tag in any section is selected; an empty list gives false. The result
     * decides whether apply is enabled.
     */
    public Boolean hasSelectedTags() {
        
        for (DCFilterModel filterModelTmp : filterModels) {
        
            for (CFTagViewGroup.TagModel tag : filterModelTmp.getTags()) {
            
                if (tag.getSelected()) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Compares snapshot and edited sections pairwise with DCFilterModel.equals. A missing list, or
     * lists of different length, return false, so a dialog opened with null sections always shows
     * the clear label.
     */
    public Boolean hasChangedTags() {
        
        if (originalFilterModels == null || filterModels == null || originalFilterModels.size() != filterModels.size()) {
            return false;
        }
    
        for (int i = 0; i < originalFilterModels.size(); i++) {
        
            // The first pair that differs is enough.
            if (!originalFilterModels.get(i).equals(filterModels.get(i))) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Finds the tapped tag in filterModels, toggles it by the rule for filterType, and records in
     * reloadIndex the section it touched so only that row is rebound. reloadIndex stays -1 when
     * nothing matched, and sorting always leaves it there, which makes refreshAdapter reload
     * everything.
     */
    @Override
    public void onTagClicked(SearchEntryType filterType, CFTagViewGroup.TagModel tag) {

        int reloadIndex = -1;
        switch (filterType) {
            case filter:

                // In each section the tag scan stops at the first tag whose section name differs
                // from the tapped tag's, so only a section sharing that name can change.
                for (int i = 0; i < filterModels.size(); i++) {
                    DCFilterModel filterModel = filterModels.get(i);

                    // Foods and promotion sections allow several selections; the other sections allow one
                    if (filterModel.getSectionName().equals(getString(R.string.section_Foods)) || filterModel.getSectionName().equals(getString(R.string.section_Promotion))) {
                        for (CFTagViewGroup.TagModel tagItem : filterModel.getTags()) {
                            if (!tagItem.getSectionName().equals(tag.getSectionName())) {
                                break;
                            }
                            else if (tagItem.getTagId().equals(tag.getTagId())) {
                                // Multi-select: only the tapped tag flips, and the others keep
                                // their state.
                                tagItem.setSelected(!tagItem.getSelected());
                                reloadIndex = i;
                                break;
                            }
                        }
                        // Once a section has changed, later sections are not searched.
                        if (reloadIndex != -1) {
                            break;
                        }
                        continue;
                    }

                    // Single-select: every tag in the matching section is cleared, and the tapped
                    // one gets the opposite of its earlier state. With A selected and B not,
                    // tapping B leaves A off and B on; tapping A instead leaves none selected.
                    for (CFTagViewGroup.TagModel tagItem : filterModel.getTags()) {
                        if (!tagItem.getSectionName().equals(tag.getSectionName())) {
                            break;
                        }
                        boolean selected = tagItem.getSelected();
                        tagItem.setSelected(false);
                        if (tagItem.getTagId().equals(tag.getTagId())) {
                            tagItem.setSelected(!selected);
                            reloadIndex = i;
                        }
                    }
                    if (reloadIndex != -1) {
                        break;
                    }
                }
                break;

            // Cuisine ignores section names and flips the first tag anywhere with the same id, so
            // several cuisines can be selected.
            case cuisine :
                for (int i = 0; i < filterModels.size(); i++) {
                    DCFilterModel filterModel = filterModels.get(i);
                    for (CFTagViewGroup.TagModel tagItem : filterModel.getTags()) {
                        if (tagItem.getTagId().equals(tag.getTagId())) {
                            reloadIndex = i;
                            tagItem.setSelected(!tagItem.getSelected());
                            break;
                        }
                    }
                    if (reloadIndex != -1) {
                        break;
                    }
                }

                break;

            // Location uses the multi-select rule guarded by section name, as Foods and Promotion
            // do.
            case location :
                for (int i = 0; i < filterModels.size(); i++) {
                    DCFilterModel filterModel = filterModels.get(i);
                    for (CFTagViewGroup.TagModel tagItem : filterModel.getTags()) {
                        if (!tagItem.getSectionName().equals(tag.getSectionName())) {
                            break;
                        }
                        else if (tagItem.getTagId().equals(tag.getTagId())) {
                            reloadIndex = i;
                            tagItem.setSelected(!tagItem.getSelected());
                            break;
                        }
                    }
                    if (reloadIndex != -1) {
                        break;
                    }
                }
                break;

            // Sorting tags are not changed here.
            case sorting :
                break;
        }

        // The reset button reads reset once the edit differs from the snapshot and clear
        // otherwise; apply stays dimmed to 20% and disabled while no tag is selected.
        resetButton.setText(hasChangedTags() ? R.string.text_reset : R.string.text_clear);

        if(hasSelectedTags()){
            applyButton.setAlpha(1);
            applyButton.setEnabled(true);
        }else{
            applyButton.setAlpha(0.2f);
            applyButton.setEnabled(false);
        }

        refreshAdapter(reloadIndex);
    }

    /**
     * The first call, from onViewCreated, sets up a vertical layout manager and an adapter that
     * shares filterModels and points back to this dialog. Later calls hand the same list to the
     * adapter and notify it.
     */
    public void refreshAdapter(int reloadIndex) {
        if(adapter == null){
            getContext();
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            tagRecyclerView.setLayoutManager(layoutManager);
            tagRecyclerView.setHasFixedSize(true);

            Context context = getContext();
            FilterSectionAdapter newAdapter = new FilterSectionAdapter();
            newAdapter.context = context;
            newAdapter.filterType = filterType;
            newAdapter.sections = filterModels;
            newAdapter.dialog = this;
            newAdapter.inflater = LayoutInflater.from(context);
            adapter = newAdapter;

            tagRecyclerView.setAdapter(newAdapter);        } else {
            // The adapter renders from sections and filterType, so both are refreshed before
            // notifying.
            adapter.filterType = filterType;
            adapter.sections = filterModels;
            adapter.notifyDataSetChanged();

            // -1 means no single section was identified, so the whole list is rebound; otherwise
            // the row at reloadIndex is rebound.
            if (reloadIndex == -1)
                adapter.notifyDataSetChanged();
            else {
                adapter.notifyItemChanged(reloadIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
    
        super.onDestroyView();
        
        if (this.contentView != null && this.contentView.getParent() != null) {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
        }
    }
    
    @Override
    public void onStart() {
    
        super.onStart();
    
        // Any exception raised while sizing is printed and ignored, so showing the dialog
        // continues.
        try {
            
            // Full screen fills the window and gives the status bar a light gray background with
            // dark icons.
            if (fullScreen) {
                
                Window dialogWindow = getDialog().getWindow();
                
                if (dialogWindow != null) {
                    
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    
                    // From API 30 the light appearance goes through StatusBarHelper. Older
                    // versions clear the translucent-status flag, which setStatusBarColor
                    // requires, and set the light-status-bar flag on the decor view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        
                        dialogWindow.setStatusBarColor(this.getActivity().getColor(R.color.light_gray));
                        StatusBarHelper.applyLightStatusBar(dialogWindow);
                        
                    } else {
                        
                        WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                        dialogWindow.setAttributes(attrs);
                        
                        dialogWindow.setStatusBarColor(this.getContext().getColor(R.color.light_gray));
                        dialogWindow.getDecorView().setSystemUiVisibility(dialogWindow.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
                
            } else {
                
                // Popup mode: width is the screen width less the dp_40 dimension, and height is
                // 80% of the screen height. On a 1080 x 2400 px screen where dp_40 is 120 px, that
                // gives 960 x 1920.
                int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp_40));
                int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8f);
                
                if (getDialog().getWindow() != null) {
                    getDialog().getWindow().setLayout(maxWidth, maxHeight);
                }
            }
            
        } catch (Exception e) {
            
            e.printStackTrace();
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    
        super.onViewCreated(view, savedInstanceState);

        // The title follows filterType; each of the four types has its own string.
        switch (filterType) {
            case filter:
                titleView.setText(R.string.list_title_Filters);
                break;
            case cuisine:
                titleView.setText(R.string.search_group_Cuisine);
                break;
            case location:
                titleView.setText(R.string.sub_section_Locations);
                break;
            case sorting:
                titleView.setText(R.string.section_Sort);
                break;

        }
        // The -1 set by newInstance leaves the layout's colors in place.
        if (titleColor != -1) {
            resetButton.setTextColor(titleColor);
            applyButton.setTextColor(titleColor);
        }

        // Applies the same label and apply-button rules as after a tap, here to the initial state.
        resetButton.setText(hasChangedTags() ? R.string.text_reset : R.string.text_clear);

        if(hasSelectedTags()){
            applyButton.setAlpha(1);
            applyButton.setEnabled(true);
        }else{
            applyButton.setAlpha(0.2f);
            applyButton.setEnabled(false);
        }

        refreshAdapter(-1); // -1 should fullscale refresh
    }
}
