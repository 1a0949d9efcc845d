/*
 * Keeps the home carousel's selected card in a ViewModel, which outlives view recreation, and
 * drives a weakly held CardsView. onResult attaches a view, shows the cards and applies any card
 * restored by importXml. exportXml and importXml save and restore the selection as the selected
 * activity class's canonical name under the key class. selectCard shows the chosen card,
 * updateCard shows only its title, and showCurrentCard highlights the current one.
 */
package app.home.cards;

import androidx.lifecycle.ViewModel;

import app.scene.model.ActivityEntry;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Provider;
import javax.xml.transform.TransformerException;

/**
 * CardsViewModel -- holds stable state of 2D Cards Carousel Scene
 */

public class CardsViewModel extends ViewModel implements CardsContract {

    public WeakReference<CardsView> view;

    /**
     * Same list object as cardList.cards.
     */
    public List<ActivityEntry> cards;

    public ActivityEntry selectedCard;

    public Provider<XmlWrapper> xmlProvider;
    public XmlParser xmlParser;

    public CardList cardList;

    /**
     * Set by importXml, then applied and cleared by the next onResult.
     */
    public ActivityEntry pendingCard;

    @SuppressWarnings("ConstantConditions")
    public CardsViewModel(Provider<XmlWrapper> xmlProvider,
                          XmlParser xmlParser,
                          CardList cardList) {

        this.view = new WeakReference<>(null);

        this.cardList = cardList;
        this.cards = cardList.cards;

        this.xmlProvider = xmlProvider;
        this.xmlParser = xmlParser;

        // The selection starts at the first card, so the card list must not be empty.
        selectedCard = cards.get(0);
    }

    @Override
    public void onResult(CardsView view) {

        // Replaces any earlier view reference.
        this.view = new WeakReference<>(view);

        if (hasView()) getView().showCards(cards);

        if (pendingCard != null) {

            selectedCard = pendingCard;
            pendingCard = null;

            if (hasView()) {

                getView().showCard(selectedCard);
                getView().showCardTitle(selectedCard);
                getView().setSubtitle(selectedCard.label);
            }
        }

        // Shows the selected card's label.
        if (hasView()) getView().setSubtitle(selectedCard.label);
    }

    @Override
    public String exportXml() {

        XmlWrapper xml = xmlProvider.get();

        xml.putText(
                "class",
                selectedCard.activityClass.getCanonicalName());

        try {
            return xml.toXmlString();
        } catch (TransformerException ex) {
            // The contract's exportXml declares no checked exception, so the transformer failure
            // is rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void importXml(String text) {

        try {

            String activityClassName = xmlParser.parse(text).getText("class");

            // A missing class entry leaves any earlier pending card in place.
            if (activityClassName != null) {

                // try to find activity with same classname
                ActivityEntry foundCard = null;
                // Compares canonical names; with no match pendingCard becomes null, so the next
                // onResult keeps the current selection.
                for (ActivityEntry current : cardList.cards) {
                    if (current.activityClass.getCanonicalName().equals(activityClassName)) {
                        foundCard = current;
                        break;
                    }
                }

                // write selected card for later processing in onResult() handler
                pendingCard = foundCard;
            }

        } catch (Exception cause) {
            // Parse errors and any other failure are rethrown unchecked.
            throw new RuntimeException(cause);
        }
    }

    /**
     * Updates the subtitle and the title of the given card
     */
    @Override
    public void updateCard(ActivityEntry card) {

        // Unlike selectCard, this shows the card's title rather than the card itself.
        selectedCard = card;

        if (hasView()) {
            getView().setSubtitle(card.label);
            getView().showCardTitle(selectedCard);
        }
    }

    @Override
    public void showCurrentCard() {
        if (hasView()) {
            getView().highlightCard(selectedCard);
        }
    }

    @Override
    public void selectCard(ActivityEntry card) {

        selectedCard = card;

        if (hasView()) {
            getView().setSubtitle(card.label);
            getView().showCard(card);
        }
    }



    public CardsView getView() {
        return view.get();
    }

    /**
     * False before the first onResult and after the view has been collected.
     */
    public boolean hasView() {
        return getView() != null;
    }
}
