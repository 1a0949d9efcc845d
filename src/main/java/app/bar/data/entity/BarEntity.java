package app.bar.data.entity;

import com.google.firebase.database.Exclude;

/**
 * Bar record with a numeric id, weight stored as a long, and unit and bar type stored as ints.
 */
public class BarEntity {
    public long id;
    public long weight;
    public int unit;
    public int barType;

    /**
     * The id getter and setter carry Exclude, which the other accessors do not, so the id is treated
     * differently from the stored fields.
     */
    @Exclude
    public long getId() {
        return id;
    }

    public long getWeight() {
        return weight;
    }

    public int getUnit() {
        return unit;
    }

    public int getBarType() {
        return barType;
    }

    @Exclude
    public void setId(long id) {
        this.id = id;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setBarType(int barType) {
        this.barType = barType;
    }

    /**
     * The label in this string is "Bar2", not the class name, so search logs for "Bar2".
     */
    @Override
    public String toString() {
        return "Bar2{" +
                "id='" + id + '\'' +
                ", weight=" + weight +
                ", unit=" + unit +
                ", barType=" + barType +
                '}';
    }
}
