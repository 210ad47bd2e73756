/*
 * Lombok @Data adds accessors, equals and hashCode over id and reservationCode.
 */
package asia.diningcity.android.model;

import lombok.Data;

@Data
public class DCReservationParam {
    Integer id;
    String reservationCode;

    /**
     * Lombok's equals calls this, so only DCReservationParam instances or subclasses can compare
     * equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof DCReservationParam;
    }
}
