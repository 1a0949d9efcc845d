package app.bar.data;

import app.data.entity.SetTemplate;

import java.util.List;

public class TemplateRepository {

  public IdGenerator idGenerator;
  public long lastUpdated;

  public final e.c.b.m.e_2 dbRef;

  public e.c.b.m.s listener;

  public c.o.o<List<SetTemplate>> liveData;

  public TemplateRepository(e.c.b.m.h_2 dbRef, String userId) {
    // Every template for this user sits under its own per-user node; the reference is fixed once
    // built.
    this.dbRef = dbRef.a(String.format("UsersData/%s/Templates", userId));
    this.dbRef.f(true);
  }

  public c.o.o<List<SetTemplate>> findListByBarId(long barId) {
    c.o.o<List<SetTemplate>> result = new c.o.o<>();
    dbRef.h("barid").d(barId).b(new BarListCallback(this, result));
    return result;
  }

  public void removeByBarId(long barId) {
    dbRef.h("barid").d(barId).b(new TemplateRemoveListener(this));
  }

  public void detachListener() {
    if (listener != null) {
      dbRef.i(listener);
      listener = null;
    }
  }
}
