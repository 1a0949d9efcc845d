package app.barbell.calc;

import app.billing.bill.Bill;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.settings.WeightUnit;
import app.util.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Finds the ways to load a bar with the user's plates that come closest to a target weight. Each
 * stored plate is one piece and is used at most once; with balanced sides both sides carry the
 * same plates.
 */
public final class PlateCombinations {
    /** How many combinations are offered at most. */
    public static final int LIMIT = 10;

    /**
     * The combinations for the target (in the given unit), closest first and, at the same
     * distance, with fewer plates; empty when there is no plate or the target is below the bar.
     */
    public static List<Bill> find(WorkoutSet bar, List<WeightEntry> plates, BigDecimal target, WeightUnit unit,
                                  boolean balanced) {
        BigDecimal barKg = AppUtils.convertUnit(bar.weight, bar.unit, WeightUnit.KILOGRAM);
        BigDecimal targetKg = AppUtils.convertUnit(target, unit, WeightUnit.KILOGRAM);
        List<Bill> bills = new ArrayList<>();
        // An empty plate list has to stop here, because the reach below reads the first sorted
        // plate.
        if (plates.isEmpty() || targetKg.compareTo(barKg) < 0) {
            return bills;
        }
        // Plates of one weight and unit are interchangeable: they are taken by kind.
        Map<String, List<WeightEntry>> kinds = new LinkedHashMap<>();
        List<WeightEntry> sorted = new ArrayList<>(plates);
        sorted.sort(Comparator.comparing(WeightEntry::getWeightKg).reversed());
        for (WeightEntry plate : sorted) {
            // Plates are sorted heaviest first, so kinds keep that order and each kind's list
            // holds equal plates. Trailing zeros are stripped so that 2.50 and 2.5 in one unit
            // share a kind.
            kinds.computeIfAbsent(plate.weight.stripTrailingZeros().toPlainString() + plate.unit, key -> new ArrayList<>()).add(plate);
        }
        // Each reachable load (in hundredths of a kilogram) keeps the way to reach it with the
        // fewest plates; with balanced sides a load is one side's share.
        int copies = balanced ? 2 : 1;
        // Loads up to one heaviest plate past the target share are kept, so loads that overshoot
        // can be offered too. With a 20 kg bar, a 60 kg target, balanced sides and 20 kg as the
        // heaviest plate: 4000 / 2 + 2000 = 4000.
        long reach = hundredths(targetKg.subtract(barKg)) / copies + hundredths(sorted.get(0).getWeightKg());
        TreeMap<Long, List<WeightEntry>> loads = new TreeMap<>();
        // The empty load stays in the map, so the bare bar is always one of the candidates.
        loads.put(0L, new ArrayList<>());
        for (List<WeightEntry> kind : kinds.values()) {
            long step = hundredths(kind.get(0).getWeightKg());
            // With balanced sides each plate on one side needs a twin, so 5 plates of a kind allow
            // 2 per side.
            int available = kind.size() / copies;
            // New loads go into a copy while the previous map is iterated, so one kind is never
            // added twice to the same load.
            TreeMap<Long, List<WeightEntry>> next = new TreeMap<>(loads);
            for (Map.Entry<Long, List<WeightEntry>> load : loads.entrySet()) {
                for (int count = 1; count <= available && load.getKey() + count * step <= reach; count++) {
                    List<WeightEntry> taken = new ArrayList<>(load.getValue());
                    taken.addAll(kind.subList(0, count));
                    List<WeightEntry> known = next.get(load.getKey() + count * step);
                    // A load that is reached again keeps the way with fewer plates; on a tie the
                    // first way found stays.
                    if (known == null || known.size() > taken.size()) next.put(load.getKey() + count * step, taken);
                }
            }
            loads = next;
        }
        List<List<WeightEntry>> chosen = new ArrayList<>(loads.values());
        // This is integer division, so an odd difference in hundredths loses its half per side.
        long wanted = hundredths(targetKg.subtract(barKg)) / copies;
        // List.sort is stable, so loads at equal distance and size stay in ascending load order.
        chosen.sort(Comparator.<List<WeightEntry>>comparingLong(load -> Math.abs(sum(load) - wanted))
                .thenComparingInt(List::size));
        for (List<WeightEntry> load : chosen.subList(0, Math.min(LIMIT, chosen.size()))) {
            bills.add(balanced ? mirrored(bar, load, kinds) : split(bar, load));
        }
        return bills;
    }

    private static long hundredths(BigDecimal kilograms) {
        // Rounds half up at the third decimal, so 1.255 kg gives 126.
        return kilograms.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private static long sum(List<WeightEntry> plates) {
        long total = 0;
        for (WeightEntry plate : plates) total += hundredths(plate.getWeightKg());
        return total;
    }

    /** Both sides get the same plates: the ones chosen, and their twins of the same kind. */
    private static Bill mirrored(WorkoutSet bar, List<WeightEntry> side, Map<String, List<WeightEntry>> kinds) {
        List<WeightEntry> other = new ArrayList<>();
        Map<String, Integer> used = new LinkedHashMap<>();
        for (WeightEntry plate : side) {
            String kind = plate.weight.stripTrailingZeros().toPlainString() + plate.unit;
            List<WeightEntry> pieces = kinds.get(kind);
            int taken = used.merge(kind, 1, Integer::sum);
            // The side took the first pieces of each kind, and the twins come from the back of the
            // list. At most half are taken, so the two never overlap: of 5 pieces, the side gets 0
            // and 1 and the other side gets 4 and 3.
            other.add(pieces.get(pieces.size() - taken));
        }
        return new Bill(bar, side, other);
    }

    /** The plates shared out heaviest first, each to the lighter side. */
    private static Bill split(WorkoutSet bar, List<WeightEntry> plates) {
        List<WeightEntry> left = new ArrayList<>();
        List<WeightEntry> right = new ArrayList<>();
        for (WeightEntry plate : plates) {
            (sum(left) <= sum(right) ? left : right).add(plate);
        }
        return new Bill(bar, left, right);
    }
}
