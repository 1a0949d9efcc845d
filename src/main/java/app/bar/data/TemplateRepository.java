/*
 * Keeps set templates under UsersData/<userId>/Templates, each keyed by its id and tied to a bar
 * through its barid field. Queries on barid serve both the one-time findListByBarId and the
 * continuous observeByBarId, which share BarListCallback to decode results. saveTemplate gives an
 * id only to templates that lack one. removeByBarId reads the matching children once and hands
 * them to TemplateRemoveListener for deletion.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.data.entity.SetTemplate;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class TemplateRepository {

  public IdGenerator idGenerator;
  public long lastUpdated;

  public final DatabaseReference dbRef;

  public ValueEventListener listener;

  public MutableLiveData<List<SetTemplate>> liveData;

  public TemplateRepository(FirebaseDatabase dbRef, String userId) {
    this.dbRef = dbRef.getReference(String.format("UsersData/%s/Templates", userId));
    this.dbRef.keepSynced(true);
  }

  public MutableLiveData<List<SetTemplate>> findListByBarId(long barId) {
    MutableLiveData<List<SetTemplate>> result = new MutableLiveData<>();
    // Every call gets its own LiveData, filled once from this query.
    dbRef.orderByChild("barid").equalTo(barId).addListenerForSingleValueEvent(new BarListCallback(this, result));
    return result;
  }

  /**
   * The bar's templates, kept up to date while the listener is attached.
   */
  public MutableLiveData<List<SetTemplate>> observeByBarId(long barId) {
    if (liveData == null) {
      liveData = new MutableLiveData<>();
    }
    // Only the first call attaches a query. A later call with a different barId returns the same
    // LiveData, still bound to the first bar, until detachListener clears the field.
    if (listener == null) {
      listener = new BarListCallback(this, liveData);
      dbRef.orderByChild("barid").equalTo(barId).addValueEventListener(listener);
    }
    return liveData;
  }

  /**
   * Stores the template, under a new id when it has none.
   */
  public void saveTemplate(SetTemplate template) {
    // An id of 0 marks an unsaved template; one saved in millisecond 9 would get id 9001. A
    // non-zero id overwrites its existing child.
    if (template.id == 0) {
      if (idGenerator == null) {
        idGenerator = new IdGenerator();
      }
      template.id = idGenerator.nextId();
    }
    dbRef.child(Long.toString(template.id)).setValue(Mappers.itemMapper.toDto(template));
  }

  public void removeTemplate(SetTemplate template) {
    // Writing null deletes this child.
    dbRef.child(Long.toString(template.id)).setValue(null);
  }

  public void removeByBarId(long barId) {
    dbRef.orderByChild("barid").equalTo(barId).addListenerForSingleValueEvent(new TemplateRemoveListener(this));
  }

  public void detachListener() {
    // Clearing the field lets the next observeByBarId call attach a fresh query.
    if (listener != null) {
      dbRef.removeEventListener(listener);
      listener = null;
    }
  }
}
