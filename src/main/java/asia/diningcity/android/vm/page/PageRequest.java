/*
 * One load handed to fetchPage: the query, the view model's data at request time, and whether it
 * loads more.
 */
package asia.diningcity.android.vm.page;

public class PageRequest<T extends PageQuery, R extends PageData> {
    public final PageQuery query;
    public final PageData page;
    public final boolean loadMore;

    public PageRequest(PageQuery query, PageData page, boolean loadMore) {
        this.query = query;
        this.page = page;
        this.loadMore = loadMore;
    }
}
