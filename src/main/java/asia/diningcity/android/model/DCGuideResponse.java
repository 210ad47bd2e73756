/*
 * Public-field pair of guide collections and a boxed, possibly null page total.
 */
package asia.diningcity.android.model;

import java.util.List;

public class DCGuideResponse {

    public List<DCCollectionModel> guides;
    public Integer totalPage;

}
