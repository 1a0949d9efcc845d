/*
 * Screen for picking an app theme. onCreate reads the saved theme, the settings store and auth
 * from the app component. onCreateView inflates the layout and checks that it is complete.
 * onViewCreated then assembles the repository, seeder and presenter factories by hand around the
 * current user's id. The theme list is a RecyclerView scrolled to the saved theme, and the next
 * button asks the presenter to apply the theme; the presenter answers through ThemeView with a
 * snackbar message or by moving on to ZalbeTixFragment. onCreate must run before onViewCreated,
 * because auth, settingsStore and selectedTheme are set there.
 */
package app.selecttheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;
import com.pelvetix.quickbarbell.screens.selecttheme.SelectThemePresenter;
import com.pelvetix.quickbarbell.views.recyclerview.ColorPickerAdapter;
import com.google.firebase.database.FirebaseDatabase;

import app.bar.data.BarRepositoryFactory;
import app.bar.data.DiskRepositoryFactory;
import app.binding.ListBinding;
import app.di.AppComponent;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.settings.SettingsStore;
import app.settings.Theme;
import app.settings.seed.PoundSeederFactory;
import app.settings.seed.SeederFactory;
import app.util.AppUtils;

public class SelectThemeFragment extends Fragment implements ThemeView {

    /**
     * Theme stored in settings when the fragment was created; it is used only to scroll the list
     * to that theme.
     */
    public Theme selectedTheme;
    /**
     * Set by onCreateView; showMessage and onViewCreated both depend on it.
     */
    public ListBinding binding;
    public ThemePresenter presenter;
    public SettingsStore settingsStore;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application-wide component rather than being injected into
        // this fragment.
        AppComponent component = (AppComponent) App.instance.appComponent;
        this.settingsStore = component.settingsStoreProvider.get();
        this.auth = component.authProvider.get();
        selectedTheme = settingsStore.getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_select_theme, container, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.cheese_image;
        // The lookups are chained so that each runs only if the previous view was found. missingId
        // is advanced before each lookup, so on failure it holds the first absent view. The root
        // is cast to CoordinatorLayout and passed to ListBinding twice, as the first and third
        // arguments.
        ImageView cheeseImage = (ImageView) root.findViewById(R.id.cheese_image);
        if (cheeseImage != null) {
            CoordinatorLayout layout = (CoordinatorLayout) root;
            missingId = R.id.dialog;
            MaterialCardView dialog = (MaterialCardView) root.findViewById(R.id.dialog);
            if (dialog != null) {
                missingId = R.id.guideline8;
                Guideline guideline8 = (Guideline) root.findViewById(R.id.guideline8);
                if (guideline8 != null) {
                    missingId = R.id.guideline9;
                    Guideline guideline9 = (Guideline) root.findViewById(R.id.guideline9);
                    if (guideline9 != null) {
                        missingId = R.id.materialCardView;
                        MaterialCardView materialCardView = (MaterialCardView) root.findViewById(R.id.materialCardView);
                        if (materialCardView != null) {
                            missingId = R.id.nextButton;
                            MaterialButton nextButton = (MaterialButton) root.findViewById(R.id.nextButton);
                            if (nextButton != null) {
                                missingId = R.id.textView7;
                                TextView textView7 = (TextView) root.findViewById(R.id.textView7);
                                if (textView7 != null) {
                                    missingId = R.id.textView9;
                                    TextView textView9 = (TextView) root.findViewById(R.id.textView9);
                                    if (textView9 != null) {
                                        missingId = R.id.themePicker;
                                        RecyclerView themePicker = (RecyclerView) root.findViewById(R.id.themePicker);
                                        if (themePicker != null) {
                                            binding = new ListBinding(layout, cheeseImage, layout, dialog, guideline8,
                                                    guideline9, materialCardView, nextButton, textView7, textView9, themePicker);
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception message names that view's
        // resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void showMessage(int messageId) {
        // Depends on binding, so it can only work after onCreateView has run.
        Snackbar.make(this.binding.rootView, getResources().getString(messageId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppComponent component = (AppComponent) App.instance.appComponent;

        // The user id is wrapped in a fixed-value factory that both repository factories share.
        String uid = auth.getUid();
        Factory uidFactory = InstanceFactory.create(uid);
        // Both seeder factories receive the same bar provider and disk factory that the presenter
        // factory gets.
        Provider barRepositoryProvider = new BarRepositoryFactory(component.databaseProvider, uidFactory);
        Provider<FirebaseDatabase> databaseProvider = component.databaseProvider;
        DiskRepositoryFactory diskRepositoryFactory = new DiskRepositoryFactory(databaseProvider, uidFactory);
        SeederFactory seederFactory = new SeederFactory(barRepositoryProvider, diskRepositoryFactory);
        PoundSeederFactory poundSeederFactory = new PoundSeederFactory(barRepositoryProvider, diskRepositoryFactory);
        Provider<SettingsStore> settingsProvider = component.settingsStoreProvider;
        final ThemePresenterFactory factory = new ThemePresenterFactory(settingsProvider, seederFactory,
                poundSeederFactory, barRepositoryProvider, diskRepositoryFactory);
        // ViewModelProviders returns the presenter already stored for this fragment if there is
        // one, and builds a new one through the factory only otherwise, so the presenter survives
        // view recreation.
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get())
                .get(SelectThemePresenter.class);

                binding.list.setAdapter(new ColorPickerAdapter(requireActivity(), settingsStore));
        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Uses the theme's ordinal as its position in the list.
        binding.list.scrollToPosition(selectedTheme.ordinal());


        binding.button.setOnClickListener(view1 -> onNextClicked());

        // Hands this fragment to the presenter as its ThemeView, then registers the presenter for
        // this fragment's lifecycle events.
        presenter.onResult(this);
        getLifecycle().addObserver(presenter);
    }

    public void onNextClicked() {
        presenter.applyTheme();
    }

    @Override
    public void navigateNext() {
        // Replaces this screen with ZalbeTixFragment by way of AppUtils.replaceFragment, passing
        // select_barbell and true.
        final ZalbeTixFragment nf = new ZalbeTixFragment();
        AppUtils.replaceFragment(requireActivity(), nf, "select_barbell", true);
    }

}
