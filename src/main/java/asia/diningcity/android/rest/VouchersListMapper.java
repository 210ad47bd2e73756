/*
 * RxJava function that casts its input to a List and returns an Observable that emits it through
 * VouchersListEmitter, for a flatMap step.
 */
package asia.diningcity.android.rest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

class VouchersListMapper implements Function {

    public VouchersListMapper() {}

    @Override
    public Object apply(Object o) throws Exception{
        List list = (List) o;
        return Observable.create(new VouchersListEmitter(list));
    }
}
