/*
 * Gson model of a voucher list reply. applicable_count and total_count map to the two counters,
 * while vouchers binds by its field name because it has no annotation. Any key the reply omits
 * leaves its field null rather than zero or empty.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCVouchersResponseModel {

    @SerializedName("applicable_count")
    private Integer applicableCount;
    @SerializedName("total_count")
    private Integer totalCount;
    private List<DCVoucherModel> vouchers;

    public Integer getApplicableCount() {
        return applicableCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<DCVoucherModel> getVouchers() {
        return vouchers;
    }

    public void setApplicableCount(Integer applicableCount) {
        this.applicableCount = applicableCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setVouchers(List<DCVoucherModel> vouchers) {
        this.vouchers = vouchers;
    }

}
