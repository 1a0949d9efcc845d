/*
 * Callbacks the presenter uses to show a mode, edit mode or templates.
 */
package app.ui.memory.mvp;

import app.data.entity.SetTemplate;

import java.util.List;

public interface WeightMemoryView {
    void showMode(MemoryMode mode);
    void showEditMode();
    void showWeights(List<SetTemplate> weights);
}
