/*
 * Holds the arguments of one composable call so that the call can be made again. The first
 * constructor sets kind 0 for ModalSheet and the second sets kind 1 for OptionRow. The fields are
 * shared between the two kinds and mean different things in each.
 */
package app.sheet

import Q.y_2
import Q.z_2
import app.form.OptionRow
import app.ui.ModalSheet
import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that calls a composable again with its captured arguments;
 * kind 0 calls [ModalSheet], kind 1 calls [OptionRow].
 */
class SheetContentFunction : Lambda<Unit>, Function2<y_2, Int, Unit> {

    val kind: Int
    /**
     * The first constructor stores the controller here and the second stores the d9.j_2 value;
     * invoke casts it back according to kind.
     */
    val owner: Any?
    val arg1: Any?
    val arg2: Any?
    val onAction: Function0<Unit>
    /**
     * Holds the content in kind 0 and the callback in kind 1.
     */
    val slot: Any?
    val flags: Int
    /**
     * In kind 0 flags holds changed and flags2 holds default; in kind 1 flags holds index and
     * flags2 holds changed.
     */
    val flags2: Int

    constructor(controller: ModalSheetController, modifier: b0.l, onFirst: Function0<Unit>, onSecond: Function0<Unit>, content: X.a_2, changed: Int, default: Int) : super(2) {
        this.kind = 0; this.owner = controller; this.arg1 = modifier; this.arg2 = onFirst; this.onAction = onSecond; this.slot = content; this.flags = changed; this.flags2 = default
    }

    constructor(value: d9.j_2, index: Int, first: String, second: String, onClick: Function0<Unit>, callback: Function1<*, *>, changed: Int) : super(2) {
        this.kind = 1; this.owner = value; this.flags = index; this.arg1 = first; this.arg2 = second; this.onAction = onClick; this.slot = callback; this.flags2 = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: y_2, p2: Int) {
        when (kind) {
            // p2 is not used. Whichever field holds changed is ORed with 1 before it goes through
            // z_2.R, so a stored value of 6 is passed as 7. In kind 0, flags2 is passed as it is.
            0 -> ModalSheet(owner as ModalSheetController, arg1 as b0.l, arg2 as Function0<Unit>, onAction, slot as X.a_2, p1, z_2.R(flags or 1), flags2)
            else -> OptionRow(owner as d9.j_2, flags, arg1 as String, arg2 as String, onAction, slot as Function1<Any?, Unit>, p1, z_2.R(flags2 or 1))
        }
    }
}
