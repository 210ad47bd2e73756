package asia.diningcity.android.model;

/** One kind of notification the member can receive. */
public class DCNotificationTypeModel {
}
