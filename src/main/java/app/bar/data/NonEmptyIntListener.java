/*
 * Posts whether a disks snapshot has at least one child into the given LiveData. Errors are only
 * logged, and the LiveData keeps its previous value.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class NonEmptyIntListener implements ValueEventListener {
  public final MutableLiveData liveData;
  public NonEmptyIntListener(DiskRepository repository, MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    // The long child count is compared with int 0, which Java widens to long.
    liveData.setValue(dataSnapshot.node.node.getChildCount() > 0);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
