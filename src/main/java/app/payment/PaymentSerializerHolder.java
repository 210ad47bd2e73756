package app.payment;

import serialization.Serializer;

/**
 * Returns the shared PaymentSerializers.paymentSerializer field on each serializer() call.
 */
public final class PaymentSerializerHolder {
  public final Serializer serializer() {
    return PaymentSerializers.paymentSerializer;
  }
}
