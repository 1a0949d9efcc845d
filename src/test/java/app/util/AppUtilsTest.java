package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.billing.bill.Bill;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.settings.WeightUnit;
import app.water.Plane;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/** The rules the jobs rest on: unit conversion, bill totals, saved state and the vector maths. */
public class AppUtilsTest {

    /**
     * sequence is the id that appendBars writes and selectBars looks plates up by.
     */
    private static WeightEntry plate(long sequence, String weight, WeightUnit unit) {
        WeightEntry entry = new WeightEntry(new BigDecimal(weight), unit);
        entry.sequence = sequence;
        return entry;
    }

    @Test
    public void convertsBetweenUnits() {
        // 100 lb × 0.453592 = 45.359200. assertEquals uses equals, so the six-place scale has to
        // match too.
        assertEquals(new BigDecimal("45.359200"),
                AppUtils.convertUnit(new BigDecimal("100"), WeightUnit.POUND, WeightUnit.KILOGRAM));
        // toKilograms converts a kilogram total into the given unit
        assertEquals(new BigDecimal("220.46"),
                AppUtils.roundTo2Places(AppUtils.toKilograms(new BigDecimal("100"), WeightUnit.POUND)));
        BigDecimal same = new BigDecimal("20");
        // The same unit on both sides gives the input back unchanged.
        assertEquals(same, AppUtils.convertUnit(same, WeightUnit.KILOGRAM, WeightUnit.KILOGRAM));
    }

    @Test
    public void billTotalsBarAndBothSidesInKilograms() {
        // The chain style plays no part in the total, so null is enough here.
        Bill bill = new Bill(new WorkoutSet(null, new BigDecimal("45"), WeightUnit.POUND),
                Arrays.asList(plate(1, "20", WeightUnit.KILOGRAM), plate(2, "10", WeightUnit.POUND)),
                Arrays.asList(plate(3, "20", WeightUnit.KILOGRAM)));
        // 45 lb + 20 kg + 10 lb + 20 kg
        assertEquals(0, new BigDecimal("64.947560").compareTo(bill.total()));
        // An empty bill totals exactly BigDecimal.ZERO, with scale 0.
        assertEquals(BigDecimal.ZERO, new Bill().total());
    }

    @Test
    public void savedBarsRoundTripThroughXml() throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        XmlWrapper out = new XmlWrapper(builder);
        out.putLong("bar", 7);
        out.putDecimal("weight", new BigDecimal("102.5"));
        Bill first = new Bill(null, Arrays.asList(plate(4, "20", WeightUnit.KILOGRAM), plate(5, "5", WeightUnit.KILOGRAM)),
                Arrays.asList(plate(6, "20", WeightUnit.KILOGRAM)));
        Bill empty = new Bill();
        AppUtils.appendBars(Arrays.asList(first, empty), out);

        XmlWrapper in = new XmlParser(builder).parse(out.toXmlString());
        assertEquals(Long.valueOf(7), in.getLong("bar"));
        assertEquals(new BigDecimal("102.5"), in.getDecimal("weight"));
        // A key that was never written reads as null.
        assertNull(in.getLongArray("left"));
        List<List<List<Long>>> pairs = AppUtils.parseBarPairs(in);
        assertEquals(Arrays.asList(Arrays.asList(4L, 5L), Arrays.asList(6L)), pairs.get(0));
        // An empty bill still gives a pair of two empty lists, so pair i always belongs to bill i.
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList()), pairs.get(1));

        Map<Long, WeightEntry> byId = new HashMap<>();
        for (WeightEntry entry : first.oneSide) byId.put(entry.sequence, entry);
        // selectBars keeps the order of the ids and skips unknown ids: 5, 9, 4 gives the plates 5
        // and 4.
        assertEquals(Arrays.asList(byId.get(5L), byId.get(4L)), AppUtils.selectBars(Arrays.asList(5L, 9L, 4L), byId));
    }

    @Test
    public void formatsAndComparesWeights() {
        assertEquals("102.5", AppUtils.formatDecimal(new BigDecimal("102.500")));
        // Two places, half up, trailing zeros dropped: 20.004 gives "20", 0.005 gives "0.01".
        assertEquals("20", AppUtils.formatDecimal(new BigDecimal("20.004")));
        assertEquals("0.01", AppUtils.formatDecimal(new BigDecimal("0.005")));
        // 1.235 rounds half up to 1.24.
        assertEquals(new BigDecimal("1.24"), AppUtils.roundTo2Places(new BigDecimal("1.235")));
        assertEquals("b", AppUtils.firstNonNull(null, "b", "c"));
        // 45 lb is about 20.4 kg: heavier than 20 kg
        assertEquals(1, Integer.signum(AppUtils.compareByKey(plate(1, "45", WeightUnit.POUND), plate(2, "20", WeightUnit.KILOGRAM))));
    }

    @Test
    public void vectorMaths() {
        float[] x = {1, 0, 0};
        float[] y = {0, 1, 0};
        assertArrayEquals(new float[]{0, 0, 1}, AppUtils.cross(x, y), 0f);
        assertEquals(0f, AppUtils.dot(x, y), 0f);
        // subtract(a, b) is b - a: the direction from a to b
        assertArrayEquals(new float[]{-1, 1, 0}, AppUtils.subtract(x, y), 0f);
        assertArrayEquals(new float[]{1, 1, 0}, AppUtils.add(x, y), 0f);
        assertArrayEquals(new float[]{0.6f, 0.8f, 0}, AppUtils.normalize(new float[]{3, 4, 0}), 1e-6f);
        // A zero vector normalises to zero rather than to NaN.
        assertArrayEquals(new float[]{0, 0, 0}, AppUtils.normalize(new float[]{0, 0, 0}), 0f);
        Plane floor = new Plane(new float[]{0, 0, 0}, new float[]{0, 0, 1}, new float[]{1, 0, 0}, 0, 0, 0, 0, 0, 0, 1, 1, 1);
        // Reflecting in this plane negates y only: (1, 2, 3) becomes (1, -2, 3).
        assertArrayEquals(new float[]{1, -2, 3}, AppUtils.reflect(floor, new float[]{1, 2, 3}), 1e-5f);
        // 0xFF804020 gives red 128, green 64 and blue 32 over 255, then alpha 1. Alpha comes last
        // in the result.
        assertArrayEquals(new float[]{128 / 255f, 64 / 255f, 32 / 255f, 1f}, AppUtils.colorToFloats(0xFF804020), 1e-6f);
    }
}
