/*
 * Abstract base for payment data that serializes through PaymentDataSerializer. toPaymentResult
 * builds a FormSection from one identified item via AccountUiKt.buildSection, with null as its
 * first argument.
 */
package app.payment;

import app.account.ui.AccountUiKt;
import app.forms.FormSection;
import app.forms.IdentifiedItem;
import serialization.SerializableModel;

@SerializableModel(with = PaymentDataSerializer.class)
public abstract class PaymentDataBase {
  public static FormSection toPaymentResult(IdentifiedItem item) {
    return AccountUiKt.buildSection(null, com.bumptech.glide.f_2.Q(item));
  }

  public static final PaymentDataBaseCompanion Companion = new PaymentDataBaseCompanion();
}
