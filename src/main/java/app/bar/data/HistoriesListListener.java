/*
 * Value listener for the histories node. Each change decodes every child into a WorkoutRecord
 * through Mappers.historyMapper. It then replaces the list in the owning HistoryRepository's
 * liveData.
 */
package app.bar.data;

import app.bar.data.entity.WeightHistoryEntity;
import app.data.entity.WorkoutRecord;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;

public class HistoriesListListener implements ValueEventListener {
  public final HistoryRepository historyRepository;

  public HistoriesListListener(HistoryRepository historyRepository) {
    this.historyRepository = historyRepository;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    List<WorkoutRecord> histories = new ArrayList<>();
    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
      WeightHistoryEntity historyEntity = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), WeightHistoryEntity.class);
      // The parsed child key overrides the stored id before mapping; a non-numeric key throws
      // NumberFormatException.
      historyEntity.setId(Long.parseLong(snapshot.getKey()));
      histories.add(Mappers.historyMapper.toModel(historyEntity));
    }
    // Dereferences the repository's liveData field, so that field must be set before this listener
    // fires. An empty node publishes an empty list.
    historyRepository.liveData.setValue(histories);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
