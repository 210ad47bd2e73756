/*
 * Lists input keyboard kinds, each with the string used when it is serialized, such as
 * NumberPassword as "number_password". The enum's serializer is built from
 * DeepLinkSender.keyboardTypeFactory on first use and is kept in a static lazy delegate that
 * UiTypeSerializerHolder reads.
 */
package app.payment;

import lang.LazyValue;
import lang.ThreadSafetyMode;
import lazyinit.LazyUtils;
import serialization.SerialLabel;
import serialization.SerializableModel;

@SerializableModel
public enum KeyboardType {
  @SerialLabel(value = "text")
  Text,
  @SerialLabel(value = "ascii")
  Ascii,
  @SerialLabel(value = "number")
  Number,
  @SerialLabel(value = "phone")
  Phone,
  @SerialLabel(value = "uri")
  Uri,
  @SerialLabel(value = "email")
  Email,
  @SerialLabel(value = "password")
  Password,
  @SerialLabel(value = "number_password")
  NumberPassword;

  public static final UiTypeSerializerHolder Companion = new UiTypeSerializerHolder();

  static final LazyValue $cachedSerializer$delegate = LazyUtils.lazy(ThreadSafetyMode.PUBLICATION, DeepLinkSender.keyboardTypeFactory);
}
