/*
 * Holds a single branch string; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package asia.diningcity.android.model;

import lombok.Data;

@Data
public class DCPushExtraModel {
    private String branch;
}
