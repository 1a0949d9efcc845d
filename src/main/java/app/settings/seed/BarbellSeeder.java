/*
 * Fills an empty database with starter data for one unit. A subclass's populate() hands its own
 * unit-specific tables to seedExercises, which saves disc weights first, then one bar per exercise
 * type, then named templates linked to each bar. All tables are parallel arrays indexed by
 * exercise type.
 */
package app.settings.seed;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.billing.model.ChainStyle;
import app.settings.WeightUnit;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.bar.data.TemplateRepository;
import app.data.entity.SetTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class BarbellSeeder {

    abstract public void populate();

    public final BarRepository barRepository;

    public final DiskRepository diskRepository;

    public BarbellSeeder(BarRepository barRepository, DiskRepository diskRepository){
        this.barRepository = barRepository;

        this.diskRepository = diskRepository;
    }

    /**
     * Row i of variantFlags, variantNameIds and a subclass's ratios and weights all describe
     * exerciseTypes[i].
     */
    public static final ChainStyle[] exerciseTypes = {
            ChainStyle.CURLY,
            ChainStyle.STRAIGHT,
            ChainStyle.DUMBBELL,
            ChainStyle.DOUBLE_DUMBBELL
    };
    /**
     * Each flag becomes the archived value of one template; the row length sets how many templates
     * that exercise gets.
     */
    public static final boolean[][] variantFlags = {
            {true, true, true},
            {true, true},
            {false},
            {true, true}
    };
    public static int[][] variantNameIds = {
            {R.string.db_biceps, R.string.db_back, R.string.db_triceps},
            {R.string.db_bench_press, R.string.db_squat},
            {R.string.db_leg_biceps},
            {R.string.db_chest_flyes, R.string.db_shoulders}
    };


    /**
     * For each bar sample, saves 20 identical WeightEntry rows in one batch, e.g. six samples give
     * 120 rows. weights[i] must have at least variantFlags[i].length values, or indexing throws.
     */
    public void seedExercises(String[] barSamples, String[] ratios, String[][] weights, WeightUnit unit) {

        for (String sample : barSamples) {
            BigDecimal barWeight = new BigDecimal(sample);
            ArrayList<WeightEntry> entries = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                entries.add(new WeightEntry(barWeight, unit));
            }
            diskRepository.saveAll(entries, null);
        }

        TemplateRepository templates = new TemplateRepository(barRepository.database, barRepository.userId);
        for (int i = 0; i < exerciseTypes.length; i++) {
            BigDecimal exerciseWeight = new BigDecimal(ratios[i]);
            ChainStyle exercise = exerciseTypes[i];
            // ratios[i] is used as the bar's own weight, e.g. 14 POUND for CURLY in PoundSeeder.
            WorkoutSet set = new WorkoutSet(exercise, exerciseWeight, unit);
            barRepository.saveBar(set);
            for (int j = 0; j < variantFlags[i].length; j++) {
                // Each variant is stored as a template of the bar just saved, at full percent.
                BigDecimal variantRatio = new BigDecimal(weights[i][j]);
                String templateName = App.instance.getString(variantNameIds[i][j]);
                boolean archived = variantFlags[i][j];
                SetTemplate template = new SetTemplate();
                // set.id is read after saveBar, so the saved bar's id must be filled in by then
                // for the link to hold.
                template.groupId = set.id;
                template.weight = variantRatio;
                template.unit = unit;
                template.ratio = 100f;
                template.name = templateName;
                template.archived = archived;
                templates.saveTemplate(template);
            }
        }
    }
}
