/*
 * Switch table mapping FieldVisibility ordinals to case numbers 1 to 3, while any other ordinals
 * stay 0. Each NoSuchFieldError is caught so that one missing constant leaves the other entries
 * intact.
 */
package app.address;

public abstract class VisibilityMapping {
    public static final int[] $SwitchMap$app$address$FieldVisibility;

    static {
        int[] mapping = new int[FieldVisibility.values().length];
        try {
            mapping[FieldVisibility.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldVisibility.OPTIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldVisibility.REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$address$FieldVisibility = mapping;
    }
}
