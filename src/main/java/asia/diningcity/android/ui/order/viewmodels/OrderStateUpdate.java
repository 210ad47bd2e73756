package asia.diningcity.android.ui.order.viewmodels;

import java.util.List;

import app.enums.PaymentMethod;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;

/**
 * Snapshot of everything the checkout screen shows for an order being prepared: the deal, the
 * payment and voucher details, the vouchers and how many are bought, the payment method and the
 * terms.
 */
public class OrderStateUpdate extends OrderEvent {
    public final DCDealModel deal;
    public final DCPaymentInfoModel paymentInfo;
    public final DCVoucherInfoModel voucherInfo;
    public final List<DCVoucherModel> vouchers;
    public final Integer voucherCount;
    public final PaymentMethod paymentMethod;
    public final DCTermsConditionsResponseModel terms;

    public OrderStateUpdate(DCDealModel deal, DCPaymentInfoModel paymentInfo, DCVoucherInfoModel voucherInfo,
                            List vouchers, Integer voucherCount, PaymentMethod paymentMethod,
                            DCTermsConditionsResponseModel terms) {
        this.deal = deal;
        this.paymentInfo = paymentInfo;
        this.voucherInfo = voucherInfo;
        this.vouchers = vouchers;
        this.voucherCount = voucherCount;
        this.paymentMethod = paymentMethod;
        this.terms = terms;
    }

    @Override
    public OrderEventType getEventType() {
        return OrderEventType.ready;
    }
}
