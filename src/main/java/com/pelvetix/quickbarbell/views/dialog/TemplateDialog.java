package com.pelvetix.quickbarbell.views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.bar.data.HistoryRepository;
import app.bar.data.HistoryRepositoryFactory;
import app.bar.data.TemplateRepository;
import app.bar.data.TemplateRepositoryFactory;
import app.data.entity.SetTemplate;
import app.di.AppComponent;
import app.util.AppUtils;
import app.ui.dialog.DialogAnimationFragment;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.math.BigDecimal;

/**
 * Adds a weight template to the chosen bar, or edits or deletes one: its name, weight (in the
 * user's unit), percentage and whether both sides are balanced.
 */
public class TemplateDialog extends DialogAnimationFragment {
    public EditText templateName;
    public TextInputLayout templateNameLayout;
    public EditText templateWeight;
    public TextInputLayout templateWeightLayout;
    public EditText templatePercent;
    public TextInputLayout templatePercentLayout;
    public MaterialCheckBox templateBalanced;

    /**
     * A dialog for a new template of the bar, or for the given template.
     */
    public static TemplateDialog of(long barId, SetTemplate template) {
        Bundle arguments = new Bundle();
        arguments.putLong("barId", barId);
        if (template != null) {
            arguments.putLong("id", template.id);
            arguments.putString("name", template.name);
            // The weight is shown in the user's current unit. save stores it in that unit, so
            // editing a template can change its stored unit.
            arguments.putString("weight", AppUtils.formatDecimal(
                    AppUtils.convertUnit(template.weight, template.unit, App.instance.settingsStore.getUnit())));
            arguments.putFloat("percent", template.ratio);
            // The balanced checkbox is kept in the archived field.
            arguments.putBoolean("balanced", template.archived);
        }
        TemplateDialog dialog = new TemplateDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    private static AppComponent component() {
        return (AppComponent) App.instance.appComponent;
    }

    private static Factory user() {
        // Bound to the current user's id at the moment of each call.
        return InstanceFactory.create(FirebaseAuth.getInstance().getUid());
    }

    private static TemplateRepository templates() {
        // A new repository is built on every call for the current user.
        return (TemplateRepository) new TemplateRepositoryFactory(component().databaseProvider, user()).get();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_template, null);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // An "id" argument is present only for an existing template.
        boolean editing = arguments.containsKey("id");
        if (editing && savedInstanceState == null) {
            templateName.setText(arguments.getString("name"));
            templateWeight.setText(arguments.getString("weight"));
            // The percent is shown as a float, so 90 appears as "90.0".
            templatePercent.setText(String.valueOf(arguments.getFloat("percent")));
            templateBalanced.setChecked(arguments.getBoolean("balanced"));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(editing ? R.string.td_edit : R.string.td_add)
                .setView(view)
                .setPositiveButton(R.string.dialog_ok, null)
                .setNegativeButton(R.string.dialog_cancel, null);
        // The neutral button closes the dialog after deleting, without asking for confirmation.
        if (editing) builder.setNeutralButton(R.string.td_delete, (dialog, which) -> delete());
        AlertDialog dialog = builder.create();
        // OK closes the dialog only when the template is valid.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
            if (save()) dismiss();
        }));
        return dialog;
    }

    private SetTemplate template() {
        Bundle arguments = getArguments();
        SetTemplate template = new SetTemplate();
        // A new template has no "id" argument, so its id is 0. groupId holds the bar it belongs
        // to.
        template.id = arguments.getLong("id");
        template.groupId = arguments.getLong("barId");
        return template;
    }

    /**
     * Stores the template; a missing name or weight is pointed out instead.
     */
    public boolean save() {
        String name = templateName.getText().toString().trim();
        BigDecimal weight = parse(templateWeight.getText().toString());
        // The percent is optional. Text that does not parse, or a value that is not positive, gets
        // no error and is stored as 100.
        BigDecimal percent = parse(templatePercent.getText().toString());
        templateNameLayout.setError(name.isEmpty() ? getString(R.string.td_required) : null);
        templateWeightLayout.setError(weight == null ? getString(R.string.td_required) : null);
        if (name.isEmpty() || weight == null) return false;
        SetTemplate template = template();
        template.name = name;
        template.weight = weight;
        // The weight is stored in the unit it was entered in, the user's current unit.
        template.unit = App.instance.settingsStore.getUnit();
        template.ratio = percent == null ? 100f : percent.floatValue();
        template.archived = templateBalanced.isChecked();
        templates().saveTemplate(template);
        return true;
    }

    /**
     * Deletes the template and its history.
     */
    public void delete() {
        SetTemplate template = template();
        // The template is removed first, then every history entry with its id.
        templates().removeTemplate(template);
        ((HistoryRepository) new HistoryRepositoryFactory(component().databaseProvider, user()).get()).removeByTemplateId(template.id);
    }

    private static BigDecimal parse(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            // Zero and negative values count as missing, just like text that does not parse.
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
