/*
 * Stores the arguments of one PlaceholderContent call and replays them when invoked with a
 * Composer and an int. dimen is passed, with bit 0 set, through updateChangedFlags as the changed
 * mask, and the int argument is ignored.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PlaceholderLambda(
    val modifier: Modifier,
    val minHeight: Boolean,
    val shape: g0.E_2,
    val colorA: Long,
    val colorB: Long,
    val colorC: Long,
    val elevation: Float,
    val dimen: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        PlaceholderContent(modifier, minHeight, shape, colorA, colorB, colorC, elevation, composer, updateChangedFlags(dimen or 1))
        return
    }
}
