package app.payment;

import serialization.Serializer;

/**
 * Returns the OptionsSerializer.INSTANCE object on each serializer() call.
 */
public final class OptionsSerializerHolder {
  public final Serializer serializer() {
    return OptionsSerializer.INSTANCE;
  }
}
