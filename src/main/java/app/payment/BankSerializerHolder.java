package app.payment;

import serialization.Serializer;

/**
 * Returns the BankSerializer.INSTANCE object on each serializer() call.
 */
public final class BankSerializerHolder {
  public final Serializer serializer() {
    return BankSerializer.INSTANCE;
  }
}
