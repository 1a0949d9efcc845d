package app.core.main.ui.recycler.weights.row;

import app.data.entity.WeightEntry;
import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Plates of one weight and unit in the weights list: how many there are, and the stored plates
 * when they are. showHalves tells that the user also has plates in the other unit.
 */
public class WeightRowItem extends WeightRow {
    public BigDecimal weight;
    public int count;
    public WeightUnit unit;
    public boolean showHalves;
    public List<WeightEntry> entries = new ArrayList<>();

    public WeightRowItem(WeightEntry plate) {
        // One stored plate makes a row with a count of 1 and keeps that plate in entries.
        this(plate.weight, 1, plate.unit, true);
        entries.add(plate);
    }

    public WeightRowItem(BigDecimal weight, Integer count, WeightUnit unit, boolean showHalves) {
        this.weight = weight;
        // The count is unboxed here, so a null count throws NullPointerException.
        this.count = count;
        this.unit = unit;
        this.showHalves = showHalves;
    }
}
