package com.obnerio.creditcardgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host: MainActivity launched through Robolectric, printing what its screen
 * shows. Surefire's default run skips it; run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("[" + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + "]");
    for (String row : rows(activity.recyclerView)) {
      System.out.println(row);
    }
    if (activity.empty.getVisibility() == View.VISIBLE) {
      System.out.println(activity.empty.getText());
    }
  }

  /** The texts of each row that the list shows, joined by spaces. */
  static List<String> rows(RecyclerView recyclerView) {
    shadowOf(Looper.getMainLooper()).idle();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) recyclerView.getChildAt(i);
      StringBuilder text = new StringBuilder();
      for (int j = 0; j < row.getChildCount(); j++) {
        if (row.getChildAt(j) instanceof TextView) {
          text.append(' ').append(((TextView) row.getChildAt(j)).getText());
        }
      }
      rows.add(text.toString().trim());
    }
    return rows;
  }
}
