/*
 * Loads a paged list of orders for one tab and handles cancelling or refreshing single orders in
 * it. doGetOrders advances the page and blocks overlapping loads with isLoading, and its callback
 * appends the page to the shared list and posts a ready state. Single-order actions post
 * order-updated states instead, and leave the list and paging fields untouched.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.order.repositories.DCOrderRepository;

import java.util.ArrayList;
import java.util.List;

public class DCOrdersViewModel extends ViewModel {
    private List<DCOrderDetailModel> orders;
    /**
     * Number of the last page requested. It starts at 0, so the first load asks for page 1.
     */
    private Integer currentPage;
    private Integer limit;
    private Boolean shouldLoadMore;
    /**
     * Stops a second page request while one is in flight, so a page is never skipped or appended
     * twice.
     */
    private Boolean isLoading;
    private MutableLiveData<DCOrdersUIState> stateLiveData;
    private DCOrderRepository repository;


    public DCOrdersViewModel(DCOrderRepository repository) {
        this.orders = new ArrayList<>();
        this.currentPage = 0;
        this.limit = 10;
        this.shouldLoadMore = true;
        this.isLoading = false;
        this.stateLiveData = new MutableLiveData<DCOrdersUIState>(null);
        this.repository = repository;
    }

    public MutableLiveData<DCOrdersUIState> getStateLiveData() {
        return this.stateLiveData;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<DCOrderDetailModel> getOrders() {
        return orders;
    }

    public Boolean getShouldLoadMore() {
        return shouldLoadMore;
    }

    /**
     * Besides clearing paging, this clears a stuck loading flag and empties the LiveData, which
     * must happen on the main thread.
     */
    public void doResetState() {
        this.currentPage = 0;
        this.limit = 10;
        this.orders.clear();;
        shouldLoadMore = true;
        isLoading = false;
        stateLiveData.setValue(null);
    }

    /**
     * Resets paging only; isLoading and the posted state are kept, so a load still running can add
     * to the cleared list.
     */
    public void doResetOrders() {
        this.currentPage = 0;
        this.limit = 10;
        this.shouldLoadMore = true;
        this.orders.clear();
    }

    public void doUpdateOrders(List<DCOrderDetailModel> orders) {
        // Swaps the list reference, so later pages are appended to the caller's list.
        this.orders = orders;
    }

    public void doGetOrders(DCOrdersTabType tabType) {
        if (this.isLoading) return;

        // The page is advanced before the request and is not rolled back on failure.
        this.currentPage += 1;
        this.isLoading = true;
        this.repository.getOrders(tabType.id(), this.currentPage, this.limit, new DCOrderRepository.DCOrderRepositoryGetOrdersListener() {
            @Override
            public void onGetOrdersResult(List<DCOrderDetailModel> data, String error) {
                // A failed call gives null data and stops further paging. A full page keeps it
                // open: with limit 10, 10 results give true and 7 give false.
                shouldLoadMore = false;
                isLoading = false;
                if (data != null) {
                    shouldLoadMore = data.size() == limit;
                }

                setOrders(data, shouldLoadMore, error);
            }
        });
    }

    public void doCancelOrder(Integer orderId, String reason) {
        this.repository.cancelOrder(String.valueOf(orderId), new DCOrderRepository.DCOrderRepositoryCancelOrderListener() {
            @Override
            public void onCancelOrderResult(Boolean result, String error) {
                if (result) {
                    doGetOrder(orderId);
                } else {
                    // A failed cancel posts a null order with the error, leaving the list as it
                    // is.
                    setOrder(null, error);
                }
            }
        });
    }

    public void doGetOrder(Integer orderId) {
        this.repository.getOrder(orderId, new DCOrderRepository.DCOrderRepositoryGetOrderListener() {
            @Override
            public void onGetOrderResult(DCOrderDetailModel order, String error) {
                setOrder(order, error);
            }
        });
    }

    public void doSetOrder(DCOrderDetailModel order) {
        setOrder(order, null);
    }

    private void setOrders(List<DCOrderDetailModel> orders, Boolean shouldLoadMore, String error) {

        // Appends rather than replaces; a null or empty page leaves the list unchanged but still
        // posts a state.
        if (orders != null && !orders.isEmpty()) {
            this.orders.addAll(orders);
        }

        Integer itemsCount = orders != null && !orders.isEmpty() ? orders.size() : 0;
        // Ready states are posted with silent true, unlike the order-updated states.
        this.stateLiveData.postValue(new DCOrdersUIReadyState(this.orders, itemsCount, shouldLoadMore, error, true));
    }

    private void setOrder(DCOrderDetailModel order, String error) {
        this.stateLiveData.postValue(new DCOrdersUIOrderUpdatedState(order, error, false));
    }
}
