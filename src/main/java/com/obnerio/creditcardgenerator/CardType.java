/*
 * Describes a card network for CardGenerator: its name, total digit count, a drawable value and a
 * non-empty prefix array that one prefix is picked from.
 */
package com.obnerio.creditcardgenerator;

public class CardType {

  public String name;
  public int length;
  public int drawable;
  public String[] prefixes;

  public CardType(String name, int length, int drawable, String[] prefixes) {
    this.name = name;
    this.length = length;
    this.drawable = drawable;
    this.prefixes = prefixes;
  }
}
