/*
 * Holds one static key, built once at class load from DeepLinkSender.content.
 */
package app.address;

public abstract class AddressKeys {
    public static final X.a_2 addressKey = com.bumptech.glide.d_2.y(
               803768493,
               DeepLinkSender.content,
               false);
}
