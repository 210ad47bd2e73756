package asia.diningcity.android.utilities;

public class ReservedHolder {
}
