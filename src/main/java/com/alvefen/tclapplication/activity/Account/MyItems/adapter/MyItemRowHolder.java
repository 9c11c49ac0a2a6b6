/*
 * Holds the views of one seller item row and fills them. bindItem writes the item's photo, name,
 * number and amounts and hides every optional part; the list's adapter then calls setNote,
 * showDonation or showActions to reveal what its list needs, and reads enteredPayout when the
 * payout input is used. The order matters because recycled rows keep the visibility set for their
 * last item.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.Image;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;
import java.util.Locale;

/**
 * A row of the seller's item lists (item_my_items_product): photo, name, product number, selling
 * price and payout, a note, the donation, and the price input and action buttons the list's adapter shows.
 */
public class MyItemRowHolder extends RecyclerView.ViewHolder {
    /**
     * Public, so adapters can set listeners and visibility on these views directly.
     */
    public final CheckBox cbSelectItem;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemProductID;
    public final TextView tvSellingPrice;
    public final TextView tvYourPayout;
    public final TextView tvItemNote;
    public final TextView charityPercent;
    public final RecyclerView rvOptions;
    public final LinearLayout containPriceInput;
    public final EditText editNewPayout;
    public final Button buttonReducePayout;
    public final LinearLayout containActions;
    public final Button buttonReject;
    public final Button buttonApprove;

    public MyItemRowHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_items_product, parent, false));
        cbSelectItem = itemView.findViewById(R.id.cbSelectItem);
        itemImage = itemView.findViewById(R.id.itemImage);
        itemName = itemView.findViewById(R.id.itemName);
        itemProductID = itemView.findViewById(R.id.itemProductID);
        tvSellingPrice = itemView.findViewById(R.id.tvSellingPrice);
        tvYourPayout = itemView.findViewById(R.id.tvYourPayout);
        tvItemNote = itemView.findViewById(R.id.tvItemNote);
        charityPercent = itemView.findViewById(R.id.charityPercent);
        rvOptions = itemView.findViewById(R.id.rvOptions);
        containPriceInput = itemView.findViewById(R.id.containPriceInput);
        editNewPayout = itemView.findViewById(R.id.editNewPayout);
        buttonReducePayout = itemView.findViewById(R.id.buttonReducePayout);
        containActions = itemView.findViewById(R.id.containActions);
        buttonReject = itemView.findViewById(R.id.buttonReject);
        buttonApprove = itemView.findViewById(R.id.buttonApprove);
    }

    /** Photo, name, product number, price and payout of the item; note and actions hidden. */
    public void bindItem(Context context, ItemNoEvent item) {
        List<Image> images = item.getImages();
        // Only a first image with a non-empty URL is loaded. Otherwise the default background
        // color fills the view, so a recycled row never keeps the previous item's photo.
        if (images != null && !images.isEmpty() && images.get(0).getUrl() != null && !images.get(0).getUrl().isEmpty()) {
            Helpers.setImageWithGlide(context, images.get(0).getUrl(), itemImage, R.color.default_background, false);
        } else {
            Helpers.setDrawableWithGlide(context, R.color.default_background, itemImage);
        }
        itemName.setText(item.getName());
        itemProductID.setText(context.getString(R.string.my_item_product_id) + ": " + item.getProposalId());
        // A price of zero or less leaves the text empty instead of showing 0.00.
        tvSellingPrice.setText(item.getProductSellingPrice() > 0 ? money(item.getProductSellingPrice()) : "");
        tvYourPayout.setText(item.getProductPayout() > 0
                ? context.getString(R.string.current_payout) + " " + money(item.getProductPayout()) : "");
        // Resets every optional part so a reused row starts bare; the show methods must be called
        // after bindItem, or this hides what they revealed.
        setNote(null);
        charityPercent.setVisibility(View.GONE);
        cbSelectItem.setVisibility(View.GONE);
        rvOptions.setVisibility(View.GONE);
        containPriceInput.setVisibility(View.GONE);
        containActions.setVisibility(View.GONE);
    }

    public void setNote(CharSequence note) {
        // Null and empty notes both hide the view.
        tvItemNote.setVisibility(note == null || note.length() == 0 ? View.GONE : View.VISIBLE);
        tvItemNote.setText(note);
    }

    /** The part of the payout given to Dubai Cares, when there is one; a tap on it runs onClick. */
    public void showDonation(Context context, int percent, View.OnClickListener onClick) {
        // A percent of 0 or less hides the label, but its text and listener are still set.
        charityPercent.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
        charityPercent.setText(context.getString(R.string.label_donation_to_dubai_cares) + ": " + percent + "%");
        // A null onClick clears any listener left over from a recycled row.
        charityPercent.setOnClickListener(onClick);
    }

    /** Shows the two action buttons with the given labels. */
    public void showActions(String reject, String approve) {
        containActions.setVisibility(View.VISIBLE);
        // A null label hides that button, so a row with one button passes null for the other.
        buttonReject.setVisibility(reject == null ? View.GONE : View.VISIBLE);
        buttonReject.setText(reject);
        buttonApprove.setVisibility(approve == null ? View.GONE : View.VISIBLE);
        buttonApprove.setText(approve);
    }

    /** The payout typed in the price input, or -1 when it is not a number. */
    public double enteredPayout() {
        try {
            // Surrounding spaces are dropped, so "12.5 " gives 12.5, while "" or "abc" throws and
            // gives -1.
            return Double.parseDouble(editNewPayout.getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Locale.US fixes comma grouping and a dot decimal on every device: 1234.5 becomes "1,234.50",
     * placed after the currency setting and a space.
     */
    public static String money(double amount) {
        return MyApplication.getSessionManager().getCurrencySettings() + " " + String.format(Locale.US, "%,.2f", amount);
    }
}
