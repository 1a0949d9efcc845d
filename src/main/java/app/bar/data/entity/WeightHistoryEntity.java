/*
 * Plain bean for one weight-history record: template id, weight as a long, unit as an int index
 * and a date timestamp. The Firebase mapper works through the getters and setters, and Exclude
 * keeps the id out of the stored fields.
 */
package app.bar.data.entity;

import com.google.firebase.database.Exclude;

public class WeightHistoryEntity {

	public long id;
	public long templateId;
	public long weight;
	public int unit;
	public long date;

	/**
	 * Only the id accessors carry Exclude.
	 */
	@Exclude
	public long getId() {
		return id;
	}

		public long getTemplateId() {
			return templateId;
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

		public void setTemplateId(long templateId) {
			this.templateId = templateId;
		}

		public void setWeight(long weight) {
			this.weight = weight;
		}

		public void setUnit(int unit) {
			this.unit = unit;
		}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	@Override
	public String toString() {
		// The date is not included in this string.
		return "FWeightHistory{" +
				"id=" + id +
				", templateId=" + templateId +
				", weight=" + weight +
				", unit=" + unit +
				'}';
	}
}
