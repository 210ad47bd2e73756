package asia.diningcity.android.utilities;

import callbacks.ThumbCallback;

/**
 * Passes each value to the handler as byte[]. Any other type throws ClassCastException.
 */
class ByteResponseConsumer implements G8.f_2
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
