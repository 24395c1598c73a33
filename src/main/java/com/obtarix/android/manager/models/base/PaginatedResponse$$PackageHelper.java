/*
 * Static pass-through access to the five package-private paging fields of a PaginatedResponse
 * (total, pages, size, more and page), so code in other packages can read or set them; each method
 * touches exactly one field of the instance it is given and does nothing else.
 */
package com.obtarix.android.manager.models.base;

// Generated code.  Do not modify!
public class PaginatedResponse$$PackageHelper {
  public static int accessPaginatedResponse$FG$total(PaginatedResponse x) {
    return x.total;
  }

  public static int accessPaginatedResponse$FG$pages(PaginatedResponse x) {
    return x.pages;
  }

  public static int accessPaginatedResponse$FG$size(PaginatedResponse x) {
    return x.size;
  }

  public static boolean accessPaginatedResponse$FG$more(PaginatedResponse x) {
    return x.more;
  }

  public static int accessPaginatedResponse$FG$page(PaginatedResponse x) {
    return x.page;
  }

  /**
   * The setters store the value as given, with no range check, so a negative page or size is kept
   * unchanged.
   */
  public static void accessPaginatedResponse$FS$total(PaginatedResponse x, int value) {
    x.total = value;
  }

  public static void accessPaginatedResponse$FS$pages(PaginatedResponse x, int value) {
    x.pages = value;
  }

  public static void accessPaginatedResponse$FS$size(PaginatedResponse x, int value) {
    x.size = value;
  }

  public static void accessPaginatedResponse$FS$more(PaginatedResponse x, boolean value) {
    x.more = value;
  }

  public static void accessPaginatedResponse$FS$page(PaginatedResponse x, int value) {
    x.page = value;
  }
}
