/*
 * Mutable data holder with public fields for a bar, a weight, one bill, a list of bills and a set
 * template; it has no logic.
 */
package app.billing.model;

import app.billing.bill.Bill;
import app.data.entity.SetTemplate;
import app.data.entity.WorkoutSet;

import java.math.BigDecimal;
import java.util.List;

public class Product {

    public WorkoutSet bar;
    public BigDecimal weight;
    public Bill bill;
    public List<Bill> bills;
    public SetTemplate template;
}
