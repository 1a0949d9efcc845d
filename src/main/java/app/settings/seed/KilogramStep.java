package app.settings.seed;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.settings.WeightUnit;

/**
 * Seeds kilogram-based data; the array lengths must match the BarbellSeeder tables.
 */
public class KilogramStep extends BarbellSeeder {

    public KilogramStep(BarRepository barRepository, DiskRepository diskRepository) {
        super(barRepository, diskRepository);
    }

    public static final String[] barSamples = new String[]{"1.25", "2.5", "5", "10", "15", "20"};

    /**
     * One value per entry of exerciseTypes, in the same order.
     */
    public static final String[] ratios = {"10", "20", "2.5", "2.5"};

    /**
     * The row lengths 3, 2, 1 and 2 match variantFlags.
     */
    public static final String[][] weights = new String[][]{
            {"52", "94", "37"},
            {"79", "87"},
            {"33"},
            {"22", "20"}
    };

    @Override
    public void populate() {
        seedExercises(barSamples, ratios, weights, WeightUnit.KILOGRAM);
    }
}
