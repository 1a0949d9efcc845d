/*
 * Observes the user's state object at UsersData/<userId>/State as LiveData. observeState creates
 * the LiveData and one persistent listener on its first call, then returns the same instance
 * afterwards. Each change replaces the posted value.
 */
package app.bar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.StateDto;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class StateRepository {
  public final DatabaseReference ref;
  public MutableLiveData<StateDto> liveData;
  public ValueEventListener listener;

  public StateRepository(FirebaseDatabase database, String userId) {
    ref = database.getReference(String.format("UsersData/%s/State", userId));
    ref.keepSynced(true);
  }

  public LiveData<StateDto> observeState() {
    // Both null checks make repeated calls share one LiveData and one listener.
    if (liveData == null) {
      liveData = new MutableLiveData<>();
    }
    if (listener == null) {
      listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          StateDto state = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), StateDto.class);
          // A fresh default StateDto is passed after the decoded state, to cover the case where
          // the node is empty and decoding yields null.
          liveData.setValue(app.util.AppUtils.firstNonNull(new StateDto[]{state, new StateDto()}));
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          Logger.logErrorMessage(databaseError.toString());
        }
      };
      // Nothing in this class removes the listener, so updates keep arriving for the repository's
      // lifetime.
      ref.addValueEventListener(listener);
    }
    return liveData;
  }
}
