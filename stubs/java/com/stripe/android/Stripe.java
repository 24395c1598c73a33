// Stand-in for com.stripe.android.Stripe of the served stripe-android 8.7.0, whose createToken asks
// Stripe's servers for a card token; nothing answers here. It takes the library's place on the class
// path (stubs/java is compiled after the served classes are unpacked) and keeps only what the app
// calls (AppUtils.createToken): the constructor with a publishable key and createToken(Card,
// TokenCallback), which answers at once with a token made from the card. The token id ends in the
// card's last four digits, which the backend stand-in shows as the stored card. The library's Card,
// Token and TokenCallback, and the app's checks of the card before it asks, are the served ones.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Date;

public class Stripe {

    private static long issued;

    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, TokenCallback callback) {
        String id;
        synchronized (Stripe.class) {
            id = "tok_standin" + (++issued) + "_" + card.getLast4();
        }
        callback.onSuccess(new Token(id, false, new Date(), false, card));
    }
}
