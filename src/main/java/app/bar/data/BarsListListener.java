/*
 * Value listener for the whole bars node. Each change rebuilds the complete list of workout sets
 * and publishes it into the owning BarRepository's liveData.
 */
package app.bar.data;

import app.bar.data.entity.BarEntity;
import app.data.entity.WorkoutSet;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;

public class BarsListListener implements ValueEventListener {
  public final BarRepository barRepository;

  public BarsListListener(BarRepository barRepository) {
    this.barRepository = barRepository;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    List<WorkoutSet> bars = new ArrayList<>();
    // Each child key is parsed as a long, so a non-numeric key throws NumberFormatException.
    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
      BarEntity barEntity = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), BarEntity.class);
      // The key overrides any stored id before mapping, so the set's id always matches its child
      // key.
      barEntity.setId(Long.parseLong(snapshot.getKey()));
      bars.add(Mappers.barMapper.toEntity(barEntity));
    }
    // The list is replaced wholesale, so a node with no children publishes an empty list.
    barRepository.liveData.setValue(bars);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
