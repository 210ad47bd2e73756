/*
 * Collects the fields of a booking that the app fills through setters and that Gson writes out
 * under the serialized names. Some fields have only setters, so they are set on the way out and
 * never read back in Java code. Others, such as id, reservationCode and vouchers, also have
 * getters. With Gson's default serialization, a field left null is skipped, so an unset field
 * sends no key at all.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.PaymentMethod;
import java.util.Date;
import java.util.List;

public class DCBookingRequestModel {
    @SerializedName("access_code")
    private String accessCode;
    @SerializedName("comment")
    private String comment;
    /**
     * Starts as false rather than null, so the request carries a definite value even when
     * setConfirmed is never called; calling setConfirmed(null) takes that value away.
     */
    @SerializedName("confirmed")
    private Boolean confirmed = false;
    /**
     * A java.util.Date, so its written form depends on the date format the Gson instance uses;
     * time travels separately as a string.
     */
    @SerializedName("date")
    private Date date;
    /**
     * dealId and offPeakId are boxed, so each stays null until it is set.
     */
    @SerializedName("deal_id")
    private Integer dealId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("id")
    private Integer id;
    @SerializedName("invite_code")
    private String inviteCode;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("off_peak_id")
    private Integer offPeakId;
    @SerializedName("reservation_code")
    private String reservationCode;
    @SerializedName("seats")
    private Integer seats;
    @SerializedName("time")
    private String time;
    @SerializedName("access_password")
    private String accessPassword;
    @SerializedName("benefits")
    private List<DCBenefitModel> benefits;
    /**
     * Declared as Object, so Gson writes it using the runtime type of whatever is set, whether
     * that is a string or a whole object.
     */
    @SerializedName("channel_name")
    private Object channelName;
    /**
     * Holds the ticked terms as strings; the setter stores the list it is given without copying
     * it.
     */
    @SerializedName("checked_terms_conditions")
    private List<String> checkedTermsConditions;
    @SerializedName("discount")
    private String discount;
    @SerializedName("payment")
    private DCPaymentModel payment;
    @SerializedName("platform")
    private String platform;
    @SerializedName("project")
    private String project;
    @SerializedName("children_seats")
    private Integer childrenSeats;
    /**
     * email has a getter but no setter, so it only arrives through Gson parsing or stays null.
     */
    @SerializedName("email")
    private String email;
    /**
     * Read and written through the PaymentMethod enum; the JSON form is each constant's name
     * unless the enum declares otherwise.
     */
    @SerializedName("payment_channel_type")
    private PaymentMethod paymentChannelType;
    @SerializedName("vouchers")
    private List<DCVoucherModel> vouchers;
    @SerializedName("remark")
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

    /**
     * Write-only from Java: accessPassword, benefits, channelName, checkedTermsConditions,
     * discount, payment, platform, project and remark have setters and no getters, so they matter
     * only in the serialized output.
     */
    public void setAccessPassword(String accessPassword) {
        this.accessPassword = accessPassword;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up when the request is
     * serialized.
     */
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

    /**
     * Stores the list as given, and getVouchers returns that same list, so edits made through
     * either side are shared.
     */
    public void setVouchers(List<DCVoucherModel> vouchers) {
        this.vouchers = vouchers;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
