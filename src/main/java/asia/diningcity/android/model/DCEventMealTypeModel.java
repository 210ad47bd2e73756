package asia.diningcity.android.model;

/** One meal type offered by an event's filters. */
public class DCEventMealTypeModel {
}
