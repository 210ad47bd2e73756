package app.forms;

/** One country entry of a lookup table: its code, its name and its dialling prefix. */
public final class CountryInfo {
    public final String code;
    public final String name;
    public final String prefix;

    public CountryInfo(String code, String name, String prefix) {
        this.code = code;
        this.name = name;
        this.prefix = prefix;
    }
}
