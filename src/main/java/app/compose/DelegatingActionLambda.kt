/*
 * Runs a stored action with a result chosen by kind: kind 0 returns true, kinds 1 to 3 return
 * Unit, and any other kind also accepts a null action.
 */
package app.compose

class DelegatingActionLambda(
    val action: (() -> Unit)?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                action!!.invoke()
                true
            }

            1, 2, 3 -> {
                action!!.invoke()
                Unit
            }

            else -> {
                action?.invoke()
                Unit
            }
        }
    }

}
