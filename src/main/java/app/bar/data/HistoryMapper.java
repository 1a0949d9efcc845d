/*
 * Copies fields in both directions between the stored WeightHistoryEntity and the WorkoutRecord
 * model. On the entity side, weight goes through Mappers.weightMapper, the unit through
 * Mappers.unitMapper as an index, and the date through Mappers.barConverter as a timestamp.
 */
package app.bar.data;

import app.data.entity.WorkoutRecord;
import app.bar.data.entity.WeightHistoryEntity;

public class HistoryMapper {

    public WorkoutRecord toModel(WeightHistoryEntity source){
        WorkoutRecord target = new WorkoutRecord();
        target.id = source.getId();
        // The entity's templateId is carried in the model's timestamp field, and toEntity reads it
        // back from there, so a round trip keeps it.
        target.timestamp = source.getTemplateId();
        target.weight = Mappers.weightMapper.fromHundredths(source.getWeight());
        target.unit = Mappers.unitMapper.unitAt(source.getUnit());
        target.date = Mappers.barConverter.fromTimestamp(source.getDate());
        return target;
    }

    public WeightHistoryEntity toEntity(WorkoutRecord source){
        WeightHistoryEntity target = new WeightHistoryEntity();
        target.setId(source.id);
        target.setTemplateId(source.timestamp);
        target.setWeight(Mappers.weightMapper.toHundredths(source.weight));
        target.setUnit(Mappers.unitMapper.indexOf(source.unit));
        target.setDate(Mappers.barConverter.dateToTimestamp(source.date));
        return target;
    }
}
