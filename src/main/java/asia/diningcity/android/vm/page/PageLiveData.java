/*
 * Immutable snapshot of a page view model's state, loading state and data, posted to its LiveData;
 * toString labels the state as content.
 */
package asia.diningcity.android.vm.page;

public class PageLiveData<R> {
    public final PageState state;
    public final PageLoadingState loading;
    public final Object data;

    public PageLiveData(PageState state, PageLoadingState loading, Object data) {
        this.state = state;
        this.loading = loading;
        this.data = data;
    }

    @Override
    public final String toString() {
        return "PageLiveData{"
                + "content=" + state
                + ", loading=" + loading
                + ", data="
                + data
                + '}';
    }
}
