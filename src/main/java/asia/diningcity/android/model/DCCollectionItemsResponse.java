/*
 * Holds one page of collection items with the total count and page count. Items is a raw List, so
 * Gson's default handling fills it with generic values such as maps, not typed models.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCCollectionItemsResponse {
    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("items")
    public List items;
    @SerializedName("total_page")
    public Integer totalPage;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
