/*
 * Returns the AddressSerializer.INSTANCE object on each serializer() call.
 */
package app.payment;

import serialization.Serializer;

public final class AddressSerializerHolder {
  public final Serializer serializer() {
    return AddressSerializer.INSTANCE;
  }
}
