package app.home.cards;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.xml.XmlParser;
import app.xml.XmlWrapper;

public final class CardsViewModelFactory implements Factory<CardsViewModel> {

    public final Provider<XmlWrapper> xmlProviderRef;
    public final Provider<XmlParser> storeProvider;
    public final Provider<CardList> cardListProvider;

    public CardsViewModelFactory(Provider<XmlWrapper> xmlProviderRef,
                                 Provider<XmlParser> store,
                                 Provider<CardList> cardListProvider) {
        this.xmlProviderRef = xmlProviderRef;
        this.storeProvider = store;
        this.cardListProvider = cardListProvider;
    }

    @Override
    public CardsViewModel get() {
        // The XmlWrapper provider itself is passed, so each export gets a new wrapper; the parser
        // and card list are resolved once.
        return new CardsViewModel(xmlProviderRef, storeProvider.get(), cardListProvider.get());
    }
}
