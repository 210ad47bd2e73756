package asia.diningcity.android.utilities;

import functions.ValueHandler;

import app.ui3.IntCallback;

import values.UnitValue;

public final class ConsumerFunction implements ValueHandler {

    public final IntCallback consumer;

    public ConsumerFunction(IntCallback consumer) {
        this.consumer = consumer;
    }

    /**
     * Passes the argument to the callback and always returns the unit value.
     */
    @Override
    public final Object invoke(Object p0) {
        consumer.accept(p0);
        return UnitValue.INSTANCE;
    }
}
