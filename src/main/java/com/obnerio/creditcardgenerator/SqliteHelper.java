/*
 * Keeps cards in one SQLite table in cards.db. addCard inserts one row per call, duplicates
 * included, and getAllCards reads every row back as CreditCard objects in the order they were
 * added.
 */
package com.obnerio.creditcardgenerator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SqliteHelper extends SQLiteOpenHelper {

  public SqliteHelper(Context context) {
    super(context, "cards.db", null, 1);
  }

  @Override public void onCreate(SQLiteDatabase db) {
    // SQLite assigns id on insert, so addCard never sets it.
    db.execSQL("CREATE TABLE cards (id INTEGER PRIMARY KEY AUTOINCREMENT, ccn TEXT, name TEXT,"
        + " exp TEXT, type TEXT)");
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public void addCard(CreditCard card) {
    ContentValues values = new ContentValues();
    values.put("ccn", card.ccn);
    values.put("name", card.name);
    values.put("exp", card.exp);
    values.put("type", card.type);
    getWritableDatabase().insert("cards", null, values);
  }

  public List<CreditCard> getAllCards() {
    List<CreditCard> cards = new ArrayList<>();
    Cursor cursor = getReadableDatabase()
        .rawQuery("SELECT id, ccn, name, exp, type FROM cards ORDER BY id", null);
    while (cursor.moveToNext()) {
      // Column indexes follow the SELECT list: 0 id, 1 ccn, 2 name, 3 exp, 4 type.
      cards.add(new CreditCard(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
          cursor.getString(3), cursor.getString(4)));
    }
    cursor.close();
    return cards;
  }
}
