package app.bar.data;

import app.bar.data.entity.WeightHistoryEntity;
import app.data.entity.WorkoutRecord;
import app.xml.Logger;
import e.c.b.m.a;

import java.util.ArrayList;
import java.util.List;

public class HistoriesListListener implements e.c.b.m.s {
  public final HistoryRepository historyRepository;

  public HistoriesListListener(HistoryRepository historyRepository) {
    this.historyRepository = historyRepository;
  }

  @Override
  public void b(a dataSnapshot) {
    List<WorkoutRecord> histories = new ArrayList<>();
    for (a snapshot : dataSnapshot.a()) {
      WeightHistoryEntity historyEntity = e.c.b.m.w.y0.p.a.b(snapshot.a_4.c.getValue(), WeightHistoryEntity.class);
      // The child key becomes the history id; a value that is not numeric throws.
      historyEntity.setId(Long.parseLong(snapshot.b()));
      histories.add(Mappers.historyMapper.toModel(historyEntity));
    }
    // liveData is never created here, so it must be set before data arrives.
    historyRepository.liveData.setValue(histories);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
