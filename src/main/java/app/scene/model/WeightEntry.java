/*
 * Item for the assembled bar scenes: a Bill whose oneSide and otherSide lists become plate disks,
 * plus the minimum and maximum weights shown as labels.
 */
package app.scene.model;

import app.billing.bill.Bill;

import java.math.BigDecimal;

public class WeightEntry extends Item {

    public Bill badge;
    public BigDecimal minWeight;
    /**
     * Must be non-null when bound, because bindWeight compares it with zero.
     */
    public BigDecimal maxWeight;

    public WeightEntry(Bill badge, BigDecimal minWeight, BigDecimal maxWeight) {
        this.badge = badge;
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
    }
}
