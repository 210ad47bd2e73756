/*
 * Coroutine block that takes a String and forwards it to a ManualEntryViewModel. invoke makes a
 * fresh copy through create, with the string stored in input, and runs it at once. invokeSuspend
 * wraps a non-null input in a StateReducer tagged 6 and passes it to the view model's d method. A
 * null input does nothing.
 */
package app.manualentry;

import app.compose.StateReducer;
import app.platform.util.CompatUtils;

import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel;

import d9.z_2;

public final class ManualEntryDispatcher extends j9.i_2 implements q9.e_2 {
    public final ManualEntryViewModel viewModel;
    public Object input;

    public ManualEntryDispatcher(ManualEntryViewModel manualEntryViewModel, h9.d_2 completion) {
        super(2, completion);
        this.viewModel = manualEntryViewModel;
    }

    @Override
    public final h9.d_2 create(Object string, h9.d_2 completion) {
        ManualEntryDispatcher manualEntryDispatcher = new ManualEntryDispatcher(this.viewModel, completion);
        manualEntryDispatcher.input = string;
        return manualEntryDispatcher;
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        // A non-String first argument makes this cast throw.
        return ((ManualEntryDispatcher)this.create((String)object, (h9.d_2)completion)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        i9.a_2 coroutineSuspended = i9.a_2.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(object);
        if ((object = this.input) != null) {
            ManualEntryViewModel manualEntryViewModel = this.viewModel;
            StateReducer reducer = new StateReducer((String)object, 6);
            Object companion = ManualEntryViewModel.Companion;
            manualEntryViewModel.d(reducer);
        }
        return z_2.a;
    }
}
