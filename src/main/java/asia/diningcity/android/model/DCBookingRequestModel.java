package asia.diningcity.android.model;

import S4.b;
import app.enums.PaymentMethod;
import java.util.Date;
import java.util.List;

public class DCBookingRequestModel {
    @b("access_code")
    private String accessCode;
    @b("comment")
    private String comment;
    @b("confirmed")
    private Boolean confirmed = false;
    @b("date")
    private Date date;
    @b("deal_id")
    private Integer dealId;
    @b("first_name")
    private String firstName;
    @b("id")
    private Integer id;
    @b("invite_code")
    private String inviteCode;
    @b("last_name")
    private String lastName;
    @b("off_peak_id")
    private Integer offPeakId;
    @b("reservation_code")
    private String reservationCode;
    @b("seats")
    private Integer seats;
    @b("time")
    private String time;
    @b("access_password")
    private String accessPassword;
    @b("benefits")
    private List<DCBenefitModel> benefits;
    @b("channel_name")
    private Object channelName;
    @b("checked_terms_conditions")
    private List<String> checkedTermsConditions;
    @b("discount")
    private String discount;
    @b("payment")
    private DCPaymentModel payment;
    @b("platform")
    private String platform;
    @b("project")
    private String project;
    @b("children_seats")
    private Integer childrenSeats;
    @b("email")
    private String email;
    @b("payment_channel_type")
    private PaymentMethod paymentChannelType;
    @b("vouchers")
    private List<DCVoucherModel> vouchers;
    @b("remark")
    private String remark;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getDealId() {
        return dealId;
    }

    public void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getOffPeakId() {
        return offPeakId;
    }

    public void setOffPeakId(Integer offPeakId) {
        this.offPeakId = offPeakId;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public void setReservationCode(String reservationCode) {
        this.reservationCode = reservationCode;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAccessPassword(String accessPassword) {
        this.accessPassword = accessPassword;
    }

    public void setBenefits(List<DCBenefitModel> benefits) {
        this.benefits = benefits;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public void setCheckedTermsConditions(List<String> checkedTermsConditions) {
        this.checkedTermsConditions = checkedTermsConditions;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPayment(DCPaymentModel payment) {
        this.payment = payment;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public Integer getChildrenSeats() {
        return childrenSeats;
    }

    public void setChildrenSeats(Integer childrenSeats) {
        this.childrenSeats = childrenSeats;
    }

    public String getEmail() {
        return email;
    }

    public PaymentMethod getPaymentChannelType() {
        return paymentChannelType;
    }

    public void setPaymentChannelType(PaymentMethod paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public List<DCVoucherModel> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<DCVoucherModel> vouchers) {
        this.vouchers = vouchers;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
