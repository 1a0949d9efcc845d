/*
 * Converts between the stored item record and the SetTemplate model field by field. Weight travels
 * as hundredths and unit as an enum ordinal through the shared Mappers converters.
 */
package app.bar.data;

import app.bar.data.entity.ItemDto;
import app.data.entity.SetTemplate;

public class ItemDtoMapper {


  public ItemDtoMapper() {
  }

  public SetTemplate toEntity(ItemDto dto) {
    SetTemplate entity = new SetTemplate();
    entity.id = dto.getId();
    // Field pairs are barid to groupId, percent to ratio, comment to name and balanced to
    // archived; toDto writes them back in the same pairs.
    entity.groupId = dto.getBarid();
    entity.weight = Mappers.weightMapper.fromHundredths(dto.getWeight());
    entity.unit = Mappers.unitMapper.unitAt(dto.getUnit());
    entity.ratio = dto.getPercent();
    entity.name = dto.getComment();
    entity.archived = dto.isBalanced();
    return entity;
  }

  public ItemDto toDto(SetTemplate model) {
    ItemDto dto = new ItemDto();
    dto.setId(model.id);
    dto.setBarid(model.groupId);
    dto.setWeight(Mappers.weightMapper.toHundredths(model.weight));
    dto.setUnit(model.unit.ordinal());
    dto.setPercent(model.ratio);
    dto.setComment(model.name);
    dto.setBalanced(model.archived);
    return dto;
  }
}
