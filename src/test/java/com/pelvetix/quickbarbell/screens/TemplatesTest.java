package com.pelvetix.quickbarbell.screens;

import static com.pelvetix.quickbarbell.StartupTest.component;
import static com.pelvetix.quickbarbell.StartupTest.settle;
import static com.pelvetix.quickbarbell.screens.TargetWeightTest.targetWeightScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.screens.selectweight.SelectWeightActivity;
import com.pelvetix.quickbarbell.views.dialog.TemplateDialog;

import app.bar.data.TemplateRepository;
import app.bar.data.TemplateRepositoryFactory;
import app.data.entity.SetTemplate;
import app.settings.WeightUnit;
import app.ui.memory.mvp.MemoryMode;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weight templates on the target weight screen. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /** The list's rows: the add row first, then the templates. */
    private static ViewGroup rows(SelectWeightActivity screen) {
        // The first child of the memory list holds the rows.
        return (ViewGroup) screen.memoryList.getChildAt(0);
    }

    /**
     * Index 0 is the add row, so templates start at 1.
     */
    private static String row(SelectWeightActivity screen, int index, int field) {
        return ((TextView) rows(screen).getChildAt(index).findViewById(field)).getText().toString();
    }

    private static void fillAndSave(SelectWeightActivity screen, String name, String weight, String percent, boolean balanced) {
        // The add row and the edit action show the dialog under the tag "template"; callers
        // settle() first so it exists.
        TemplateDialog dialog = (TemplateDialog) screen.getFragmentManager().findFragmentByTag("template");
        dialog.templateName.setText(name);
        dialog.templateWeight.setText(weight);
        dialog.templatePercent.setText(percent);
        dialog.templateBalanced.setChecked(balanced);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void aTemplateIsAddedChosenEditedAndDeleted() {
        SelectWeightActivity screen = targetWeightScreen("20");
        // the first run seeded the straight bar's two templates
        assertEquals(3, rows(screen).getChildCount());
        assertEquals("Bench press", row(screen, 1, R.id.templateComment));
        assertEquals("79 kg", row(screen, 1, R.id.templateWeight));
        assertEquals("100%", row(screen, 1, R.id.templatePercent));
        assertEquals("Squat", row(screen, 2, R.id.templateComment));
        assertEquals("87 kg", row(screen, 2, R.id.templateWeight));
        rows(screen).getChildAt(0).performClick();
        settle();
        fillAndSave(screen, "Squat", "120", "80", true);
        assertEquals(4, rows(screen).getChildCount());
        assertEquals("Squat", row(screen, 3, R.id.templateComment));
        assertEquals("120 kg", row(screen, 3, R.id.templateWeight));
        assertEquals("80%", row(screen, 3, R.id.templatePercent));

        // Choosing the template fills the wheels with 120, the percent bar with 80 and the
        // balanced box; the target is 120 x 80% = 96.
        rows(screen).getChildAt(3).performClick();
        assertEquals(1, screen.mDigitalFlywheel.getValue());
        assertEquals(2, screen.mDigitalFlywheel2.getValue());
        assertEquals(0, screen.mDigitalFlywheel3.getValue());
        assertEquals(80, screen.mProgressBarWeightPercent.getProgress());
        assertTrue(screen.balancedCheckBox.isChecked());
        assertEquals(0, new BigDecimal("96").compareTo(screen.getTarget()));

        // Edit mode makes a row click mark the row instead of loading it.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        assertEquals(MemoryMode.EDIT, screen.memoryList.getPresenter().getMode());
        rows(screen).getChildAt(3).performClick();
        assertEquals("[x]", row(screen, 3, R.id.templateStatus));
        // Pressed again with a row marked, edit opens the dialog for that row, so saving replaces
        // it and the count stays 4.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        settle();
        fillAndSave(screen, "Front squat", "100", "90", false);
        assertEquals(4, rows(screen).getChildCount());
        assertEquals("Front squat", row(screen, 3, R.id.templateComment));
        assertEquals("100 kg", row(screen, 3, R.id.templateWeight));

        shadowOf(screen).clickMenuItem(R.id.action_edit);
        rows(screen).getChildAt(3).performClick();
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        settle();
        assertEquals(3, rows(screen).getChildCount());
        // Deleting also leaves edit mode.
        assertEquals(MemoryMode.NORMAL, screen.memoryList.getPresenter().getMode());
    }

    @Test
    public void aPoundTemplateIsShownToAKilogramUserInKilograms() {
        SelectWeightActivity screen = targetWeightScreen("20");
        TemplateRepository templates = (TemplateRepository) new TemplateRepositoryFactory(component().databaseProvider,
                () -> FirebaseAuth.getInstance().getUid()).get();
        SetTemplate template = new SetTemplate();
        template.groupId = component().productProvider.get().bar.id;
        template.name = "Deadlift";
        template.weight = new BigDecimal("100");
        template.unit = WeightUnit.POUND;
        template.ratio = 100f;
        templates.saveTemplate(template);
        settle();
        // 100 lb is about 45.36 kg and is shown as 45; row 3 follows the add row and the two
        // seeded templates.
        assertEquals("45 kg", row(screen, 3, R.id.templateWeight));
    }
}
