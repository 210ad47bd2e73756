package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCCollectionItemsResponse {
    @b("total_count")
    private Integer totalCount;
    @b("items")
    public List items;
    @b("total_page")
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
