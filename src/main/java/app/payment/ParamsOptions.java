/*
 * Serializable payment-data model that holds one field identifier. It falls back to
 * FieldIdentifier.DEFAULT_OPTIONS when bit 0 of the constructor flag is clear, and stores the
 * passed identifier when it is set. Its companion returns ParamsSerializer.
 */
package app.payment;

import app.forms.FieldIdentifier;
import app.forms.FieldIdentifierFactory;
import serialization.SerializableModel;

@SerializableModel
public final class ParamsOptions extends PaymentDataBase {
  static {
    FieldIdentifierFactory companion = FieldIdentifier.Companion;
  }

  public ParamsOptions(int i, FieldIdentifier identifier) {
    if ((i & 0b00000000000000000000000000000001) == 0) {
      FieldIdentifier.Companion.getClass();
      params = FieldIdentifier.DEFAULT_OPTIONS;
    } else {
      params = identifier;
    }
  }

  public static final ParamsSerializerHolder Companion = new ParamsSerializerHolder();

  public final FieldIdentifier params;
}
