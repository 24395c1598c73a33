/*
 * Declares an empty class with no fields or methods.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

public class PosProductsListItemViewModel {
}
