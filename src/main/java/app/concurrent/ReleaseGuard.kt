package app.concurrent

/** Something held while a runnable runs and released when it ends. */
fun interface ReleaseGuard {
    fun release()
}
