package app.bar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.WeightUnit;
import app.bar.data.entity.BarEntity;
import app.data.entity.WorkoutSet;
import app.xml.Logger;
import e.c.b.m.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarRepository {


  public IdGenerator idGenerator;
  public final e.c.b.m.h_2 database;
  public String userId;
  public e.c.b.m.e_2 barsRef;
  public e.c.b.m.s listener;

  public MutableLiveData<List<WorkoutSet>> liveData = new MutableLiveData<>();

  public BarRepository(e.c.b.m.h_2 database, String userId) {
    this.database = database;

    this.userId = userId;
  }

  /**
   * Builds the bars reference lazily and only once; every method that touches barsRef calls this
   * first.
   */
  public final void ensureBarsRef() {
    if (barsRef == null) {
      barsRef = database.a(String.format("UsersData/%s/Bars", userId));
      barsRef.f(true);
    }
  }

  public void saveBar(WorkoutSet set) {
    ensureBarsRef();
    // One generator per repository, created on first save, so ids stay increasing within this
    // instance.
    if (idGenerator == null) {
      idGenerator = new IdGenerator();
    }
    BarEntity barEntity = Mappers.barMapper.toDto(set);
    // The generated id becomes the child key, and that key is what loaders later parse back into
    // the bar id; the set keeps it too.
    set.id = idGenerator.nextId();
    barsRef.l(Long.toString(set.id))
        .n(barEntity);
  }

  public LiveData<WorkoutSet> loadBar(long id) {
    ensureBarsRef();
    final MutableLiveData<WorkoutSet> result = new MutableLiveData<>();
    barsRef.l(String.valueOf(id))
        .b(new e.c.b.m.s() {
          @Override
          public void b(a dataSnapshot) {
            // Converts the raw node value to a BarEntity; an absent node yields null, which is
            // posted as null.
            BarEntity barEntity = e.c.b.m.w.y0.p.a.b(dataSnapshot.a_4.c.getValue(), BarEntity.class);
            WorkoutSet workoutSet = barEntity == null ? null : Mappers.barMapper.toEntity(barEntity);
            if (workoutSet != null) {
              workoutSet.id = Long.parseLong(dataSnapshot.b());
            }
            result.setValue(workoutSet);
          }

          @Override
          public void a(e.c.b.m.b_2 databaseError) {
            Logger.logErrorMessage(databaseError.toString());
          }
        });
    return result;
  }

  public LiveData<Boolean> hasBarsWithUnit(WeightUnit unit) {
    ensureBarsRef();
    final MutableLiveData<Boolean> result = new MutableLiveData<>();
    e.c.b.m.s listener = new e.c.b.m.s() {
      @Override
      public void b(a dataSnapshot) {
        // True when at least one child matched; the query is limited to one child, so the count is
        // zero or one.
        result.setValue(dataSnapshot.a_4.c.C() > 0L);
      }

      @Override
      public void a(e.c.b.m.b_2 databaseError) {
        Logger.logErrorMessage(databaseError.toString());
      }
    };
    // Matches bars whose stored unit equals this unit's ordinal, so reordering the enum changes
    // which bars match.
    barsRef.h("unit")
        .d(unit.ordinal())
        .g(1)
        .b(listener);
    return result;
  }

  /**
   * Detaches only a listener kept in the field; one-off listeners made in other methods are never
   * stored there.
   */
  public LiveData<List<WorkoutSet>> getBarsLiveData() {
    ensureBarsRef();
    if (listener == null) {
      listener = new BarsListListener(this);
      barsRef.c(listener);
    }
    return liveData;
  }

  public void update(WorkoutSet set) {
    ensureBarsRef();
    barsRef.l(Long.toString(set.id)).n(Mappers.barMapper.toDto(set));
  }

  public void removeAll(List<WorkoutSet> sets) {
    ensureBarsRef();
    Map<String, Object> removals = new HashMap<>();
    for (WorkoutSet set : sets) {
      removals.put(Long.toString(set.id), null);
    }
    barsRef.o(removals, null);
  }

  public void unbindListener() {
    if (barsRef != null && listener != null) {
      barsRef.i(listener);
      listener = null;
    }
  }
}
