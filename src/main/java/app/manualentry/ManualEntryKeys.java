/*
 * Holds one static key, built once at class load from ManualEntryComposables.content.
 */
package app.manualentry;

public abstract class ManualEntryKeys {
    public static final X.a_2 manualEntryKey = com.bumptech.glide.d_2.y(
               1648456226,
               ManualEntryComposables.content,
               false);
}
