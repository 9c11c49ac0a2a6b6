/*
 * Holds one pager page. The title, type and fragment are fixed, while the count can be updated in
 * place.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import androidx.fragment.app.Fragment;

/**
 * One page of the my-items pager: its tab title, the item type it lists, its item count and the
 * fragment that shows it.
 */
public class MyItemsData {
  private final String title;
  private final String type;
  private int count;
  private final Fragment fragment;

  public MyItemsData(String title, String type, int count, Fragment fragment) {
    this.title = title;
    this.type = type;
    this.count = count;
    this.fragment = fragment;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  public int getCount() {
    return count;
  }

  /**
   * The only mutable part, so a tab's count can be refreshed without building a new page or
   * fragment.
   */
  public void setCount(int count) {
    this.count = count;
  }

  public Fragment getFragment() {
    return fragment;
  }
}
