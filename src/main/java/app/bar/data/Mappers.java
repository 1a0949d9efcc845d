/*
 * Holds one shared static instance of each converter and mapper. Repositories and listeners reach
 * them through these fields instead of creating their own.
 */
package app.bar.data;

import app.settings.units.ConversionHelper;
import app.settings.units.HundredthsConverter;
import app.settings.units.UnitByIndex;

public class Mappers {

  public static final Mappers EMPTY = null;

  public static final ConversionHelper barConverter = new ConversionHelper();
  public static final UnitByIndex unitMapper = new UnitByIndex();
  public static final HundredthsConverter weightMapper = new HundredthsConverter();
  /**
   * Static fields initialise in declaration order when Mappers is first used.
   */
  public static final BarMapper barMapper = new BarMapper();
  public static final PlaceholderMapper placeholderMapper = new PlaceholderMapper();
  public static final ItemDtoMapper itemMapper = new ItemDtoMapper();
  public static final HistoryMapper historyMapper = new HistoryMapper();

  public Mappers() {
  }
}
