/*
 * Base type for a page's loaded content, passed through PageViewModel.
 */
package asia.diningcity.android.vm.page;

public abstract class PageData {
}
