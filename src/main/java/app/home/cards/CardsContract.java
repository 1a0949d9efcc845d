/*
 * Operations the carousel screen calls on its state holder; as a Callback<CardsView> it also
 * receives the view.
 */
package app.home.cards;

import app.billing.Callback;
import app.scene.model.ActivityEntry;

public interface CardsContract extends Callback<CardsView> {

    void updateCard(ActivityEntry card);

    void showCurrentCard(); //derived from selectedCard

    void selectCard(ActivityEntry card);

    String exportXml();

    void importXml(String xml);
}
