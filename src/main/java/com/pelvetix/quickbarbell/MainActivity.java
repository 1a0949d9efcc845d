package com.pelvetix.quickbarbell;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;
import com.pelvetix.quickbarbell.screens.jalvetec.JalveTecFragment;

import app.settings.SettingsStore;
import app.settings.Theme;
import app.bar.data.ServerStateListener;
import app.bar.data.ServerStateRepository;
import app.bar.data.entity.VersionEntity;
import app.binding.ToolbarFrameBinding;
import app.di.AppComponent;
import app.loading.LoadingFragment;
import app.login.LoginFragment;
import app.warning.WarningFragment;

public class MainActivity extends AppCompatActivity {

    public SettingsStore preferences;
    public FirebaseAuth auth;
    public ServerStateRepository serverStateRepository;

    public ToolbarFrameBinding binding;

    public Theme currentTheme;

    public void onScreenStateChanged(VersionEntity version) {
        // 280 is the client version of this build
        final boolean isAppNeedUpdate = version.getMinClientVersion() > 280L;
        Fragment newFragment;
        boolean animationRequired = false;

        if (isAppNeedUpdate) {
            newFragment = new WarningFragment();
        } else {
            if (auth.currentUser == null) {
                newFragment = new LoginFragment();
            } else {
                // IS_PREPARED defaults to false, so a signed-in user with no stored flag goes to
                // unit selection first.
                if (preferences.prefs.getBoolean("IS_PREPARED", false)) {
                    newFragment = new ZalbeTixFragment();
                } else {
                    newFragment = new JalveTecFragment();
                    // Only the unit selection screen gets the delayed enter animation; all other
                    // replacements switch instantly.
                    animationRequired = true;
                }
            }
        }
        replaceFragment(newFragment, animationRequired);
    }

    public final void replaceFragment(Fragment fragment, boolean needAnimation) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        if (needAnimation) {
            transaction.mEnterAnim = R.animator.fragment_animation_delayed_enter;
            transaction.mExitAnim = R.animator.fragment_animation_exit;
            // Pop enter and exit animations are cleared so popping back does not replay these
            // transitions.
            transaction.mPopEnterAnim = 0;
            transaction.mPopExitAnim = 0;
        }
        transaction.replace(R.id.rootLayout, fragment, null);
        transaction.commit();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppComponent appComp = (AppComponent) App.instance.appComponent;
        preferences = appComp.settingsStoreProvider.get();
        auth = appComp.authProvider.get();
        serverStateRepository = appComp.serverStateRepositoryProvider.get();

        currentTheme = App.instance.settingsStore.getTheme();
        // The theme must be applied before the layout is inflated, or views take the previous
        // style.
        setTheme(currentTheme.styleResId);

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        FrameLayout rootLayout = (FrameLayout) view;
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ToolbarFrameBinding((FrameLayout) view, rootLayout, toolbar);
        setContentView(binding.frame);
        setSupportActionBar(binding.toolbar);

        // On recreation the fragment manager restores the shown fragment, so the loading screen
        // and server subscription are not set up again.
        if (savedInstanceState != null) return;

        replaceFragment(new LoadingFragment(), false);

        final MutableLiveData<VersionEntity> serverState = new MutableLiveData<>();
        serverStateRepository.ref.addValueEventListener(new ServerStateListener(serverStateRepository, serverState));
        // Observing with this activity as owner ties delivery of the version to its lifecycle.
        serverState.observe(this, this::onScreenStateChanged);
    }

    @Override public void onResume() {
        super.onResume();
        // The theme chosen at creation is compared with the stored one, so a theme change made
        // elsewhere takes effect on return.
        if (!currentTheme.equals(App.instance.settingsStore.getTheme())) {
            recreate();
        }
    }
}
