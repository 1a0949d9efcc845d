package app.bar.data;

import e.c.b.m.a;

import java.util.HashMap;
import java.util.Map;

public class TemplateRemoveListener implements e.c.b.m.s {

  public final TemplateRepository templates;

  public TemplateRemoveListener(TemplateRepository templates) {
    this.templates = templates;
  }

  @Override
  public void b(a dataSnapshot) {
    Map<String, Object> removalMap = new HashMap<>();
    for (a snapshot : dataSnapshot.a()) {
      // A null value in a multi-path update deletes that child, so every template key under this
      // node is removed in one write.
      removalMap.put(snapshot.b(), null);

    }
    templates.dbRef.o(removalMap, null);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {}
}
