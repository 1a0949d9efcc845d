/*
 * Builds a new CardsViewModel on each get call, resolving the XML parser and the card list at that
 * moment from the stored providers.
 */
package app.home.cards;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.xml.XmlParser;
import app.xml.XmlWrapper;

public final class CardsViewModelFactory implements Factory<CardsViewModel> {

    public final Provider<XmlWrapper> xmlWrapperProvider;
    public final Provider<XmlParser> xmlParserProvider;
    public final Provider<CardList> cardListProvider;

    public CardsViewModelFactory(Provider<XmlWrapper> xmlWrapperProvider,
                                 Provider<XmlParser> xmlParserProvider,
                                 Provider<CardList> cardListProvider) {
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParserProvider = xmlParserProvider;
        this.cardListProvider = cardListProvider;
    }

    @Override
    public CardsViewModel get() {
        // The wrapper provider is passed unresolved, so exportXml asks it for a wrapper on each
        // export.
        return new CardsViewModel(xmlWrapperProvider, xmlParserProvider.get(), cardListProvider.get());
    }
}
