package app.payment;

import serialization.Serializer;

/**
 * Returns the TokenSerializer.INSTANCE object on each serializer() call.
 */
public final class TokenSerializerHolder {
  public final Serializer serializer() {
    return TokenSerializer.INSTANCE;
  }
}
