/*
 * Shows the step of the report flow where the user types a free-text reason of up to 300
 * characters and passes it to the shared DCReportProcessViewModel. Data goes both ways. The text
 * and focus listeners push the reason and a typing, focusing or ready state into the view model,
 * and the type-reason LiveData observer turns that state back into the field's background and the
 * buttons' enabled look. Back, close, cancel and confirm only call navigateTo or requestReport on
 * the view model. The inflated view is cached across view recreation, so listeners are bound once
 * while the observer is re-registered for each view.
 */
package asia.diningcity.android.views.review.report;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessScreenType;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessViewModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportTypeReasonErrorState;
import asia.diningcity.android.views.review.report.viewmodels.DCReportTypeReasonState;
import asia.diningcity.android.views.review.report.viewmodels.DCReportTypeReasonStateType;

public class DCReportTypeReasonFragment extends DCBaseFragment {
    private View rootView;
    private ImageView backImageView;
    private ImageView closeImageView;
    private EditText reasonEditView;
    private TextView countTextView;
    private TextView cancelButtonTextView;
    private TextView confirmButtonTextView;

    private DCReportProcessViewModel viewModel;

    /**
     * The view model is kept only in a plain field, not in fragment arguments, which is why every
     * handler below returns early when it is null.
     */
    public static DCReportTypeReasonFragment getInstance(DCReportProcessViewModel viewModel){
        DCReportTypeReasonFragment fragment = new DCReportTypeReasonFragment();
        fragment.viewModel = viewModel;
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and lookups happen only for the first view. Later calls return the cached
        // rootView, so typed text and the bound listeners carry over.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report_input_reasons, container, false);

            backImageView = rootView.findViewById(R.id.backImageView);
            closeImageView = rootView.findViewById(R.id.closeImageView);
            reasonEditView = rootView.findViewById(R.id.reasonEditView);
            countTextView = rootView.findViewById(R.id.countTextView);
            cancelButtonTextView = rootView.findViewById(R.id.cancelButtonTextView);
            confirmButtonTextView = rootView.findViewById(R.id.confirmButtonTextView);

            // Kept inside the first-inflation branch because addTextChangedListener stacks
            // watchers, and running it again would fire each edit twice.
            bindActions();
        }
        // The observer is tied to the view lifecycle, so it is registered again for each new view.
        bindLiveData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view can still be attached to its previous container. Android refuses to add
        // a view that already has a parent, so it is detached here before onCreateView returns it
        // again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void bindLiveData(){
        if (viewModel == null) return;

        viewModel.getTypeReasonLiveData().observe(getViewLifecycleOwner(), new Observer<DCReportTypeReasonState>() {
            @Override
            public void onChanged(DCReportTypeReasonState state) {
                if (state == null) return;
                if (state.getType() == null) return;
                switch (state.getType()) {
                    // The confirm button is enabled only when the field holds text. For example,
                    // an empty field gives alpha 0.5 and disabled, and "spam" gives alpha 1.0 and
                    // enabled. The background switches to the unfocused shape.
                    case ready: {
                        if (reasonEditView.getText() == null || reasonEditView.getText().toString().isEmpty()) {
                            confirmButtonTextView.setAlpha(0.5f);
                            confirmButtonTextView.setEnabled(false);
                        } else {
                            confirmButtonTextView.setAlpha(1.0f);
                            confirmButtonTextView.setEnabled(true);
                        }
                        reasonEditView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20));
                        break;
                    }
                    // Same confirm-button rule as ready, but the background is left alone so a
                    // focused field keeps its focused shape while typing.
                    case typing:
                        if (reasonEditView.getText() == null || reasonEditView.getText().toString().isEmpty()) {
                            confirmButtonTextView.setAlpha(0.5f);
                            confirmButtonTextView.setEnabled(false);
                        } else {
                            confirmButtonTextView.setAlpha(1.0f);
                            confirmButtonTextView.setEnabled(true);
                        }
                        break;
                    case focusing: {
                        reasonEditView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20));
                        break;
                    }
                    // Both buttons are dimmed and disabled. Nothing in this observer re-enables
                    // them except the error branch.
                    case processing: {
                        cancelButtonTextView.setAlpha(0.5f);
                        cancelButtonTextView.setEnabled(false);
                        confirmButtonTextView.setAlpha(0.5f);
                        confirmButtonTextView.setEnabled(false);
                        break;
                    }
                    // A state whose type is error is cast to DCReportTypeReasonErrorState. A toast
                    // appears only for a non-empty message, and both buttons are re-enabled
                    // whatever the field holds, even if it is empty.
                    case error: {
                        DCReportTypeReasonErrorState errorState = (DCReportTypeReasonErrorState) state;
                        if (errorState.getError() != null &&  !errorState.getError().isEmpty()) {
                            Toast.makeText(getContext(), errorState.getError(), Toast.LENGTH_LONG).show();
                        }

                        cancelButtonTextView.setAlpha(1f);
                        cancelButtonTextView.setEnabled(true);
                        confirmButtonTextView.setAlpha(1f);
                        confirmButtonTextView.setEnabled(true);
                    }
                }
            }
        });
    }

    private void bindActions(){
        // Tapping outside the input on the background hides the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissKeyboard(rootView);
            }
        });

        // Back and cancel lead to the same place, the reason-selection step, while close goes to
        // the parent screen.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel == null) return;

                viewModel.navigateTo(DCReportProcessScreenType.selectReason);
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel == null) return;
                viewModel.navigateTo(DCReportProcessScreenType.parent);
            }
        });

        cancelButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel == null) return;

                viewModel.navigateTo(DCReportProcessScreenType.selectReason);
            }
        });

        // The confirm click sends nothing itself. The reason already reached the view model
        // through afterTextChanged on each edit.
        confirmButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel == null) return;

                viewModel.requestReport();
            }
        });

        reasonEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (reasonEditView.getText() == null) return;

                // Limit the reason to 300 characters
                String reasonString = reasonEditView.getText().toString();
                // Text over the limit is cut back, for example a 320-character paste becomes its
                // first 300 characters. setText runs the watcher again, but the second pass sees
                // exactly 300 characters and stops.
                if (reasonString.length() > 300) {
                    reasonEditView.setText(reasonString.substring(0, 300));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (reasonEditView.getText() == null) return;

                String reasonString = reasonEditView.getText().toString();
                // The counter is clamped, so it never shows more than 300, for example "300/300"
                // even during the pass before truncation settles.
                countTextView.setText(String.format("%d/300", Math.min(300, reasonString.length())));

                if (viewModel == null) return;

                // Each edit marks the state as typing, which lets the observer recompute the
                // confirm button. The stored reason is capped at 300 again, so the view model
                // never gets a longer string.
                viewModel.setReportTypeReasonState(DCReportTypeReasonStateType.typing);

                viewModel.setReason(reasonEditView.getText().toString()
                        .substring(0, Math.min(reasonString.length(), 300)));
            }
        });

        reasonEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (viewModel == null) return;
                // Gaining focus maps to focusing and losing it maps to ready, which the observer
                // turns into the focused or unfocused background.
                viewModel.setReportTypeReasonState(b ? DCReportTypeReasonStateType.focusing : DCReportTypeReasonStateType.ready);
            }
        });
    }
}
