package asia.diningcity.android.model;

import S4.b;

/**
 * Holds one string per booking status, inside the nested object paired with the "status" key.
 */
public class DCBookingStatusTextModel {
    @b("status")
    private DCStatusTextModel status;

    public DCStatusTextModel getStatus() {
        return status;
    }

    public void setStatus(DCStatusTextModel status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Each text is null when
     * unset, so callers must handle null before showing it. partial_no_show has its own field,
     * apart from no_show.
     */
    public static class DCStatusTextModel {
        @b("cancelled")
        private String cancelled;
        @b("confirmed")
        private String confirmed;
        @b("deleted")
        private String deleted;
        @b("delivery")
        private String delivery;
        @b("need_pay")
        private String needPay;
        @b("no_show")
        private String noShow;
        @b("partial_no_show")
        private String partialNoShow;
        @b("success")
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
