/*
 * Supplies the alpha set and content colour for a button from one stored variant: a picks between
 * two alpha sets from a number derived from the variant's background colour, and b maps each
 * ButtonVariant to a colour.
 */
package app.compose2

import androidx.compose.runtime.Composer
import app.theme.AppColors
import app.theme.ThemeLocals

class ContentColorProvider(
    val contentColor: com.bumptech.glide.e_2,
) : P.t_2 {

    override fun a(composer: Composer): P.g_2 {
        composer.startReplaceableGroup(-457451996)
        // Light backgrounds get one alpha set, dark backgrounds the other
        val background = (contentColor.r(composer).a(true, composer).value as g0.p_2).a
        // The comparison is strict, so a result of exactly 0.5 selects P.v_2.c.
        val alpha = if (g0.z_2.r(background) > 0.5) P.v_2.b else P.v_2.c
        composer.endReplaceableGroup()
        return alpha
    }

    override fun b(composer: Composer): Long {
        composer.startReplaceableGroup(-1975968033)
        // Solid and Plain share g0.p_2.d, Themed reads contentColor from the theme, and any other
        // value throws NoWhenBranchMatchedException.
        val color = when (contentColor) {
            ButtonVariant.Solid -> g0.p_2.d
            ButtonVariant.Themed -> {
                composer.startReplaceableGroup(-2124194779)
                val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                composer.endReplaceableGroup()
                colors.contentColor
            }
            ButtonVariant.Plain -> g0.p_2.d
            else -> throw NoWhenBranchMatchedException()
        }
        composer.endReplaceableGroup()
        return color
    }
}
