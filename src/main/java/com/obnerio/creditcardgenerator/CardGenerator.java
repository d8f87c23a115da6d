package com.obnerio.creditcardgenerator;

import java.util.Random;

/**
 * Makes test card numbers: a network prefix, random digits and a last digit that passes the Luhn
 * check.
 */
public class CardGenerator {

  public static final String[] VISA_PREFIX_LIST = { "4" };
  public static final String[] MASTERCARD_PREFIX_LIST = { "51", "52", "53", "54", "55" };
  public static final String[] AMEX_PREFIX_LIST = { "34", "37" };
  public static final String[] DISCOVER_PREFIX_LIST = { "6011", "65" };

  private Random random = new Random();

  public String generate(String prefix, int length) {
    StringBuilder number = new StringBuilder(prefix);
    while (number.length() < length - 1) {
      number.append(random.nextInt(10));
    }
    // Counted from the right of the full number, every second digit is doubled. The check digit
    // comes last, so here the doubling starts at the rightmost digit.
    int sum = 0;
    for (int i = 0; i < number.length(); i++) {
      int digit = number.charAt(number.length() - 1 - i) - '0';
      if (i % 2 == 0) {
        digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
      }
      sum += digit;
    }
    return number.append((10 - sum % 10) % 10).toString();
  }

  public CreditCard generate(CardType type) {
    String prefix = type.prefixes[random.nextInt(type.prefixes.length)];
    return new CreditCard(generate(prefix, type.length), type.name);
  }
}
