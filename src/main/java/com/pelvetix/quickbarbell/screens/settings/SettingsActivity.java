package com.pelvetix.quickbarbell.screens.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.views.HLDottedScrollBarView;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

import app.bar.viewmodel.ViewModelFactoryProvider;
import app.di.AppComponent;
import app.home.cards.CardListProvider;
import app.home.cards.CardsContract;
import app.home.cards.CardsView;
import app.home.cards.CardsViewModel;
import app.home.cards.CardsViewModelFactory;
import app.scene.model.ActivityEntry;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: a card for each settings screen in the carousel, with the description of the card
 * in front; a tap on it opens its screen.
 */
public class SettingsActivity extends AppCompatActivity implements CardsView, CarouselView.OnItemListener {
    public TextView mCardDescTextView;
    public CarouselView mCarouselView;
    public HLDottedScrollBarView mScrollBar;

    public CardsContract presenter;
    public List<ActivityEntry> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this, this);

        AppComponent component = (AppComponent) App.instance.appComponent;
        CardsViewModelFactory factory = new CardsViewModelFactory(component.xmlWrapperProvider,
                component.xmlParserProvider, CardListProvider.INSTANCE);
        // ViewModelProviders keeps the same view model across configuration changes; the XML below
        // restores it when the bundle comes back.
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory::get)).get())
                .get(CardsViewModel.class);
        // Reads the string saved under "presenter" in onSaveInstanceState, so the two keys must
        // match.
        if (savedInstanceState != null) {
            presenter.importXml(savedInstanceState.getString("presenter"));
        }
        mCarouselView.listener = this;
        mCarouselView.setScrollBar(mScrollBar);
        // Called last, once the carousel has its listener and scroll bar.
        presenter.onResult(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("presenter", presenter.exportXml());
    }

    @Override
    public void onItemSelected(int index) {
        // The index comes from the carousel, which shows the same list as cards, so it picks the
        // matching card.
        presenter.updateCard(cards.get(index));
    }

    @Override
    public void onItemClicked(int index) {
        startActivity(new Intent(this, cards.get(index).activityClass));
    }

    @Override
    public void setSubtitle(String text) {
        mCardDescTextView.setText(text);
    }

    @Override
    public void showCards(List<ActivityEntry> cards) {
        // Kept as the same list the carousel shows, so indexes from the carousel point into it.
        this.cards = cards;
        mCarouselView.setItems(cards);
    }

    @Override
    public void showCard(ActivityEntry card) {
        // indexOf gives -1 for a card that is not in the list.
        mCarouselView.setSelectedIndex(cards.indexOf(card));
    }

    @Override
    public void highlightCard(ActivityEntry card) {
        showCard(card);
    }

    @Override
    public void showCardTitle(ActivityEntry card) {
        setTitle(card.label);
    }
}
