package app.payment;

import serialization.Serializer;

/**
 * Returns the ParamsSerializer.INSTANCE object on each serializer() call.
 */
public final class ParamsSerializerHolder {
  public final Serializer serializer() {
    return ParamsSerializer.INSTANCE;
  }
}
