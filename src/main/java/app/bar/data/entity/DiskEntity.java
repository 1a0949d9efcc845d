package app.bar.data.entity;

import com.google.firebase.database.Exclude;

/**
 * Disc record with id, weight as a long and unit as an int; the id accessors carry Exclude.
 */
public class DiskEntity {

	public long id;
	public long weight;
	public int unit;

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

	/**
	 * The log label is "FDisk".
	 */
	@Override
	public String toString() {
		return "FDisk{" +
				"id=" + id +
				", weight=" + weight +
				", unit=" + unit +
				'}';
	}
}
