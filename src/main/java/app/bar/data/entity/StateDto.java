package app.bar.data.entity;

/**
 * The user's screen state kept in the database: the bar chosen on the home screen.
 */
public class StateDto {
    /**
     * Public with no accessors, so the database mapper reads and writes it as the field barId.
     */
    public long barId;
}
