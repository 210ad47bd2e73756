/*
 * Maps a redemption result onto the view model's live state. Success publishes a StatusViewState
 * set to success, and failure publishes an ErrorViewState holding the message, which may be null.
 * setValue needs the main thread, which the repository's observeOn provides.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

class RedeemResultHandler implements VoucherRepository.RedeemCallback {

    public final VoucherViewModel viewModel;

    public RedeemResultHandler(VoucherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(String errorMessage, Boolean success) {
        if (success) {
            StatusViewState successState = new StatusViewState();
            successState.state = VoucherState.success;
            viewModel.liveState.setValue(successState);

        } else {
            ErrorViewState errorState = new ErrorViewState();
            errorState.message = errorMessage;
            viewModel.liveState.setValue(errorState);
        }
    }

}
