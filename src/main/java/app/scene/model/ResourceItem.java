/*
 * Drawable item paired with a ChainStyle resource.
 */
package app.scene.model;

import app.billing.model.ChainStyle;

public class ResourceItem extends DrawableItem {

    public ChainStyle resource;

    public ResourceItem(ChainStyle resource, int drawableId) {
        super(drawableId);
        this.resource = resource;
    }
}
