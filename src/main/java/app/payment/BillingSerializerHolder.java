package app.payment;

import serialization.Serializer;

/**
 * Returns the BillingSerializer.INSTANCE object on each serializer() call.
 */
public final class BillingSerializerHolder {
  public final Serializer serializer() {
    return BillingSerializer.INSTANCE;
  }
}
