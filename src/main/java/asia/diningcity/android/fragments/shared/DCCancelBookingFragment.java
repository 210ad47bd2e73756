/*
 * Lets the user pick a reason for cancelling a booking from a list fetched as the locale
 * dictionary member_cancellation_reason, with a free-text field for the reason whose keyword is
 * other. createContentView builds the list and calls loadReasons, which shows a progress dialog
 * and passes the reply to CancelBookingReasonsSubscriber; onLoadData reloads the same list.
 * ReasonAdapter shares selectedKeyword and otherReason with the fragment and binds each row from
 * them. onResume switches the window to resize for the keyboard and registers a keyboard listener,
 * and onStop reverses both.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCProgressDialog;
import asia.diningcity.android.DCTitleBarFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.DCTextArea;
import asia.diningcity.android.model.DCDictionary;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import listeners.BottomMarginListener;
import app.rx.android.SchedulerHolder;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;
import state.Stateful;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Implements BottomMarginListener, and onResume registers it as one with Stateful.
 */
public class DCCancelBookingFragment extends DCTitleBarFragment implements BottomMarginListener {
    public View rootView;

    public View otherReasonText;

    /**
     * The reason list the adapter reads; it is null until loaded, and the adapter counts it as
     * empty until then.
     */
    public List<DCDictionary> reasons;
    public ReasonAdapter reasonAdapter;

    // callbacks
    public ReasonSelectedListener reasonSelectedListener;

    public com.amap.api.col._3l.O keyboardListener;
    public ApiClient apiClient;

    /**
     * Keyword of the checked reason. Together with otherReason it holds the whole selection, and
     * rows keep none of it, so recycled rows rebind correctly.
     */
    public String selectedKeyword;
    /**
     * Text typed for the other reason; it is kept here so a recycled row can show it again when
     * rebound.
     */
    public String otherReason = "";
    /**
     * Stays 0 until something sets it, and adjustBottomMargin does nothing while it is 0.
     */
    public int layoutHeight = 0;

    public final void loadReasons() {
        // The dialog is passed to the subscriber along with the reply; the subscription goes into
        // the disposables inherited from the superclass.
        final DCProgressDialog dcProgressDialog = showProgressDialog();

        apiClient.prepareRequest();
        final CancelBookingReasonsSubscriber subscriber = (CancelBookingReasonsSubscriber) apiClient.service
                .getLocaleDictionary("member_cancellation_reason", apiClient.headers, apiClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new CancelBookingReasonsSubscriber(this, dcProgressDialog));
        disposables.add(subscriber);
    }

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cancel_booking, container, false);

            // The second argument tells the shared FragmentClickListener which of the two buttons
            // was tapped.
            rootView.findViewById(R.id.btn_close).setOnClickListener(new FragmentClickListener(this, 0));
            rootView.findViewById(R.id.btn_done).setOnClickListener(new FragmentClickListener(this, 1));
            otherReasonText = rootView.findViewById(R.id.other_reason_text);

            final RecyclerView reasons = rootView.findViewById(R.id.recycler_view);
            getContext();
            final LinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            reasons.setLayoutManager(linearLayoutManager);

            this.reasonAdapter = new ReasonAdapter();
            reasons.setAdapter(reasonAdapter);

            apiClient = ApiClient.getInstance(getContext());
            loadReasons();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // The layout listener is added on every call, including when the view is reused, and it is
        // given this fragment.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new CancelBookingLayoutListener(this));

        return rootView;
    }

    @Override
    public final void onLoadData() {
        loadReasons();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Resize mode shrinks the window when the keyboard opens, so the other-reason input
            // can stay visible above it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The null check keeps registration to one while the fragment is resumed; onStop clears
        // the field, so the next resume registers again.
        if (getActivity() != null && this.keyboardListener == null) {
            this.keyboardListener = Stateful.registerListener(getActivity(), this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            // Restores pan mode with the keyboard kept hidden once this fragment stops.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (this.keyboardListener != null) {
            this.keyboardListener.B();
            this.keyboardListener = null;
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBarText(getString(R.string.cancel_booking_reason), true);
    }

    @Override
    public final void adjustBottomMargin(boolean isShown) {
        // Until layoutHeight is known, nothing changes, so otherReasonText keeps its current
        // visibility.
        if (layoutHeight == 0) return;

        otherReasonText.setVisibility(View.GONE);

        // The text shows only when the keyboard is reported shown and the root is at least
        // layoutHeight minus 20. With layoutHeight 1000, a height of 985 shows it, while 600
        // leaves it hidden.
        if (rootView.getHeight() >= layoutHeight - 20) {
            if (isShown) {
                otherReasonText.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ReasonSelectedListener {
        void onReasonSelected(String keyword, String text);
    }

    /**
     * Adapter over the fragment's reasons. It also serves as the TextWatcher for the other-reason
     * input, where only onTextChanged does any work.
     */
    public class ReasonAdapter extends RecyclerAdapterBase implements TextWatcher {
        public final DCCancelBookingFragment fragment = DCCancelBookingFragment.this;

        @Override
        public final void afterTextChanged(final Editable s) {

        }

        @Override
        public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public final int getItemCount() {
            return reasons != null ? reasons.size() : 0;
        }

        @Override
        public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int i) {
            final ReasonViewHolder holder = (ReasonViewHolder) baseViewHolder;
            final DCDictionary reason = reasons.get(i);

            // the first reason has no top separator
            holder.container.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
            holder.label.setText(reason.getValue());

            // Objects.equals is null-safe, so binding works before any reason is selected.
            boolean isChecked = Objects.equals(selectedKeyword, reason.getKeyword());
            holder.checkBox.setChecked(isChecked);

            // The click listener receives the adapter, the reason and the holder for this
            // position; a new one is set on each bind because holders are recycled.
            holder.itemView
                    .setOnClickListener(new CancelBookingKeywordClickListener(this, reason, holder));

            boolean isOtherKeyword = isChecked && Objects.equals(selectedKeyword, "other");
            final DCTextArea otherReasonInput = holder.otherReasonInput;
            otherReasonInput.setVisibility(isOtherKeyword ? View.VISIBLE : View.GONE);
            // The watcher is removed before setText and added back only on the other row, so a
            // recycled row never holds it twice or writes stray text into otherReason.
            otherReasonInput.removeTextChangedListener(this);
            if (isOtherKeyword) {
                otherReasonInput.setText(otherReason);
                otherReasonInput.addTextChangedListener(this);
            }
        }

        @Override
        public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            final View layoutView = AdapterUtils.inflateLayout(viewGroup, R.layout.viewholder_cancel_reason, viewGroup, false);
            return new ReasonViewHolder(layoutView);
        }

        @Override
        public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Each change overwrites otherReason with the whole current text, not just the edited
            // part.
            final String newInput = s.toString();
            otherReason = newInput;
        }
    }

    /**
     * Holds one row's views: the separator container, the checkbox, the reason label and the
     * other-reason input.
     */
    public static class ReasonViewHolder extends BaseViewHolder {
        public final View container;
        public final CheckBox checkBox;
        public final TextView label;
        public final DCTextArea otherReasonInput;

        public ReasonViewHolder(final View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.label = itemView.findViewById(R.id.tv_reason);
            this.otherReasonInput = itemView.findViewById(R.id.other_reason_input);
        }
    }
}
