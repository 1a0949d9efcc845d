/*
 * Display operations the carousel state holder drives: the card list, one card, its title,
 * highlight and subtitle.
 */
package app.home.cards;

import app.scene.model.ActivityEntry;

import java.util.List;

public interface CardsView {

    void setSubtitle(String string);

    void showCards(List<ActivityEntry> cards);

    void showCard(ActivityEntry card);

    void highlightCard(ActivityEntry card);

    void showCardTitle(ActivityEntry card);
}
