/*
 * Carries one reservation as Gson reads it from JSON, with a field for each key and plain getters
 * and setters that store and return values as given, with no checks or copies. Dates and times
 * stay raw strings, several loosely typed keys are held as Object, and related data such as the
 * restaurant, payment, orders and vouchers are nested models. Two inner classes describe the
 * program and the points debit attached to a reservation. Implementing Serializable lets the whole
 * object pass through Java serialization, which also writes each nested model it references.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if every non-null referenced model, list element and Object
 * value is itself Serializable; otherwise writeObject throws NotSerializableException.
 */
public class DCReservationModel implements Serializable {

    /**
     * Boxed Integer, so a missing or null key leaves null rather than 0; unbox only after a null
     * check.
     */
    @SerializedName("adults_seats")
    private Integer adultsSeats;
    /**
     * These can_* flags are Boolean wrappers that stay null when the server omits them, so a
     * direct if (getCanCancel()) would throw NullPointerException for such a reservation.
     */
    @SerializedName("can_cancel")
    private Boolean canCancel;
    @SerializedName("can_noshow")
    private Boolean canNoShow;
    @SerializedName("can_pay")
    private Boolean canPay;
    @SerializedName("can_review")
    private Boolean canReview;
    @SerializedName("can_update")
    private Boolean canUpdate;
    /**
     * Held as Object, so Gson keeps whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List, or a LinkedTreeMap for a JSON object.
     */
    @SerializedName("channel")
    private Object channel;
    @SerializedName("channel_gift")
    private String channelGift;
    @SerializedName("channel_id")
    private Object channelId;
    @SerializedName("channel_mark")
    private Object channelMark;
    /**
     * Timestamps such as this one are kept as the server's strings; no parsing or time zone
     * handling happens in this class.
     */
    @SerializedName("checked_at")
    private String checkedAt;
    @SerializedName("children_seats")
    private Integer childrenSeats;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("coupons_count")
    private Integer couponsCount;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Package-private, like discountId, eventType, persons and time, so classes in this package
     * can read it directly without the getter.
     */
    @SerializedName("date")
    String date;
    @SerializedName("deal")
    private DCDealItemModel deal;
    /**
     * The explicit null matches the default; Gson leaves it null when the key is absent, so
     * callers must check before iterating.
     */
    @SerializedName("loyalty_program_benefits")
    private List<DCBenefitModel> loyaltyProgramBenefits = null;
    @SerializedName("dining_datetime")
    private String diningDatetime;
    /**
     * Kept as text even though it names a discount, so any arithmetic on it needs parsing by the
     * caller.
     */
    @SerializedName("discount")
    private String discount;
    @SerializedName("discount_id")
    String discountId;
    @SerializedName("email")
    private String email;
    @SerializedName("id")
    private Integer id;
    /**
     * Object-typed, so a JSON true arrives as Boolean and a JSON 1 as Double 1.0; compare with
     * that in mind.
     */
    @SerializedName("is_need_wine")
    private Object isNeedWine;
    @SerializedName("event_type")
    String eventType;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("format_total_amount")
    private String formatTotalAmount;
    /**
     * The JSON key is spelled formated_date and Gson matches that exact spelling, so changing the
     * annotation to the Java spelling would leave this field null. The same holds for
     * formated_time below.
     */
    @SerializedName("formated_date")
    private String formattedDate;
    @SerializedName("formated_time")
    private String formattedTime;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("member")
    private DCMemberModel member;
    @SerializedName("mobile")
    private String mobile;
    /**
     * A numeric count here arrives as a Double under Gson's Object handling, so 2 becomes 2.0.
     */
    @SerializedName("no_show_seats")
    private Object noShowSeats;
    @SerializedName("notified")
    private Boolean notified;
    @SerializedName("off_peak_id")
    private Integer offPeakId;
    /**
     * Null, not an empty list, when the response has no orders key.
     */
    @SerializedName("orders")
    private List<DCOrderModel> orders = null;
    @SerializedName("payment")
    private DCPaymentModel payment;
    @SerializedName("persons")
    Integer persons;
    @SerializedName("platform")
    private String platform;
    @SerializedName("program")
    private DCProgramModel program;
    @SerializedName("program_id")
    private Object programId;
    @SerializedName("program_key")
    private Object programKey;
    @SerializedName("project")
    private String project;
    @SerializedName("project_config")
    private DCProjectConfigModel projectConfig;
    /**
     * Nested models like this one are filled by Gson from the matching JSON object, or left null
     * when the key is missing or null.
     */
    @SerializedName("qr_code")
    private DCQRCodeModel qrCode;
    /**
     * Together with id, this is the same pair of identifiers that DCReservationParam holds.
     */
    @SerializedName("reservation_code")
    private String reservationCode;
    @SerializedName("reservation_comment")
    private String reservationComment;
    @SerializedName("reservation_date")
    private String reservationDate;
    /**
     * A separate key from adults_seats, children_seats and persons; nothing in this class keeps
     * these counts consistent with each other.
     */
    @SerializedName("reservation_seats")
    private Integer reservationSeats;
    @SerializedName("reservation_time")
    private String reservationTime;
    @SerializedName("restaurant")
    private DCRestaurantModel restaurant;
    @SerializedName("section_title")
    private String sectionTitle;
    @SerializedName("show_to_restaurant")
    private String showToRestaurant;
    /**
     * Raw status string; status_humanize and status_lng beside it are separate server strings, and
     * nothing here derives one from another.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_humanize")
    private String statusHumanize;
    @SerializedName("status_lng")
    private String statusLng;
    @SerializedName("tag")
    private Object tag;
    @SerializedName("time")
    String time;
    @SerializedName("tracking_code")
    private String trackingCode;
    private String payUrl;
    private List<DCVoucherModel> vouchers;
    private String genre;
    private DCReviewModel review;
    /**
     * Refers to the inner DCPointModel class below, not a top-level model.
     */
    private DCPointModel point;

    public Integer getAdultsSeats() {
        return adultsSeats;
    }

    public void setAdultsSeats(Integer adultsSeats) {
        this.adultsSeats = adultsSeats;
    }

    /**
     * Returns the stored wrapper unchanged, so null means the server sent no value, which is
     * distinct from false.
     */
    public Boolean getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public Boolean getCanNoShow() {
        return canNoShow;
    }

    public void setCanNoShow(Boolean canNoShow) {
        this.canNoShow = canNoShow;
    }

    public Boolean getCanPay() {
        return canPay;
    }

    public void setCanPay(Boolean canPay) {
        this.canPay = canPay;
    }

    public Boolean getCanReview() {
        return canReview;
    }

    public void setCanReview(Boolean canReview) {
        this.canReview = canReview;
    }

    public Boolean getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(Boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    /**
     * Callers must check the runtime type with instanceof before casting, because the declared
     * type promises nothing.
     */
    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public String getChannelGift() {
        return channelGift;
    }

    public void setChannelGift(String channelGift) {
        this.channelGift = channelGift;
    }

    public Object getChannelId() {
        return channelId;
    }

    public void setChannelId(Object channelId) {
        this.channelId = channelId;
    }

    public Object getChannelMark() {
        return channelMark;
    }

    public void setChannelMark(Object channelMark) {
        this.channelMark = channelMark;
    }

    public String getCheckedAt() {
        return checkedAt;
    }

    public void setCheckedAt(String checkedAt) {
        this.checkedAt = checkedAt;
    }

    public Integer getChildrenSeats() {
        return childrenSeats;
    }

    public void setChildrenSeats(Integer childrenSeats) {
        this.childrenSeats = childrenSeats;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(Integer couponsCount) {
        this.couponsCount = couponsCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public DCDealItemModel getDeal() {
        return deal;
    }

    public void setDeal(DCDealItemModel deal) {
        this.deal = deal;
    }

    /**
     * Returns the stored list itself, so changes made through it also show up in this reservation.
     */
    public List<DCBenefitModel> getLoyaltyProgramBenefits() {
        return loyaltyProgramBenefits;
    }

    public void setLoyaltyProgramBenefits(List<DCBenefitModel> loyaltyProgramBenefits) {
        this.loyaltyProgramBenefits = loyaltyProgramBenefits;
    }

    public String getDiningDatetime() {
        return diningDatetime;
    }

    public void setDiningDatetime(String diningDatetime) {
        this.diningDatetime = diningDatetime;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFormatTotalAmount() {
        return formatTotalAmount;
    }

    public void setFormatTotalAmount(String formatTotalAmount) {
        this.formatTotalAmount = formatTotalAmount;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getIsNeedWine() {
        return isNeedWine;
    }

    public void setIsNeedWine(Object isNeedWine) {
        this.isNeedWine = isNeedWine;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public DCMemberModel getMember() {
        return member;
    }

    public void setMember(DCMemberModel member) {
        this.member = member;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getNoShowSeats() {
        return noShowSeats;
    }

    public void setNoShowSeats(Object noShowSeats) {
        this.noShowSeats = noShowSeats;
    }

    public Boolean getNotified() {
        return notified;
    }

    public void setNotified(Boolean notified) {
        this.notified = notified;
    }

    public Integer getOffPeakId() {
        return offPeakId;
    }

    public void setOffPeakId(Integer offPeakId) {
        this.offPeakId = offPeakId;
    }

    public List<DCOrderModel> getOrders() {
        return orders;
    }

    /**
     * Stores the given reference, so later changes the caller makes to that list are visible here.
     */
    public void setOrders(List<DCOrderModel> orders) {
        this.orders = orders;
    }

    public DCPaymentModel getPayment() {
        return payment;
    }

    public void setPayment(DCPaymentModel payment) {
        this.payment = payment;
    }

    /**
     * Returns the boxed count; unboxing a null into an int throws NullPointerException.
     */
    public Integer getPersons() {
        return persons;
    }

    public void setPersons(Integer persons) {
        this.persons = persons;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public DCProgramModel getProgram() {
        return program;
    }

    public void setProgram(DCProgramModel program) {
        this.program = program;
    }

    public Object getProgramId() {
        return programId;
    }

    public void setProgramId(Object programId) {
        this.programId = programId;
    }

    public Object getProgramKey() {
        return programKey;
    }

    public void setProgramKey(Object programKey) {
        this.programKey = programKey;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public DCProjectConfigModel getProjectConfig() {
        return projectConfig;
    }

    public void setProjectConfig(DCProjectConfigModel projectConfig) {
        this.projectConfig = projectConfig;
    }

    public DCQRCodeModel getQrCode() {
        return qrCode;
    }

    public void setQrCode(DCQRCodeModel qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Like payUrl, genre and vouchers, this value reaches the model only through a JSON key
     * matching the field name or through this setter.
     */
    public DCReviewModel getReview() {
        return review;
    }

    public void setReview(DCReviewModel review) {
        this.review = review;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public void setReservationCode(String reservationCode) {
        this.reservationCode = reservationCode;
    }

    public String getReservationComment() {
        return reservationComment;
    }

    public void setReservationComment(String reservationComment) {
        this.reservationComment = reservationComment;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public Integer getReservationSeats() {
        return reservationSeats;
    }

    public void setReservationSeats(Integer reservationSeats) {
        this.reservationSeats = reservationSeats;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public DCRestaurantModel getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(DCRestaurantModel restaurant) {
        this.restaurant = restaurant;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getShowToRestaurant() {
        return showToRestaurant;
    }

    public void setShowToRestaurant(String showToRestaurant) {
        this.showToRestaurant = showToRestaurant;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusHumanize() {
        return statusHumanize;
    }

    public void setStatusHumanize(String statusHumanize) {
        this.statusHumanize = statusHumanize;
    }

    public String getStatusLng() {
        return statusLng;
    }

    public void setStatusLng(String statusLng) {
        this.statusLng = statusLng;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * Null unless a vouchers key or setVouchers supplied a list.
     */
    public List<DCVoucherModel> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<DCVoucherModel> vouchers) {
        this.vouchers = vouchers;
    }

    public DCPointModel getPoint() {
        return point;
    }

    public void setPoint(DCPointModel point) {
        this.point = point;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to a DCReservationModel.
     * Creating one in code needs reservation.new DCProgramModel(), and serializing it also writes
     * that enclosing reservation.
     */
    public class DCProgramModel implements Serializable {

        /**
         * Primitive int, so an absent id reads as 0 rather than null and cannot be told apart from
         * a real id of 0.
         */
        int id;
        String name;
        String description;
        /**
         * Start and end stay unparsed strings, so any date comparison is left to callers.
         */
        @SerializedName("date_start")
        String dateStart;
        @SerializedName("date_end")
        String dateEnd;
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("updated_at")
        String updatedAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public String getDateStart() {
            return dateStart;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Also a non-static inner class with the same enclosing-instance rule as DCProgramModel; it
     * carries only a boxed debit that is null when absent.
     */
    public class DCPointModel implements Serializable {
        Integer debit;

        public Integer getDebit() {
            return debit;
        }

        public void setDebit(Integer debit) {
            this.debit = debit;
        }
    }
}
