/*
 * A LinearLayout that inflates the voucher-code layout into itself and exposes its edit text,
 * error text and submit button to the listener classes that DCRedeemVoucherSheetFragment attaches.
 * bind creates a repository on the given disposable bag, gets a VoucherViewModel scoped to the
 * fragment and observes its liveState with VoucherStateObserver, which drives the widgets. bind
 * can be called again with a new bag. The listener field is read when the success state arrives,
 * so it must be set before then.
 */
package asia.diningcity.android.ui.vouchers;

import app.enums.AppState;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import asia.diningcity.android.App;
import asia.diningcity.android.R;
import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;
import asia.diningcity.android.ui.vouchers.viewmodels.VoucherViewModel;
import asia.diningcity.android.ui.vouchers.viewmodels.VoucherViewModelFactory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.ViewModelProvider;

public class VoucherCodeView extends LinearLayout {
    public final String tag = VoucherCodeView.class.getSimpleName();
    public VoucherViewModel viewModel;
    /**
     * Field initializers run after super(context), so getContext is already set. inflate with this
     * as root attaches the layout and returns this view itself, so rootView is the same object as
     * this.
     */
    public final View rootView = inflate(getContext(), R.layout.fragment_voucher, this);
    public final EditText codeEditText = rootView.findViewById(R.id.dc_voucher_code_edittext_id);
    public final TextView errorText = rootView.findViewById(R.id.dc_voucher_error_text_id);
    public final CardView submitButton = rootView.findViewById(R.id.dc_voucher_submit_button_id);
    public interface Listener {
        void onRedeemed();
    }

    public VoucherCodeView.Listener listener;

    public VoucherCodeView(Context context) {
        super(context);
    }

    public void bind(DCRedeemVoucherSheetFragment fragment, LifecycleOwner owner, CompositeDisposable disposable) {
        App application = AppState.application;
        VoucherRepository repository = new VoucherRepository(application, disposable);
        VoucherViewModelFactory factory = new VoucherViewModelFactory();
        factory.repository = repository;
        // The view model is scoped to the sheet fragment and observed for the view's lifetime
        viewModel = new ViewModelProvider(fragment, factory).get(VoucherViewModel.class);
        // A kept view model is handed the new repository too, so requests go into the live bag.
        viewModel.repository = repository;
        // Each bind adds another observer for the owner. Earlier observers stay registered until
        // the owner's lifecycle is destroyed.
        viewModel.liveState.observe(owner, new VoucherStateObserver(this));

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After measuring, the width is forced to match the parent and the height to wrap content.
        // getLayoutParams is non-null only once the view has a parent, as it has after the sheet
        // adds it to its container.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }

    public void setListener(VoucherCodeView.Listener listener) {
        this.listener = listener;
    }
}
