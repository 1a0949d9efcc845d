package app.settings.units;

/**
 * Holds no members.
 */
public class ConversionHelper {
}
