package app.home.cards;

import dagger.internal.Factory;

/**
 * Creates a new CardList on every call.
 */
public final class CardListProvider implements Factory<CardList> {

    /**
     * Stateless, so one shared instance serves every injection site.
     */
    public static final CardListProvider INSTANCE = new CardListProvider();

    @Override
    public CardList get() {
        // No caching: each call builds a fresh list and re-reads the label strings.
        return new CardList();
    }
}
