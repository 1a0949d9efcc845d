/*
 * Item identified by a drawable resource id.
 */
package app.scene.model;

public class DrawableItem extends Item {
    public int drawableId;

    public DrawableItem(int drawableId) {
        this.drawableId = drawableId;
    }
}
