/*
 * Single-constant enum that carries its data-access notice URI string, which getValue returns.
 */
package jallelor;

public enum NoticeType {
    DATA("stripe://data-access-notice");

    private final String value;

    NoticeType(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
