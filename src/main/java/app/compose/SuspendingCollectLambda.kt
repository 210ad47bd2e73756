/*
 * Suspend body that emits its one interaction into the source from whatever scope launches it.
 */
package app.compose

import interaction.Interaction
import interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope

class SuspendingCollectLambda(
    val source: InteractionSource,
    val interaction: Interaction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.emit(interaction)
    }

}
