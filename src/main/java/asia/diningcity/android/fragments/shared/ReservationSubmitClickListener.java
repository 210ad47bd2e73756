/*
 * Drives the main button of the reservation flow, choosing what to do by the ordinal of the
 * fragment's currentStep. At ordinal 0 it checks the deal's access code and the card number with
 * the API and sends the reply to AccessCodeSaveObserver. At ordinal 3 it starts the availability,
 * seat, voucher and note loads and moves to the seat or experience step. At ordinal 4 it validates
 * the contact form and saves the member through restService with MemberUpdateCallback. Other
 * ordinals do nothing.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberModel;

import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AccessCategory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class ReservationSubmitClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.ContactFormView holder;

    public ReservationSubmitClickListener(DCMakeReservationFragment.ContactFormView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int ordinal = holder.fragment.currentStep.ordinal();
        if (ordinal == 0) {
            // Every value the request needs must be present; otherwise the click is ignored and
            // the button stays as it was.
            if (holder.fragment.deal == null || holder.fragment.deal.getAccessCodeData() == null ||
                    holder.fragment.deal.getAccessCodeData().getProject() == null ||
                    holder.fragment.deal.getAccessCodeData().getCode() == null ||
                    holder.fragment.cardNumber == null || holder.fragment.cardNumber.isEmpty()) {
                return;
            }

            // The button switches to a loading state before the request. It stays visible and
            // opaque but cannot be clicked, the progress shows, the label hides, and any earlier
            // error is hidden.
            holder.fragment.continueButton.setVisibility(View.VISIBLE);
            holder.fragment.continueButton.setAlpha(1f);
            holder.fragment.continueButton.setClickable(false);
            holder.fragment.continueProgress.setVisibility(View.VISIBLE);
            holder.fragment.continueLabel.setVisibility(View.GONE);
            holder.fragment.accessCodeError.setVisibility(View.INVISIBLE);
            String project = holder.fragment.deal.getAccessCodeData().getProject();
            String code = holder.fragment.deal.getAccessCodeData().getCode();
            String otherCardNumber = holder.fragment.cardNumber;
            // The code was already checked for null above, so only an empty code reaches this
            // branch. It reports a failed verification without calling the API.
            boolean invalidCardNo = code == null || code.isEmpty();
            if (invalidCardNo) {
                holder.fragment.onCardVerified(false);
                return;
            }
            AccessCategory category = AccessCategory.bank;
            String accessCode = null;
            String memberCardNo = null;
            String lastName = null;
            // Only the category, project, code and card number are sent, the card number in the
            // otherCardNumber position; the other fields are null.
            DisposableObserver disposable = holder.fragment.apiService3.checkAccessCode(category, project, code, accessCode, memberCardNo, otherCardNumber, lastName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new AccessCodeSaveObserver(holder.fragment, code, otherCardNumber));
            holder.fragment.subscriptions.c(disposable);
        } else if (ordinal == 3) {
            // The four loads are requested first. Then the next step is opened by calling the seat
            // button's click handler when seatStepEnabled is true, or the experience button's
            // handler otherwise.
            holder.fragment.checkBookingAvailability();
            holder.fragment.loadSeatOptions();
            holder.fragment.loadVouchers();
            holder.fragment.loadBookingNotes();
            if (holder.fragment.seatStepEnabled) {
                holder.fragment.seatButton.callOnClick();
            } else {
                holder.fragment.experienceButton.callOnClick();
            }
        } else if (ordinal == 4) {
            // A detached form has no context for the stored-user lookup below, so nothing happens.
            if (holder.getContext() == null) {
                return;
            }

            // The trimmed email must match the whole pattern, whose domain part needs at least one
            // group ending in a dot followed by at least two word characters. Missing or blank
            // text also counts as invalid.
            boolean invalidEmail = holder.emailInput.getText() == null || holder.emailInput.getText().toString().trim().isEmpty() ||
                    !holder.emailInput.getText().toString().trim().matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$");
            if (invalidEmail) {
                holder.emailErrorLayout.setVisibility(View.VISIBLE);
                holder.emailErrorText.setText(holder.fragment.getString(R.string.invalid_contact_email));
                return;
            }

            // The checks run in order and each failure returns, so only the first problem is
            // shown: email, then first name, then last name. The name errors use the field's own
            // error display instead of a separate row.
            boolean firstNameEmpty = holder.firstNameInput.getText() == null || holder.firstNameInput.getText().toString().trim().isEmpty();
            if (firstNameEmpty) {
                String error = holder.fragment.getString(R.string.invalid_firstname);
                holder.firstNameInput.setError(error);
                return;
            }
            boolean lastNameEmpty = holder.lastNameInput.getText() == null || holder.lastNameInput.getText().toString().trim().isEmpty();
            if (lastNameEmpty) {
                String error = holder.fragment.getString(R.string.invalid_lastname);
                holder.lastNameInput.setError(error);
                return;
            }
            // The stored logged-in user gets the trimmed names, email and promotion choice before
            // being sent. MemberUpdateCallback receives both the form and that user.
            DCMemberModel user = PreferenceUtils.getLoggedInUser(holder.getContext());
            user.setFirstName(holder.firstNameInput.getText().toString().trim());
            user.setLastName(holder.lastNameInput.getText().toString().trim());
            user.setEmail(holder.emailInput.getText().toString().trim());
            user.setPromotion(holder.fragment.promotionChecked);
            holder.fragment.restService.updateMember(user, new MemberUpdateCallback(holder, user));
        }
    }
}
