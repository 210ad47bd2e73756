/*
 * Singleton status object that serializes under the label "finished". Its serializer is built from
 * DeepLinkSender.finishedFactory on the first serializer() call and is kept in a static lazy
 * delegate.
 */
package app.payment;

import lang.LazyValue;
import lang.ThreadSafetyMode;
import lazyinit.LazyUtils;
import serialization.SerialLabel;
import serialization.SerializableModel;
import serialization.Serializer;

@SerialLabel(value = "finished")
@SerializableModel
public final class FinishedStatus extends CollectionClickListener {
  public static final FinishedStatus INSTANCE;

  public static final Object serializerDelegate;

  static {
    INSTANCE = new FinishedStatus();
    serializerDelegate = LazyUtils.lazy(ThreadSafetyMode.PUBLICATION, DeepLinkSender.finishedFactory);
  }

  public final Serializer serializer() {
    // The delegate field is typed Object, so it is cast to LazyValue to read it and the value is
    // cast to Serializer.
    return (Serializer) ((LazyValue) serializerDelegate).getValue();
  }
}
