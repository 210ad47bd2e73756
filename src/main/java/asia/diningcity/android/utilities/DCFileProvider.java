package asia.diningcity.android.utilities;

/**
 * Adds only the DEFAULT_INDEX constant, with value 0.
 */
public class DCFileProvider extends c1.c_2 {

    public static final int DEFAULT_INDEX = 0;

}
