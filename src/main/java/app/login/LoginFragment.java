/*
 * Hosts the sign-in screen. onCreateView inflates the layout and checks it into a binding.
 * onViewCreated then obtains a fragment-scoped LoginPresenter through a view-model factory, wires
 * the button to it, restores its state and registers it as a lifecycle observer. The presenter
 * calls back through LoginView to start the FirebaseUI Google sign-in flow or to swap in the
 * barbell or unit selection screens. Presenter state travels as one string under the "presenter"
 * key, written in onSaveInstanceState and read from saved state or, failing that, the fragment
 * arguments.
 */
package app.login;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.login.LoginPresenter;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;
import com.pelvetix.quickbarbell.screens.jalvetec.JalveTecFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.data.model.FlowParameters;

import app.binding.SignInBinding;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.di.AppComponent;
import app.util.AppUtils;
import app.settings.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class LoginFragment extends Fragment implements LoginView {

    /**
     * Assigned in onViewCreated from the fragment's view-model store, so the same instance
     * survives configuration changes while that store lives.
     */
    public LoginPresenterView presenter;

    /**
     * Filled by onCreateView; onViewCreated reads the sign-in button from it, so inflation must
     * succeed first.
     */
    public SignInBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app component has to exist before this fragment is used
        if ((AppComponent) App.instance.appComponent == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // id tracks the view currently being looked up, so the failure path below can name the
        // first missing one.
        int id = R.id.appname;
        TextView appName = (TextView) view.findViewById(R.id.appname);
        if (appName != null) {
            id = R.id.button_sign_in;
            SignInButton signInButton = (SignInButton) view.findViewById(R.id.button_sign_in);
            if (signInButton != null) {
                id = R.id.company;
                TextView company = (TextView) view.findViewById(R.id.company);
                if (company != null) {
                    id = R.id.imageView;
                    AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.imageView);
                    if (imageView != null) {
                        // Reached only when all four views are found; the root is cast to
                        // ConstraintLayout, so the layout's root must be one.
                        binding = new SignInBinding((ConstraintLayout) view, appName, signInButton, company, imageView);
                        return binding.rootView;
                    }
                }
            }
        }
        // Example: if the company text is missing, id is still R.id.company and the message names
        // that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a FirebaseUI flow with Google as the single provider and launches its kickoff
     * activity. The Google options are assembled twice: first from the defaults plus the profile
     * scope, then again with an ID token requested for the app's default web client id, and only
     * that second set is stored on the builder.
     */
    @Override
    public void startSignIn() {

        String EXTRA_GOOGLE_SIGN_IN_OPTIONS = "extra_google_sign_in_options";
        String PROVIDER_PASSWORD = "password";
        int SIGN_IN_FLOW = -1;

        AuthUI authUi = AuthUI.getInstance();
        List<AuthUI.IdpConfig> providers = new ArrayList<>();
        int theme = AuthUI.getDefaultTheme();
        AuthUI.IdpConfig[] configArray = new AuthUI.IdpConfig[1];

        AuthUI.IdpConfig.Builder googleBuilder = new AuthUI.IdpConfig.GoogleBuilder();
        // Options already present on the builder are left untouched and used as they are.
        if (!googleBuilder.mParams.containsKey(EXTRA_GOOGLE_SIGN_IN_OPTIONS)) {
            // copy of the default sign-in options
            List<String> extraScopes = Collections.emptyList();
            GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
            Preconditions.checkNotNull(defaults);
            HashSet<Scope> scopes = new HashSet<>(defaults.scopes);
            boolean idTokenRequested = defaults.idTokenRequested;
            Account account = defaults.account;
            scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
            for (String scopeName : extraScopes) {
                Scope scope = new Scope(scopeName);
                scopes.add(scope);
            }
            // When both games scopes are present, only the lite one is kept.
            if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE) && scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                scopes.remove(GoogleSignInOptions.SCOPE_GAMES);
            }
            // Adds the OpenID scope when the defaults request an ID token; scopes cannot be empty
            // here because profile was just added.
            if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
            }
            GoogleSignInOptions gsa = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                    defaults.serverAuthCodeRequested, defaults.forceCodeForRefreshToken, defaults.serverClientId, defaults.hostedDomain, GoogleSignInOptions.extensionsByIndex(defaults.extensions), defaults.logSessionId);

            Bundle bundle = googleBuilder.mParams;
            String[] strings = new String[] { EXTRA_GOOGLE_SIGN_IN_OPTIONS };
            // Refuses to overwrite sign-in options already stored under the key.
            for (String key : strings) if (bundle.containsKey(key))
                throw new IllegalStateException("Cannot overwrite previously set sign-in options.");

            // same options, now requesting an id token for the web client id
            Preconditions.checkNotNull(gsa);
            HashSet<Scope> tokenScopes = new HashSet<>(gsa.scopes);
            String serverClientId = gsa.serverClientId;
            Account tokenAccount = gsa.account;
            tokenScopes.add(GoogleSignInOptions.SCOPE_PROFILE);
            // The web client id comes from the FirebaseUI string resource; it must be non-empty
            // and must match any server client id already on the options, or the checks throw.
            String clientId = AuthUI.sApplicationContext.getString(com.firebase.ui.auth.R.string.default_web_client_id);
            Preconditions.checkNotEmpty(clientId);
            Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
            if (tokenScopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE) && tokenScopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                tokenScopes.remove(GoogleSignInOptions.SCOPE_GAMES);
            }
            // Profile was added just above, so the set is non-empty and the OpenID scope is always
            // included.
            if (tokenAccount == null || !tokenScopes.isEmpty()) {
                tokenScopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
            }

            // Stored with an ID token requested and the web client id as server client id.
            bundle.putParcelable("extra_google_sign_in_options",
                    new GoogleSignInOptions(3, new ArrayList<>(tokenScopes), tokenAccount, true,
                            gsa.serverAuthCodeRequested, gsa.forceCodeForRefreshToken, clientId, gsa.hostedDomain, GoogleSignInOptions.extensionsByIndex(gsa.extensions), gsa.logSessionId));
        }
        Bundle bundle = googleBuilder.mParams;
        // Wraps the builder's provider id and parameter bundle into the single provider config.
        configArray[0] = new AuthUI.IdpConfig(googleBuilder.mProviderId, bundle, null);

        List<AuthUI.IdpConfig> configs = Arrays.asList(configArray);

        Objects.requireNonNull(configs, "idpConfigs cannot be null");
        // A lone anonymous provider is rejected, since guest sign-in cannot be the only method.
        if (configs.size() == 1 && configs.get(0).mProviderId.equals("anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        } else {
            providers.clear();

            for (AuthUI.IdpConfig config : configs) {
                // Duplicates are found through IdpConfig equality and abort the whole flow.
                if (providers.contains(config)) {
                    String provider = config.mProviderId;
                    throw new IllegalArgumentException("Each provider can only be set once. " + provider + " was set twice.");
                } else {
                    providers.add(config);
                }
            }


            // With no providers collected, the password provider is used as the fallback, provided
            // FirebaseUI knows it.
            if (providers.isEmpty()) {
                Bundle args = new Bundle();

                if (!AuthUI.SUPPORTED_PROVIDERS.contains(PROVIDER_PASSWORD) && !AuthUI.SOCIAL_PROVIDERS.contains(PROVIDER_PASSWORD)) {
                    throw new IllegalArgumentException("Unknown provider: password");
                } else {
                    providers.add(new AuthUI.IdpConfig(PROVIDER_PASSWORD, args, null));
                }
            }

            // Both the application context and the app name are read after checkNotDeleted, which
            // throws if the Firebase app has been deleted.
            FirebaseApp firebaseApp = authUi.mApp;
            firebaseApp.checkNotDeleted();
            Context appContext = firebaseApp.applicationContext;
            firebaseApp = authUi.mApp;
            firebaseApp.checkNotDeleted();
            String appName = firebaseApp.name;
            // The kickoff activity is started from this fragment with the collected providers, the
            // default theme and the local -1 value.
            startActivity(KickoffActivity.createIntent(appContext, new FlowParameters(appName, providers, theme, SIGN_IN_FLOW, null, null, true, true, false, false, null, null)));
        }

    }

    /**
     * Runs after onCreateView, so binding is already set when the click listener is attached
     * below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        AppComponent component = (AppComponent) App.instance.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Provider<FirebaseAuth> authProvider = component.authProvider;
        Provider<SettingsStore> settingsProvider = component.settingsStoreProvider;
        // The factory keeps providers, so auth and settings are resolved only when a presenter is
        // actually created.
        LoginPresenterFactory factory = new LoginPresenterFactory(authProvider, settingsProvider);

        // ViewModelProviders returns the LoginPresenter already stored for this fragment if there
        // is one, so the factory is used only on first creation.
        this.presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get())
                .get(LoginPresenter.class);


        // Clicks are forwarded to the presenter rather than handled here.
        binding.signInButton.setOnClickListener(clicked -> presenter.signIn());

        // Hands this fragment to the presenter as its LoginView before any state is restored.
        presenter.onResult(this);

        // On a fresh start there is no saved state, so the arguments bundle is the fallback
        // source.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        // Both sources use the "presenter" key; if the key is absent, getString yields null and
        // that is passed to restoreState as is.
        if (savedInstanceState != null) {
            this.presenter.restoreState(savedInstanceState.getString("presenter"));
        }
        // Registered last, so lifecycle callbacks reach a presenter that already has its view and
        // state.
        getLifecycle().addObserver(presenter);
    }

    /**
     * Writes under the same key that onViewCreated reads back.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putString("presenter", this.presenter.saveState());
    }

    /**
     * Replaces the current screen with the barbell selection fragment under the select_barbell
     * tag.
     */
    @Override
    public void openBarbellSelect() {
        AppUtils.replaceFragment(
                requireActivity(),
                new ZalbeTixFragment(),
                "select_barbell",
                true);
    }

    /**
     * Replaces the current screen with the unit selection fragment under the select_system_unit
     * tag.
     */
    @Override
    public void openSystemUnitSelect() {
        AppUtils.replaceFragment(
                requireActivity(),
                new JalveTecFragment(),
                "select_system_unit",
                true);
    }
}
