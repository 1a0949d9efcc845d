/*
 * Converts between the stored bar record and the in-memory workout set. toEntity reads a BarEntity
 * into a WorkoutSet, and toDto writes one back. Bar type and unit travel as enum ordinals and
 * weight as hundredths, all through the shared Mappers converters.
 */
package app.bar.data;

import app.bar.data.entity.BarEntity;
import app.data.entity.WorkoutSet;
import app.billing.model.ChainStyle;

/**
 * Mapping between database entity and domain model
 */
public class BarMapper {
  public BarMapper() {
  }


  public WorkoutSet toEntity(BarEntity entity) {
    WorkoutSet set = new WorkoutSet();
    set.id = entity.getId();
    // The stored int indexes ChainStyle.values(), so a value outside that range throws
    // ArrayIndexOutOfBoundsException.
    set.barType = ChainStyle.values()[entity.getBarType()];
    set.unit = Mappers.unitMapper.unitAt(entity.getUnit());
    set.weight = Mappers.weightMapper.fromHundredths(entity.getWeight());
    return set;
  }

  public BarEntity toDto(WorkoutSet set) {
    BarEntity entity = new BarEntity();
    entity.setId(set.id);
    entity.setBarType(set.barType.ordinal());
    entity.setUnit(set.unit.ordinal());
    entity.setWeight(Mappers.weightMapper.toHundredths(set.weight));
    return entity;
  }

}
