/*
 * Generates 100 cards per network. Each card must keep the type's name, match a regex for its
 * prefix and length, and pass a Luhn sum that is computed apart from CardGenerator.
 */
package com.obnerio.creditcardgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardGeneratorTest {

  private final CardGenerator generator = new CardGenerator();

  @Test public void numbersHaveTheTypeLengthAndPrefixAndPassTheLuhnCheck() {
    check(new CardType("VISA", 16, 0, CardGenerator.VISA_PREFIX_LIST), "4\\d{15}");
    check(new CardType("MASTERCARD", 16, 0, CardGenerator.MASTERCARD_PREFIX_LIST),
        "5[1-5]\\d{14}");
    check(new CardType("AMERICAN EXPRESS", 15, 0, CardGenerator.AMEX_PREFIX_LIST), "3[47]\\d{13}");
    check(new CardType("DISCOVER", 16, 0, CardGenerator.DISCOVER_PREFIX_LIST),
        "6011\\d{12}|65\\d{14}");
  }

  private void check(CardType type, String pattern) {
    for (int n = 0; n < 100; n++) {
      CreditCard card = generator.generate(type);
      assertEquals(type.name, card.type);
      assertTrue(card.ccn, card.ccn.matches(pattern));
      int sum = 0;
      for (int i = 0; i < card.ccn.length(); i++) {
        int digit = card.ccn.charAt(card.ccn.length() - 1 - i) - '0';
        // Here i counts from the check digit, so odd positions are doubled and the digits of the
        // product are added: 7 doubles to 14, giving 1 + 4 = 5, the same as CardGenerator's 14 -
        // 9.
        sum += i % 2 == 0 ? digit : digit * 2 % 10 + digit * 2 / 10;
      }
      assertEquals(card.ccn, 0, sum % 10);
    }
  }
}
