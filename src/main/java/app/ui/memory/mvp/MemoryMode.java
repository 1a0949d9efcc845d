package app.ui.memory.mvp;

/**
 * Display mode of the weight template list.
 */
public enum MemoryMode {
    /**
     * Режим просмотра.
     */
    NORMAL,
    /**
     * Режим редактирования.
     */
    EDIT,
    /**
     * Показ истории.
     */
    HISTORY
}
