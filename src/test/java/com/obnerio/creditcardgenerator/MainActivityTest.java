package com.obnerio.creditcardgenerator;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test public void startShowsEmptyTextOrStoredCards() {
    MainActivity activity = start();
    assertEquals(View.VISIBLE, activity.empty.getVisibility());
    assertEquals(0, StartApp.rows(activity.recyclerView).size());

    SqliteHelper sqliteHelper = new SqliteHelper(activity);
    sqliteHelper.addCard(new CreditCard("4111111111111111", "VISA"));
    sqliteHelper.addCard(new CreditCard(0, "378282246310005", "Ann", "3/21", "express"));
    activity = start();
    assertEquals(View.GONE, activity.empty.getVisibility());
    assertEquals(Arrays.asList("4111111111111111 VISA", "378282246310005 express Ann 3/21"),
        StartApp.rows(activity.recyclerView));
  }
}
