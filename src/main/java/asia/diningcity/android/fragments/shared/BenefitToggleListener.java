/*
 * Flips whether a benefit is used when a row in the vouchers panel's benefit list is selected,
 * then points the adapter at that same list and redraws every row.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.BenefitAdapter;
import asia.diningcity.android.model.DCBenefitModel;

class BenefitToggleListener implements BenefitAdapter.OnBenefitSelectedListener {
    public final DCMakeReservationFragment.VouchersPanelView holder;

    public BenefitToggleListener(DCMakeReservationFragment.VouchersPanelView holder) {
        this.holder = holder;
    }

    @Override
    public final void onBenefitSelected(int index) {
        // The element at index must be a DCBenefitModel and index must be inside the list, or the
        // cast or get throws.
        DCBenefitModel benefit = (DCBenefitModel) holder.outer.benefitList.get(index);
        benefit.setUseBenefit(!benefit.isUseBenefit());
        holder.outer.benefitList.set(index, benefit);
        holder.benefitAdapter.benefits = holder.outer.benefitList;
        holder.benefitAdapter.notifyDataSetChanged();
    }
}
