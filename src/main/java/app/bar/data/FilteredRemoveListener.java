/*
 * One-shot handler for the disks node that deletes every disk of the given unit and then notifies
 * the caller. It decodes the snapshot with DiskRepository.parseDisks and keeps the matching
 * entries. It then passes those entries to replaceAll, which removes their children in one update.
 */
package app.bar.data;

import app.settings.WeightUnit;
import app.data.entity.WeightEntry;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FilteredRemoveListener implements ValueEventListener {
  public final DiskRepository repository;
  public final WeightUnit unit;
  public final DiskRepository.DoneCallback callback;
  public FilteredRemoveListener(DiskRepository repository, WeightUnit unit,
      final DiskRepository.DoneCallback callback) {
    this.repository = repository;
    this.unit = unit;
    this.callback = callback;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    List<WeightEntry> filtered = new ArrayList<>();
    for (WeightEntry entry : DiskRepository.parseDisks(repository, dataSnapshot)) {
      // Disks of any other unit stay in place; if none match, an empty update is sent.
      if (entry.unit.equals(unit)) {
        filtered.add(entry);
      }
    }
    repository.replaceAll(filtered, (err, ref) -> {
      // The callback runs only when the write succeeded and a callback was supplied; a failed
      // write produces no notice.
      if (err == null && callback != null) {
        callback.onDone();
      }
    });
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
