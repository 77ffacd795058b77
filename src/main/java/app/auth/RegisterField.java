/*
 * Lists five registration form fields, with ordinals running from DISPLAY_NAME at 0 to CONFIRM at
 * 4.
 */
package app.auth;

public enum RegisterField {
    DISPLAY_NAME,
    USERNAME,
    EMAIL,
    PASSWORD,
    CONFIRM
}
