/*
 * Provides shared helpers for Compose screens, Android views and elliptic-curve math, all held in
 * the companion object of an abstract Parser subclass. showItemList filters the controller's items
 * and lays them out in one row, with dividers between them. Each item reports its measured height
 * into a remembered state, and the dividers read that state to set their height. The other helpers
 * are standalone: a sequence-iterator builder, an activity guard that finishes on bad arguments, a
 * prime-field curve point check, modifier wrappers, a TextView line-height setter and
 * resource-string lookups.
 */
package app.account.ui

import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.util.Preconditions
import app.network.parsing.Parser
import app.forms.ItemController
import app.forms.FieldIdentifier
import app.forms.IdentifiedItem
import app.ui.AppTheme
import app.compose.CollectionFragment17
import app.app.HostActivity
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec

abstract class UiUtils : Parser {
    companion object {
        /**
         * The block runs lazily and suspends at each yield until the iterator asks for the next
         * element.
         */
        fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> =
            kotlin.sequences.iterator(block)

        @Composable
        fun showItemList(
            removed: Boolean,
            controller: ItemController,
            collapsedItems: Set<FieldIdentifier>,
            parentIdentity: IdentifiedItem
        ) {
            // Items whose identifier is in collapsedItems are dropped, so if every item is
            // collapsed no Row is emitted.
            val shown = controller.items.filterNot { it.identifier in collapsedItems }
            // Starts at 0.dp, so dividers have zero height until an item first reports its size;
            // remember keeps the value across recompositions.
            val itemHeight = remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            if (shown.isNotEmpty()) Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for ((i, item) in shown.withIndex()) {
                    // With three items the (endCorner, startCorner) pairs are (4,5), (4,3), (6,3);
                    // a single item gets (6,5).
                    val endCorner = if (i == shown.lastIndex) 6 else 4
                    val startCorner = if (i == 0) 5 else 3
                    renderItem(
                        removed,
                        item,
                        Modifier
                            .weight(1f / shown.size)
                            .withSizeListener {
                                // Every item writes the same state, so whichever item reports its
                                // size last sets the height.
                                itemHeight.value = with(density) { it.height.toDp() }
                            },
                        collapsedItems,
                        parentIdentity,
                        endCorner,
                        startCorner
                    )
                    // Vertical separator between neighbouring items, as tall as the last measured item
                    if (i != shown.lastIndex) Divider(
                        modifier = Modifier
                            .height(itemHeight.value)
                            .width(AppTheme.dimensions.dividerThickness),
                        color = AppTheme.colors.divider
                    )
                }
            }
        }
        /**
         * Returns false if block finishes and true if it threw IllegalArgumentException, after
         * finishing the activity; other exceptions propagate.
         */
        inline fun HostActivity.runOrFinish(block: () -> Unit) = try {
            block()
            false
        } catch (e: IllegalArgumentException) {
            finish()
            true
        }

        // Checks y^2 == x^3 + a*x + b (mod p)
        fun isOnCurve(x: BigInteger, y: BigInteger, spec: ECParameterSpec): Boolean {
            val curve = spec.curve
            val a: BigInteger = curve.a
            val b: BigInteger = curve.b
            // A curve over a binary field fails this cast with ClassCastException.
            val field: ECFieldFp = curve.field as ECFieldFp
            val p: BigInteger = field.p
            // BigInteger.mod always yields a value in [0, p), so negative coordinates compare
            // correctly. Example: p=7, a=0, b=3, point (1,2): lhs 4, rhs 1+0+3=4, so true.
            val lhs = y.pow(2).mod(p)
            val rhs = x.pow(3).add(a.multiply(x)).add(b).mod(p)
            return lhs == rhs
        }

        fun Modifier.withSizeListener(
            onSizeChanged: (IntSize) -> Unit
        ) = then(CollectionFragment17(onSizeChanged))

        /**
         * The dispatcher may be null, in which case only the connection takes part in nested
         * scrolling.
         */
        fun Modifier.withConnection(
            connection: NestedScrollConnection,
            dispatcher: NestedScrollDispatcher?
        ) = composed(inspectorInfo = NoInspectorInfo) {
            nestedScroll(connection, dispatcher)
        }

        /**
         * Here extra is the whole target line height in pixels. For example, a font spacing of 20
         * and extra 28 adds 8, while extra 16 adds -4.
         */
        fun TextView.setLineSpacingPx(extra: Int) {
            // Throws IllegalArgumentException for a negative value.
            Preconditions.checkArgumentNonnegative(extra)
            val old = paint.getFontMetricsInt(null)
            if (extra != old) setLineSpacing((extra - old).toFloat(), 1f)
        }
        @Composable
        fun getStringResource(id: Int): String {
            // This reads LocalContext, so it can only be called during composition.
            return LocalContext.current.resources.getString(id)
        }
        @Composable
        fun getFormattedString(id: Int, formatArgs: Array<Any?>): String {
            // The array is spread as varargs into the format arguments.
            return LocalContext.current.resources.getString(id, *formatArgs)
        }
    }
}
