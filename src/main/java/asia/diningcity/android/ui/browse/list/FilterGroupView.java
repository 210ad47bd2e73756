/*
 * Shows one labelled group of filter options as checkable tags, tracks which of them are selected,
 * and reports each change to a listener. setOptions rebuilds the tags and keeps only earlier
 * selections that still exist. A tag tap flips that tag and then updates selectedOptions in
 * single- or multi-select mode. The tag layout is capped at two lines, and a show-more row appears
 * when it reports more lines, switching the cap between two and unlimited. The group stays hidden
 * until it receives a non-empty option list.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTagView;
import asia.diningcity.android.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FilterGroupView extends LinearLayout {


    //region Class properties

    private static final int MAX_LINES = 2;

    private TextView viewLabel;
    private DsFlexLayout viewOptions;
    private View viewMoreLayout;
    private TextView viewMoreLabel;
    private DsIconView viewMoreIcon;

    /**
     * True while the cap is lifted. handleToggleShowMore and updateMoreView both read it, so the
     * cap and the toggle text agree.
     */
    private boolean showMore = false;

    private final List<FilterOption> selectedOptions = new ArrayList<>();
    private boolean multiSelect = false;

    private OnSelectedOptionsChangeListener onSelectedOptionsChangeListener;

    //endregion

    //region Constructors

    public FilterGroupView(Context context) {
        super(context);
        init(null);
    }

    public FilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FilterGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //endregion

    //region Public methods

    public List<FilterOption> getSelectedOptions() {
        // Returns the internal list itself, not a copy. It follows later taps, and a caller who
        // edits it changes the selection without re-checking any tags.
        return selectedOptions;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    //endregion

    //region Public methods - Listeners

    public void setOnSelectedOptionsChangeListener(OnSelectedOptionsChangeListener onSelectedOptionsChangeListener) {
        this.onSelectedOptionsChangeListener = onSelectedOptionsChangeListener;
    }

    public interface OnSelectedOptionsChangeListener {

        void onSelectedOptionsChanged(FilterGroupView view, List<FilterOption> options);
    }

    //endregion

    //region Init layout

    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }

    private void initContent() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_list_filter_group, this, true);
        viewLabel = findViewById(R.id.label);
        viewOptions = findViewById(R.id.options);
        viewMoreLayout = findViewById(R.id.more_layout);
        viewMoreLabel = findViewById(R.id.more_label);
        viewMoreIcon = findViewById(R.id.more_icon);
    }

    private void initAttribute(AttributeSet attrs) {
        setOrientation(VERTICAL);
        setVisibility(GONE);
        viewOptions.setMaxLines(MAX_LINES);
        // The cast requires the listener to deliver an Integer. The update is posted, so the
        // visibility change runs after the current line-count callback returns.
        viewOptions.setOnLinesChangedListener(lineCount -> post(() -> {
            if ((Integer) lineCount > MAX_LINES) {
                viewMoreLayout.setVisibility(VISIBLE);
                updateMoreView();
            } else {
                viewMoreLayout.setVisibility(GONE);
            }
        }));
        viewMoreLayout.setOnClickListener(v -> handleToggleShowMore());
        viewMoreIcon.setOnClickListener(v -> handleToggleShowMore());
    }

    private void handleToggleShowMore() {
        showMore = !showMore;
        if (showMore) {
            viewOptions.setMaxLines(Integer.MAX_VALUE);
        } else {
            viewOptions.setMaxLines(MAX_LINES);
        }
        updateMoreView();
    }

    private void updateMoreView() {
        if (showMore) {
            viewMoreLabel.setText(R.string.show_less);
            viewMoreIcon.setIconName(DsIconView.IconName.CHEVRON_UP);
        } else {
            viewMoreLabel.setText(R.string.show_more);
            viewMoreIcon.setIconName(DsIconView.IconName.CHEVRON_DOWN);
        }
    }

    //endregion

    //region UI methods

    public void setLabel(String label) {
        viewLabel.setText(label);
    }

    public void setOptions(List<FilterOption> options) {
        // Tags are removed before the empty check, so a null or empty list clears the old tags as
        // well as hiding the group.
        viewOptions.removeAllViews();

        if (Utils.isEmpty(options)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            for (FilterOption option : options) {
                DsTagView tagView = new DsTagView(getContext());
                tagView.setLabel(option.getLabel());
                // Storing the option as the view tag lets setSelectedOptions map each tag back to
                // its option.
                tagView.setTag(option);
                tagView.setOnClickListener(view -> {
                    // The tag flips its own state here. In multi-select mode that is the only tag
                    // change, so no re-sync of the other tags runs.
                    boolean isChecked = tagView.isChecked();
                    tagView.setChecked(!isChecked);
                    onOptionCheckedChanged(option, !isChecked);
                });
                viewOptions.addView(tagView);
            }
        }
        // Keeps earlier selections that are still offered, in the new list's order, matched by
        // FilterOption.equals. For example, with [A, B] selected and new options [B, C], the
        // selection becomes [B].
        setSelectedOptions(options == null ? new ArrayList<>() : options.stream().filter(selectedOptions::contains).collect(Collectors.toList()));
    }

    public void setSelectedOptions(List<FilterOption> selectedOptions) {
        // The field is cleared before the argument is copied in, so callers in this class pass a
        // fresh list. Passing the field itself would empty it and lose the selection.
        this.selectedOptions.clear();
        this.selectedOptions.addAll(selectedOptions);
        for (int i = 0; i < viewOptions.getChildCount(); i++) {
            View view = viewOptions.getChildAt(i);
            if (view instanceof DsTagView) {
                DsTagView tagView = (DsTagView) view;
                if (tagView.getTag() instanceof FilterOption && selectedOptions.contains((FilterOption) tagView.getTag())) {
                    tagView.setChecked(true);
                } else {
                    tagView.setChecked(false);
                }
            }
        }
    }

    //endregion

    //region Handle

    private void onOptionCheckedChanged(FilterOption option, boolean checked) {
        if (multiSelect) {
            if (checked) {
                if (!selectedOptions.contains(option)) {
                    selectedOptions.add(option);
                }
            } else {
                selectedOptions.remove(option);
            }
        } else {
            // Single-select example: tapping B while A is selected leaves [B], and the re-sync
            // below unchecks A's tag. Tapping the checked B again leaves the list empty.
            selectedOptions.clear();

            if (checked) {
                selectedOptions.add(option);
            }

            setSelectedOptions(new ArrayList<>(selectedOptions));
        }

        if (onSelectedOptionsChangeListener != null) {
            // The listener gets a copy, so later changes to the selection do not affect it.
            onSelectedOptionsChangeListener.onSelectedOptionsChanged(this, new ArrayList<>(selectedOptions));
        }
    }

    //endregion
}
