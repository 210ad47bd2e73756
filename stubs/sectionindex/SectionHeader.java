// Stand-in for the fast-scroll library's text indicator, under the name the app imports (the library is not served by any registry here).
package sectionindex;

public class SectionHeader {
    public final String text;

    public SectionHeader(String text) {
        this.text = text;
    }
}
