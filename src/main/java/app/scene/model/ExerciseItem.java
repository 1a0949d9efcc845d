/*
 * Item holding a workout set, its drawable id and whether the weight text gets the unit suffix.
 */
package app.scene.model;

import app.data.entity.WorkoutSet;

public class ExerciseItem extends Item {

    public WorkoutSet bar;
    public int drawableId;
    /**
     * When true, SelectBarCardScene appends the set's unit label to the weight.
     */
    public boolean useSuffix;

    public ExerciseItem(WorkoutSet bar, int drawableId, boolean useSuffix) {
        this.bar = bar;
        this.drawableId = drawableId;
        this.useSuffix = useSuffix;
    }
}
