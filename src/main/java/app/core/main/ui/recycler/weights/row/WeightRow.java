package app.core.main.ui.recycler.weights.row;

/**
 * A row of the weights list: a bar (WeightRowHeader) or plates of one weight and unit
 * (WeightRowItem).
 */
public abstract class WeightRow {
}
