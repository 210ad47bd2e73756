/*
 * Names three access kinds as plain constants with no attached value.
 */
package app.enums;

public enum AccessCategory {
    bank,
    access,
    invite
}
