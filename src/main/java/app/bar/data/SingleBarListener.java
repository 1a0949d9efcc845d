package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.ItemDto;
import app.data.entity.SetTemplate;
import app.xml.Logger;
import e.c.b.m.a;

public class SingleBarListener implements e.c.b.m.s {

  public final MutableLiveData<SetTemplate> result;

  public SingleBarListener(TemplateRepository repository, MutableLiveData<SetTemplate> result) {
    this.result = result;
  }

  @Override
  public void b(a dataSnapshot) {
    ItemDto itemDto = e.c.b.m.w.y0.p.a.b(dataSnapshot.a_4.c.getValue(), ItemDto.class);
    SetTemplate entity = itemDto == null ? null : Mappers.itemMapper.toEntity(itemDto);
    // An id is set only when a template was read, so a missing node posts null instead of failing
    // on parseLong.
    if (entity != null) {
      entity.id = Long.parseLong(dataSnapshot.b());
    }
    result.setValue(entity);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
