/*
 * Seeds the database in pounds using the shared BarbellSeeder routine.
 */
package app.settings.seed;

import app.settings.WeightUnit;
import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;

public class PoundSeeder extends BarbellSeeder {

    public PoundSeeder(BarRepository barRepository, DiskRepository diskRepository) {
        super(barRepository, diskRepository);
    }

    public static final String[] barSamples = new String[]{"2.5" ,"5", "10", "25", "35", "45"};
    /**
     * CURLY gets a 14 lb bar with templates 114, 207 and 81 lb, all archived.
     */
    public static final String[] ratios = {"14", "20", "5", "5"};
    /**
     * Row lengths 3, 2, 1 and 2 match variantFlags and variantNameIds, which seedExercises relies
     * on.
     */
    public static final String[][] weights = new String[][]{
            {"114", "207", "81"},
            {"174", "192"},
            {"73"},
            {"48", "43"}
    };


    @Override
    public void populate() {
        seedExercises(barSamples, ratios, weights, WeightUnit.POUND);
    }
}
