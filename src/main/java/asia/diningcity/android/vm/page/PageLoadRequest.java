/*
 * Bundles a page query, the page data held before the request and a load-more flag, all in final
 * fields set once by the constructor.
 */
package asia.diningcity.android.vm.page;

/**
 * @Desc 手动请求数据
 */
public class PageLoadRequest<T extends PageQuery, R extends PageData> {
    public final T query;
    public final R old;
    public final boolean isLoadMore;


    public PageLoadRequest(T query, R old, boolean isLoadMore) {
        this.query = query;
        this.old = old;
        this.isLoadMore = isLoadMore;
    }
}
