/*
 * Coroutine block that takes a String and forwards it to a ManualEntryViewModel. invoke makes a
 * fresh copy through create, with the string stored in input, and runs it at once. invokeSuspend
 * wraps a non-null input, tagged 14, in a StateAction together with the view model and passes it
 * to the view model's e method. A null input does nothing.
 */
package app.manualentry;

import app.platform.util.CompatUtils;
import app.viewmodel.StateAction;

import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel;

import d9.z_2;

import w2.L_2;

public final class ManualEntryCollector extends j9.i_2 implements q9.e_2 {
    public final ManualEntryViewModel viewModel;
    public Object input;

    public ManualEntryCollector(ManualEntryViewModel manualEntryViewModel, h9.d_2 completion) {
        super(2, completion);
        this.viewModel = manualEntryViewModel;
    }

    @Override
    public final h9.d_2 create(Object string, h9.d_2 completion) {
        ManualEntryCollector manualEntryCollector = new ManualEntryCollector(this.viewModel, completion);
        manualEntryCollector.input = string;
        return manualEntryCollector;
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        // A non-String first argument makes this cast throw.
        return ((ManualEntryCollector)this.create((String)object, (h9.d_2)completion)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        i9.a_2 coroutineSuspended = i9.a_2.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(object);
        if ((object = this.input) != null) {
            L_2 manualEntryViewModel = this.viewModel;
            StateAction action = new StateAction((String)object, 14, manualEntryViewModel);
            Object companion = ManualEntryViewModel.Companion;
            manualEntryViewModel.e(action);
        }
        return z_2.a;
    }
}
