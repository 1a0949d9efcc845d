/*
 * Enum of four constants with no fields or behavior.
 */
package app.billing.model;

public enum ChainStyle {
    STRAIGHT,
    CURLY,
    DUMBBELL,
    DOUBLE_DUMBBELL
}
