package app.payment;

import serialization.Serializer;

/**
 * Returns the MandateSerializer.INSTANCE object on each serializer() call.
 */
public final class MandateSerializerHolder {
  public final Serializer serializer() {
    return MandateSerializer.INSTANCE;
  }
}
