/*
 * Runs one of several fixed actions against the object held in a, chosen by kind, as a no-argument
 * callback. Kinds 0, 1 and 5 build a block for a view model and hand it, with that model's b_3, to
 * G_2.t. Kinds 2 to 4 call update(null) on a BankFormModel, and kind 6 runs an account selection
 * through ViewModels.execute. Any other kind sends DoneEvent to an EditController's listener. Each
 * path returns Done.instance.
 */
package app.dispatch

import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel
import core.Done
import edit.DoneEvent
import edit.EditController
import forms.BankFormModel
import functions.Action0
import picker.PickerProps
import picker.SelectAccountBlock
import state.ViewModels

/**
 * The first six parameters go unchanged to the a_2 superclass; only kind decides the branch in
 * invoke.
 */
class ViewModelActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), Action0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = this.a as NetworkingLinkLoginWarmupViewModel
                // Each invocation builds a new block from the model and a null second argument, so
                // repeated calls never share one block; kinds 1 and 5 do the same.
                val block = com.stripe.android.financialconnections.features.networkinglinkloginwarmup.e_2(
                    vm,
                    null
                )
                kotlinx.coroutines.G_2.t(vm.b_3, null, null, block, 3)
                return Done.instance
            }
            1 -> {
                val vm = this.a as NetworkingLinkSignupViewModel
                val block = com.stripe.android.financialconnections.features.networkinglinksignup.s(
                    vm,
                    null
                )
                kotlinx.coroutines.G_2.t(vm.b_3, null, null, block, 3)
                return Done.instance
            }
            // Kinds 2, 3 and 4 behave the same way. If a is null, !! throws before update runs.
            2 -> {
                (this.a as BankFormModel?)!!.update(null)
                return Done.instance
            }
            3 -> {
                (this.a as BankFormModel?)!!.update(null)
                return Done.instance
            }
            4 -> {
                (this.a as BankFormModel?)!!.update(null)
                return Done.instance
            }
            5 -> {
                val vm = this.a as LinkAccountPickerViewModel
                val block = com.stripe.android.financialconnections.features.linkaccountpicker.e_2(
                    vm,
                    null
                )
                kotlinx.coroutines.G_2.t(vm.b_3, null, null, block, 3)
                return Done.instance
            }
            6 -> {
                val vm = this.a as LinkAccountPickerViewModel
                // Kind 6 does not launch its own block; it passes a SelectAccountBlock and
                // PickerProps.selection to ViewModels.execute.
                ViewModels.execute(vm, SelectAccountBlock(vm, null), PickerProps.selection)
                return Done.instance
            }
            else -> {
                // Every kind other than 0 to 6, negatives included, lands here. a must be a
                // non-null EditController or the cast throws, and a null listener makes the call
                // do nothing.
                val controller = this.a as EditController
                val event = DoneEvent.instance
                val listener = controller.listener
                listener?.invoke(event)
                return Done.instance
            }
        }
    }
}
