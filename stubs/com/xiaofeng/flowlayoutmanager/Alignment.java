/*
 * Stands in for com.xiaofeng.android:flowlayoutmanager (not served by the Maven registry): the
 * side a FlowLayoutManager's rows start from.
 */
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT
}
