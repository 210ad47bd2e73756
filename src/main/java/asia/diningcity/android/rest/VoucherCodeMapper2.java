/*
 * Java function that maps a voucher to the text of its code using String.valueOf.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCVoucherModel;

import java.util.function.Function;

class VoucherCodeMapper2 implements Function<DCVoucherModel, String> {

    @Override
    public final String apply(final DCVoucherModel voucher) { return String.valueOf(voucher.getCode()); }
}
