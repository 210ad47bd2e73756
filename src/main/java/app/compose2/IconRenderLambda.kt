/*
 * Renders one of six fixed contents, chosen by zIndex and shared through the companion instances.
 * Every branch first applies the same skip check. The back and close branches read AppColors from
 * the theme and tint their icon with its contentColor, and the close vector is built once into a
 * static field. The two divider branches differ in the first flag, their flag words and the
 * EmptyLambda action.
 */
package app.compose2

import androidx.compose.runtime.Composer
import app.divider.Dividers
import app.theme.AppColors
import app.theme.ThemeLocals
import asia.diningcity.android.R
import kotlin.jvm.internal.Lambda

class IconRenderLambda(
    arity: Int,
    val zIndex: Int,
) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (zIndex) {
            0 -> {
                // Skips only when the masked flags equal 2 (neither forced nor changed) and the
                // composer allows skipping; every branch repeats this check.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Q.z_2.a
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    N.y0_2.a(k7.e_2.n(R.drawable.ic_icon_render_lambda, composer), null, null, 0L, composer, 56, 12)
                }
            }

            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = Y9.d_2.u()
                    composer.startReplaceableGroup(-2124194779)
                    val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                    composer.endReplaceableGroup()
                    N.y0_2.b(icon, "Back icon", null, colors.contentColor, composer, 48, 4)
                }
            }

            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The close icon is built once and then cached
                    var icon = android.support.v4.media.a_2.a
                    // While the field is null, each composition rebuilds the vector; once it is
                    // stored, later calls reuse the same object.
                    if (icon == null) {
                        val builder = k0.c_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                        k0.J_2.a
                        val fill = g0.G_2(g0.p_2.b_3)
                        // The twelve coordinate pairs stay between 5 and 19 in the 24-unit
                        // viewport and trace an X outline around the centre (12, 12).
                        val path = A.C0_2(3)
                        path.f(19.0f, 6.41f)
                        path.d(17.59f, 5.0f)
                        path.d(12.0f, 10.59f)
                        path.d(6.41f, 5.0f)
                        path.d(5.0f, 6.41f)
                        path.d(10.59f, 12.0f)
                        path.d(5.0f, 17.59f)
                        path.d(6.41f, 19.0f)
                        path.d(12.0f, 13.41f)
                        path.d(17.59f, 19.0f)
                        path.d(19.0f, 17.59f)
                        path.d(13.41f, 12.0f)
                        path.b()
                        k0.c_2.a(builder, path.a, fill)
                        icon = builder.b()
                        android.support.v4.media.a_2.a = icon
                    }
                    composer.startReplaceableGroup(-2124194779)
                    val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                    composer.endReplaceableGroup()
                    N.y0_2.b(icon, "Close icon", null, colors.contentColor, composer, 48, 4)
                }
            }

            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Q.z_2.a
                    Dividers.Divider(false, 0.0f, false, EmptyLambda.DIVIDER_ACTION, composer, 3072, 7)
                }
            }

            else -> {
                // zIndex 5 and any higher value land here, drawing the divider with its first flag
                // true and ACTIVE_DIVIDER_ACTION.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Q.z_2.a
                    Dividers.Divider(true, 0.0f, false, EmptyLambda.ACTIVE_DIVIDER_ACTION, composer, 3078, 6)
                }
            }
        }
    }

    /**
     * One shared instance per zIndex from 0 to 5, each with arity 2 for the Composer and flags
     * arguments.
     */
    companion object {
        @JvmField
        val EMPTY = IconRenderLambda(2, 0)

        @JvmField
        val RESOURCE_ICON = IconRenderLambda(2, 1)

        @JvmField
        val BACK_ICON = IconRenderLambda(2, 2)

        @JvmField
        val CLOSE_ICON = IconRenderLambda(2, 3)

        @JvmField
        val DIVIDER = IconRenderLambda(2, 4)

        @JvmField
        val ACTIVE_DIVIDER = IconRenderLambda(2, 5)
    }
}
