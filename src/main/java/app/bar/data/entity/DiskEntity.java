package app.bar.data.entity;

import e.c.b.m.g_2;

/**
 * Disc record with id, weight as a long and unit as an int; the id accessors carry g_2.
 */
public class DiskEntity {

	public long id;
	public long weight;
	public int unit;

	@g_2
	public long getId() {
		return id;
	}

	public long getWeight() {
		return weight;
	}

	public int getUnit() {
		return unit;
	}

	@g_2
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
