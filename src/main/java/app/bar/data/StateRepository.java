package app.bar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.StateDto;
import app.xml.Logger;
import e.c.b.m.a;

public class StateRepository {
  public final e.c.b.m.e_2 ref;
  public MutableLiveData<StateDto> liveData;
  public e.c.b.m.s listener;

  public StateRepository(e.c.b.m.h_2 database, String userId) {
    ref = database.a(String.format("UsersData/%s/State", userId));
    ref.f(true);
  }

  public LiveData<StateDto> observeState() {
    // Created once and reused, so every observer shares one holder.
    if (liveData == null) {
      liveData = new MutableLiveData<>();
    }
    if (listener == null) {
      listener = new e.c.b.m.s() {
        @Override
        public void b(a dataSnapshot) {
          StateDto state = e.c.b.m.w.y0.p.a.b(dataSnapshot.a_4.c.getValue(), StateDto.class);
          // Posts the stored state, or a default StateDto when the node is empty.
          liveData.setValue(app.util.AppUtils.firstNonNull(new StateDto[]{state, new StateDto()}));
        }

        @Override
        public void a(e.c.b.m.b_2 databaseError) {
          Logger.logErrorMessage(databaseError.toString());
        }
      };
      // Attached only once, because listener is set just before.
      ref.c(listener);
    }
    return liveData;
  }
}
