/*
 * Query for loading browse filters, adding only a region id to the inherited query fields.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.vm.page.PageQuery;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BrowseFilterQuery extends PageQuery {
    private Integer regionId;
}
