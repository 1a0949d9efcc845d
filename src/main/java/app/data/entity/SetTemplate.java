package app.data.entity;

import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Identity depends only on id, so two unsaved templates that share an id count as equal.
 */
public class SetTemplate {

    public long id;

    public long groupId;

    public boolean archived;

    public float ratio;

    public BigDecimal weight;

    public WeightUnit unit;

    public String name;


// Returns a hash code value for the object
@Override public int hashCode() {
    // Use Objects.hash to compute the hash code value
    return Objects.hash(id);
}

    // Compare for equality
    @Override public boolean equals(Object obj) {
        if (this == obj) {return true;}

        // An exact class check, so subclasses are never equal to a SetTemplate.
        if (obj == null || obj.getClass() != SetTemplate.class)
            return false;

        SetTemplate other = (SetTemplate) obj;
        return this.id == other.id;
    }
}
