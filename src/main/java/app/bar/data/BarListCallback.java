package app.bar.data;

import app.data.entity.SetTemplate;
import app.bar.data.entity.ItemDto;
import app.xml.Logger;

import androidx.lifecycle.MutableLiveData;

import e.c.b.m.a;
import e.c.b.m.b_2;
import e.c.b.m.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each child of a data snapshot into a SetTemplate and publishes the whole list through
 * liveResult.
 */
public class BarListCallback implements s {
    public final MutableLiveData<List<SetTemplate>> liveResult;

    /**
     * The storage argument is accepted but not kept.
     */
    public BarListCallback(TemplateRepository storage, MutableLiveData<List<SetTemplate>> liveResult) {
        this.liveResult = liveResult;
    }

    @Override
    public void b(a dataSnapshot) {

    // A fresh list is built on every callback, so each emission replaces the previous result
    // rather than adding to it.
    List<SetTemplate> bars = new ArrayList<>();
    for (a child : dataSnapshot.a()) {
      ItemDto item = e.c.b.m.w.y0.p.a.b(child.a_4.c.getValue(), ItemDto.class);
      // The child's key becomes the id; Long.parseLong throws on a non-numeric key and stops the
      // whole batch.
      item.setId(Long.parseLong(child.b()));
      bars.add(Mappers.itemMapper.toEntity(item));
    }
    liveResult.setValue(bars);
  }

  @Override
    public void a(b_2 databaseError) {
        Logger.logErrorMessage(databaseError.toString());
    }
}
