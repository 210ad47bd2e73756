package asia.diningcity.android.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The app's own Application is not in the build yet.
@Config(application = android.app.Application.class)
public class DCLocationUtilsTest {

    @Test
    public void distanceNeedsAStoredPositionThenMeasuresMetres() {
        DCLocationUtils.setLatitude(null);
        DCLocationUtils.setLongitude(null);
        assertNull(DCLocationUtils.getDistance(31.2304, 121.4737));

        DCLocationUtils.setLatitude(31.2304);
        DCLocationUtils.setLongitude(121.4737);
        // One hundredth of a degree of latitude is about 1.1 km.
        assertEquals(1109.0, DCLocationUtils.getDistance(31.2404, 121.4737), 10.0);
    }
}
