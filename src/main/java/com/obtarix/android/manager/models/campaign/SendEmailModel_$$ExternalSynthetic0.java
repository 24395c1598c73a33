/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obtarix.android.manager.models.campaign;

public class SendEmailModel_$$ExternalSynthetic0 {
}
