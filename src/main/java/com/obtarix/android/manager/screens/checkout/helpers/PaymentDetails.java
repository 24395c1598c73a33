/*
 * Carries the data for one card payment, a Stripe token and a charge amount, and can also mark an
 * empty or failed result through its AbstractBaseResponse base. Static creators cover three cases:
 * a saved card (amount only), a new card (amount and token), and an error. The amount arrives as a
 * currency string and is stored as a float that is never negative. Parceler serializes it through
 * the stripeToken and chargeAmount fields.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;

import javax.annotation.Nullable;

import org.parceler.Parcel;

@Parcel
public class PaymentDetails extends AbstractBaseResponse {

   private static final String TAG = PaymentDetails.class.getSimpleName();

   /**
    * Stays null for payments made with an existing card.
    */
   protected String stripeToken;
   protected float chargeAmount;
   /**
    * The token is never set here, so getStripeToken returns null for these payments.
    */
   public static PaymentDetails createWithExistingCard(String chargeAmount) {
      PaymentDetails paymentDetails = new PaymentDetails();
      paymentDetails.setChargeAmount(chargeAmount);
      return paymentDetails;
   }

   public static PaymentDetails createWithNewCard(@Nullable String chargeAmount, String stripeToken) {
      // An empty token yields an instance built with isNull true, and its amount is not parsed at
      // all.
      if(JavaUtils.isEmpty(stripeToken)) return new PaymentDetails(/*isNull*/ true);
      PaymentDetails paymentDetails = new PaymentDetails();
      paymentDetails.setChargeAmount(chargeAmount);
      paymentDetails.setStripeToken(stripeToken);
      return paymentDetails;
   }

   /**
    * Parcel reading uses this no-argument constructor before it fills the fields directly.
    */
   protected PaymentDetails() {
      JavaUtils.inject(this);
   }

   public PaymentDetails(boolean isNull) {
      super(isNull);
   }

   public PaymentDetails(Throwable throwable) {
      super(throwable);
   }

   public static PaymentDetails createWithError(Throwable throwable) {
      return new PaymentDetails(throwable);
   }

   private void setStripeToken(String stripeToken) {
      this.stripeToken = stripeToken;
   }

   public String getStripeToken() {
      return stripeToken;
   }

   public String getChargeAmount() {
      // The stored float is converted back into a currency string, so a parse and format round
      // trip may not reproduce the exact original text.
      return JavaUtils.getCurrencyInString(chargeAmount);
   }

   private void setChargeAmount(String chargeAmountStr) {
      float chargeAmountFloat = JavaUtils.getFloatFromCurrencyString(chargeAmountStr);
      // Any negative parse result becomes 0f; for example, if the string parses to -5, the stored
      // amount is 0.
      if(chargeAmountFloat < 0) chargeAmountFloat = 0f;
      setChargeAmountInFloat(chargeAmountFloat);
   }

   private void setChargeAmountInFloat(float chargeAmount) {
      this.chargeAmount = chargeAmount;
   }
}
