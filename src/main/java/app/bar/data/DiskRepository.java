/*
 * Keeps a user's weight disks under UsersData/<userId>/Disks and exposes them as lists of
 * WeightEntry. Every public method except unbindListener first calls ensureRef, which builds the
 * keepSynced reference lazily. parseDisks is the decoder used by DisksListListener and
 * FilteredRemoveListener. fetchDisks reads once into a fresh LiveData, while observeAll keeps the
 * shared liveData current until unbindListener runs. saveAll adds entries under newly generated
 * keys; replaceAll deletes the children keyed by the given sequences. Both use a single multi-path
 * update.
 */
package app.bar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.DiskEntity;
import app.data.entity.WeightEntry;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference.CompletionListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskRepository {

  public final FirebaseDatabase database;
  /**
   * Created lazily in saveAll; one generator per repository keeps keys distinct within a
   * millisecond.
   */
  public IdGenerator idGenerator;
  public DatabaseReference ref;
  /**
   * Set while observeAll's registration is active, and null otherwise.
   */
  public ValueEventListener listener;

  public String userId;

  public MutableLiveData<List<WeightEntry>> liveData = new MutableLiveData<>();

  public DiskRepository(FirebaseDatabase database, String userId) {
    this.database = database;
    this.userId = userId;
  }

  public final void ensureRef() {
    if (ref == null) {
      ref = database.getReference(String.format("UsersData/%s/Disks", userId));
      ref.keepSynced(true);
    }
  }

  /**
   * Decodes each child into a WeightEntry. The sequence comes from the child key, the unit from
   * the stored ordinal and the weight from hundredths.
   */
  public static List<WeightEntry> parseDisks(DiskRepository repository,
      DataSnapshot dataSnapshot) {
    List<WeightEntry> disks = new ArrayList<>();
    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
      DiskEntity diskEntity = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), DiskEntity.class);
      // The parsed key replaces the stored id; a non-numeric key throws NumberFormatException.
      diskEntity.setId(Long.parseLong(snapshot.getKey()));
      WeightEntry weightEntry = new WeightEntry();
      weightEntry.sequence = diskEntity.getId();
      weightEntry.unit = Mappers.unitMapper.unitAt(diskEntity.getUnit());
      weightEntry.weight = Mappers.weightMapper.fromHundredths(diskEntity.getWeight());
      disks.add(weightEntry);
    }
    return disks;
  }


  public LiveData<List<WeightEntry>> fetchDisks() {
    ensureRef();
    final MutableLiveData<List<WeightEntry>> result = new MutableLiveData<>();
    // The listener fires once, and its result goes into this new LiveData rather than the shared
    // liveData.
    ref.addListenerForSingleValueEvent(new DisksListListener(this, result));
    return result;
  }

  public void saveAll(List<WeightEntry> allAvailableDisks, CompletionListener done) {
    ensureRef();
    Map<String, Object> pushMap = new HashMap<>();
    for (WeightEntry entry : allAvailableDisks) {
      // Because the generator is created inside the loop, an empty list never creates it and sends
      // an empty update.
      if (idGenerator == null) {
        idGenerator = new IdGenerator();
      }
      // Every entry gets a fresh key: two entries saved in millisecond 5 get keys 5001 and 5002.
      // The entry's own sequence is stored separately as the value's id field.
      String key = Long.toString(idGenerator.nextId());
      DiskEntity value = new DiskEntity();
      value.setId(entry.sequence);
      value.setUnit(entry.unit.ordinal());
      value.setWeight(Mappers.weightMapper.toHundredths(entry.weight));
      pushMap.put(key, value);
    }
    // All entries land in one updateChildren call, and done is invoked when it completes.
    ref.updateChildren(pushMap, done);
  }

  public void replaceAll(List<WeightEntry> filtered, final CompletionListener done) {
    ensureRef();
    Map<String, Object> pushMap = new HashMap<>();
    for (WeightEntry entry : filtered) {
      // A null value deletes the child keyed by this entry's sequence; children not in the list
      // are left alone.
      pushMap.put(String.valueOf(entry.sequence), null);
    }
    ref.updateChildren(pushMap, done);
  }

  public void unbindListener() {
    if (ref != null && listener != null) {
      ref.removeEventListener(listener);
      listener = null;
    }
  }

  public LiveData<List<WeightEntry>> observeAll() {
    ensureRef();
    if (listener == null) {
      listener = new DisksListListener(this, liveData);
      // registers the listener for continuous value updates on the query
      Query query = ref;
      // The same listener instance is stored in the field, so unbindListener can remove this
      // registration later.
      query.addEventRegistration(new ValueEventRegistration(query.repo, listener, query.getSpec()));
    }
    return liveData;
  }

  /**
   * Completion hook with no arguments; FilteredRemoveListener calls it after a successful removal.
   */
  public interface DoneCallback {

    void onDone();
  }
}
