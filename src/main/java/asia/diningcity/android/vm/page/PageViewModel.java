/*
 * Runs a paged load as a state machine. refresh and loadMore start a load, the subclass's
 * fetchPage performs it, and onLoadSuccess or onLoadFailed report back, choosing the refresh or
 * load-more event from request.loadMore. handleEvent checks each event against the current loading
 * state, updates state, loading and data, and posts a fresh PageLiveData snapshot. Only one load
 * runs at a time. A start while another load runs, or a result that does not match the running
 * load, is logged and ignored.
 */
package asia.diningcity.android.vm.page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import timber.log.Timber;

public abstract class PageViewModel<T extends PageQuery, R extends PageData> extends androidx.lifecycle.ViewModel {

    public PageState state = PageState.INITIAL;
    public PageLoadingState loading = PageLoadingState.IDLE;
    public final MutableLiveData<PageLiveData<PageData>> liveData;
    public PageData data;

    public enum PageEvent {
        // 刷新事件
        REFRESH_START,
        REFRESH_SUCCESS,
        REFRESH_FAILED,
        // 加载更多事件
        LOAD_MORE_START,
        LOAD_MORE_SUCCESS,
        LOAD_MORE_FAILED
    }

    public PageViewModel() {
        // The first snapshot holds INITIAL, IDLE and null data, since field initializers run
        // before the constructor body.
        liveData = new MutableLiveData<>(new PageLiveData<PageData>(state, loading, data));
    }

    public final void refresh(PageQuery query) {
        handleEvent(PageEvent.REFRESH_START, query, null);
    }

    public final void loadMore(PageQuery query) {
        handleEvent(PageEvent.LOAD_MORE_START, query, null);
    }

    /**
     * Every change is published through this snapshot; setValue means handleEvent must be called
     * on the main thread.
     */
    public final void postState() {
        liveData.setValue(new PageLiveData<>(state, loading, (PageData) data));
    }

    public final void onLoadSuccess(PageRequest request, PageData data) {
        if (request.loadMore) {
            handleEvent(PageEvent.LOAD_MORE_SUCCESS, null, data);
        } else {
            handleEvent(PageEvent.REFRESH_SUCCESS, null, data);
        }
    }

    public final void onLoadFailed(PageRequest request) {
        if (request.loadMore) {
            handleEvent(PageEvent.LOAD_MORE_FAILED, null, null);
        } else {
            handleEvent(PageEvent.REFRESH_FAILED, null, null);
        }
    }

    public abstract void fetchPage(PageRequest<T, R> request);

    public final void handleEvent(PageEvent event, PageQuery query, PageData data) {
        switch (event) {
            case REFRESH_START:
                if (loading != PageLoadingState.IDLE) {
                    Timber.e("handle event:%s query:%s loading not idle", event, query);
                    return;
                }

                // loading is set before fetchPage so that a result reported during fetchPage
                // itself already passes the success or failure guard.
                loading = PageLoadingState.LOADING_FOR_REFRESH;
                fetchPage(new PageRequest<T, R>((T) query, (R) this.data, false));
                postState();
                break;
            case LOAD_MORE_START:
                // Loading more needs a successful first load; after INITIAL or LOAD_FAILED this
                // returns without fetching.
                if (state != PageState.LOAD_SUCCESS) {
                    Timber.e("handle event:%s query:%s content not load success", event, query);
                    return;
                }
                if (loading != PageLoadingState.IDLE) {
                    Timber.e("handle event:%s query:%s loading not idle", event, query);
                    return;
                }

                loading = PageLoadingState.LOADING_FOR_MORE;
                fetchPage(new PageRequest<T, R>((T) query, (R) this.data, true));
                postState();
                break;
            case REFRESH_SUCCESS:
                // A result for a refresh that is not running is ignored; for example, while
                // LOADING_FOR_MORE a REFRESH_SUCCESS is logged and changes nothing.
                if (loading != PageLoadingState.LOADING_FOR_REFRESH) {
                    Timber.e("handle event:%s data:%s loading not for refresh", event, data);
                    return;
                }

                loading = PageLoadingState.IDLE;
                // A successful refresh marks the content loaded and replaces data, even after an
                // earlier failed first load.
                state = PageState.LOAD_SUCCESS;
                this.data = data;
                postState();
                break;
            case REFRESH_FAILED:
                if (loading != PageLoadingState.LOADING_FOR_REFRESH) {
                    Timber.e("handle event:%s data:%s loading not for refresh", event, data);
                    return;
                }

                loading = PageLoadingState.IDLE;
                // Only a failed first load becomes LOAD_FAILED; a failed refresh after a success
                // keeps LOAD_SUCCESS and the old data, so loadMore stays allowed.
                if (state == PageState.INITIAL) {
                    state = PageState.LOAD_FAILED;
                }
                postState();
                break;
            case LOAD_MORE_SUCCESS:
                if (loading != PageLoadingState.LOADING_FOR_MORE) {
                    Timber.e("handle event:%s data:%s loading not for more", event, data);
                    return;
                }
                loading = PageLoadingState.IDLE;
                // The result replaces data outright and nothing is appended here, so the data
                // passed in is the whole content posted.
                this.data = data;
                postState();
                break;
            case LOAD_MORE_FAILED:
                if (loading != PageLoadingState.LOADING_FOR_MORE) {
                    Timber.e("handle event:%s data:%s loading not for more", event, data);
                    return;
                }
                // A failed load of more keeps state and data unchanged and only returns to IDLE.
                loading = PageLoadingState.IDLE;
                postState();
                break;
            default:
                Timber.e("handle event:%s query:%s data:%s unknown event", event, query, data);
        }
    }
}
