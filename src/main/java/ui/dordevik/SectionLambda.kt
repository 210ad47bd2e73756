/*
 * Restarts renderSection with six captured arguments. The incoming changed value is cast and
 * ignored, the captured changed is passed with its lowest bit set, and defaults is forwarded
 * unchanged.
 */
package ui.dordevik

import app.account.ui.ContentResizeRunnable
import app.internal.ComposeInternals
import app.internal.Composer
import core.FtsBlockJoin
import kotlin.jvm.internal.Lambda

internal class SectionLambda(
    private val title: String,
    private val titleJoin: FtsBlockJoin,
    private val subtitle: String,
    private val caption: String,
    private val firstJoin: FtsBlockJoin,
    private val secondJoin: FtsBlockJoin,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be the Composer, and a p2 that is not a Number throws even though its value is
        // unused.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val flags = ComposeInternals.updateChangedFlags(changed or 1)
        ContentResizeRunnable.renderSection(title, titleJoin, subtitle, caption, firstJoin, secondJoin, composer, flags, defaults)
        return Unit
    }
}
