/*
 * Backs the weight history screen for one bar template, taken from the injected product or,
 * failing that, looked up by an id read from XML. Once onResult receives a view, it connects that
 * view to shared live data holding the workout records that match the template id. The view is
 * held weakly and most view calls check it first; onResult must run before setItems sees a count
 * change. Change listeners are told when a template becomes available.
 */
package app.screens.weighthistory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.entity.SetTemplate;
import app.data.entity.WorkoutRecord;
import app.bar.data.HistoriesListListener;
import app.bar.data.HistoryRepository;
import app.bar.data.SingleBarListener;
import app.bar.data.TemplateRepository;
import app.billing.model.Product;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import javax.xml.transform.TransformerException;

public class WeightHistoryPresenter extends ViewModel implements WeightHistoryPresenterContract {

    public final HistoryRepository historyRepository;
    public final TemplateRepository templateRepository;
    public SetTemplate template;
    public LiveData<List<WorkoutRecord>> items;
    public WeightHistoryCallback listener;
    public int lastCount;
    public List<WorkoutRecord> itemList;
    public boolean templateLoaded = false;
    public Provider<XmlWrapper> xmlProvider;
    public XmlParser xmlParser;
    /**
     * Held weakly so this ViewModel never keeps a destroyed view alive; getView returns null
     * before onResult or once the view is collected.
     */
    public WeakReference<WeightHistoryView> viewRef = new WeakReference(null);

    public WeightHistoryPresenter(
            @NonNull Product template,
            final Provider<XmlWrapper> xmlProvider,
            XmlParser xmlParser,
            TemplateRepository templateRepository,
            HistoryRepository historyRepository
    ) {
        this.template = template.template;
        this.itemList = new ArrayList<>();
        this.xmlProvider = xmlProvider;
        this.xmlParser = xmlParser;
        this.historyRepository = historyRepository;
        this.templateRepository = templateRepository;
        // With a template already present, loadTemplate(null) only marks it as loaded; no listener
        // exists yet, so no one is notified.
        if (this.template != null) {
            loadTemplate(null);
        }
    }

    @Override
    public void sync() {
        HistoryRepository repository = historyRepository;
        List<WorkoutRecord> items = itemList;
        if (repository != null) {
            // Write a null value for the id of every listed record
            Map<String, Object> itemsMap = new HashMap<>();

            // Keys are record ids as strings, each mapped to null, and all of them are sent in one
            // updateChildren call.
            for (WorkoutRecord workoutRecord : items) {
                itemsMap.put(String.valueOf(workoutRecord.id), null);
            }

            repository.ref.updateChildren(itemsMap, null);


            if (getView() != null) {
                getView().showEmptyView();
                getView().showSaved();
            }
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public void onResult(@NonNull WeightHistoryView views) {
        WeightHistoryView view = views;
        this.viewRef = new WeakReference(view);

        getView().setName(this.template.name);

        if (this.items == null) {
            HistoryRepository repository = historyRepository;
            SetTemplate template = this.template;
            long templateId = template.id;

            // A lastUpdated of 0 counts as unset: with template 7 it becomes 7, and a later
            // request for template 9 on that repository throws rather than mixing the two lists.
            if (repository.lastUpdated > 0
                    && repository.lastUpdated != templateId) {
                throw new RuntimeException("Used different bar id");
            }
            repository.lastUpdated = templateId;

            // Created once and shared through the repository, so a second onResult reuses the same
            // query instead of adding another listener.
            if (repository.liveData == null) {
                repository.liveData = new MutableLiveData<>();
            }
            if (repository.listener == null) {
                repository.listener = new HistoriesListListener(repository);
                repository.ref.orderByChild("templateId").equalTo(templateId).addValueEventListener(repository.listener);
            }
            this.items = repository.liveData;
        }

        // Observing with the view's lifecycle owner stops delivery when that view is destroyed;
        // each onResult registers another observer.
        this.items.observe(getView().getLifecycle(), (list) -> {
            getView().updateList(list);
        });

    }

    @Override
    public String getXml() {
        XmlWrapper root = this.xmlProvider.get();
        root.putLong("templateId", this.template.id);
        try {
            return root.toXmlString();
        } catch (TransformerException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void refreshView() {
        if (getView() != null) {
            getView().clearView();
        }

    }

    /**
     * A known template skips loading, an id starts a one-shot fetch that reports to
     * onTemplateLoaded, and having neither throws. The final check notifies only if the template
     * is already set when this method returns.
     */
    public final void loadTemplate(Long templateId) {
        if (template != null) {
            // No action
        } else if (templateId != null) {
            // Load template
            long id = templateId;
            TemplateRepository repository = this.templateRepository;

            if (repository == null) throw new NullPointerException();
            MutableLiveData<SetTemplate> res = new MutableLiveData();
            repository.dbRef.child(String.valueOf(id)).addListenerForSingleValueEvent(
                    new SingleBarListener(repository, res));

            // observeForever is tied to no lifecycle, so the fetched template arrives even while
            // no view is attached.
            res.observeForever(
                    this::onTemplateLoaded
            );
        } else {
            throw new RuntimeException("TemplateId was not provided");
        }

        if (template != null) {
            templateLoaded = true;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    public void onTemplateLoaded(@Nullable SetTemplate template) {
        // Stores even a null result, but only a non-null template sets templateLoaded and notifies
        // the listener.
        this.template = template;
        if (template != null) {
            templateLoaded = true;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    @Override
    public void loadFromXml(String xml) {
        // Once a template has loaded, saved XML is ignored, so restoring state cannot replace it.
        if (templateLoaded) {
            return;
        }

        try {
            XmlWrapper root = xmlParser.parse(xml);
            Long templateId = root.getLong("templateId");
            // A missing templateId gives null and loadTemplate throws; that error and any parse
            // failure come out wrapped in a RuntimeException.
            loadTemplate(templateId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setItems(List<WorkoutRecord> newItems) {
        if (getView() == null) return;

        // Counts come from the view's list, not from newItems. Going from 0 to 3 rows shows the
        // content, shows the add button when the live list size differs from 3, and sets hasItems
        // to true. Going from 3 to 0 shows the empty view. Going from 3 to 5 only refreshes the
        // two flags.
        int lastCount = this.lastCount;
        int currCount = getView().getItems().size();
        this.lastCount = currCount;

        boolean changed = lastCount != currCount;
        boolean firstItemsAdded = lastCount == 0 && currCount != 0;
        boolean lastItemRemoved = lastCount != 0 && currCount == 0;

        itemList.clear();
        itemList.addAll(newItems);

        if (firstItemsAdded) {
            getView().showContent();
        } else if (lastItemRemoved) {
            getView().showEmptyView();
        }

        if (changed) {
            getView().setShowAddButton(items.getValue().size() != currCount);
            getView().setHasItems(currCount != 0);
        }
    }

    @Override
    public void setChangeListener(WeightHistoryCallback callback) {
        listener = callback;
        // A listener added after the template has loaded is told at once, so the order of
        // registration does not matter.
        if (templateLoaded) {
            callback.onChanged();
        }
    }

    public WeightHistoryView getView() {
        return viewRef.get();
    }
}
