/*
 * Shows the last screen of the report flow, where the close icon and the done text both set the
 * shared view model's step back to parent through their click listeners. The view is inflated once
 * and kept across view recreations. reportViewModel is assigned by ProcessSheetStepObserver before
 * the fragment is added.
 */
package asia.diningcity.android.ui.review.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.review.report.viewmodels.ReportTypeReasonViewModel;

public class DCReportResultFragment extends DCBaseFragment
{
    public View rootView;
    public ReportTypeReasonViewModel reportViewModel;

    public ImageView closeIcon;
    public TextView doneText;

    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.createContentView(inflater, container, savedInstanceState);

        // Views and listeners are bound only on the first inflation; the kept view carries them
        // into later view lifecycles.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_report_result, container, false);

            // Initialise
            closeIcon = rootView.findViewById(R.id.close_icon);
            doneText = rootView.findViewById(R.id.confirm_button);
            closeIcon.setOnClickListener(new ResultBackClickListener(this));
            doneText.setOnClickListener(new ResultDoneClickListener(this));
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // The kept view is detached here so the next createContentView can return it under a new
        // parent.
        if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
