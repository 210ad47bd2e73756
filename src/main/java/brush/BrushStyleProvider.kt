/*
 * Supplies the style's alpha when kind is 0, and the style itself for any other kind.
 */
package brush

class BrushStyleProvider(
    private val style: FilterAdapterListener,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> style.alpha
            else -> style
        }
    }
}
