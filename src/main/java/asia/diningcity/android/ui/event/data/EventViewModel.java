/*
 * Holds the event screen's loader, its filter state as LiveData seeded with an empty
 * EventFilterState, and a default search keyword read once from the app's current region at
 * construction.
 */
package asia.diningcity.android.ui.event.data;

import app.enums.AppState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCRegionModel;

public final class EventViewModel extends ViewModel {

  public final EventRestaurantLoader loader;

  public final MutableLiveData filterState;

  public final String defaultKeyword;

  /**
   * Starts null; nothing in this class sets it.
   */
  public String city;

  public EventViewModel(EventRestaurantLoader loader) {
    this.loader = loader;
    filterState = new MutableLiveData(new EventFilterState());
    DCRegionModel region = AppState.region;
    // Falls back to Shanghai when no region keyword is known
    this.defaultKeyword = region != null && region.getKeyword() != null ? region.getKeyword() : "shanghai";
  }

}
