// Stand-in for the Square Point of Sale SDK (com.squareup.sdk.pos, not served by Maven Central):
// currencies a charge can be made in.
package com.squareup.sdk.pos;

public enum CurrencyCode {
    USD,
    CAD
}
