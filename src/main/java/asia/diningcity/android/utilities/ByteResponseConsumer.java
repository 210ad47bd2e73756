package asia.diningcity.android.utilities;

import callbacks.ThumbCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes each value to the handler as byte[]. Any other type throws ClassCastException.
 */
class ByteResponseConsumer implements Consumer
{
    public final ThumbCallback handler;

    public ByteResponseConsumer(ThumbCallback handler)
    {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value)
    {
        this.handler.onThumbReady((byte[])value);
    }
}
