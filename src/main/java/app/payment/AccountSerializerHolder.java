/*
 * Returns the AccountSerializer.INSTANCE object on each serializer() call.
 */
package app.payment;

import serialization.Serializer;

public final class AccountSerializerHolder {
  public final Serializer serializer() {
    return AccountSerializer.INSTANCE;
  }
}
