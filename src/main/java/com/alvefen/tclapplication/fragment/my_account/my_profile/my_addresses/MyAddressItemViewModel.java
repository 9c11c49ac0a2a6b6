/*
 * Bindable state for one address row. Every field is fixed at creation except the selected flag,
 * which setItemSelected changes and announces. Clicks are passed to the owner together with the
 * item itself, so the owner finds the row by that object.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * One saved address in the address list (rv_item_my_address): title, name, two address lines and
 * phone, a select mark, and edit/remove actions handed back to the list's owner.
 */
public class MyAddressItemViewModel extends BaseObservable {

    private final String addressTitle;
    private final String customerName;
    private final String customerAddress1;
    private final String customerAddress2;
    private final String customerPhone;
    private final boolean showAddressActions;
    private final OnAddressItemClickListener listener;
    private boolean itemSelected;

    public MyAddressItemViewModel(String addressTitle, String customerName, String customerAddress1, String customerAddress2,
                                  String customerPhone, boolean showAddressActions, boolean itemSelected, OnAddressItemClickListener listener) {
        // Only the title is replaced when null. The name, address lines and phone may stay null.
        this.addressTitle = addressTitle == null ? "" : addressTitle;
        this.customerName = customerName;
        this.customerAddress1 = customerAddress1;
        this.customerAddress2 = customerAddress2;
        this.customerPhone = customerPhone;
        this.showAddressActions = showAddressActions;
        this.itemSelected = itemSelected;
        this.listener = listener;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerAddress1() {
        return customerAddress1;
    }

    public String getCustomerAddress2() {
        return customerAddress2;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getCustomerPhoneVisibility() {
        // GONE rather than INVISIBLE, so a row with a null or empty phone takes no space for it.
        return customerPhone == null || customerPhone.isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int getAddressActionVisibility() {
        // The edit and remove actions can be hidden as a group, for example where the list is only
        // used for picking an address.
        return showAddressActions ? View.VISIBLE : View.GONE;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    /**
     * Only this item changes. Keeping a single selection across the list is up to the listener.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        // notifyChange marks every property as changed, not just the selection, so the whole row
        // is bound again.
        notifyChange();
    }

    public void onItemSelectClick() {
        // The listener must not be null: all three click methods call it without a check.
        listener.onAddressSelectClick(this);
    }

    public void onAddressEditClick() {
        listener.onAddressEditClick(this);
    }

    public void onAddressRemoveClick() {
        listener.onAddressRemoveClick(this);
    }

    public interface OnAddressItemClickListener {
        void onAddressSelectClick(MyAddressItemViewModel item);

        void onAddressEditClick(MyAddressItemViewModel item);

        void onAddressRemoveClick(MyAddressItemViewModel item);
    }
}
