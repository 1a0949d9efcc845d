/*
 * Decodes the whole snapshot into a VersionEntity and posts it into the given LiveData. The
 * repository argument is not stored, and errors are only logged.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.VersionEntity;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class ServerStateListener implements ValueEventListener {

  public final MutableLiveData liveData;

  public ServerStateListener(ServerStateRepository repository, MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    // The entire node is converted, so fields missing from VersionEntity are not carried into the
    // posted value.
    liveData.setValue(CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), VersionEntity.class));
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    Logger.logErrorMessage(databaseError.toString());

  }
}
