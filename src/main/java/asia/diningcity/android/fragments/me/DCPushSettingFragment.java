/*
 * Builds the settings view once, then loads the message categories when onLoadData runs.
 * loadCategories shows a progress dialog, requests the categories on an io thread and delivers
 * them on the main thread to a PushSettingsObserver, which is given this fragment and the dialog's
 * PushSelection. The adapter reads the fragment's categories field directly instead of keeping its
 * own copy. Each row's switch, and the WhatsApp switch, gets its own click listener that holds the
 * fragment or adapter.
 */
package asia.diningcity.android.fragments.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import asia.diningcity.android.DCTitleBarFragment;
import asia.diningcity.android.PushSelection;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCSwitch;
import asia.diningcity.android.databinding.FragmentPushSettingBinding;
import asia.diningcity.android.databinding.ItemPushSettingBinding;
import asia.diningcity.android.model.DCMemberInnerMsgCategoryModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

/**
 * Push settings: one switch per message category, saved on the server as soon as it is flipped,
 * and the WhatsApp switch for members whose country offers it. The categories load when the
 * screen opens; the sections stay hidden until then.
 */
public class DCPushSettingFragment extends DCTitleBarFragment {

    public View rootView;
    public DCSwitch whatsappSwitch;
    public RecyclerView recyclerView;
    /**
     * A raw list whose elements the adapter casts to DCMemberInnerMsgCategoryModel; while it is
     * null the list shows no rows.
     */
    public List categories;
    public PushSettingHolder adapter;
    public ApiClient apiClient;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            FragmentPushSettingBinding binding = FragmentPushSettingBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            binding.llPush.setVisibility(View.GONE);
            binding.llWhatsapp.setVisibility(View.GONE);
            whatsappSwitch = binding.whatsappSwitch;
            whatsappSwitch.setOnClickListener(new NotificationsPushClickListener(this, 1));
            recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new DCLinearLayoutManager(getContext()));
            adapter = new PushSettingHolder(this);
            recyclerView.setAdapter(adapter);
            // apiClient is set only on the first inflate, and loadCategories uses it, so loading
            // must come after createContentView.
            apiClient = ApiClient.getInstance(getContext());
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitleBar(getString(R.string.notification_settings), true);
    }

    @Override
    public void onLoadData() {
        loadCategories();
    }

    public final void loadCategories() {
        PushSelection selection = showProgressDialog();
        // Headers are prepared first because the request call reads apiClient.headers.
        apiClient.prepareHeaders();
        // subscribeWith returns the observer it was given, so the cast only restores its type;
        // adding it to disposables lets the fragment dispose the request.
        PushSettingsObserver observer = (PushSettingsObserver) apiClient.service
                .getInnerMsgCategory(apiClient.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PushSettingsObserver(this, selection));
        disposables.add(observer);
    }

    /** Ends the loading shown while the categories were requested. */
    public final void applySelection(PushSelection selection) {
        // The selection must be the one returned by showProgressDialog in loadCategories so that
        // the same dialog is hidden.
        hideLoading(selection);
    }

    /** The category list; each row shows a category and its switch. */
    public static class PushSettingHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final DCPushSettingFragment fragment;

        public PushSettingHolder(DCPushSettingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            return fragment.categories == null ? 0 : fragment.categories.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SwitchHolder row = (SwitchHolder) holder;
            DCMemberInnerMsgCategoryModel model = (DCMemberInnerMsgCategoryModel) fragment.categories.get(position);
            row.binding.tvDesc.setText(model.getName());
            // A null canReceived shows the switch as off, because only Boolean.TRUE matches.
            row.toggle.setChecked(Boolean.TRUE.equals(model.getCanReceived()));
            // A new listener is set on every bind, so a recycled row acts on the model bound now
            // rather than on its earlier one.
            row.toggle.setOnClickListener(new PushSettingToggleListener(this, model, row));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView adds
            // the row itself.
            return new SwitchHolder(ItemPushSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /** One category row. */
    public static class SwitchHolder extends RecyclerView.ViewHolder {
        public final ItemPushSettingBinding binding;
        public final DCSwitch toggle;

        public SwitchHolder(ItemPushSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.toggle = binding.swSwitch;
        }
    }
}
