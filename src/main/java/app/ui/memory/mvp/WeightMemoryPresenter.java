/*
 * Contract for the memory list presenter: it holds templates and history, tracks the MemoryMode,
 * and gets its view through the Callback result.
 */
package app.ui.memory.mvp;

import app.billing.Callback;
import app.data.entity.SetTemplate;

import java.util.List;

public interface WeightMemoryPresenter extends Callback<WeightMemoryView> {
    void setWeights(List<SetTemplate> weights);
    void setHistoryWeights(List<SetTemplate> weights);
    List<SetTemplate> getWeights();
    void setMode(MemoryMode mode);
    MemoryMode getMode();
    void enterEdit();
    boolean isHistory();
}
