package app.styles;

public abstract class StyleableAttrs {

    /**
     * Each array is in ascending order; mainAttrs and iconAttrs both start with the same id.
     */
    public static final int[] mainAttrs = new int[] {
            16843173,
            16843551,
            16844359,
            2130968636,
            2130969446
    };

    public static final int[] itemAttrs = new int[] {
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312
    };

    public static final int[] listAttrs = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969303,
            2130969313,
            2130969314,
            2130969315,
            2130970364
    };

    public static final int[] textAttrs = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] iconAttrs = new int[] {
            16843173,
            16844052
    };

}
