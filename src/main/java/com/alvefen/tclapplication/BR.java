/*
 * Fixed integer ids, one per data-binding variable name, with no logic of their own.
 */
package com.alvefen.tclapplication;

/**
 * Ids of the binding variables and bindable properties of this module's layouts. The numbers are
 * the ones DataBinderMapperImpl.InnerBrLookup names: 0 is "_all", the rest follow in alphabetical
 * order.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int brandItemClick = 2;

  public static final int criteriaViewModel = 3;

  public static final int fragment = 4;

  public static final int noVoucherAvailableMsg = 5;

  public static final int showNoVoucherMsg = 6;

  public static final int showVoucherData = 7;

  public static final int statusBackground = 8;

  public static final int viewModel = 9;

  /**
   * viewmodel differs from viewModel only in case and is a separate variable with its own id.
   */
  public static final int viewmodel = 10;

  public static final int voucherActivity = 11;
}
