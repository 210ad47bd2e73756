package app.payment;

import serialization.Serializer;

/**
 * Returns the ShippingSerializer.INSTANCE object on each serializer() call.
 */
public final class ShippingSerializerHolder {
  public final Serializer serializer() {
    return ShippingSerializer.INSTANCE;
  }
}
