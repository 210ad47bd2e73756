/*
 * Serves two one-argument callbacks chosen by id. With 0 it maps a text Annotation to a span style
 * from the styles map; with 1 it places a placeable at a position read from an animation. The
 * public constructors store color or offset in rotationShift, and selectedState or placeable in
 * rotation.
 */
package app.compose2

import android.text.Annotation
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class SpanStyleLambda private constructor(
    val id: Int,
    val placements: Any,
    val rotationShift: Long,
    val rotation: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(styles: Map<*, *>, color: Long, selectedState: State<*>) : this(0, styles, color, selectedState)

    constructor(animation: z.G_2, placeable: app.ui.coordinates.Q_2, offset: Long) : this(1, animation, offset, placeable)

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val annotation = p1 as Annotation
                // Finds the key whose value matches the annotation key
                var key: AnnotationKey? = null
                for (entry in AnnotationKey.values()) {
                    if (entry.value == annotation.key) {
                        key = entry
                        break
                    }
                }
                // If no AnnotationKey value matches, key stays null and the map is looked up with
                // a null key.
                val style = (placements as Map<*, *>)[key] as B0.A_2?
                var result: B0.A_2? = null
                // On a match with the selected string, a non-null style is passed through B0.A_2.a
                // with the color and a null style gives null; otherwise the style is returned as
                // found. Throws if the state's value is not a String.
                if ((rotation as State<*>).value as String == annotation.value) {
                    if (style != null) {
                        result = B0.A_2.a(style, rotationShift, 16382)
                    }
                } else {
                    result = style
                }
                return result
            }

            else -> {
                val scope = p1 as app.ui.coordinates.P_2
                val animation = placements as z.G_2
                val position = (animation.a.a(animation.d, z.F_2(animation, rotationShift)).value as N0.g_2).a
                app.ui.coordinates.P_2.j(scope, rotation as app.ui.coordinates.Q_2, position)
                return Unit
            }
        }
    }
}
