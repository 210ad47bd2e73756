package asia.diningcity.android.ui.common.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DealOrFilterClickListener;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsSelectableLayout;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Generated;

public class FilterGroupView extends LinearLayout {

    public final TextView label;

    public final DsFlexLayout optionsLayout;

    public final View toggleView;

    public final TextView toggleText;

    public final DsIconView toggleIcon;

    public int collapsedLines = 2;

    public boolean expanded = false;

    public final ArrayList<FilterOption> selectedOptions = new ArrayList<>();

    public boolean multiSelect = false;

    public SelectionListener selectionListener;

    public static final int DEFAULT_ZERO = 0;

    public interface SelectionListener {
        void onSelectedOptionsChanged();
    }

    public FilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.cluster_filter_group, this, true);

        label = findViewById(R.id.label_view);
        optionsLayout = findViewById(R.id.view_options);
        toggleView = findViewById(R.id.layout_toggle);
        toggleText = findViewById(R.id.label_toggle);
        toggleIcon = findViewById(R.id.icon_toggle);

        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);

        toggleView.setOnClickListener(new ToggleClickListener(this, 0));
        toggleIcon.setOnClickListener(new ToggleClickListener(this, 1));

        setMaxLines(2);
    }

    @Generated
    public List<FilterOption> getSelectedOptions() {
        return selectedOptions;
    }

    public void setLabel(String value) {
        label.setText(value);
    }

    public void setMaxLines(int value) {
        collapsedLines = value;

        if (expanded) {
            optionsLayout.setMaxLines(Integer.MAX_VALUE);
        } else {
            optionsLayout.setMaxLines(value);
        }

        optionsLayout.setOnLinesChangedListener(new LinesChangedListener(this, value));
    }

    public final void updateToggleState() {
        if (expanded) {
            toggleText.setText(R.string.toggle_view_less);
            toggleIcon.setIconName(DsIconView.IconName.CHEVRON_UP);
        } else {
            toggleText.setText(R.string.toggle_view_more);
            toggleIcon.setIconName(DsIconView.IconName.CHEVRON_DOWN);
        }
    }

    public void setOptions(List<FilterOption> options) {
        optionsLayout.removeAllViews();

        if (AppUtils2.isEmptyCollection(options)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            for (final FilterOption opt : options) {
                final DsSelectableLayout selectableLayout = new DsSelectableLayout(getContext());
                LayoutInflater.from(selectableLayout.getContext()).inflate(R.layout.cluster_cuisine, selectableLayout, true);
                final DsTextView labelView = selectableLayout.findViewById(R.id.label_view);

                selectableLayout.labelView = labelView;

                int boxSize = ViewExtensionsKt.getViewDimensionPixelSize(selectableLayout, R.dimen.text_box_size);
                selectableLayout.setPadding(boxSize, boxSize, boxSize, boxSize);
                selectableLayout.setBackgroundResource(R.drawable.border_button_blue);
                selectableLayout.setMinimumWidth(
                        ViewExtensionsKt.getViewDimensionPixelSize(selectableLayout, R.dimen.filter_cuisine_minimum_width));
                selectableLayout.setGravity(Gravity.CENTER);

                selectableLayout.setLabel(opt.label);
                selectableLayout.setTag(opt);

                selectableLayout.setOnClickListener(new DealOrFilterClickListener(this, selectableLayout, opt, 2));

                optionsLayout.addView(selectableLayout);
            }
        }

        setSelectedOptions(options == null ? new ArrayList<>() : options.stream()
                .filter(selectedOptions::contains)
                .collect(Collectors.toList()));
    }

    public void setSelectedOptions(List<FilterOption> options) {
        selectedOptions.clear();
        selectedOptions.addAll(options);

        for (int index = 0; index < optionsLayout.getChildCount(); index++) {
            final View view = optionsLayout.getChildAt(index);

            if (view instanceof DsSelectableLayout) {
                final DsSelectableLayout selectableLayout = (DsSelectableLayout) view;
                final boolean checked = (selectableLayout.getTag() instanceof FilterOption &&
                        options.contains((FilterOption) selectableLayout.getTag()));

                selectableLayout.setChecked(checked);
            }
        }
    }

    @Generated
    public void setMultiSelect(boolean value) {
        multiSelect = value;
    }

    public void setTheme(Theme theme) {
        if (theme != null) {
            toggleText.setTextColor(theme.accentColor);
            toggleIcon.setIconColor(theme.accentColor);
        }
    }

    @Generated
    public void setOnSelectedOptionsChangeListener(SelectionListener listener) {
        selectionListener = listener;
    }
}
