/*
 * One-shot handler that deletes every child in the snapshot from the templates node in a single
 * update. TemplateRepository uses it with a query result, so only the matched templates go.
 */
package app.bar.data;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

public class TemplateRemoveListener implements ValueEventListener {

  public final TemplateRepository templates;

  public TemplateRemoveListener(TemplateRepository templates) {
    this.templates = templates;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    Map<String, Object> removalMap = new HashMap<>();
    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
      // In updateChildren a null value deletes that key.
      removalMap.put(snapshot.getKey(), null);

    }
    templates.dbRef.updateChildren(removalMap, null);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {}
}
