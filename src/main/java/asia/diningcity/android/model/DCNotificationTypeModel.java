package asia.diningcity.android.model;

public class DCNotificationTypeModel {
}
