/*
 * Replays AccountItems.AccountItem with every argument captured at construction, so the composer
 * can restart that call by itself.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.account.AccountItems
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val contentColorDelegate: H0.D_2,
    val value: Modifier,
    val empty: Function1<*, *>,
    val quat: Boolean,
    val lcard: Boolean,
    val mat: L.V_2,
    val zone: Function2<*, *, *>,
    val real: H0.P_2,
    val url: Function2<*, *, *>,
    val standing: Function2<*, *, *>,
    val currency: Function2<*, *, *>,
    val cmp: Int,
    val peak: Int,
    val start: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored: cmp gets bit 0 set to force recomposition, peak only
     * passes through updateChangedFlags, and start is passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AccountItems.AccountItem(
            contentColorDelegate,
            value,
            empty,
            quat,
            lcard,
            mat,
            zone,
            real,
            url,
            standing,
            currency,
            composer,
            updateChangedFlags(cmp or 1),
            updateChangedFlags(peak),
            start,
        )
    }
}
