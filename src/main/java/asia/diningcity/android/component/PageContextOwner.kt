/*
 * Lets a type expose the PageContext of its page.
 */
package asia.diningcity.android.component

interface PageContextOwner {
    val pageContext: PageContext
}
