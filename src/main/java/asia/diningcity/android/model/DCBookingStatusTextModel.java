/*
 * Gson model whose status key holds a nested DCStatusTextModel with one string per booking status,
 * such as cancelled, confirmed or no_show. The strings are stored exactly as received and read
 * back through their getters. Nothing here maps a status value to its text, so the caller picks
 * the getter that matches a booking's state.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBookingStatusTextModel {
    @SerializedName("status")
    private DCStatusTextModel status;

    /**
     * Null when the reply has no status object, so read it before calling any getter on the nested
     * model.
     */
    public DCStatusTextModel getStatus() {
        return status;
    }

    public void setStatus(DCStatusTextModel status) {
        this.status = status;
    }

    /**
     * Static, so Gson can build it on its own without an enclosing DCBookingStatusTextModel
     * instance.
     */
    public static class DCStatusTextModel {
        @SerializedName("cancelled")
        private String cancelled;
        @SerializedName("confirmed")
        private String confirmed;
        @SerializedName("deleted")
        private String deleted;
        @SerializedName("delivery")
        private String delivery;
        /**
         * Each text is null when its key is missing; an empty string from the server stays empty
         * and is not replaced.
         */
        @SerializedName("need_pay")
        private String needPay;
        @SerializedName("no_show")
        private String noShow;
        /**
         * partial_no_show and no_show are separate keys, each with its own text, and neither falls
         * back to the other.
         */
        @SerializedName("partial_no_show")
        private String partialNoShow;
        @SerializedName("success")
        private String success;

        public String getCancelled() {
            return cancelled;
        }

        public void setCancelled(String cancelled) {
            this.cancelled = cancelled;
        }

        public String getConfirmed() {
            return confirmed;
        }

        public void setConfirmed(String confirmed) {
            this.confirmed = confirmed;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public String getNeedPay() {
            return needPay;
        }

        public void setNeedPay(String needPay) {
            this.needPay = needPay;
        }

        public String getNoShow() {
            return noShow;
        }

        public void setNoShow(String noShow) {
            this.noShow = noShow;
        }

        public String getPartialNoShow() {
            return partialNoShow;
        }

        public void setPartialNoShow(String partialNoShow) {
            this.partialNoShow = partialNoShow;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

    }
}
