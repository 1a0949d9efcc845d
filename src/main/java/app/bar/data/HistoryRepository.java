package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.WeightHistoryEntity;
import app.data.entity.WorkoutRecord;
import e.c.b.m.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRepository {

  public IdGenerator idGenerator;
  public final e.c.b.m.e_2 ref;
  public long lastUpdated;
  public e.c.b.m.s listener;

  public MutableLiveData<List<WorkoutRecord>> liveData;

  public HistoryRepository(e.c.b.m.h_2 dbRef, String userId) {
    this.ref = dbRef.a(String.format("UsersData/%s/Histories", userId));
    this.ref.f(true);
  }

  public WorkoutRecord saveHistory(WorkoutRecord record) {
    if (idGenerator == null) {
      idGenerator = new IdGenerator();
    }
    // The same id is used as both the node key and the record id, so they always match.
    String id = Long.toString(idGenerator.nextId());
    record.id = Long.parseLong(id);
    WeightHistoryEntity entity = Mappers.historyMapper.toEntity(record);
    ref.l(id).n(entity);
    return record;
  }

  public void removeByTemplateId(long templateId) {
    // Finds every history child with this template id, then deletes them all in one update.
    ref.h("templateId")
        .d(templateId)
        .b(new e.c.b.m.s() {
          @Override
          public void b(a dataSnapshot) {
            Map<String, Object> pushMap = new HashMap<>();
            for (a snapshot : dataSnapshot.a()) {
              // A null value deletes this child when the update runs.
              pushMap.put(snapshot.b(), null);
            }
            ref.o(pushMap, null);
          }

          @Override
          public void a(e.c.b.m.b_2 databaseError) {}
        });
  }

  public void detachListener() {
    if (listener != null) {
      ref.i(listener);
      listener = null;
    }
  }
}
