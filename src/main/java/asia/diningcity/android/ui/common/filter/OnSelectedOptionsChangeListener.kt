package asia.diningcity.android.ui.common.filter

import asia.diningcity.android.data.FilterOption

/**
 * Receives the view and its current selected options.
 */
interface OnSelectedOptionsChangeListener {
    fun onSelectedOptionsChanged(view: FilterMealTypeView, selectedOptions: List<FilterOption>)
}
