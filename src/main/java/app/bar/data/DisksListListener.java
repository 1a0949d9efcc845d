/*
 * Turns a disks snapshot into a list of WeightEntry by calling DiskRepository.parseDisks, then
 * posts it into whichever LiveData it was given. That may be a one-time fetch result or the shared
 * observed list.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class DisksListListener implements ValueEventListener {

  public final DiskRepository repository;
  public final MutableLiveData liveData;
  public DisksListListener(DiskRepository repository, MutableLiveData liveData) {
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    // Errors are only logged; the LiveData keeps whatever value it already had.
    Logger.logErrorMessage(databaseError.toString());
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    liveData.setValue(DiskRepository.parseDisks(repository, dataSnapshot));
  }
}
