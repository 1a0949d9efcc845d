/*
 * One-shot decoder for a single template child. It converts the snapshot to an ItemDto, maps it to
 * a SetTemplate and sets the template's id from the child key. The result is then posted into the
 * given LiveData.
 */
package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.ItemDto;
import app.data.entity.SetTemplate;
import app.xml.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class SingleBarListener implements ValueEventListener {

  public final MutableLiveData<SetTemplate> result;

  public SingleBarListener(TemplateRepository repository, MutableLiveData<SetTemplate> result) {
    this.result = result;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    ItemDto itemDto = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), ItemDto.class);
    // A missing child gives a null DTO, so null is posted rather than an empty template.
    SetTemplate entity = itemDto == null ? null : Mappers.itemMapper.toEntity(itemDto);
    if (entity != null) {
      // The child key overrides any id stored inside the record.
      entity.id = Long.parseLong(dataSnapshot.getKey());
    }
    result.setValue(entity);
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    // Errors are only logged, so result receives no value.
    Logger.logErrorMessage(databaseError.toString());
  }
}
