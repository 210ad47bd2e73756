/*
 * Serializable payment-data model that holds one field identifier. When bit 0 of the constructor
 * flag is clear, the identifier is built from the "au_becs_debit[account_number]" key; when it is
 * set, the passed identifier is kept. Its companion returns BankSerializer.
 */
package app.payment;

import app.forms.FieldIdentifier;
import app.forms.FieldIdentifierFactory;
import serialization.SerializableModel;

@SerializableModel
public final class AuBecsDebitPaymentMethod extends PaymentDataBase {
  static {
    FieldIdentifierFactory companion = FieldIdentifier.Companion;
  }

  public AuBecsDebitPaymentMethod(int i, FieldIdentifier identifier) {
    // Only bit 0 is tested: i = 0 or 2 builds the default, and i = 1 or 3 keeps the passed
    // identifier as given.
    if ((i & 0b00000000000000000000000000000001) == 0) {
      FieldIdentifier.Companion.getClass();
      params = FieldIdentifierFactory.create("au_becs_debit[account_number]");
    } else {
      params = identifier;
    }
  }

  public static final BankSerializerHolder Companion = new BankSerializerHolder();

  public final FieldIdentifier params;
}
