/*
 * Adapts an IntCallback to a Kotlin Function1: invoke forwards its argument to the callback and
 * returns Unit.INSTANCE, so it fits where a Kotlin lambda returning Unit is expected.
 */
package asia.diningcity.android.utilities;

import kotlin.jvm.functions.Function1;

import app.ui3.IntCallback;

import kotlin.Unit;

public final class ConsumerFunction implements Function1<Object, Unit> {

    public final IntCallback consumer;

    public ConsumerFunction(IntCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Unit invoke(Object p0) {
        consumer.accept(p0);
        return Unit.INSTANCE;
    }
}
