package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.WeightHistoryEntity;
import app.data.entity.WorkoutRecord;
import app.xml.Logger;
import e.c.b.m.a;

public class HistoryListener implements e.c.b.m.s {

  public final MutableLiveData liveData;
  public HistoryListener(HistoryRepository repository,
      MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void b(a dataSnapshot) {
    WorkoutRecord result = null;
    // Reads the value but discards it.
    dataSnapshot.a_4.c.getValue();
    // Only the last child's record is kept; an empty snapshot posts null.
    for (a snapshot : dataSnapshot.a()) {
      WeightHistoryEntity historyEntity = e.c.b.m.w.y0.p.a.b(snapshot.a_4.c.getValue(), WeightHistoryEntity.class);
      WorkoutRecord workoutRecord = Mappers.historyMapper.toModel(historyEntity);
      workoutRecord.id = Long.parseLong(snapshot.b());
      result = workoutRecord;
    }
    liveData.setValue(result);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
