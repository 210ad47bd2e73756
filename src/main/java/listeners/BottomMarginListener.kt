package listeners

/** Told when the soft keyboard shows or hides, so a screen can make room at its bottom. */
fun interface BottomMarginListener {
    fun adjustBottomMargin(show: Boolean)
}
