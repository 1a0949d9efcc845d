package app.bar.data.entity;

import com.google.firebase.database.Exclude;

/**
 * A weight template as stored in the database; the id is the node's key, not a stored value.
 */
public class ItemDto {
    public long id;
    public long barid;
    public long weight;
    public int unit;
    public float percent;
    public String comment;
    public boolean balanced;

    /**
     * Both accessors are excluded, so the mapper does not take the id as a stored property. The id
     * is the node's key, as the class comment says, and is not kept among the stored fields.
     */
    @Exclude
    public long getId() {
        return id;
    }

    @Exclude
    public void setId(long id) {
        this.id = id;
    }

    public long getBarid() {
        return barid;
    }

    public void setBarid(long barid) {
        this.barid = barid;
    }

    public long getWeight() {
        return weight;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isBalanced() {
        return balanced;
    }

    public void setBalanced(boolean balanced) {
        this.balanced = balanced;
    }
}
