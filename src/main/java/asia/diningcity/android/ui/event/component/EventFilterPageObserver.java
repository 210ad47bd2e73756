/*
 * LiveData observer with two behaviours chosen by type, and both skip all work while the view is
 * gone. Type 0 renders each new page state on the filter view and then dispatches a filter change.
 * Any other type drives the apply button from a result-count state. That path acts only once the
 * view's own filter view model holds a LOAD_SUCCESS state.
 */
package asia.diningcity.android.ui.event.component;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.common.restaurant.ListState;
import asia.diningcity.android.utilities.ViewExtensionsKt;
import asia.diningcity.android.utilities.ViewResourcesKt;
import asia.diningcity.android.vm.page.PageState;
import asia.diningcity.android.vm.page.PageLoadingState;
import asia.diningcity.android.vm.page.PageLiveData;
import asia.diningcity.android.vm.page.PageViewModel;

public final class EventFilterPageObserver implements Observer {

   public final int type;
   public final EventFilterPageView pageView;


   public EventFilterPageObserver(EventFilterPageView pageView, int type) {
      this.type = type;
      this.pageView = pageView;
   }


   @Override
   public final void onChanged(Object value) {
      EventFilterPageView pageView = this.pageView;
      int type = this.type;
      // Each emission must be a PageLiveData, or the cast throws.
      PageLiveData state = (PageLiveData) value;
      switch (type) {
      case 0:
         // 8 is View.GONE
         if (pageView.getVisibility() != 8) {
            pageView.renderState(state);
            pageView.dispatchFilterChange();
         }
         return;
      default:
         if (pageView.getVisibility() != 8) {
            PageViewModel viewModel = pageView.getFilterViewModel();
            if (viewModel != null) {
               PageLiveData current = (PageLiveData) viewModel.liveData.getValue();
               if (current != null) {
                  PageState success = PageState.LOAD_SUCCESS;
                  // Only update the apply button once the filter options are loaded
                  if (current.state == success) {
                     // The button shows loading only during a refresh load; any other loading
                     // value clears it.
                     pageView.getApplyButton().setLoading(state.loading == PageLoadingState.LOADING_FOR_REFRESH);
                     if (state.state == success) {
                        // EventRestaurantsCallback fills ListState.offset from the response's
                        // total count and defaults it to 0.
                        Integer count = ((ListState) state.data).offset;
                        // A null or zero count disables the button, makes it unclickable, shows
                        // the fallback text and clears its theme. A count of 5 instead formats 5
                        // into the text and enables the button with the view's theme.
                        if (count != null && count.intValue() > 0) {
                           pageView.getApplyButton().setButtonText(ViewExtensionsKt.formatString(pageView, R.string.format_string, count));
                           pageView.getApplyButton().setEnabled(true);
                           pageView.getApplyButton().setClickable(true);
                           pageView.getApplyButton().setTheme(pageView.getTheme());
                        } else {
                           pageView.getApplyButton().setButtonText(ViewResourcesKt.getString(pageView, R.string.set_button_text_3));
                           pageView.getApplyButton().setEnabled(false);
                           pageView.getApplyButton().setClickable(false);
                           pageView.getApplyButton().setTheme(null);
                        }
                     }
                  }
               }
            }
         }
         return;
      }
   }
}
