package app.payment;

import serialization.Serializer;

/**
 * Reads KeyboardType's lazily built cached serializer on each serializer() call.
 */
public final class UiTypeSerializerHolder {
  public final Serializer serializer() {
    return (Serializer) KeyboardType.$cachedSerializer$delegate.getValue();
  }
}
