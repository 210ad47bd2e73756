package app.font

import android.graphics.Typeface

/** Receives a typeface once it has loaded. */
fun interface FontHolder {
    fun onTypefaceLoaded(typeface: Typeface)
}
