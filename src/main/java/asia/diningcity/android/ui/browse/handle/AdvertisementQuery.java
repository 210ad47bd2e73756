/*
 * Query for loading advertisements by search keyword and region keyword; Lombok equality also
 * compares the inherited query fields.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.vm.page.PageQuery;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdvertisementQuery extends PageQuery {

    private String keyword;
    private String region;
}
