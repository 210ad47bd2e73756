/*
 * Exposes the page-context lookup as a View property and two functions, all delegating to
 * AppUtils2.findPageContext.
 */
@file:JvmName("ViewPageContextKt")

package asia.diningcity.android.utilities

import android.view.View
import asia.diningcity.android.component.FragmentHost

/** View 拓展属性：获取页面上下文 */
val View.pageContext: FragmentHost?
    get() = AppUtils2.findPageContext(this)

fun findFragmentHost(view: View): FragmentHost? = view.pageContext

fun getFragmentHost(view: View): FragmentHost? = view.pageContext
