/*
 * Reduces a histories snapshot to a single WorkoutRecord. It decodes each child and sets its id
 * from the child key, then posts the last record the loop visited into the given LiveData.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.WeightHistoryEntity;
import app.data.entity.WorkoutRecord;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class HistoryListener implements ValueEventListener {

  public final MutableLiveData liveData;
  public HistoryListener(HistoryRepository repository,
      MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    // Stays null when the snapshot has no children, so observers then receive null.
    WorkoutRecord result = null;
    dataSnapshot.node.node.getValue();
    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
      WeightHistoryEntity historyEntity = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), WeightHistoryEntity.class);
      WorkoutRecord workoutRecord = Mappers.historyMapper.toModel(historyEntity);
      workoutRecord.id = Long.parseLong(snapshot.getKey());
      // Each pass overwrites result: with children A then B, only B is posted.
      result = workoutRecord;
    }
    liveData.setValue(result);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    // Errors are only logged, leaving the LiveData unchanged.
    Logger.logErrorMessage(databaseError.toString());
  }
}
