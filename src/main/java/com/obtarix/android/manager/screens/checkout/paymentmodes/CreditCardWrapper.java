/*
 * Holds card number, expiry and CVC after a Stripe Card check. Instances are built through static
 * factories that return null when their check fails. Each factory judges one aspect: the number,
 * the CVC alone or the expiry. The public no-argument constructor is the one the Parcel reader
 * calls, and the Throwable constructor carries an error through AbstractBaseResponse.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.stripe.android.model.Card;

import org.parceler.Parcel;

@Parcel
public class CreditCardWrapper extends AbstractBaseResponse {
  protected String cardNumber;
  protected int month;
  protected int year;
  protected String cvc;
  public CreditCardWrapper(){}

  public CreditCardWrapper(Throwable throwable) {
    super(throwable);
  }

  public static CreditCardWrapper createWithError(Throwable throwable) {
    return new CreditCardWrapper(throwable);
  }
  // Instances are created through the static factory methods.
  private CreditCardWrapper(String cardNumber, int month, int year, String cvc) {
    this.cardNumber = cardNumber;
    this.month = month;
    this.year = year;
    this.cvc = cvc;
  }

  public static CreditCardWrapper getCreditCardWrapper(String cardNumber, int month, int year, String cvc) {
    Card card = new Card(cardNumber, month, year, cvc);
    if (!card.validateNumber()) {
      return null;
    }
    return new CreditCardWrapper(cardNumber, month, year, cvc);
  }

  public static CreditCardWrapper getCreditCardWrapper(String cardNumber, int month, int year) {
    Card card = new Card(cardNumber, month, year, "");
    if (!card.validateNumber()) {
      return null;
    }
    return new CreditCardWrapper(cardNumber, month, year, "");
  }

  public static CreditCardWrapper getCreditCardWrapper(String cvc) {
    Card card = new Card("", 0, 0, cvc);
    if (!card.validateCVC()) {
      return null;
    }
    return new CreditCardWrapper("", 0, 0, cvc);
  }

  public static CreditCardWrapper getCreditCardWrapperDate(String cardNumber, int month, int year) {
    // An empty number is replaced by a fixed number before the expiry is checked; a null number is
    // passed to Card unchanged. The returned wrapper keeps only month and year.
    Card card =
        (cardNumber != null && cardNumber.isEmpty()) ? new Card("4111111111111111", month, year, "") : new Card(cardNumber, month,
            year, "");
    if (!card.validateExpiryDate()) {
      return null;
    }
    return new CreditCardWrapper("", month, year, "");
  }

  /**
   * Rebuilds the Card from the stored fields on each call and returns null when the number fails
   * validation.
   */
  public Card getCard() {
    Card card = new Card(cardNumber, month, year, cvc);
    if (!card.validateNumber()) {
      return null;
    }
    return card;
  }
}
