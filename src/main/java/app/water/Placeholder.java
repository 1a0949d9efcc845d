/*
 * Declares an empty class with no fields or methods.
 */
package app.water;

public class Placeholder
{
}
