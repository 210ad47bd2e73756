/*
 * Turns one restaurant response into the ListState handed back to EventRestaurantsLoader. A
 * load-more request extends the request's existing state, while any other request starts a new
 * one. The stored pages are flattened in page order, de-duplicated by restaurant id and tagged
 * with the query keyword before success is reported. A failure reports the request as failed and
 * drops the message.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.ui.common.restaurant.ListState;
import asia.diningcity.android.ui.common.restaurant.RestaurantListAcceptor;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class EventRestaurantsCallback implements PageListener<DCRestaurantsResponse> {

   public final EventRestaurantsLoader loader;
   public final PageRequest request;


   public EventRestaurantsCallback(EventRestaurantsLoader loader, PageRequest request) {
      this.loader = loader;
      this.request = request;
   }

   @Override
   public final void onFailure(String message) {
      PageRequest request = this.request;
      this.loader.onLoadFailed(request);
   }

   @Override
   public final void onSuccess(DCRestaurantsResponse resp) {
      PageRequest request = this.request;
      ListState listState;
      if(request.loadMore) {
         listState = (ListState) request.page;
      } else {
         listState = new ListState();
      }

      EventRestaurantsQuery data = (EventRestaurantsQuery) request.query;
      Integer page = data.page;
      Boolean searchNearby = data.searchNearby;
      HashMap pages = listState.params;
      // Responses are keyed by page number, so a repeated page replaces its earlier response
      // instead of being added twice.
      pages.put(page, resp);
      Integer pag = resp.getTotalPages();
      // Missing totals default to 1 page and a count of 0.
      if(pag == null) {
         pag = 1;
      }

      listState.pageNumber = pag;
      pag = resp.getTotalCount();
      if(pag == null) {
         pag = 0;
      }

      listState.offset = pag;
      listState.isLoading = searchNearby;
      listState.event = data;
      ArrayList ro = new ArrayList();
      // Keys are sorted so pages are visited in ascending order (1, 2, 3) whatever order they
      // arrived in. RestaurantListAcceptor receives listState and ro for each key.
      pages.keySet().stream().sorted().forEach(new RestaurantListAcceptor(listState, ro, 1));
      // Drop restaurants that appear on more than one page
      HashMap tempMap = new HashMap();
      ArrayList result = new ArrayList();
      Iterator iterator = ro.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Object id = ((DCRestaurantModel)element).getId();
         // putIfAbsent returns null only the first time an id is seen, so the earliest occurrence
         // in page order is kept. A null id is also kept once.
         if(tempMap.putIfAbsent(id, Boolean.TRUE) == null) {
            result.add(element);
         }
      }
      listState.items = result;

      for (DCRestaurantModel restaurant : (ArrayList<DCRestaurantModel>) result) {
         restaurant.setSearchKeyword(data.keyword);
      }

      this.loader.onLoadSuccess(request, listState);
   }
}
