/*
 * Reads a Firebase Realtime Database snapshot into a list of SetTemplate objects and publishes it
 * through a MutableLiveData. Each child is converted to an ItemDto, given its key as a numeric id
 * and mapped by Mappers.itemMapper. The whole list is then set at once, and a cancelled read is
 * only logged.
 */
package app.bar.data;

import app.data.entity.SetTemplate;
import app.bar.data.entity.ItemDto;
import app.xml.Logger;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;

public class BarListCallback implements ValueEventListener {
    public final MutableLiveData<List<SetTemplate>> liveResult;

    public BarListCallback(TemplateRepository storage, MutableLiveData<List<SetTemplate>> liveResult) {
        this.liveResult = liveResult;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

    List<SetTemplate> bars = new ArrayList<>();
    for (DataSnapshot child : dataSnapshot.getChildren()) {
      ItemDto item = CustomClassMapper.convertToCustomClass(child.node.node.getValue(), ItemDto.class);
      // The key must parse as a long; any other key throws NumberFormatException and the update is
      // abandoned.
      item.setId(Long.parseLong(child.getKey()));
      bars.add(Mappers.itemMapper.toEntity(item));
    }
    liveResult.setValue(bars);
  }

  @Override
    public void onCancelled(DatabaseError databaseError) {
        Logger.logErrorMessage(databaseError.toString());
    }
}
