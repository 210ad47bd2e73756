/*
 * Serializable bundle of booking details used for sharing. The static from copies the
 * reservation's formatted date and time, seats, code, name, mobile, restaurant, deal and project,
 * and records the given type. Event, event meals, the mainland flag, share logo and share URL are
 * left null by from and are filled only through their setters. Fields that have only getters can
 * be set only by from. Java serialization of an instance also needs each nested model type to be
 * Serializable.
 */
package asia.diningcity.android.model;

import app.enums.SearchResultType;

import java.io.Serializable;
import java.util.List;

public class DCBookingShareInfoModel implements Serializable {
    private DCDealItemModel deal;
    private DCEventModel event;
    private List<DCEventMealModel> eventMeals;
    private Boolean isChineseMainland;
    private String fullName;
    private String mobile;
    private String project;
    private String reservationCode;
    private String reservationDate;
    private String reservationTime;
    private Integer reservationSeats;
    private SearchResultType reservationType;
    private DCRestaurantModel restaurant;
    private DCShareLogoModel shareLogo;
    private DCShareUrlModel shareUrl;

    /**
     * from always returns a new instance and never null, so callers need no null check on the
     * result itself.
     */
    public static DCBookingShareInfoModel from(DCReservationModel model, SearchResultType reservationType) {
        DCBookingShareInfoModel infoModel = new DCBookingShareInfoModel();
        // A null reservation gives an empty instance whose type is also null, because the type is
        // recorded only after this check.
        if (model == null) {
            return infoModel;
        }

        infoModel.reservationType = reservationType;
        // Date and time are copied as already-formatted strings, so this model holds display text,
        // not date values.
        infoModel.reservationDate = model.getFormattedDate();
        infoModel.reservationTime = model.getFormattedTime();
        infoModel.reservationSeats = model.getReservationSeats();
        infoModel.reservationCode = model.getReservationCode();
        infoModel.mobile = model.getMobile();
        infoModel.fullName = model.getFullName();
        // Restaurant and deal are assigned, not copied, so this model shares those objects with
        // the reservation.
        infoModel.restaurant = model.getRestaurant();
        infoModel.deal = model.getDeal();
        infoModel.project = model.getProject();
        return infoModel;
    }

    public Boolean getChineseMainland() {
        return isChineseMainland;
    }

    public void setChineseMainland(Boolean chineseMainland) {
        isChineseMainland = chineseMainland;
    }

    public DCDealItemModel getDeal() {
        return deal;
    }

    public DCEventModel getEvent() {
        return event;
    }

    public void setEvent(DCEventModel event) {
        this.event = event;
    }

    public List<DCEventMealModel> getEventMeals() {
        return eventMeals;
    }

    public void setEventMeals(List<DCEventMealModel> eventMeals) {
        this.eventMeals = eventMeals;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProject() {
        return project;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public Integer getReservationSeats() {
        return reservationSeats;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public SearchResultType getReservationType() {
        return reservationType;
    }

    public DCRestaurantModel getRestaurant() {
        return restaurant;
    }

    public DCShareLogoModel getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(DCShareLogoModel shareLogo) {
        this.shareLogo = shareLogo;
    }

    public DCShareUrlModel getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(DCShareUrlModel shareUrl) {
        this.shareUrl = shareUrl;
    }
}
