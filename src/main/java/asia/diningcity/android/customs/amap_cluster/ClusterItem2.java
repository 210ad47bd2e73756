package asia.diningcity.android.customs.amap_cluster;

import com.amap.api.maps.model.LatLng;

/** A restaurant on the browse map: where it is, the discount label its marker shows (or null) and its id. */
public class ClusterItem2 implements ClusterItem {
    public final LatLng position;
    public final String discount;
    public final Integer restaurantId;

    public ClusterItem2(LatLng position, String discount, Integer restaurantId) {
        this.position = position;
        this.discount = discount;
        this.restaurantId = restaurantId;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
