package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.data.entity.SetTemplate;

import java.util.List;

public class TemplateRepository {

  public IdGenerator idGenerator;
  public long lastUpdated;

  public final e.c.b.m.e_2 dbRef;

  public e.c.b.m.s listener;

  public MutableLiveData<List<SetTemplate>> liveData;

  public TemplateRepository(e.c.b.m.h_2 dbRef, String userId) {
    // Every template for this user sits under its own per-user node; the reference is fixed once
    // built.
    this.dbRef = dbRef.a(String.format("UsersData/%s/Templates", userId));
    this.dbRef.f(true);
  }

  public MutableLiveData<List<SetTemplate>> findListByBarId(long barId) {
    MutableLiveData<List<SetTemplate>> result = new MutableLiveData<>();
    dbRef.h("barid").d(barId).b(new BarListCallback(this, result));
    return result;
  }

  /**
   * The bar's templates, kept up to date while the listener is attached.
   */
  public MutableLiveData<List<SetTemplate>> observeByBarId(long barId) {
    if (liveData == null) {
      liveData = new MutableLiveData<>();
    }
    if (listener == null) {
      listener = new BarListCallback(this, liveData);
      dbRef.h("barid").d(barId).c(listener);
    }
    return liveData;
  }

  /**
   * Stores the template, under a new id when it has none.
   */
  public void saveTemplate(SetTemplate template) {
    if (template.id == 0) {
      if (idGenerator == null) {
        idGenerator = new IdGenerator();
      }
      template.id = idGenerator.nextId();
    }
    dbRef.l(Long.toString(template.id)).n(Mappers.itemMapper.toDto(template));
  }

  public void removeTemplate(SetTemplate template) {
    dbRef.l(Long.toString(template.id)).n(null);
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
