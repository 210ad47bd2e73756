/*
 * Resume state for AddressRepository.load: invokeSuspend stores the value it is resumed with in
 * result, marks label, and calls load again with a null first argument and this object as the
 * continuation.
 */
package app.address;

import app.payment.AddressRepository;

public final class AddressRepositoryContinuation extends j9.c_2 {
    public Object result;
    public int label;
    public final AddressRepository source;

    public AddressRepositoryContinuation(AddressRepository repository, h9.d_2 completion) {
        super(completion);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return source.load(null,this);
    }
}
