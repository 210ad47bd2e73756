// Holder for a generated short name: the log tree App.onCreate plants first (logging.LogTree); nothing else reads it.
package android.support.v4.media;

public final class a_2 {
    public static logging.LogTree b_3;
}
