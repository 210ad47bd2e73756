package app.core

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.A_2
import androidx.activity.B_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Resolves the owner from the composition local, then from the view tree,
 * then by walking the context chain.
 */
object ActivityFinder
{
    // The default factory returns null, so current is null unless a provider supplies an owner.
    val LOCAL_ACTIVITY: ProvidableCompositionLocal<A_2?> =
        compositionLocalOf(UuidSupplier.DEFAULT_FACTORY)

    @Composable
    fun findActivity(): A_2?
    {
        // An explicitly provided owner takes priority over the view tree and the context chain.
        val fromLocal = LOCAL_ACTIVITY.current
        if (fromLocal != null) return fromLocal

        // Walk up the view tree and take the first owner found.
        val fromView = generateSequence(LocalView.current, B_2.e)
            .mapNotNull(B_2.f)
            .firstOrNull() as A_2?
        if (fromView != null) return fromView

        // Unwrap the context until an owner is found.
        var context: Context? = LocalContext.current
        // Only wrappers expose baseContext, so the walk stops at the first context that is not a
        // ContextWrapper.
        while (context is ContextWrapper) {
            if (context is A_2) return context
            context = context.baseContext
        }
        // Reached only when none of the three sources yields an owner.
        return null
    }
}
