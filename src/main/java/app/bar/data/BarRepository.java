/*
 * Keeps a user's bars under UsersData/<userId>/Bars in the Firebase Realtime Database and hands
 * them out as LiveData. Every public operation except unbindListener first calls ensureBarsRef,
 * which builds the reference lazily and marks it keepSynced. loadBar and hasBarsWithUnit each
 * return a fresh LiveData that is filled once. getBarsLiveData attaches one BarsListListener,
 * which keeps the shared liveData current until unbindListener removes it. Writes go through
 * BarMapper.toDto, and the numeric child key serves as the bar id.
 */
package app.bar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.WeightUnit;
import app.bar.data.entity.BarEntity;
import app.data.entity.WorkoutSet;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarRepository {


  /**
   * Created on the first save, so all ids from this repository come from one generator and its
   * per-millisecond counter.
   */
  public IdGenerator idGenerator;
  public final FirebaseDatabase database;
  public String userId;
  public DatabaseReference barsRef;
  /**
   * Non-null only while the list listener is registered, which stops getBarsLiveData from
   * attaching a second one.
   */
  public ValueEventListener listener;

  /**
   * Shared by every caller of getBarsLiveData and written only by BarsListListener.
   */
  public MutableLiveData<List<WorkoutSet>> liveData = new MutableLiveData<>();

  public BarRepository(FirebaseDatabase database, String userId) {
    this.database = database;

    this.userId = userId;
  }

  public final void ensureBarsRef() {
    if (barsRef == null) {
      // With userId "u1" this resolves to UsersData/u1/Bars.
      barsRef = database.getReference(String.format("UsersData/%s/Bars", userId));
      // keepSynced keeps a local copy of this node current, so later reads can be answered from
      // the cache.
      barsRef.keepSynced(true);
    }
  }

  public void saveBar(WorkoutSet set) {
    ensureBarsRef();
    if (idGenerator == null) {
      idGenerator = new IdGenerator();
    }
    BarEntity barEntity = Mappers.barMapper.toDto(set);
    // The generated id becomes the child key, and that key is what loaders later parse back into
    // the bar id; the set keeps it too.
    set.id = idGenerator.nextId();
    // setValue replaces the whole child at this key with the entity's fields.
    barsRef.child(Long.toString(set.id))
        .setValue(barEntity);
  }

  public LiveData<WorkoutSet> loadBar(long id) {
    ensureBarsRef();
    final MutableLiveData<WorkoutSet> result = new MutableLiveData<>();
    barsRef.child(String.valueOf(id))
        .addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot dataSnapshot) {
            BarEntity barEntity = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), BarEntity.class);
            // A missing child gives a null entity, so observers then receive null instead of an
            // empty set.
            WorkoutSet workoutSet = barEntity == null ? null : Mappers.barMapper.toEntity(barEntity);
            if (workoutSet != null) {
              // The id is taken from the child key rather than the stored field, so it matches the
              // key that saveBar and update write to.
              workoutSet.id = Long.parseLong(dataSnapshot.getKey());
            }
            result.setValue(workoutSet);
          }

          @Override
          public void onCancelled(DatabaseError databaseError) {
            // On cancel only a log entry is written; result is never set, so observers get no
            // value.
            Logger.logErrorMessage(databaseError.toString());
          }
        });
    return result;
  }

  public LiveData<Boolean> hasBarsWithUnit(WeightUnit unit) {
    ensureBarsRef();
    final MutableLiveData<Boolean> result = new MutableLiveData<>();
    ValueEventListener listener = new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        // Thanks to limitToFirst(1) the count here is only ever 0 or 1.
        result.setValue(dataSnapshot.node.node.getChildCount() > 0L);
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {
        Logger.logErrorMessage(databaseError.toString());
      }
    };
    // Matches children whose unit field equals the unit's ordinal. Fetching at most one match is
    // enough to answer whether any exist.
    barsRef.orderByChild("unit")
        .equalTo(unit.ordinal())
        .limitToFirst(1)
        .addListenerForSingleValueEvent(listener);
    return result;
  }

  public LiveData<List<WorkoutSet>> getBarsLiveData() {
    ensureBarsRef();
    // Registration happens only once; repeated calls return the same LiveData without adding
    // listeners.
    if (listener == null) {
      listener = new BarsListListener(this);
      barsRef.addValueEventListener(listener);
    }
    return liveData;
  }

  public void update(WorkoutSet set) {
    ensureBarsRef();
    // Overwrites the child under the set's current id. Unlike saveBar, no new id is generated
    // here.
    barsRef.child(Long.toString(set.id)).setValue(Mappers.barMapper.toDto(set));
  }

  public void removeAll(List<WorkoutSet> sets) {
    ensureBarsRef();
    Map<String, Object> removals = new HashMap<>();
    for (WorkoutSet set : sets) {
      // In updateChildren a null value deletes that key, so every listed bar is removed in one
      // multi-path write.
      removals.put(Long.toString(set.id), null);
    }
    // No completion listener is passed, so callers are not told when the removal finishes or
    // whether it failed.
    barsRef.updateChildren(removals, null);
  }

  public void unbindListener() {
    // Does nothing if the ref was never built or no listener is attached. Clearing the field lets
    // getBarsLiveData attach a listener again.
    if (barsRef != null && listener != null) {
      barsRef.removeEventListener(listener);
      listener = null;
    }
  }
}
