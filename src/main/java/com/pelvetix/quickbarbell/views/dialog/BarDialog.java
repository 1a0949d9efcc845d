package com.pelvetix.quickbarbell.views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.screens.barinventory.BarInventoryActivity;

import app.billing.model.ChainStyle;
import app.settings.WeightUnit;
import app.ui.dialog.DialogAnimationFragment;
import app.util.AppUtils;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Edits a bar of the inventory: its weight, unit and type.
 */
public class BarDialog extends DialogAnimationFragment {
    public EditText barWeightEditText;
    public TextInputLayout barWeightLayout;
    public AutoCompleteTextView barTypeTextView;
    public MaterialButtonToggleGroup switchView;
    public MaterialButton kgButton;
    public MaterialButton lbButton;

    public static BarDialog of(WeightUnit unit, BigDecimal weight, ChainStyle style) {
        Bundle arguments = new Bundle();
        // Enums travel as names and the weight as formatted text; onCreateDialog and save read
        // them back with valueOf and BigDecimal.
        arguments.putString("unit", unit.name());
        arguments.putString("weight", AppUtils.formatDecimal(weight));
        arguments.putString("style", style.name());
        BarDialog dialog = new BarDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_bar, null);
        ButterKnife.bind(this, view);
        String[] types = getResources().getStringArray(R.array.bar_types);
        barTypeTextView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, types));
        // Fields are filled only on first creation; after a recreation the views restore what the
        // user typed.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            barWeightEditText.setText(arguments.getString("weight"));
            // The bar_types array must be in ChainStyle order, because the array index is used as
            // the ordinal here and in save.
            barTypeTextView.setText(types[ChainStyle.valueOf(arguments.getString("style")).ordinal()]);
            // Any unit other than POUND shows kilograms.
            switchView.check(WeightUnit.valueOf(arguments.getString("unit")) == WeightUnit.POUND ? R.id.lbButton : R.id.kgButton);
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.dialog_ok, null)
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
        // OK closes the dialog only when the weight is valid.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
            // Setting the listener once the dialog is shown replaces the default one, which would
            // close the dialog on every click.
            if (save()) dismiss();
        }));
        return dialog;
    }

    public boolean save() {
        BigDecimal weight;
        try {
            weight = new BigDecimal(barWeightEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Text that does not parse counts as zero and gets the required error.
            weight = BigDecimal.ZERO;
        }
        barWeightLayout.setError(weight.signum() > 0 ? null : getString(R.string.td_required));
        if (weight.signum() <= 0) return false;
        int type = Arrays.asList(getResources().getStringArray(R.array.bar_types)).indexOf(barTypeTextView.getText().toString());
        // Text typed that is not one of the listed types keeps the style the dialog was opened
        // with.
        ChainStyle style = type < 0 ? ChainStyle.valueOf(getArguments().getString("style")) : ChainStyle.values()[type];
        WeightUnit unit = lbButton.isChecked() ? WeightUnit.POUND : WeightUnit.KILOGRAM;
        ((BarInventoryActivity) getActivity()).presenter.saveHistoryEdit(unit, weight, style);
        return true;
    }
}
