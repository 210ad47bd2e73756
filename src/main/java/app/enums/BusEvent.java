/*
 * Names, without values, the signals one part of the app can send another: review changes, back
 * presses on specific screens, location results, booking and voucher updates, and refresh
 * requests. With no attached data, a constant is told apart only by identity, so any payload has
 * to travel separately.
 */
package app.enums;

public enum BusEvent {
    eventSearchKeyword,
    reviewMenuSelected,
    reviewMenuCategorySelected,
    reviewMenuCommentChanged,
    reviewPhotoSelected,
    reviewCreated,
    reviewUpdated,
    allReviewsRemoved,
    backButtonPressedOnEventRestaurants,
    backButtonPressedOnRestaurantMenus,
    backButtonPressedOnReviewSelectDish,
    backButtonPressedOnRestaurant,
    smsVerificationCodeReceived,
    eventFiltersLoaded,
    needUpdateByCityChanged,
    didGetCurrentLocation,
    bookingUpdated,
    bookingCancelled,
    requestGetCurrentLocation,
    needUpdateDealAvailableVouchers,
    voucherUpdated,
    needRefreshContents,
    internetConnectionError,
    needUpdateNormalRestaurantList,
    needUpdateDealList,
    backButtonPressedOnBookingDetails,
    needGetAdvertisementPopUps,
    blockUser,
    blockReview
}
