/*
 * Gives other code in this package static read and write access to each of the eight protected
 * fields of CustomerBaseDetailsModel, with one getter and one setter per field. Each method works
 * on the field directly, so a null model throws NullPointerException. None of the normalisation in
 * the model's own accessors is applied.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.organization.MarketingModel;

// Generated code.  Do not modify!
public class CustomerBaseDetailsModel$$PackageHelper {
  /**
   * Returns the raw field, so an unset value comes back as null rather than the empty string or
   * false that the model's public getters substitute.
   */
  public static String accessCustomerBaseDetailsModel$FG$email(CustomerBaseDetailsModel x) {
    return x.email;
  }

  public static String accessCustomerBaseDetailsModel$FG$firstname(CustomerBaseDetailsModel x) {
    return x.firstname;
  }

  public static String accessCustomerBaseDetailsModel$FG$phone(CustomerBaseDetailsModel x) {
    return x.phone;
  }

  public static MarketingModel accessCustomerBaseDetailsModel$FG$marketing(CustomerBaseDetailsModel x) {
    return x.marketing;
  }

  public static Boolean accessCustomerBaseDetailsModel$FG$updatecustomer(CustomerBaseDetailsModel x) {
    return x.updatecustomer;
  }

  public static String accessCustomerBaseDetailsModel$FG$title(CustomerBaseDetailsModel x) {
    return x.title;
  }

  public static String accessCustomerBaseDetailsModel$FG$lastname(CustomerBaseDetailsModel x) {
    return x.lastname;
  }

  public static AddressModel accessCustomerBaseDetailsModel$FG$address(CustomerBaseDetailsModel x) {
    return x.address;
  }

  /**
   * Assigns the value as given, skipping the null check and trimming in setFirstname and
   * setLastname and the new AddressModel that setAddress builds.
   */
  public static void accessCustomerBaseDetailsModel$FS$email(CustomerBaseDetailsModel x, String value) {
    x.email = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$firstname(CustomerBaseDetailsModel x, String value) {
    x.firstname = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$phone(CustomerBaseDetailsModel x, String value) {
    x.phone = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$marketing(CustomerBaseDetailsModel x, MarketingModel value) {
    x.marketing = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$updatecustomer(CustomerBaseDetailsModel x, Boolean value) {
    x.updatecustomer = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$title(CustomerBaseDetailsModel x, String value) {
    x.title = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$lastname(CustomerBaseDetailsModel x, String value) {
    x.lastname = value;
  }

  public static void accessCustomerBaseDetailsModel$FS$address(CustomerBaseDetailsModel x, AddressModel value) {
    x.address = value;
  }
}
