package attributes;

/** The XML attribute names the parser knows; any other name is UNSUPPORTED. */
public enum AttributeName {
    id, width, height, style, UNSUPPORTED;

    public static AttributeName fromString(String name) {
        for (AttributeName value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return UNSUPPORTED;
    }
}
