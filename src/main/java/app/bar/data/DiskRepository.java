package app.bar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.DiskEntity;
import app.data.entity.WeightEntry;
import e.c.b.m.a;
import e.c.b.m.w.r0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskRepository {

  public final e.c.b.m.h_2 database;
  public IdGenerator idGenerator;
  public e.c.b.m.e_2 ref;
  public e.c.b.m.s listener;

  public String userId;

  public MutableLiveData<List<WeightEntry>> liveData = new MutableLiveData<>();

  public DiskRepository(e.c.b.m.h_2 database, String userId) {
    this.database = database;
    this.userId = userId;
  }

  /**
   * Builds the disks reference on first use; every other method calls this before touching ref.
   */
  public final void ensureRef() {
    if (ref == null) {
      ref = database.a(String.format("UsersData/%s/Disks", userId));
      ref.f(true);
    }
  }

  public static List<WeightEntry> parseDisks(DiskRepository repository,
      a dataSnapshot) {
    List<WeightEntry> disks = new ArrayList<>();
    for (a snapshot : dataSnapshot.a()) {
      DiskEntity diskEntity = e.c.b.m.w.y0.p.a.b(snapshot.a_4.c.getValue(), DiskEntity.class);
      // The child key is the disk id; a key that is not a number throws NumberFormatException.
      diskEntity.setId(Long.parseLong(snapshot.b()));
      WeightEntry weightEntry = new WeightEntry();
      // The stored id becomes the entry's sequence, which replaceAll later uses as the key to
      // delete.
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
    ref.b(new DisksListListener(this, result));
    return result;
  }

  public void saveAll(List<WeightEntry> allAvailableDisks, e.c.b.m.e_2.b_2 done) {
    ensureRef();
    Map<String, Object> pushMap = new HashMap<>();
    for (WeightEntry entry : allAvailableDisks) {
      if (idGenerator == null) {
        idGenerator = new IdGenerator();
      }
      // Each disk gets a new time-based key, so saving the same list twice adds the disks twice.
      String key = Long.toString(idGenerator.nextId());
      DiskEntity value = new DiskEntity();
      value.setId(entry.sequence);
      value.setUnit(entry.unit.ordinal());
      value.setWeight(Mappers.weightMapper.toHundredths(entry.weight));
      pushMap.put(key, value);
    }
    ref.o(pushMap, done);
  }

  public void replaceAll(List<WeightEntry> filtered, final e.c.b.m.e_2.b_2 done) {
    ensureRef();
    Map<String, Object> pushMap = new HashMap<>();
    for (WeightEntry entry : filtered) {
      // Null values delete children, so this removes the disks whose sequence matches a key.
      pushMap.put(String.valueOf(entry.sequence), null);
    }
    ref.o(pushMap, done);
  }

  public void unbindListener() {
    if (ref != null && listener != null) {
      ref.i(listener);
      listener = null;
    }
  }

  public LiveData<List<WeightEntry>> observeAll() {
    ensureRef();
    // Only one continuous listener is attached; later calls return the same shared liveData.
    if (listener == null) {
      listener = new DisksListListener(this, liveData);
      // registers the listener for continuous value updates on the query
      e.c.b.m.m query = ref;
      query.a(new r0(query.a_4, listener, query.e()));
    }
    return liveData;
  }

  public interface DoneCallback {

    void onDone();
  }
}
