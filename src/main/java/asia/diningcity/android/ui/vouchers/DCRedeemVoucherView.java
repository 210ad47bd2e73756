/*
 * Custom voucher-redeem input made of an edit text, an error label and a confirm card, inflated
 * into this layout. The host calls bindViewModel to get the view model and observe its state, then
 * setupActions to wire input events. Focus, text edits and submits go to the view model, and the
 * observed state drives the UI, except the confirm button's dimming, which the key listener sets
 * directly.
 */
package asia.diningcity.android.ui.vouchers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.ui.vouchers.repositories.DCVouchersRepository;
import asia.diningcity.android.ui.vouchers.viewmodels.DCRedeemVoucherErrorState;
import asia.diningcity.android.ui.vouchers.viewmodels.DCRedeemVoucherState;
import asia.diningcity.android.ui.vouchers.viewmodels.DCRedeemVoucherStateType;
import asia.diningcity.android.ui.vouchers.viewmodels.DCRedeemVoucherViewModel;
import asia.diningcity.android.ui.vouchers.viewmodels.DCRedeemVoucherViewModelFactory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCRedeemVoucherView extends LinearLayout {

    final String TAG = "DCRedeemVoucherView";
    private Context context;

    /**
     * Told of a successful redeem; it must be set before a success state arrives, because the
     * observer calls it without a null check.
     */
    private DCRedeemVoucherViewListener listener;

    private View rootView;
    private EditText voucherCodeEditText;
    private TextView voucherCodeErrorTextView;
    private CardView confirmButtonCardView;

    /**
     * Null until bindViewModel; the input handlers check it and ignore events until then.
     */
    private DCRedeemVoucherViewModel viewModel;

    // Constructor
    public DCRedeemVoucherView(Context context) {
        super(context);
        this.context = context;
        // All four constructors inflate the layout, so the child views exist before any other
        // method runs.
        init();
    }

    public DCRedeemVoucherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DCRedeemVoucherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public DCRedeemVoucherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Android functions
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Forces full width and content height on every measure, overriding whatever params the
        // parent assigned.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }

    /**
     * Bind listener
     */

    public void setListener(DCRedeemVoucherViewListener listener) {
        this.listener = listener;
    }

    /**
     * Bind view model
     */

    public void bindViewModel(ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, CompositeDisposable compositeDisposable) {
        // ViewModelProvider returns the existing view model for this store owner if there is one,
        // so the repository and disposable passed here take effect only on first creation.
        viewModel = new ViewModelProvider(viewModelStoreOwner, new DCRedeemVoucherViewModelFactory(new DCVouchersRepository(DCShared.app, compositeDisposable))).get(DCRedeemVoucherViewModel.class);

        // Observe view state
        viewModel.getStateLiveData().observe(lifecycleOwner, new Observer<DCRedeemVoucherState>() {
            @Override
            public void onChanged(DCRedeemVoucherState state) {
                // Reset
                confirmButtonCardView.setEnabled(true);
                confirmButtonCardView.setClickable(true);

                // The LiveData may hold null, which leaves the button enabled and changes nothing
                // else.
                if (state == null) {
                    return;
                }

                switch (state.getType()) {
                    case ready:
                        voucherCodeEditText.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20));
                        voucherCodeErrorTextView.setVisibility(GONE);
                        break;
                    // Focusing changes the border only; a visible error stays until input or
                    // processing hides it.
                    case focusing:
                        voucherCodeEditText.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20));
                        break;
                    case inputting:
                        voucherCodeErrorTextView.setVisibility(GONE);
                        break;
                    case processing:
                        dismissKeyboard();
                        confirmButtonCardView.setEnabled(false);
                        confirmButtonCardView.setClickable(false);
                        voucherCodeErrorTextView.setVisibility(GONE);
                        break;
                    case error:
                        // Error states must be DCRedeemVoucherErrorState, or this cast throws.
                        DCRedeemVoucherErrorState errorState = (DCRedeemVoucherErrorState) state;
                        // A null or empty error leaves the label as it was, whether shown or
                        // hidden.
                        if (errorState.getError() == null || errorState.getError().isEmpty()) {
                            return;
                        }
                        voucherCodeErrorTextView.setText(errorState.getError());
                        voucherCodeErrorTextView.setVisibility(VISIBLE);
                        break;
                    case success:
                        // Only success is reported; errors stay inside this view, and the listener
                        // is never called with false here.
                        listener.onRedeemVoucherViewResult(true);
                        break;
                }
            }
        });
    }

    /**
     * Set up actions
     */

    public void setupActions() {
        // Dismiss keyboard on background touch
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard();
            }
        });

        // Redeem button click
        confirmButtonCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored without any state change or message.
                if (voucherCodeEditText.getText() == null || voucherCodeEditText.getText().toString().isEmpty()) {
                    return;
                }
                redeemVoucher(voucherCodeEditText.getText().toString());
            }
        });

        // Edittext focused
        voucherCodeEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (viewModel == null) {
                    return;
                }
                // Losing focus goes back to ready, which restores the unfocused border and hides
                // the error.
                viewModel.setRedeemVoucherState(hasFocus ? DCRedeemVoucherStateType.focusing : DCRedeemVoucherStateType.ready);
            }
        });

        voucherCodeEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits on key release only; returning performClick's result consumes the
                // event when the click listener ran.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // perform click listener
                    return confirmButtonCardView.performClick();
                }

                Log.d(TAG, "voucherCodeEditText.setOnKeyListener");
                // For every other key, and for Enter's key down, the button is dimmed and disabled
                // while the text is empty; this runs before the edit text handles the key, so on
                // key down the text does not yet include that key's change.
                if (voucherCodeEditText.getText() == null || voucherCodeEditText.getText().toString().isEmpty()) {
                    confirmButtonCardView.setAlpha(0.5f);
                    confirmButtonCardView.setEnabled(false);
                } else {
                    confirmButtonCardView.setAlpha(1f);
                    confirmButtonCardView.setEnabled(true);
                }
                // Returning false lets the edit text still process the key.
                return false;
            }
        });

        voucherCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "voucherCodeEditText.setOnEditorActionListener");
                // An IME action can arrive without a key event. It submits like Enter.
                if (event == null) {
                    return confirmButtonCardView.performClick();
                }
                // With a key event, only Enter's release submits; other actions fall to default
                // handling by returning false.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // perform click listener
                    return confirmButtonCardView.performClick();
                }
                return false;
            }
        });

        // Edittext change listener
        voucherCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel == null) {
                    return;
                }
                // Every text change, including one made in code, posts inputting, which hides the
                // error label.
                viewModel.setRedeemVoucherState(DCRedeemVoucherStateType.inputting);
            }
        });
    }

    /**
     * Private functions
     */

    private void init() {
        // Attaches the layout's children to this LinearLayout and returns this view as rootView.
        rootView = inflate(getContext(), R.layout.view_redeem_voucher, this);
        voucherCodeEditText = rootView.findViewById(R.id.voucherCodeEditText);
        voucherCodeErrorTextView = rootView.findViewById(R.id.voucherCodeErrorTextView);
        confirmButtonCardView = rootView.findViewById(R.id.confirmButtonCardView);
    }

    private void dismissKeyboard() {
        if (rootView == null) {
            return;
        }
        // Hides the soft keyboard for this window whichever view has focus.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    private void redeemVoucher(String voucherCode) {
        // Ignored before bindViewModel, so a tap then does nothing.
        if (viewModel == null)  {
            return;
        }
        viewModel.redeemVoucher(voucherCode);
    }

    /**
     * Listener
     */

    public interface DCRedeemVoucherViewListener {
        /**
         * Receives true after a successful redeem.
         */
        void onRedeemVoucherViewResult(Boolean isSuccess);
    }
}
