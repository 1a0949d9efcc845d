package app.ui.recycler.ids;

import c.t.d.l;

/**
 * Предоставляет источник id для селектора выборов
 */
public interface StableIdProvider {
    /**
     * Связывает элемент вьюхолдера с идентификатором
     * @return Источник Id
     */
    l.a<Long> createIdSource();
}
