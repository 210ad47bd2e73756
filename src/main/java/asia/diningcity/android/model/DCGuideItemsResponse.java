/*
 * Holds one page of guide items as raw Gson objects, plus the page count.
 */
package asia.diningcity.android.model;

import com.google.gson.JsonObject;

import java.util.List;

public class DCGuideItemsResponse {
    public List<JsonObject> guideItems;
    public Integer totalPage;
}
