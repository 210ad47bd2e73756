/*
 * Java predicate that keeps only vouchers whose code is not null.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCVoucherModel;

import java.util.function.Predicate;

class VoucherCodePredicate2 implements Predicate<DCVoucherModel> {

    @Override
    public final boolean test(final DCVoucherModel voucher) { return voucher.getCode() != null; }
}
