/*
 * Base type of each item a scene binds, carrying only an int index.
 */
package app.scene.model;

public class Item {
    public int index;
}
