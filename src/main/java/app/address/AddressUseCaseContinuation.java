/*
 * Resume state for AddressViewModel.fetch: on resume it records the incoming value in result,
 * marks label, and re-enters fetch with the view model and itself.
 */
package app.address;

public final class AddressUseCaseContinuation extends j9.c_2 {
    public Object result;
    public int label;
    public final AddressViewModel useCase;

    public AddressUseCaseContinuation( AddressViewModel viewModel, j9.c_2 completion) {
        super(completion);
        this.useCase = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return AddressViewModel.fetch(useCase, this);
    }
}
