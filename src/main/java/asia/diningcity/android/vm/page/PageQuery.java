/*
 * Base type for the query parameters a page load is made with.
 */
package asia.diningcity.android.vm.page;

public abstract class PageQuery {
}
