package com.pelvetix.quickbarbell.screens.others;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

/**
 * The app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views take the chosen
        // theme's styles.
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_about);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.textView)).setText(getString(R.string.ab_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // The app always looks up its own package name, so this is not expected; it fails
            // loudly rather than showing no version.
            throw new IllegalStateException(e);
        }
    }
}
