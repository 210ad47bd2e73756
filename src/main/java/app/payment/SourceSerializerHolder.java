package app.payment;

import serialization.Serializer;

/**
 * Returns the SourceSerializer.INSTANCE object on each serializer() call.
 */
public final class SourceSerializerHolder {
  public final Serializer serializer() {
    return SourceSerializer.INSTANCE;
  }
}
