package app.payment;

import serialization.Serializer;

/**
 * Returns the MetadataSerializer.INSTANCE object on each serializer() call.
 */
public final class MetadataSerializerHolder {
  public final Serializer serializer() {
    return MetadataSerializer.INSTANCE;
  }
}
