package com.pelvetix.quickbarbell.views.recyclerview.memoryview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetix.apps.quickbarbell.R;

import app.data.entity.SetTemplate;
import app.settings.WeightUnit;
import app.util.AppUtils;

import java.math.BigDecimal;

/**
 * One weight template in the list: its name, percentage and weight, and a status mark for the
 * list's mode.
 */
public class HLWeightMemoryView extends LinearLayout {

    /**
     * The mark setStatus shows for each mode. Any value not listed there, including null, shows
     * the NORMAL mark.
     */
    public enum Status {
        NORMAL,
        CHECKED,
        UNCHECKED,
        HISTORY
    }

    public SetTemplate weightTemplate;
    public int weight;
    public WeightUnit unit = WeightUnit.KILOGRAM;
    public Status status = Status.NORMAL;

    public HLWeightMemoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks the child up on every call. Setters therefore work only once the layout with these ids
     * is inflated into this view; before that setText is called on null.
     */
    private TextView text(int id) {
        return findViewById(id);
    }

    public SetTemplate getWeightTemplate() {
        return weightTemplate;
    }

    public void setWeightTemplate(SetTemplate weightTemplate) {
        this.weightTemplate = weightTemplate;
    }

    public void setComment(String comment) {
        text(R.id.templateComment).setText(comment);
    }

    /**
     * formatDecimal rounds to two places and drops trailing zeros, so 80f shows as "80". Noise
     * from widening the float to double does not reach the text.
     */
    public void setPercent(float percent) {
        text(R.id.templatePercent).setText(getContext().getString(R.string.wm_percent,
                AppUtils.formatDecimal(BigDecimal.valueOf(percent))));
    }

    /**
     * setWeight and setUnit both redraw from the two fields, so they can be called in either
     * order. Until setUnit is called the unit is KILOGRAM.
     */
    public void setWeight(int weight) {
        this.weight = weight;
        showWeight();
    }

    public void setUnit(WeightUnit unit) {
        this.unit = unit;
        showWeight();
    }

    private void showWeight() {
        text(R.id.templateWeight).setText(getContext().getString(R.string.wm_weight, weight, unit.label));
    }

    public void setStatus(Status status) {
        this.status = status;
        int mark = status == Status.CHECKED ? R.string.wm_checked : status == Status.UNCHECKED
                ? R.string.wm_unchecked : status == Status.HISTORY ? R.string.wm_history : R.string.wm_normal;
        text(R.id.templateStatus).setText(mark);
    }
}
