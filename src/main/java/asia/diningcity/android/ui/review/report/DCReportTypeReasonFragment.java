/*
 * Holds the free-text step of the report. The input, its watcher, its focus listener and the
 * buttons all act on the shared view model, and TypeReasonStateObserver redraws the input and
 * buttons from stageState. The back icon and the lower back button return to selectReason, the
 * close icon goes to parent, and a tap on the root hides the keyboard. Submit switches the stage
 * to processing and then sends the report. Views and listeners are set up once, while the stage
 * observer is added for each view lifecycle when a view model exists.
 */
package asia.diningcity.android.ui.review.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.review.report.viewmodels.ReportTypeReasonViewModel;

public class DCReportTypeReasonFragment extends DCBaseFragment {
    public View rootView;
    public ImageView backIcon;
    public ImageView clearIcon;
    public EditText reasonEditText;
    public TextView titleText;
    public TextView backButton;
    public TextView submitButton;

    public ReportTypeReasonViewModel reportViewModel;

    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_type_reason, container, false);
            // Initialise
            backIcon = rootView.findViewById(R.id.back_icon);
            clearIcon = rootView.findViewById(R.id.close_icon);
            reasonEditText = rootView.findViewById(R.id.report_type_reason_input);
            titleText = rootView.findViewById(R.id.report_type_reason_title);
            backButton = rootView.findViewById(R.id.report_type_reason_back);
            submitButton = rootView.findViewById(R.id.confirm_button);

            // The root listener fires only for taps that no child view consumes.
            rootView.setOnClickListener(new TypeReasonRootClickListener(this));
            backIcon.setOnClickListener(new TypeReasonBackClickListener(this));
            clearIcon.setOnClickListener(new TypeReasonClearClickListener(this));
            backButton.setOnClickListener(new TypeReasonSelectClickListener(this));
            submitButton.setOnClickListener(new TypeReasonSubmitClickListener(this));
            // The watcher and the focus listener feed the stage changes that
            // TypeReasonStateObserver reacts to.
            reasonEditText.addTextChangedListener(new ReasonTextWatcher(this));
            reasonEditText.setOnFocusChangeListener(new ReasonFocusListener(this));
        }
        // Re-registered on each view lifecycle, unlike the listeners, because LiveData removes the
        // observer when the previous view lifecycle owner is destroyed.
        if (reportViewModel != null){
            reportViewModel.stageState.observe(getViewLifecycleOwner(), new TypeReasonStateObserver(this));
        }

        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Detaches the kept view so the next createContentView can reuse it under a new container.
        if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
