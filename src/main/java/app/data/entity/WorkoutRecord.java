/*
 * Holds one dated weight reading with its unit, keeping both a raw millisecond timestamp and a
 * Date; it defines no equals, so instances compare by identity.
 */
package app.data.entity;

import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.Date;

public class WorkoutRecord {

    public long id;

    public long timestamp;

    public Date date;

    public BigDecimal weight;

    public WeightUnit unit;

    public WorkoutRecord() {

    }

    public WorkoutRecord(long timestamp, Date date, BigDecimal weight, WeightUnit unit) {
        this.timestamp = timestamp;
        this.date = date;
        this.weight = weight;
        this.unit = unit;
    }
}
