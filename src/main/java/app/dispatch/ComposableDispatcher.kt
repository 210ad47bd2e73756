/*
 * Restarts one of several composables that take no other arguments, picked by kind, passing a
 * composer and recomputed changed flags. A caller builds one instance for each target with the
 * flags from the original call. invoke later receives the composer as p1 and an integer as p2.
 * Every target gets the same recomputed flags and the same composer, and every path returns
 * Done.instance.
 */
package app.dispatch

import app.compose.util.ComposeHelpersKt
import core.Done
import functions.Action2
import lazy.LazyUtils
import app.platform.util.CompatUtils
import app.internal.ComposeInternals
import runtime.UiComposer
import samples.SampleScreens
import samples.SampleViews
import screens.ScreenContent
import app.support.SharedUtils
import app.ui2.UiHelpers
import view.LayoutPreviews
import app.view.util.StatusBarUtil
import widgets.WidgetPreviews
import kotlin.jvm.internal.Lambda

/**
 * changedFlags holds the flags captured from the original call. kind chooses the target: 0 through
 * 28 each map to one function, and any other value, negatives included, falls through to
 * footerText.
 */
class ComposableDispatcher(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Action2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 may be null and is passed on without a check; p2 must be a non-null Number or the
        // cast on the next line throws.
        val composer = p1 as UiComposer?
        (p2 as Number).toInt()
        // The lowest bit is set before updateChangedFlags sees the value, so captured flags 6
        // become 7 and captured flags 7 stay 7.
        val finalFlags = ComposeInternals.updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> SharedUtils.progressIndicator(finalFlags, composer)
            1 -> SharedUtils.navHost(finalFlags, composer)
            2 -> com.stripe.android.financialconnections.features.networkinglinksignup.c_2.c(
                finalFlags,
                composer
            )
            3 -> CompatUtils.getNavigationString(finalFlags, composer)
            4 -> CompatUtils.showSupportText(finalFlags, composer)
            5 -> com.bumptech.glide.c_2.m(finalFlags, composer)
            6 -> com.bumptech.glide.c_2.r(finalFlags, composer)
            7 -> com.stripe.android.financialconnections.features.jallelor.b.d(finalFlags, composer)
            8 -> SampleScreens.showSample(finalFlags, composer)
            9 -> com.bumptech.glide.f_2.r(finalFlags, composer)
            10 -> com.bumptech.glide.f_2.l(finalFlags, composer)
            11 -> LazyUtils.lazyPreview(finalFlags, composer)
            12 -> com.bumptech.glide.e_2.k(finalFlags, composer)
            13 -> SampleViews.showLoading(finalFlags, composer)
            14 -> WidgetPreviews.buttonPreview(finalFlags, composer)
            15 -> WidgetPreviews.fieldPreview(finalFlags, composer)
            16 -> WidgetPreviews.dialogPreview(finalFlags, composer)
            17 -> SampleViews.showError(finalFlags, composer)
            18 -> LayoutPreviews.fullPreview(finalFlags, composer)
            19 -> LayoutPreviews.compactPreview(finalFlags, composer)
            20 -> ScreenContent.emptyPreview(finalFlags, composer)
            21 -> UiHelpers.headerPreview(finalFlags, composer)
            22 -> UiHelpers.footerPreview(finalFlags, composer)
            23 -> com.stripe.android.financialconnections.features.consent.f_2.b(finalFlags, composer)
            24 -> com.stripe.android.financialconnections.features.consent.f_2.c(finalFlags, composer)
            25 -> ScreenContent.loadingPreview(finalFlags, composer)
            26 -> ScreenContent.failurePreview(finalFlags, composer)
            27 -> StatusBarUtil.statusBarPreview(finalFlags, composer)
            28 -> StatusBarUtil.navigationBarPreview(finalFlags, composer)
            else -> ComposeHelpersKt.footerText(finalFlags, composer)
        }
        return Done.instance
    }
}
