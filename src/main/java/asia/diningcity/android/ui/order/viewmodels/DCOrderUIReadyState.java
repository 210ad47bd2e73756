/*
 * Carries everything the order page needs once it is ready: the deal, payment and voucher info,
 * the voucher list with a count of applicable ones, the chosen payment channel and terms, and an
 * error with its silent flag. getType reports ready, so consumers can branch before casting from
 * DCOrderUIState. Every field is set once in the constructor and there are no setters, so a change
 * means building a new state.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

import asia.diningcity.android.global.DCPaymentChannelType;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;

public class DCOrderUIReadyState extends DCOrderUIState {

    private DCDealModel deal;
    private DCPaymentInfoModel paymentInfo;
    private DCVoucherInfoModel voucherInfo;
    private List<DCVoucherModel> vouchers;
    /**
     * Kept apart from vouchers, so this count need not equal vouchers.size(), and nothing here
     * checks the two against each other.
     */
    private Integer applicableVouchersCount;
    private DCPaymentChannelType paymentChannelType;
    private DCTermsConditionsResponseModel termsConditions;
    private String error;
    private Boolean silent;

    /**
     * Stores each argument as given, with no null checks or copies. The vouchers list is shared
     * with the caller, so later changes to it show through getVouchers.
     */
    public DCOrderUIReadyState(DCDealModel deal, DCPaymentInfoModel paymentInfo,DCVoucherInfoModel voucherInfo,List<DCVoucherModel> vouchers,Integer applicableVouchersCount, DCPaymentChannelType paymentChannelType, DCTermsConditionsResponseModel termsConditions,String error, Boolean silent) {
        this.deal = deal;
        this.paymentInfo = paymentInfo;
        this.voucherInfo = voucherInfo;
        this.vouchers = vouchers;
        this.applicableVouchersCount = applicableVouchersCount;
        this.paymentChannelType = paymentChannelType;
        this.termsConditions = termsConditions;
        this.error = error;
        this.silent = silent;
    }

    @Override
    public DCOrderUIStateType getType() {
        return DCOrderUIStateType.ready;
    }

    /**
     * Pairs the error text with the silent flag in a new Pair; either part may be null.
     */
    @Override
    public Pair<String, Boolean> getError(){
        return new Pair<>(error, silent);
    }

    public DCDealModel getDeal() {
        return deal;
    }

    public DCPaymentInfoModel getPaymentInfo() {
        return paymentInfo;
    }

    public DCVoucherInfoModel getVoucherInfo() {
        return voucherInfo;
    }

    public List<DCVoucherModel> getVouchers() {
        return vouchers;
    }

    public Integer getApplicableVouchersCount() {
        return applicableVouchersCount;
    }

    public DCPaymentChannelType getPaymentChannelType() {
        return paymentChannelType;
    }

    public DCTermsConditionsResponseModel getTermsConditions() {
        return termsConditions;
    }

}
