/*
 * Shows a warning card with a message and an update button. onCreateView inflates the layout and
 * binds its views. onViewCreated then gets the presenter from the fragment's ViewModel store,
 * wires the button, hands itself over as the view and registers the presenter for lifecycle
 * events. The presenter responds through showMessage, openMarket and close. binding is set in
 * onCreateView and used in the later callbacks, so those callbacks depend on that order.
 */
package app.warning;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dagger.internal.DoubleCheck;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.warning.WarningPresenter;

import app.binding.CardBinding;
import app.bar.viewmodel.ViewModelFactoryProvider;

public class WarningFragment extends Fragment implements WarningView {

    public WarningPresenterContract presenter;

    public CardBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops early if the app's dependency graph has not been built yet.
        if (App.instance.appComponent == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warning, container, false);
        CoordinatorLayout layout = (CoordinatorLayout) view;
        // Look up every required view; the id of the first missing one is reported
        int missingId = R.id.dialog;
        MaterialCardView dialog = (MaterialCardView) view.findViewById(R.id.dialog);
        if (dialog != null) {
            missingId = R.id.guideline8;
            Guideline guideline8 = (Guideline) view.findViewById(R.id.guideline8);
            if (guideline8 != null) {
                missingId = R.id.guideline9;
                Guideline guideline9 = (Guideline) view.findViewById(R.id.guideline9);
                if (guideline9 != null) {
                    missingId = R.id.message;
                    TextView message = (TextView) view.findViewById(R.id.message);
                    if (message != null) {
                        missingId = R.id.updateButton;
                        MaterialButton updateButton = (MaterialButton) view.findViewById(R.id.updateButton);
                        if (updateButton != null) {
                            // The inflated root is passed twice, as the root view and as the
                            // coordinator layout, because both are the same object.
                            binding = new CardBinding((CoordinatorLayout) view, layout, dialog, guideline8, guideline9,
                                    message, updateButton);
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last recorded id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showMessage(int message) {
        // Resolves the string resource through this fragment's resources, so binding must already
        // exist from onCreateView.
        binding.title.setText(getResources().getText(message));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (App.instance.appComponent == null) {
            throw new NullPointerException();
        }

        // ViewModelProviders scopes the presenter to this fragment, so a recreated view gets the
        // same WarningPresenter; the factory wraps the shared WarningPresenterFactory instance.
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(WarningPresenterFactory.INSTANCE)).get())
                .get(WarningPresenter.class);

        binding.button.setOnClickListener(v -> presenter.onUpdateClicked());


        presenter.onResult(this);
        // Registers the presenter with the lifecycle only after the view is attached.
        getLifecycle().addObserver(presenter);

    }

    @Override
    public void openMarket() {
        // Opens the store listing through a market: URI; if no app handles that scheme,
        // startActivity throws ActivityNotFoundException.
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=com.pelvetix.apps.quickbarbell")
                )
        );
    }

    @Override
    public void close() {
        // Finishes the whole hosting activity, not only this fragment.
        requireActivity().finish();
    }
}
