/*
 * Mapper with no fields or behavior; Mappers keeps one instance of it.
 */
package app.bar.data;

public class PlaceholderMapper {

  public PlaceholderMapper() {}
}
