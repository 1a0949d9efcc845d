package app.ui.recycler.ids;

import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;

/**
 * Предоставляет источник id для селектора выборов
 */
public interface StableIdProvider {
    /**
     * Связывает элемент вьюхолдера с идентификатором
     * @return Источник Id
     */
    ItemDetails<Long> createIdSource();
}
