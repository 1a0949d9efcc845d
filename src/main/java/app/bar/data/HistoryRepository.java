/*
 * Keeps workout records under UsersData/<userId>/Histories; the constructor builds the reference
 * and marks it keepSynced. saveHistory gives a record a generated id and writes it under that key.
 * removeByTemplateId finds records by their templateId field and deletes them all in one update.
 * detachListener removes whatever listener the listener field holds.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.WeightHistoryEntity;
import app.data.entity.WorkoutRecord;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRepository {

  public IdGenerator idGenerator;
  public final DatabaseReference ref;
  public long lastUpdated;
  public ValueEventListener listener;

  public MutableLiveData<List<WorkoutRecord>> liveData;

  public HistoryRepository(FirebaseDatabase dbRef, String userId) {
    this.ref = dbRef.getReference(String.format("UsersData/%s/Histories", userId));
    this.ref.keepSynced(true);
  }

  public WorkoutRecord saveHistory(WorkoutRecord record) {
    if (idGenerator == null) {
      idGenerator = new IdGenerator();
    }
    // The generated id doubles as the child key, and the record gets the same value. For example,
    // the second id in millisecond 7 is 7002.
    String id = Long.toString(idGenerator.nextId());
    record.id = Long.parseLong(id);
    WeightHistoryEntity entity = Mappers.historyMapper.toEntity(record);
    // The write is not awaited; the returned record already carries its new id.
    ref.child(id).setValue(entity);
    return record;
  }

  public void removeByTemplateId(long templateId) {
    // Reads the matching children once, then deletes them all by mapping each key to null in a
    // single updateChildren call.
    ref.orderByChild("templateId")
        .equalTo(templateId)
        .addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot dataSnapshot) {
            Map<String, Object> pushMap = new HashMap<>();
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
              pushMap.put(snapshot.getKey(), null);
            }
            ref.updateChildren(pushMap, null);
          }

          @Override
          public void onCancelled(DatabaseError databaseError) {}
        });
  }

  public void detachListener() {
    // Does nothing when no listener is held; clearing the field lets a new one be attached.
    if (listener != null) {
      ref.removeEventListener(listener);
      listener = null;
    }
  }
}
