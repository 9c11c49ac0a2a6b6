/*
 * One sort option. Its label and its server value are fixed, while the focused flag can change.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

/**
 * One entry of a my-items sort list: the label shown, the sort value sent to the server and
 * whether it is the one chosen.
 */
public class SortByMyItem {
  private final String name;
  private final String value;
  private boolean focused;

  /**
   * With two arguments, the entry starts unfocused.
   */
  public SortByMyItem(String name, String value) {
    this(name, value, false);
  }

  public SortByMyItem(String name, String value, boolean focused) {
    this.name = name;
    this.value = value;
    this.focused = focused;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public boolean isFocused() {
    return focused;
  }

  /**
   * Only this entry changes. Nothing here keeps a single entry focused, so callers must clear the
   * previous choice themselves.
   */
  public void setFocused(boolean focused) {
    this.focused = focused;
  }
}
