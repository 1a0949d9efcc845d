package com.pelvetix.quickbarbell.screens.others;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.views.recyclerview.ColorPickerAdapter;

import app.settings.SettingsStore;
import app.settings.WeightUnit;

/**
 * The settings chosen on the first run, to change later: the weight unit and the colour theme.
 */
public class OtherSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsStore settings = App.instance.settingsStore;
        setTheme(settings.getTheme().styleResId);
        setContentView(R.layout.activity_other_settings);

        RadioGroup units = findViewById(R.id.radioGroup);
        // Checked before the listener is set, so showing the stored unit does not write it back to
        // the settings.
        units.check(settings.getUnit() == WeightUnit.POUND ? R.id.radioButtonPound : R.id.radioButtonKilogram);
        // Any checked button other than pound stores kilograms.
        units.setOnCheckedChangeListener((group, checkedId) ->
                settings.setUnit(checkedId == R.id.radioButtonPound ? WeightUnit.POUND : WeightUnit.KILOGRAM));

        RecyclerView themes = findViewById(R.id.themePicker);
        themes.setAdapter(new ColorPickerAdapter(this, settings));
        themes.setLayoutManager(new LinearLayoutManager(this));
    }
}
