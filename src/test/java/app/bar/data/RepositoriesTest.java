package app.bar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.VersionEntity;
import app.billing.model.ChainStyle;
import app.data.entity.SetTemplate;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutRecord;
import app.data.entity.WorkoutSet;
import app.di.AppComponent;
import com.pelvetix.quickbarbell.App;
import app.settings.WeightUnit;
import com.google.firebase.database.FirebaseDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repositories on the in-memory database, as the app builds it through DatabaseProvider. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private FirebaseDatabase database;

    @Before
    public void setUp() {
        // Uses the app's own in-memory database, so the tests see the same seeded data file the
        // app starts from.
        database = ((AppComponent) App.instance.appComponent).databaseProvider.get();
    }

    /**
     * Idling the main looper first delivers pending listener callbacks. Reading getValue before
     * that returns the previous value.
     */
    private static <T> T value(LiveData<T> data) {
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }

    private static WorkoutSet bar(ChainStyle style, String weight, WeightUnit unit) {
        return new WorkoutSet(style, new BigDecimal(weight), unit);
    }

    @Test
    public void serverStateStartsFromTheDataFile() {
        MutableLiveData<VersionEntity> state = new MutableLiveData<>();
        ServerStateRepository repository = new ServerStateRepository(database);
        repository.ref.addListenerForSingleValueEvent(new ServerStateListener(repository, state));
        // 280 is the minimum client version in the data file. StartupTest raises it to 281 to make
        // the app show the update warning.
        assertEquals(280L, value(state).getMinClientVersion());
    }

    @Test
    public void barsAreStoredListedQueriedUpdatedAndRemovedInBothUnits() {
        BarRepository bars = (BarRepository) new BarRepositoryFactory(() -> database, () -> "user").get();
        LiveData<List<WorkoutSet>> all = bars.getBarsLiveData();
        // A new user id starts with no bars and no pound bars.
        assertEquals(0, value(all).size());
        assertFalse(value(bars.hasBarsWithUnit(WeightUnit.POUND)));

        bars.saveBar(bar(ChainStyle.STRAIGHT, "20", WeightUnit.KILOGRAM));
        bars.saveBar(bar(ChainStyle.CURLY, "45.5", WeightUnit.POUND));
        // the continuous listener fires again after each write
        List<WorkoutSet> listed = value(all);
        assertEquals(2, listed.size());
        // Bars are listed in the order they were saved, so the pound bar is second.
        WorkoutSet pounds = listed.get(1);
        assertEquals(ChainStyle.CURLY, pounds.barType);
        assertEquals(WeightUnit.POUND, pounds.unit);
        // compareTo ignores scale, while equals does not: a stored 45.5 may come back as 45.50.
        assertEquals(0, new BigDecimal("45.5").compareTo(pounds.weight));
        assertTrue(value(bars.hasBarsWithUnit(WeightUnit.POUND)));
        assertEquals(ChainStyle.STRAIGHT, value(bars.loadBar(listed.get(0).id)).barType);

        pounds.weight = new BigDecimal("35");
        bars.update(pounds);
        assertEquals(0, new BigDecimal("35").compareTo(value(bars.loadBar(pounds.id)).weight));

        bars.removeAll(Arrays.asList(pounds));
        assertEquals(1, value(all).size());
        // A removed id loads as null, not as the old bar.
        assertNull(value(bars.loadBar(pounds.id)));
        assertFalse(value(bars.hasBarsWithUnit(WeightUnit.POUND)));

        // After unbinding, the live list no longer updates. The third bar is written but still not
        // counted.
        bars.unbindListener();
        bars.saveBar(bar(ChainStyle.DUMBBELL, "2", WeightUnit.KILOGRAM));
        assertEquals(1, value(all).size());
    }

    @Test
    public void platesAreSavedWatchedQueriedAndDeletedByUpdate() {
        DiskRepository disks = (DiskRepository) new DiskRepositoryFactory(() -> database, () -> "user").get();
        LiveData<List<WeightEntry>> watched = disks.observeAll();
        List<WeightEntry> plates = new ArrayList<>();
        for (int i = 0; i < 3; i++) plates.add(new WeightEntry(new BigDecimal("20"), WeightUnit.KILOGRAM));
        plates.add(new WeightEntry(new BigDecimal("2.5"), WeightUnit.POUND));
        boolean[] saved = {false};
        // The callback gets a null error on success. The array lets the lambda record it.
        disks.saveAll(plates, (error, reference) -> saved[0] = error == null);
        assertEquals(4, value(watched).size());
        assertTrue(saved[0]);
        assertEquals(4, value(disks.fetchDisks()).size());

        MutableLiveData<Boolean> hasPounds = new MutableLiveData<>();
        // The unit is stored as its ordinal, so reordering WeightUnit changes which stored plates
        // match.
        disks.ref.orderByChild("unit").equalTo(WeightUnit.POUND.ordinal()).limitToFirst(1).addListenerForSingleValueEvent(new NonEmptyIntListener(disks, hasPounds));
        assertTrue(value(hasPounds));
        MutableLiveData<List<WeightEntry>> twenties = new MutableLiveData<>();
        // Weights are stored in hundredths: 20 becomes 2000, the literal used in the next query.
        disks.ref.orderByChild("weight").equalTo(Mappers.weightMapper.toHundredths(new BigDecimal("20"))).addListenerForSingleValueEvent(new DisksListListener(disks, twenties));
        assertEquals(3, value(twenties).size());
        // Three plates match 2000; limitToFirst(2) caps the result at two.
        disks.ref.orderByChild("weight").equalTo(2000).limitToFirst(2).addListenerForSingleValueEvent(new DisksListListener(disks, twenties));
        assertEquals(2, value(twenties).size());

        // FilteredRemoveListener deletes the plates of one unit through an update with nulls
        boolean[] done = {false};
        // Removes only the kilogram plates, and runs the callback once the update is written.
        disks.ref.addListenerForSingleValueEvent(new FilteredRemoveListener(disks, WeightUnit.KILOGRAM, () -> done[0] = true));
        List<WeightEntry> left = value(watched);
        assertTrue(done[0]);
        assertEquals(1, left.size());
        assertEquals(WeightUnit.POUND, left.get(0).unit);
        assertEquals(0, new BigDecimal("2.5").compareTo(left.get(0).weight));
    }

    @Test
    public void templatesAreFoundByBarAndRemovedWithTheirHistory() {
        TemplateRepository templates = (TemplateRepository) new TemplateRepositoryFactory(() -> database, () -> "user").get();
        HistoryRepository history = (HistoryRepository) new HistoryRepositoryFactory(() -> database, () -> "user").get();
        SetTemplate template = new SetTemplate();
        template.id = 11;
        template.groupId = 5;
        template.name = "Squat";
        template.weight = new BigDecimal("225");
        template.unit = WeightUnit.POUND;
        template.ratio = 80f;
        template.archived = true;
        // Written through the mapper. The id 11 goes into the key, not the value.
        templates.dbRef.child("11").setValue(Mappers.itemMapper.toDto(template));
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the raw stored map, below the mapper.
        Map<?, ?> stored = (Map<?, ?>) templates.dbRef.child("11").snapshot().node.node.getValue();
        assertFalse("the id lives in the key only", stored.containsKey("id"));

        // findListByBarId matches groupId 5, not the template id 11.
        List<SetTemplate> found = value(templates.findListByBarId(5));
        assertEquals(1, found.size());
        SetTemplate read = found.get(0);
        assertEquals(11, read.id);
        assertEquals("Squat", read.name);
        assertEquals(WeightUnit.POUND, read.unit);
        assertEquals(0, new BigDecimal("225").compareTo(read.weight));
        assertTrue(read.archived);
        assertEquals(0, value(templates.findListByBarId(6)).size());

        WorkoutRecord record = history.saveHistory(new WorkoutRecord(11, new Date(1234567L), new BigDecimal("100"), WeightUnit.KILOGRAM));
        history.saveHistory(new WorkoutRecord(12, new Date(), new BigDecimal("60"), WeightUnit.KILOGRAM));
        // A fresh live value and listener, queried by templateId 11. The record for template 12
        // must stay out.
        history.liveData = new MutableLiveData<>();
        history.listener = new HistoriesListListener(history);
        history.ref.orderByChild("templateId").equalTo(11).addValueEventListener(history.listener);
        List<WorkoutRecord> records = value(history.liveData);
        assertEquals(1, records.size());
        assertEquals(record.id, records.get(0).id);
        // The date round-trips to the millisecond.
        assertEquals(1234567L, records.get(0).date.getTime());

        // The history listener is still attached, so it sees its records disappear.
        history.removeByTemplateId(11);
        templates.removeByBarId(5);
        assertEquals(0, value(history.liveData).size());
        assertEquals(0, value(templates.findListByBarId(5)).size());
        // Both listeners are continuous and keep firing until detached.
        history.detachListener();
        templates.detachListener();
    }
}
