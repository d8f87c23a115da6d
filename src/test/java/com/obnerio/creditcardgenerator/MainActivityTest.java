/*
 * Runs MainActivity under Robolectric and checks what its list shows at start, after a type is
 * picked in the fab's dialog, after a save in NewCardActivity, and when the interstitial toast
 * appears. Cards saved in a test stay in the database for later start() calls in that test, so
 * each fresh activity lists them; StartApp.rows idles the main looper before it reads the rows.
 */
package com.obnerio.creditcardgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * setup() takes the activity through create, start and resume, so its views and list are ready.
   */
  private MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test public void startShowsEmptyTextOrStoredCards() {
    MainActivity activity = start();
    assertEquals(View.VISIBLE, activity.empty.getVisibility());
    assertEquals(0, StartApp.rows(activity.recyclerView).size());

    SqliteHelper sqliteHelper = new SqliteHelper(activity);
    sqliteHelper.addCard(new CreditCard("4111111111111111", "VISA"));
    // The 0 id is dropped because addCard never writes id; SQLite assigns one.
    sqliteHelper.addCard(new CreditCard(0, "378282246310005", "Ann", "3/21", "express"));
    activity = start();
    assertEquals(View.GONE, activity.empty.getVisibility());
    // Rows follow insertion order; the first card has no name or expiry, so its row shows only
    // number and type.
    assertEquals(Arrays.asList("4111111111111111 VISA", "378282246310005 express Ann 3/21"),
        StartApp.rows(activity.recyclerView));
  }

  @Test public void fabGeneratesCardOfTappedTypeThatIsListedOnNextStart() {
    MainActivity activity = start();
    activity.findViewById(R.id.fab).performClick();
    // Lets the dialog's fragment transaction run so that findFragmentByTag can find it.
    shadowOf(Looper.getMainLooper()).idle();
    CardListDialog dialog =
        (CardListDialog) activity.getSupportFragmentManager().findFragmentByTag("");
    RecyclerView types = dialog.getView().findViewById(R.id.recycler);
    assertEquals(Arrays.asList("VISA", "MASTERCARD", "AMERICAN EXPRESS", "DISCOVER"),
        StartApp.rows(types));

    // Child 2 is AMERICAN EXPRESS in the order just checked.
    types.getChildAt(2).performClick();
    List<String> rows = StartApp.rows(activity.recyclerView);
    assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    assertEquals(View.GONE, activity.empty.getVisibility());
    assertEquals(1, rows.size());
    assertTrue(rows.get(0), rows.get(0).matches("3[47]\\d{13} AMERICAN EXPRESS"));
    // A fresh activity that shows the same rows proves the card was written to the database.
    assertEquals(rows, StartApp.rows(start().recyclerView));
  }

  @Test public void menuItemStartsNewCardActivityWhoseSavedCardIsListed() {
    MainActivity activity = start();
    shadowOf(Looper.getMainLooper()).idle();
    ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.new_card, 0);
    // The same intent builds NewCardActivity and later carries its result back.
    Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
    NewCardActivity newCard =
        Robolectric.buildActivity(NewCardActivity.class, intent).setup().get();
    newCard.name.setText("Ann");
    newCard.visa.performClick();
    // Picking master after visa moves the selection: only the chosen button keeps a background.
    newCard.master.performClick();
    assertNotNull(newCard.master.getBackground());
    assertNull(newCard.visa.getBackground());
    newCard.save.performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(newCard).getResultCode());
    assertTrue(newCard.isFinishing());

    // Delivering RESULT_OK makes MainActivity list the saved card.
    shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
    List<String> rows = StartApp.rows(activity.recyclerView);
    assertEquals(1, rows.size());
    assertTrue(rows.get(0), rows.get(0).matches("5[1-5]\\d{14} master Ann \\d{1,2}/\\d\\d"));
  }

  @Test public void interstitialAdShowsThirtySecondsAfterStartUnlessDestroyedBefore() {
    // A destroyed activity's pending ad must not show, even after the full 30 seconds.
    Robolectric.buildActivity(MainActivity.class).setup().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    assertNull(ShadowToast.getLatestToast());
    start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
    assertNull(ShadowToast.getLatestToast());
    // The toast appears at 30 seconds, not at 29.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
  }
}
