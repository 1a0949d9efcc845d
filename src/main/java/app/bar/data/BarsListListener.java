package app.bar.data;

import app.bar.data.entity.BarEntity;
import app.data.entity.WorkoutSet;
import app.xml.Logger;
import e.c.b.m.a;

import java.util.ArrayList;
import java.util.List;

public class BarsListListener implements e.c.b.m.s {
  public final BarRepository barRepository;

  public BarsListListener(BarRepository barRepository) {
    this.barRepository = barRepository;
  }

  @Override
  public void b(a dataSnapshot) {
    List<WorkoutSet> bars = new ArrayList<>();
    for (a snapshot : dataSnapshot.a()) {
      BarEntity barEntity = e.c.b.m.w.y0.p.a.b(snapshot.a_4.c.getValue(), BarEntity.class);
      // The id is taken from the child key rather than the stored body; a child whose value is
      // missing would throw here.
      barEntity.setId(Long.parseLong(snapshot.b()));
      bars.add(Mappers.barMapper.toEntity(barEntity));
    }
    barRepository.liveData.setValue(bars);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
