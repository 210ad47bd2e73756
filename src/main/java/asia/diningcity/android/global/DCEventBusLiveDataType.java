package asia.diningcity.android.global;

/** What a value posted on the shared event bus is about. */
public enum DCEventBusLiveDataType {
    requestGetCurrentLocation,
    didGetCurrentLocation,
    needUpdateByCityChanged,
    needRefreshContents,
    smsVerificationCodeReceived,
    bookingCancelled,
    eventFiltersLoaded,
    reviewCreated,
    reviewUpdated,
    reviewPhotoSelected,
    reviewMenuCategorySelected,
    reviewMenuSelected,
    reviewMenuCommentChanged,
    backButtonPressedOnReviewSelectDish,
}
