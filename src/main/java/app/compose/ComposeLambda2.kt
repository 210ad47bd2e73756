/*
 * Acts as a single two-argument function whose body is picked by caseId from twenty-nine branches,
 * with first, second and third holding that branch's inputs and changed holding the flags captured
 * when it was built. Every branch casts composerArg to Composer and the three fields to the types
 * its callee expects, so a field of the wrong type fails with a ClassCastException when the lambda
 * runs, not when it is built. Most branches call one composable again with those inputs and with
 * changed after bit 0 is set. Branches 13, 14, 16 and 21 instead read changedArg and may skip
 * their whole group. Branches 13 and 16 emit a layout node themselves, opening groups and a node
 * on the composer that must be closed in step before they return.
 */
package app.compose

import androidx.compose.ui.platform.A0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.N_2
import androidx.compose.ui.platform.W_2
import app.accounts.AccountLists
import app.actions.PaneActions
import app.auth.AuthCallbacks
import app.components.Materializers
import app.components.PromptComponents
import app.components.ResultComponents
import app.components.SubcomposeLayouts
import app.consent.ConsentState
import app.events.PaneCallbacks
import app.events.SheetCallbacks
import app.forms.FormField
import app.forms.render.FieldContent
import app.forms.render.SectionContent
import app.foundation.Clickables
import app.foundation.layout.Arrangement
import app.foundation.layout.Boxes
import app.foundation.layout.Columns
import app.foundation.layout.PaddingValues
import app.geometry.Size
import app.graphics.Color
import app.interaction.InteractionSource
import app.layout.SubcomposeLayoutState
import app.layouts.PaneLayouts
import app.lazy.LazyListState
import app.lazy.LazySaveableStateHolder
import app.listlayout.ListLayouts
import app.lists.ListModel
import app.material.ContentColors
import app.material.CutoutBorder
import app.material.FieldBorders
import app.material.PaddedContent
import app.material.SlotContent
import app.material.Slots
import app.material.SnackbarHostState
import app.menu.MenuState
import app.model.PaneModel
import app.navigation.BackStackEntry
import app.node.ComposeUiNodes
import app.node.Owner
import app.panes.ScreenContents
import app.results.ErrorState
import app.results.NoticeState
import app.results.SuccessState
import app.internal.ComposeInternals
import app.internal.Composer
import app.internal.MutableState
import app.runtime.internal.ComposableLambda
import app.saveable.SaveableStateHolderImpl
import app.selection.SelectionCallbacks
import app.session.AuthSession
import app.state.AsyncValue
import app.support.ComposeSupport
import app.ui.Alignments
import app.ui.EmptyModifier
import alignment.Modifier
import app.unit.Density
import app.unit.LayoutDirection
import app.viewinterop.AndroidViews
import app.widgets.MaterialWidgets
import app.window.DialogProperties
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState

/** Shared composable lambda; [caseId] selects the body, [changed] holds the caller's change flags. */
class ComposeLambda2(
    val changed: Int,
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Stores its arguments in a different order from its parameter list: paddingValues becomes
     * first, state becomes second and content becomes third, which is the layout branches 14 and
     * 16 both read, so the caseId passed in must be one whose branch casts the fields to these
     * types.
     */
    constructor(
        state: MutableState<*>,
        paddingValues: PaddingValues,
        content: ((Any?, Any?) -> Any?)?,
        changed: Int,
        caseId: Int
    ) : this(changed, caseId, paddingValues, state, content)

    /**
     * Fixes caseId at 17, the branch that forwards factory, modifier and update to
     * AndroidViews.androidView in that order.
     */
    constructor(
        factory: (Any?, Any?, Any?) -> Any?,
        modifier: Modifier,
        update: (Any?) -> Any?,
        changed: Int
    ) : this(changed, 17, factory, modifier, update)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Base modifier for the nodes built in branches 13 and 16; no other branch uses it.
        val modifier = EmptyModifier.instance
        when (caseId) {
            0 -> {
                val composer = composerArg as Composer
                // The captured flags always reach updateChangedFlags with bit 0 set, so 0x6 goes
                // in as 0x7 and 0x7 stays 0x7; the later branches write the same step as changed
                // or 1.
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val state = second as MutableState<*>
                val map = third as Map<*, *>
                Clickables.pressedInteractionEffect(first as InteractionSource, state, map, composer, flags)
            }

            1 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val callbacks = second as PaneCallbacks
                val actions = third as PaneActions
                ScreenContents.verificationContent(first as NetworkingLinkVerificationState, callbacks, actions, composer, flags)
            }

            2 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val scrollState = second as ScrollState
                val callbacks = third as SheetCallbacks
                ScreenContents.scrollContent(first as PaneModel, scrollState, callbacks, composer, flags)
            }

            3 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val callbacks = third as AuthCallbacks
                com.stripe.android.financialconnections.features.jallelor.b.c(
                    first as AsyncValue,
                    second as AuthSession,
                    callbacks,
                    composer,
                    flags
                )
            }

            4 -> {
                val composer = composerArg as Composer
                val content = third as ComposableLambda
                // flags are passed without updateChangedFlags here
                MaterialWidgets.localOwnersProvider(first as BackStackEntry, second as SaveableStateHolderImpl, content, composer, 1 or changed)
            }

            5 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val callbacks = second as SelectionCallbacks
                val actions = third as PaneActions
                PaneLayouts.paneContent(first as PaneModel, callbacks, actions, composer, flags)
            }

            6 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val listState = second as LazyListState
                val layoutState = third as SubcomposeLayoutState
                ListLayouts.list(first as ListModel, listState, layoutState, composer, flags)
            }

            7 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                // The key given to saveableStateProvider is second passed through without a cast,
                // so any value, null included, reaches the holder; only first and third are
                // checked by casts.
                val content = third as ComposableLambda
                (first as LazySaveableStateHolder).saveableStateProvider(second, content, composer, flags)
            }

            // Branches 8, 9 and 10 have identical bodies and differ only in caseId, so a change
            // meant for all three must be made in each; branch 11 has the same shape but casts
            // first to SectionContent.
            8 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val field = second as FormField
                val fieldModifier = third as Modifier
                (first as FieldContent).content(field, fieldModifier, composer, flags)
            }

            9 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val field = second as FormField
                val fieldModifier = third as Modifier
                (first as FieldContent).content(field, fieldModifier, composer, flags)
            }

            10 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val field = second as FormField
                val fieldModifier = third as Modifier
                (first as FieldContent).content(field, fieldModifier, composer, flags)
            }

            11 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val field = second as FormField
                val fieldModifier = third as Modifier
                (first as SectionContent).content(field, fieldModifier, composer, flags)
            }

            12 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(1 or changed)
                val menuState = second as MenuState
                val content = third as ComposableLambda
                com.bumptech.glide.f_2.d(first as Modifier, menuState, content, composer, flags)
            }

            13 -> {
                val composer = composerArg as Composer
                // The skip test keeps bits 0, 1 and 3 of changedArg (mask 0xb) and asks for
                // exactly bit 1: a changedArg of 2 or 6 gives 2 and, if the composer is also
                // skipping, the whole group is skipped, while 3 gives 3 and 10 gives 10, so the
                // body runs.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column layout node with two optional slots followed by the content
                    composer.startReplaceableGroup(-483455358)
                    // The measure policy is computed before the node is started so that the
                    // setMeasurePolicy update further down can write it onto the node.
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangement.top, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // Density, layout direction and view configuration are read from the composer
                    // before the node is started, and each is written onto the node further down.
                    val density = composer.consume(W_2.e) as Density
                    val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
                    val viewConfiguration = composer.consume(W_2.p) as E0_2
                    val nodeConstructor = ComposeUiNodes.nodeConstructor
                    val materialized = Materializers.materializerOf(modifier)
                    composer.startReusableNode()
                    // On the first composition of this group the composer is inserting and builds
                    // a fresh node from nodeConstructor; on later passes it uses the node already
                    // in place, so the setters below run in both cases.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    ComposeInternals.update(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                    ComposeInternals.update(composer, density, ComposeUiNodes.setDensity)
                    ComposeInternals.update(composer, layoutDirection, ComposeUiNodes.setLayoutDirection)
                    // The modifier is applied to the node only after the view configuration update
                    // is bundled in, with 0 as its flags.
                    materialized.invoke(
                        ComposeSupport.skippableUpdate(composer, viewConfiguration, ComposeUiNodes.setViewConfiguration, composer, composer),
                        composer,
                        0
                    )
                    composer.startReplaceableGroup(2058660585)
                    // A null slot stays null and is passed on as such; a non-null slot is wrapped
                    // in a SlotContent that carries the captured changed and a case number, 1 for
                    // the first slot and 3 for the second.
                    val firstSlot = first as ((Any?, Any?) -> Any?)?
                    val firstContent = if (firstSlot != null) com.bumptech.glide.d_2.x(composer, 620104160, SlotContent(firstSlot, changed, 1)) else null
                    // The trailing content, called after the two slots, gets changed and 0xe, so
                    // only bits 1 to 3 survive: a captured 0x27 arrives as 0x6.
                    val secondSlot = second as ((Any?, Any?) -> Any?)?
                    Slots.twoSlots(
                        firstContent,
                        if (secondSlot != null) com.bumptech.glide.d_2.x(composer, 1965858367, SlotContent(secondSlot, changed, 3)) else null,
                        composer,
                        6
                    )
                    (third as ComposableLambda).invoke(composer, changed and 0xe)
                    // Closes the node and the groups opened in this branch; the three
                    // startReplaceableGroup calls and the startReusableNode above must stay
                    // balanced with this call, or the composer's group structure no longer
                    // matches.
                    ComposeSupport.endNodeGroups(composer, false, true, false, false)
                }
            }

            14 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The colour is read from the state in second on each run of this branch and
                    // provided through ContentColors.local to a PaddedContent built from first as
                    // padding, third as body and the captured changed.
                    ComposeInternals.provide(
                        arrayOf(ContentColors.local.provides(Color.box(((second as MutableState<*>).value as Color).value))),
                        com.bumptech.glide.d_2.x(composer, -1699085201, PaddedContent(first as PaddingValues, third as ComposableLambda, changed, 3)),
                        composer,
                        56
                    )
                }
            }

            15 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                val snackbar = third as (Any?, Any?, Any?) -> Any?
                MaterialWidgets.snackbarHost(first as SnackbarHostState, second as Modifier, snackbar, composer, flags)
            }

            16 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Box holding the border, drawn with a cutout of the label size
                    val borderModifier = androidx.compose.ui.layout.a_2.c(modifier, "border")
                    // The label size is read from the state in second on every run of this branch,
                    // so the CutoutBorder built below always gets the latest size together with
                    // the padding in first.
                    val labelSize = ((second as MutableState<*>).value as Size).value
                    val borderThickness = FieldBorders.thickness
                    val paddingValues = first as PaddingValues
                    val drawModifier = androidx.compose.ui.draw.a_2.c(borderModifier, CutoutBorder(2, labelSize, paddingValues))
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(W_2.e) as Density
                    val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
                    val viewConfiguration = composer.consume(W_2.p) as E0_2
                    val nodeConstructor = ComposeUiNodes.nodeConstructor
                    val materialized = Materializers.materializerOf(drawModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    ComposeInternals.update(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                    ComposeInternals.update(composer, density, ComposeUiNodes.setDensity)
                    ComposeInternals.update(composer, layoutDirection, ComposeUiNodes.setLayoutDirection)
                    materialized.invoke(
                        ComposeSupport.skippableUpdate(composer, viewConfiguration, ComposeUiNodes.setViewConfiguration, composer, composer),
                        composer,
                        0
                    )
                    composer.startReplaceableGroup(2058660585)
                    // This branch opens one more group than branch 13 and closes it with the extra
                    // end(false) after endNodeGroups; adding or removing a group here needs a
                    // matching end.
                    composer.startReplaceableGroup(1661576453)
                    val border = third as ((Any?, Any?) -> Any?)?
                    if (border != null) {
                        // The border slot is optional; when present it gets bits 13 to 15 of
                        // changed moved down to bits 1 to 3: 0x6000 becomes 0x6, and 0x7000 also
                        // becomes 0x6 because bit 12 lands on bit 0 and is masked out.
                        border.invoke(composer, changed shr 12 and 0xe)
                    }
                    ComposeSupport.endNodeGroups(composer, false, false, true, false)
                    composer.end(false)
                }
            }

            17 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                AndroidViews.androidView(
                    first as (Any?, Any?, Any?) -> Any?,
                    second as Modifier,
                    third as (Any?) -> Any?,
                    composer,
                    flags
                )
            }

            18 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                val content = third as ComposableLambda
                MaterialWidgets.dialog(first as () -> Any?, second as DialogProperties, content, composer, flags)
            }

            // Unlike the restart branches, this one passes second and third as the first two
            // arguments of the lambda in first, with changed or 1 and no updateChangedFlags.
            19 -> {
                val composer = composerArg as Composer
                (first as ComposableLambda).invoke(second, third, composer, changed or 1)
            }

            20 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                val content = third as ComposableLambda
                (first as SaveableStateHolderImpl).saveableStateProvider(second, content, composer, flags)
            }

            21 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves bits 4 to 6 of changed up to bits 7 to 9 and always sets the bits of
                    // 0x48: a changed of 0x70 gives 0x3c8, while 0x6 gives just 0x48 because its
                    // bits fall outside the mask.
                    val flags = changed shl 3 and 0x380 or 0x48
                    W_2.a(first as AndroidComposeView, second as N_2, third as ComposableLambda, composer, flags)
                }
            }

            22 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                // Calls the same W_2.a name as branch 21 but with an Owner and an A0_2, and with
                // flags from updateChangedFlags rather than the shift.
                W_2.a(first as Owner, second as A0_2, third as ComposableLambda, composer, flags)
            }

            23 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                com.bumptech.glide.d_2.g(first as String, second as Modifier, third as com.bumptech.glide.e_2, composer, flags)
            }

            24 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                val actions = third as PaneActions
                // first must be a List and second a Set; the element types of neither are checked
                // by these casts.
                AccountLists.accountList(first as List<*>, second as Set<*>, actions, composer, flags)
            }

            25 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                val layoutModifier = second as Modifier
                val measurePolicy = third as (Any?, Any?) -> Any?
                SubcomposeLayouts.subcomposeLayout(first as SubcomposeLayoutState, layoutModifier, measurePolicy, composer, flags)
            }

            26 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                PromptComponents.prompt(first as ConsentState, second as () -> Any?, third as () -> Any?, composer, flags)
            }

            27 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                val firstValue = second as AsyncValue
                val secondValue = third as AsyncValue
                ResultComponents.successContent(first as SuccessState, firstValue, secondValue, composer, flags)
            }

            28 -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                ResultComponents.errorContent(first as ErrorState, second as () -> Any?, third as () -> Any?, composer, flags)
            }

            else -> {
                val composer = composerArg as Composer
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                ResultComponents.noticeContent(first as NoticeState, second as () -> Any?, third as () -> Any?, composer, flags)
            }
        }
        // Every branch returns Unit, including the skipped ones, so callers get no value from
        // invoke.
        return Unit
    }
}
