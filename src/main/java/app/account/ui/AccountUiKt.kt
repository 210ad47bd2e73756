/*
 * Resolves Android theme attributes and renders account and form UI through an explicit
 * CompositionWriter, and also builds form sections and semantics modifiers. The composable
 * functions share one protocol. Each opens a restart group and folds the caller's `changed` bits
 * with the composer's own comparisons into a `dirty` mask. It skips the body when every slot reads
 * as unchanged and the composer allows it. Otherwise it keeps values in remembered slots, which
 * count as unset while they hold SlotMarkers.empty, and emits layout nodes. It then closes the
 * group and installs a restart lambda that calls it again with the original `changed` and
 * `defaults`. Layout remembers a SlotLayoutState and hands it to MeasureLayout, which emits the
 * node and attaches the effects.
 */
@file:JvmName("AccountUiKt")

package app.account.ui

import accounts.AccountEntry
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.H_2
import androidx.compose.ui.platform.W_2
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.platform.n_2
import app.forms.CheckboxRestartLambda
import app.forms.ConnectionsController
import app.forms.ControllerViews
import app.forms.FieldIdentifier
import app.forms.FormItem
import app.forms.FormSection
import borders.BorderModifiers
import callbacks.IndexedLambda
import com.amap.api.col._3l.K0_2
import composition.ComposableBlock
import foundation.FoundationOps
import foundation.NodeFactory
import geometry.Point
import graphics.ColorValue
import groups.GroupOps
import handlers.AccountClickLambda
import items.AccountItemRestartLambda
import java.util.Locale
import lambdas.DisposeLambda
import lambdas.InvokeLambda
import lambdas.StateRestartLambda
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.RowArea
import layout.RowLayouts
import layout.Sizing
import locales.LocaleListHolder
import locales.LocaleListView
import material.CheckColorSet
import material.CheckControls
import material.ColorPalette
import material.LayoutRestartLambda
import material.PaletteLocals
import material.TextViews
import material.ThemeAccess
import measure.SlotLayoutState
import measure.SlotPolicies
import modifiers.ModifierMaterializer
import money.AmountFormatter
import node.LayoutNodes
import node.NodeOps
import outline.Outlines
import palette.PaletteAccess
import restarts.ControllerRestartLambda
import runtime.CompositionWriter
import runtime.RuntimeOps
import runtime.SlotMarkers
import semantics.SemanticKeys
import semantics.SemanticNode
import semantics.SemanticsElement
import shapes.RoundedShape
import shapes.Shapes
import shared.ClipModifiers
import theme.AppColors
import theme.AppThemeLocals
import theme.AppTypography
import ui.Alignments
import ui.BaseDecoration
import ui.Decoration
import units.DensityInfo
import units.Direction
import units.DpValue

fun areEqual(a: Int, b: Int): Boolean = a == b
/**
 * A new TypedValue is filled on each call, with references followed, so a theme attribute that
 * points at another resource yields the final value. Null means the current theme does not define
 * the attribute.
 */
fun resolveThemeAttribute(attr: Int, context: Context): TypedValue? {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) value else null
}
fun resolveThemeBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
    val themeValue = resolveThemeAttribute(attr, context)
    // Only a value of boolean type counts, so an attribute that resolves to an integer or a
    // reference of another type returns `defaultValue`. A boolean with any non-zero data is true.
    return if (themeValue != null && themeValue.type == TypedValue.TYPE_INT_BOOLEAN)
        themeValue.data != 0
    else defaultValue
}
fun requireThemeAttribute(attr: Int, name: String?, context: Context): TypedValue {
    val value = resolveThemeAttribute(attr, context)
    // When the attribute cannot be resolved, it throws instead of returning null. The message
    // carries the caller's `name` and the attribute's resource name, and getResourceName can
    // itself throw if `attr` is not a valid resource id.
    return value ?: throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. %3\$s", name, context.resources.getResourceName(attr), "You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant)."))
}
fun resolveViewThemeAttribute(view: View, attr: Int): TypedValue {
    val context = view.context
    // The view's class canonical name is the name used in the error message, and the lookup runs
    // against the view's own context theme.
    return requireThemeAttribute(attr, view.javaClass.canonicalName, context)
}

/** Read-only check mark whose colours come from the current palette; [defaults] bit 4 means [modifier] was left out. */
fun ColoredSurface(
    selected: Boolean,
    modifier: Decoration?,
    enabled: Boolean,
    composer: CompositionWriter,
    changed: Int,
    defaults: Int
) {
    composer.startRestart(-340640888)
    // Each parameter owns a three-bit slot in `changed`, and `selected` owns bits 1–3. When the
    // caller left the slot at zero, the composer decides instead: 4 marks the value as changed and
    // 2 as unchanged.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changedBoolean(selected)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        // This slot is filled by comparing a null instance, not one of the parameters, so it reads
        // as 32 or 16.
        dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var currentModifier: Decoration?
    if (modifierDefault != 0) {
        // A defaulted modifier sets 0x180. Bit 128 is the unchanged bit that the skip test reads,
        // so an omitted modifier never blocks skipping.
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x380) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 2048 else 1024)
    }
    // Skipping needs the unchanged bit set and the other tested bits clear in every slot. With all
    // four slots unchanged the mask is 2|16|128|1024 = 1170, which matches.
    if ((dirty and 0x16db) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The fallback to BaseDecoration.instance happens only on this path. A skipped call keeps
        // the passed modifier, and the restart lambda receives `defaults`, so the fallback is
        // applied again on the next run.
        currentModifier = if (modifierDefault != 0) BaseDecoration.instance else currentModifier
        var checkedColor = ThemeAccess.colors(composer).accentColor()
        var uncheckedColor = PaletteAccess.extended(composer).uncheckedColor
        val markColor = ThemeAccess.colors(composer).contentColor()
        composer.startGroup(469524104)
        // Default-argument mask of the inlined colour factory; these branches never run.
        if ((0x18 and 1) != 0) {
            checkedColor = ((composer.consume(PaletteLocals.palette) as ColorPalette).accentState.value as ColorValue).packed
        }
        if ((0x18 and 2) != 0) {
            uncheckedColor = ColorValue.withAlpha((composer.consume(PaletteLocals.palette) as ColorPalette).outlineColor(), 0.6f)
        }
        val checkmarkColor = if ((0x18 and 4) != 0) (composer.consume(PaletteLocals.palette) as ColorPalette).contentColor() else markColor
        // These five colours are the remember keys for the colour set, so the set is rebuilt only
        // when one of them differs from the last composition.
        val colorKeys = arrayOfNulls<Any>(5)
        // Both disabled colours take their alpha from the same d_2.L(6, composer) call, applied to
        // the outline colour and the checked colour.
        val disabledBorderColor = ColorValue.withAlpha((composer.consume(PaletteLocals.palette) as ColorPalette).outlineColor(), com.bumptech.glide.d_2.L(6, composer))
        val disabledCheckedColor = ColorValue.withAlpha(checkedColor, com.bumptech.glide.d_2.L(6, composer))
        colorKeys[0] = ColorValue(checkedColor)
        colorKeys[1] = ColorValue(uncheckedColor)
        colorKeys[2] = ColorValue(checkmarkColor)
        colorKeys[3] = ColorValue(disabledBorderColor)
        colorKeys[4] = ColorValue(disabledCheckedColor)
        composer.startGroup(-568225417)
        var keysChanged = false
        for (index in 0 until 5) {
            // `or` is used instead of `||` so composer.changed runs for every key on every pass.
            // Stopping early would leave the remaining keys unrecorded and shift the slots that
            // follow.
            keysChanged = keysChanged or composer.changed(colorKeys[index])
        }
        var colorSetHolder = composer.rememberedValue()
        // The set is built on the first composition, when the slot is still empty, or after any
        // key changes.
        if (keysChanged || colorSetHolder === SlotMarkers.empty) {
            val transparentMark = ColorValue.withAlpha(checkmarkColor, 0.0f)
            val transparentChecked = ColorValue.withAlpha(checkedColor, 0.0f)
            val transparentDisabledBorder = ColorValue.withAlpha(disabledBorderColor, 0.0f)
            // Each zero-alpha copy follows its opaque source in the argument list, and the last
            // four arguments repeat colours already passed.
            colorSetHolder = CheckColorSet(
                checkmarkColor, transparentMark, checkedColor, transparentChecked,
                disabledBorderColor, transparentDisabledBorder, disabledCheckedColor,
                checkedColor, uncheckedColor, disabledBorderColor, disabledCheckedColor
            )
            composer.updateRememberedValue(colorSetHolder)
        }
        // This closes the remember group. The next end closes the colour group opened before the
        // mask checks.
        composer.end(false)
        val colorSet = colorSetHolder as CheckColorSet
        composer.end(false)
        // The mask 0x1ffe drops the force bit 0 and forwards bits 1–12 of the four slots to the
        // checkbox.
        CheckControls.checkbox(selected, currentModifier, enabled, null, colorSet, composer, dirty and 0x1ffe)
    }
    val scope = composer.endRestart()
    if (scope != null) {
        // The restart lambda keeps the unresolved modifier together with the original `changed`
        // and `defaults`, so a restart repeats the same default handling.
        scope.onRestart = CheckboxRestartLambda(selected, currentModifier, enabled, changed, defaults, 1)
    }
}

/** True for fewer than two nodes, or when the summed horizontal gaps between neighbours exceed the vertical ones. */
fun isCompact(list: ArrayList<*>): Boolean {
    val size = list.size
    val result = true
    // With zero or one node there are no gaps to compare, so the result is true.
    if (size < 2) {
        return true
    }
    val deltas: List<Any?>
    if (list.size != 0 && list.size != 1) {
        // This builds size − 1 gaps, one per neighbouring pair in list order. Each gap holds the
        // absolute x and y distances between the two bounds centres.
        val offsets = ArrayList<Any?>()
        deltas = offsets
        var previous = list[0]
        val lastIndex = list.lastIndex
        var index = 0
        while (index < lastIndex) {
            index++
            val current = list[index]
            val currentNode = current as SemanticNode
            val previousNode = previous as SemanticNode
            val delta = FoundationOps.offsetOf(
                Math.abs(Point.x(previousNode.bounds().center()) - Point.x(currentNode.bounds().center())),
                Math.abs(Point.y(previousNode.bounds().center()) - Point.y(currentNode.bounds().center()))
            )
            offsets.add(Point(delta))
            previous = current
        }
    } else {
        deltas = emptyList()
    }
    val total: Long
    // A single gap is used as it is. With more gaps, the code adds them component-wise from left
    // to right.
    if (deltas.size == 1) {
        total = (deltas.first() as Point).packed
    } else {
        if (deltas.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        var accumulator = deltas.first()
        val lastIndex = deltas.lastIndex
        if (1 <= lastIndex) {
            var index = 1
            while (true) {
                val next = (deltas[index] as Point).packed
                accumulator = Point(Point.plus((accumulator as Point).packed, next))
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
        total = (accumulator as Point).packed
    }
    val x = Point.x(total)
    // For example, centres (0,0), (10,2) and (20,5) give gaps (10,2) and (10,3), which sum to
    // (20,5). Since 5 < 20, the result is true. Equal sums such as (5,5) give false.
    return if (!(Point.y(total) < x)) false else result
}

/** Bordered, rounded row showing the account's name and its balance or subtitle next to [content]. */
fun AccountItem(
    selected: Boolean,
    onAccountClicked: (AccountEntry) -> Unit,
    account: AccountEntry,
    content: ComposableBlock,
    composer: CompositionWriter,
    changed: Int
) {
    composer.startRestart(-5909596)
    composer.startGroup(1157296644)
    val accountChanged = composer.changed(account)
    var paddingHolder = composer.rememberedValue()
    val empty = SlotMarkers.empty
    // The vertical padding is remembered with `account` as the key: 10 when the account has a
    // badge, otherwise 12.
    if (accountChanged || paddingHolder === empty) {
        val padding = if (account.badge != null) 10f else 12f
        paddingHolder = DpValue(padding)
        composer.updateRememberedValue(paddingHolder)
    }
    composer.end(false)
    val verticalPadding = (paddingHolder as DpValue).value
    composer.startGroup(-492369756)
    var shapeHolder = composer.rememberedValue()
    // The shape has no key, so the 8-radius rounded shape is created once and reused on every
    // recomposition.
    if (shapeHolder === empty) {
        shapeHolder = Shapes.rounded(8)
        composer.updateRememberedValue(shapeHolder)
    }
    composer.end(false)
    val shape = shapeHolder as RoundedShape
    val base = BaseDecoration.instance
    // Full width and clipping come before the border, so the border follows the rounded outline of
    // the whole row.
    val clipped = ClipModifiers.clip(Sizing.fillWidth(base, 1.0f), shape)
    val borderWidth = if (selected) 2f else 1f
    val borderColor: Long
    // A selected row gets a 2-wide accent border. Any other row gets a 1-wide outline border. Both
    // branches read the colours inside the same group key.
    if (selected) {
        composer.startGroup(-2124194779)
        val colors = composer.consume(AppThemeLocals.colors) as AppColors
        composer.end(false)
        borderColor = colors.accent
    } else {
        composer.startGroup(-2124194779)
        val colors = composer.consume(AppThemeLocals.colors) as AppColors
        composer.end(false)
        borderColor = colors.outline
    }
    // f_2.B receives the bordered modifier, the account's selectability and an AccountClickLambda
    // that holds onAccountClicked and the account.
    val clickable = com.bumptech.glide.f_2.B(
        BorderModifiers.border(clipped, borderWidth, borderColor, shape),
        account.isSelectable(),
        AccountClickLambda(onAccountClicked, 4, account),
        6
    )
    val horizontalPadding = 16f
    // The fixed 16 and the remembered vertical value are passed to a_2.U together with the
    // modifier chain built above.
    val padded = android.support.v4.media.a_2.U(clickable, horizontalPadding, verticalPadding)

    // Box
    composer.startGroup(733328855)
    // The node has to be created while inserting, or reused otherwise, before any updateNode call,
    // because those calls write to the current node.
    val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false, composer)
    composer.startGroup(-1323940314)
    val densityLocal = W_2.e
    val density = composer.consume(densityLocal) as DensityInfo
    val directionLocal = W_2.k_2
    val direction = composer.consume(directionLocal) as Direction
    val viewConfigurationLocal = W_2.p
    val viewConfiguration = composer.consume(viewConfigurationLocal) as E0_2
    val nodeConstructor = NodeOps.nodeConstructor
    val boxContent = ComposeSupport.materializer(padded)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    // The node has been started, so the composer no longer expects one before the properties are
    // written.
    composer.nodeExpected = false
    val setMeasurePolicy = NodeOps.setMeasurePolicy
    RuntimeOps.updateNode(composer, boxPolicy, setMeasurePolicy)
    val setDensity = NodeOps.setDensity
    RuntimeOps.updateNode(composer, density, setDensity)
    val setLayoutDirection = NodeOps.setLayoutDirection
    RuntimeOps.updateNode(composer, direction, setLayoutDirection)
    val setViewConfiguration = NodeOps.setViewConfiguration
    GroupOps.invokeMaterializer(0, boxContent, GroupOps.updateViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)

    // Row
    val startArrangement = Arrangements.start
    val centerVertically = Alignments.centerVertically
    composer.startGroup(693286680)
    // Children sit at the start and are centred vertically. The row keeps the plain base modifier,
    // because padding and border belong to the enclosing box.
    val rowPolicy = RowLayouts.measurePolicy(startArrangement, centerVertically, composer)
    composer.startGroup(-1323940314)
    val rowDensity = composer.consume(densityLocal) as DensityInfo
    val rowDirection = composer.consume(directionLocal) as Direction
    val rowViewConfiguration = composer.consume(viewConfigurationLocal) as E0_2
    val rowContent = ComposeSupport.materializer(base)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    composer.nodeExpected = false
    RuntimeOps.updateNode(composer, rowPolicy, setMeasurePolicy)
    RuntimeOps.updateNode(composer, rowDensity, setDensity)
    RuntimeOps.updateNode(composer, rowDirection, setLayoutDirection)
    GroupOps.invokeMaterializer(0, rowContent, GroupOps.updateViewConfiguration(composer, rowViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
    val rowScope = RowArea.instance
    // The content's slot in `changed` (bits 10–12) moves into the second slot of the render call,
    // and 6 fills the scope slot. For example, changed 0x800 becomes 0x20 | 6.
    content.render(rowScope, composer, 6 or ((changed shr 6) and 0x70))
    // A 16-size decoration goes to c_2.p between the caller's content and the text column.
    com.bumptech.glide.c_2.p(composer, Sizing.size(base, horizontalPadding))

    // Balance text, or the raw currency and amount while inspecting
    composer.startGroup(835035373)
    composer.startGroup(131376579)
    val locales = (composer.consume(H_2.a) as Configuration).locales
    // The first locale of the consumed configuration is used. If that lookup yields null, the JVM
    // default locale is used.
    var locale: Locale? = LocaleListView(LocaleListHolder(locales)).get(0)
    if (locale == null) {
        locale = Locale.getDefault()
    }
    val inspecting = composer.consume(i0_2.a) as Boolean
    val amount = account.balanceAmount
    var secondaryLine: String?
    val currency = if (amount != null) account.balanceCurrency else null
    // A balance line appears only when both amount and currency are present. The group opened
    // above is closed on both branches, so group nesting stays balanced.
    if (amount != null && currency != null) {
        // When the Boolean read from i0_2.a is true, the currency and amount are joined with no
        // locale formatting and no separator.
        secondaryLine = if (inspecting) {
            currency + amount
        } else {
            AmountFormatter.format(amount, currency, locale)
        }
        composer.end(false)
    } else {
        composer.end(false)
        secondaryLine = null
    }
    val selectable = account.isSelectable()
    val displayName = account.displayName
    // A selectable account with no balance shows its display name alone. Every other case adds a
    // space and detail(), for example "Savings 1234" above a formatted balance.
    val title = if (selectable && secondaryLine == null) displayName else Outlines.concat(displayName, " ", account.detail())
    // A non-selectable account always shows its subtitle as the second line. A selectable one
    // without a balance shows detail() as the second line, or none when detail() is empty.
    if (!account.isSelectable()) {
        secondaryLine = account.subtitle
    } else if (secondaryLine == null) {
        secondaryLine = if (account.detail().length > 0) account.detail() else null
    }
    composer.end(false)

    // Column
    val weighted = RowArea.weight(rowScope, base, 0.7f)
    composer.startGroup(-483455358)
    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer)
    composer.startGroup(-1323940314)
    val columnDensity = composer.consume(densityLocal) as DensityInfo
    val columnDirection = composer.consume(directionLocal) as Direction
    val columnViewConfiguration = composer.consume(viewConfigurationLocal) as E0_2
    val columnContent = ComposeSupport.materializer(weighted)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    composer.nodeExpected = false
    RuntimeOps.updateNode(composer, columnPolicy, setMeasurePolicy)
    RuntimeOps.updateNode(composer, columnDensity, setDensity)
    RuntimeOps.updateNode(composer, columnDirection, setLayoutDirection)
    GroupOps.invokeMaterializer(0, columnContent, GroupOps.updateViewConfiguration(composer, columnViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
    val titleColor: Long
    // A selectable account's title uses the primary text colour, and any other account's title
    // uses the secondary one.
    if (account.isSelectable()) {
        composer.startGroup(2038380160)
        composer.startGroup(-2124194779)
        val colors = composer.consume(AppThemeLocals.colors) as AppColors
        composer.end(false)
        titleColor = colors.primaryText
        composer.end(false)
    } else {
        composer.startGroup(2038380258)
        composer.startGroup(-2124194779)
        val colors = composer.consume(AppThemeLocals.colors) as AppColors
        composer.end(false)
        titleColor = colors.secondaryText
        composer.end(false)
    }
    composer.startGroup(1649734758)
    val typographyLocal = AppThemeLocals.typography
    val typography = composer.consume(typographyLocal) as AppTypography
    composer.end(false)
    TextViews.text(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography.bodyStyle, composer, 0, 3120, 55290)
    // The second line, and the 4-size gap before it, are emitted only when a secondary text was
    // chosen.
    if (secondaryLine != null) {
        com.bumptech.glide.c_2.p(composer, Sizing.size(base, 4f))
        composer.startGroup(-2124194779)
        val colors = composer.consume(AppThemeLocals.colors) as AppColors
        composer.end(false)
        val subtitleColor = colors.secondaryText
        composer.startGroup(1649734758)
        val subtitleTypography = composer.consume(typographyLocal) as AppTypography
        composer.end(false)
        ComposeSupport.text(secondaryLine, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, false, null, subtitleTypography.captionStyle, '\u0000', 0, composer, 0, 0)
    }
    // Layouts close innermost first: the column, then the row. The last call closes the box and
    // returns the restart scope.
    GroupOps.endLayout(composer, false, true, false, false)
    GroupOps.endLayout(composer, false, true, false, false)
    val scope = Outlines.endLayoutAndScope(composer, false, true, false, false)
    if (scope != null) {
        // The restart lambda captures every parameter and the original `changed`, so a restart
        // redraws the same account.
        scope.onRestart = AccountItemRestartLambda(selected, onAccountClicked, account, content, changed, 10)
    }
}

fun ControllerList(controller: ConnectionsController, uiModel: () -> Unit, composer: CompositionWriter, changed: Int) {
    composer.startRestart(-2118013992)
    // A new IndexedLambda is created on each call. The remembered InvokeLambda is rebuilt only
    // when composer.changed reports it as different.
    val onClick = IndexedLambda(27, controller)
    val base = BaseDecoration.instance
    composer.startGroup(1157296644)
    val clickChanged = composer.changed(onClick)
    var clickHolder = composer.rememberedValue()
    if (clickChanged || clickHolder === SlotMarkers.empty) {
        clickHolder = InvokeLambda(onClick, 2)
        composer.updateRememberedValue(clickHolder)
    }
    composer.end(false)
    @Suppress("UNCHECKED_CAST")
    ControllerViews.section(controller, false, 6, FoundationOps.clickable(base, false, null, clickHolder as () -> Unit, 7), null, 0, 0, composer, 440, 112)
    val scope = composer.endRestart()
    if (scope != null) {
        // The restart lambda receives `onClick` as well as the controller, so a restart reuses
        // that lambda.
        scope.onRestart = ControllerRestartLambda(changed, 1, controller, onClick)
    }
}

/** Slot layout that remembers its own state; [defaults] bit 1 means [modifier] was left out. */
fun Layout(
    modifier: Decoration?,
    measurePolicy: Function2<*, *, *>,
    composer: CompositionWriter,
    changed: Int,
    defaults: Int
) {
    composer.startRestart(-1298353104)
    // Bit 1 of `defaults` marks an omitted modifier. The 6 written into its slot sets both the
    // unchanged bit and the bit the skip test ignores.
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(measurePolicy)) 32 else 16)
    }
    var currentModifier = modifier
    // The skip test reads bits 0, 1, 3, 4 and 6, so both slots unchanged gives 2|16 = 18, which
    // matches.
    if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = BaseDecoration.instance
        }
        composer.startGroup(-492369756)
        var stateHolder = composer.rememberedValue()
        // The state has no key, so one SlotLayoutState, built with SlotPolicies.none, lives for as
        // long as this call stays in the composition.
        if (stateHolder === SlotMarkers.empty) {
            stateHolder = SlotLayoutState(SlotPolicies.none)
            composer.updateRememberedValue(stateHolder)
        }
        composer.end(false)
        val state = stateHolder as SlotLayoutState
        // Shifting by 3 moves the modifier and policy slots to MeasureLayout's second and third
        // slots, and 8 fills the state slot. For example, dirty 18 becomes (144 & 0x380) | (144 &
        // 0x70) | 8 = 152.
        val shifted = dirty shl 3
        MeasureLayout(state, currentModifier, measurePolicy, composer, (shifted and 0x380) or ((shifted and 0x70) or 8))
    }
    val finalModifier = currentModifier
    val scope = composer.endRestart()
    if (scope != null) {
        scope.onRestart = LayoutRestartLambda(finalModifier, measurePolicy, changed, defaults, 2)
    }
}

/** Emits the layout node for [state] and disposes it together with the latest state. */
fun MeasureLayout(
    state: SlotLayoutState,
    modifier: Decoration?,
    measurePolicy: Function2<*, *, *>,
    composer: CompositionWriter,
    changed: Int
) {
    composer.startRestart(-511989831)
    // The current context is captured before the node is written, so it can be stored on the node
    // through the state's setter.
    val context = RuntimeOps.currentContext(composer)
    val materialized = ModifierMaterializer.materialize(composer, modifier)
    val density = composer.consume(W_2.e) as DensityInfo
    val direction = composer.consume(W_2.k_2) as Direction
    val viewConfiguration = composer.consume(W_2.p) as E0_2
    val factory = LayoutNodes.factory
    composer.startGroup(1886828752)
    composer.start(125, 1, null, null)
    // The node is marked pending before it is created or reused, and the property writes below go
    // to it.
    composer.nodePending = true
    if (composer.inserting) {
        composer.createNode(NodeFactory(factory, 1))
    } else {
        composer.useNode()
    }
    // The state, context and policy are written through setters that belong to the state. Density,
    // direction, view configuration and finally the materialized modifier follow through the
    // shared node setters.
    RuntimeOps.updateNode(composer, state, state.stateSetter)
    RuntimeOps.updateNode(composer, context, state.contextSetter)
    RuntimeOps.updateNode(composer, measurePolicy, state.policySetter)
    RuntimeOps.updateNode(composer, density, NodeOps.setDensity)
    RuntimeOps.updateNode(composer, direction, NodeOps.setLayoutDirection)
    RuntimeOps.updateNode(composer, viewConfiguration, NodeOps.setViewConfiguration)
    RuntimeOps.updateNode(composer, materialized, NodeOps.setModifier)
    composer.end(true)
    composer.end(false)
    composer.startGroup(-607848778)
    // The side effect over `state` is scheduled only when this pass is not skipping.
    if (!composer.isSkipping()) {
        RuntimeOps.runSideEffect(IndexedLambda(28, state), composer)
    }
    composer.end(false)
    val latestState = RuntimeOps.rememberLatest(state, composer)
    composer.startGroup(1157296644)
    val stateChanged = composer.changed(latestState)
    var effect = composer.rememberedValue()
    // The dispose lambda is rebuilt whenever the remembered latest state changes, so it always
    // refers to the current state.
    if (stateChanged || effect === SlotMarkers.empty) {
        effect = DisposeLambda(latestState, 8)
        composer.updateRememberedValue(effect)
    }
    composer.end(false)
    // The effect key is the constant Unit, so the key never changes between compositions.
    RuntimeOps.disposableEffect(Unit, effect as Function1<*, *>, composer)
    val scope = composer.endRestart()
    if (scope != null) {
        scope.onRestart = StateRestartLambda(changed, 25, state, modifier, measurePolicy)
    }
}

/**
 * True when the node's configuration holds either the group key or the item key. When the group
 * key is present, the item key is not read.
 */
fun SemanticNode.hasGroupOrItemKey(): Boolean {
    val config = config()
    return SemanticsSupport.getOrNull(config, SemanticKeys.group) != null ||
        SemanticsSupport.getOrNull(config(), SemanticKeys.item) != null
}

/**
 * The semantics element goes after the existing chain through `then`, together with the properties
 * block, n_2.r and the merge flag.
 */
fun Decoration.withSemantics(mergeDescendants: Boolean, properties: Function1<*, *>): Decoration =
    then(SemanticsElement(properties, n_2.r, mergeDescendants))

/**
 * Creates a [FormSection] instance
 *
 * The section identifier is the first member's identifier name with the constant suffix
 * "_section"; [header] and the members' controllers go to the section's controller.
 *
 * @param members A list of form field descriptors of the section
 *
 * @throws NoSuchElementException If members list is empty
 */
fun buildSection(
    header: Int?,
    members: List<FormItem>
): FormSection {
    // Controllers are collected in member order before `first()` runs, so an empty list maps to
    // nothing and then throws on the next line.
    val memberControllers = members.map { it.controller() }
    val sectionName = members.first().identifier.name + "_section"
    val sectionIdentifier = FieldIdentifier.create(sectionName)
    return FormSection(sectionIdentifier, members, K0_2(header, memberControllers))
}
