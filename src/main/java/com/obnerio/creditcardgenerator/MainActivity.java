/*
 * Main screen: loads saved cards from SqliteHelper into a CardListAdapter list, shows an empty
 * label when there are none, and shows a banner ad plus one delayed interstitial. The floating
 * button opens a CardListDialog of four card types; picking one generates a card, stores it and
 * reloads the list. The menu opens NewCardActivity, and onActivityResult reloads the list when it
 * returns.
 */
package com.obnerio.creditcardgenerator;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

  private CardListAdapter adapter;
  private SqliteHelper sqliteHelper;
  RecyclerView recyclerView;
  TextView empty;
  private AdView mAdView;
  private CountDownTimer countDownTimer;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Initializes the ads SDK before the banner and interstitial requests below.
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);

    // The interval equals the total of 30,000 ms, so onTick does no work and onFinish runs once,
    // 30 s after onCreate, unless onDestroy cancels it first.
    countDownTimer = new CountDownTimer(30 * 1000, 30 * 1000) {
      @Override public void onTick(long millisUntilFinished) {

      }

      @Override public void onFinish() {
        final InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this.getBaseContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
          // Shows the interstitial only once its load completes, since loadAd returns before the
          // ad is ready.
          @Override public void onAdLoaded() {
            super.onAdLoaded();
            interstitialAd.show();
          }
        });
      }
    };
    countDownTimer.start();

    FloatingActionButton fab = findViewById(R.id.fab);
    fab.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        final CardListDialog cardListDialog = new CardListDialog();
        List<CardType> types = new ArrayList<>();
        // Lengths follow each type: 15 digits for AMERICAN EXPRESS and 16 for the others, and each
        // type carries its prefix list from CardGenerator.
        types.add(new CardType("VISA", 16, R.drawable.visa, CardGenerator.VISA_PREFIX_LIST));
        types.add(
            new CardType("MASTERCARD", 16, R.drawable.master, CardGenerator.MASTERCARD_PREFIX_LIST));
        types.add(new CardType("AMERICAN EXPRESS", 15, R.drawable.express,
            CardGenerator.AMEX_PREFIX_LIST));
        types.add(
            new CardType("DISCOVER", 16, R.drawable.discover, CardGenerator.DISCOVER_PREFIX_LIST));
        cardListDialog.setOnClickListener(new CardsDialogAdapter.OnClickListener() {
          @Override public void onClick(CardType cardType) {
            CardGenerator generator = new CardGenerator();
            CreditCard card = generator.generate(cardType);
            sqliteHelper.addCard(card);
            cardListDialog.dismiss();
            // Rebuilds the whole list from the database instead of adding the one new card, so the
            // order shown is whatever getAllCards returns; a card now exists, so the empty label
            // is hidden.
            adapter.cards.clear();
            adapter.cards.addAll(sqliteHelper.getAllCards());
            adapter.notifyDataSetChanged();
            empty.setVisibility(View.GONE);
          }
        });
        cardListDialog.setTypes(types);
        cardListDialog.show(getSupportFragmentManager(), "");
      }
    });

    // Created after the button listener is set, which works because that listener only runs on a
    // later click.
    sqliteHelper = new SqliteHelper(this);

    recyclerView = findViewById(R.id.recycler);
    empty = findViewById(R.id.empty);
    adapter = new CardListAdapter();
    adapter.cards.addAll(sqliteHelper.getAllCards());
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The empty label is only made visible here; hiding it is left to the reload paths.
    if (adapter.cards.size() == 0) {
      empty.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onDestroy() {
    // Cancelling keeps onFinish from loading an ad for a destroyed activity.
    countDownTimer.cancel();
    super.onDestroy();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.new_card) {
      // Request code 0; onActivityResult below does not check it.
      startActivityForResult(new Intent(this, NewCardActivity.class), 0);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Reloads on any return, whatever the request or result code, so a back press without saving
    // also triggers a reload.
    adapter.cards.clear();
    adapter.cards.addAll(sqliteHelper.getAllCards());
    adapter.notifyDataSetChanged();
    empty.setVisibility(View.GONE);
  }
}
