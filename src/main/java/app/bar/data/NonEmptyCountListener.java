/*
 * Posts whether a snapshot has any children, as true or false, into the given LiveData. Errors are
 * only logged and leave the LiveData untouched.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The repository argument only selects this overload; nothing from it is stored.
 */
public class NonEmptyCountListener implements ValueEventListener {
  public final MutableLiveData liveData;
  public NonEmptyCountListener(BarRepository repository, MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    liveData.setValue(dataSnapshot.node.node.getChildCount() > 0L);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
