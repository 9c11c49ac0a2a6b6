/*
 * Shows a price reduction dialog: a title plus two fixed lines, handed to
 * MyItemShowPRNoticeAdapter together with the notice. The adapter calls back onReadMoreClick when
 * its read-more link is tapped. Tapping close first enqueues a status update to the server and
 * then dismisses without waiting for the reply, and nothing is done with the request's outcome.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemShowPRNoticeAdapter;
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowPRNotice;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.DialogMyItemShowPrItemBinding;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the seller about the automatic price reduction of their listed items, with a link to read
 * more when the notice has one. Closing it tells the server the notice was seen.
 */
public class MyItemShowPRNoticeDialog extends Dialog implements MyItemShowPRNoticeAdapter.ViewMore {
    /**
     * This activity is used for inflating, for strings and for launching screens, so it must still
     * be alive while the dialog is in use.
     */
    private final Activity activity;
    private final ShowPRNotice showPRNotice;

    public MyItemShowPRNoticeDialog(Activity activity, ShowPRNotice showPRNotice) {
        super(activity);
        this.activity = activity;
        this.showPRNotice = showPRNotice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMyItemShowPrItemBinding binding = DialogMyItemShowPrItemBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.tvTitle.setText(activity.getString(R.string.on_sale_notification_price_reduction));
        ArrayList<String> lines = new ArrayList<>();
        lines.add(activity.getString(R.string.pr_notice_schedule));
        lines.add(activity.getString(R.string.pr_notice_manage));
        binding.rvItem.setLayoutManager(new LinearLayoutManager(activity));
        // The dialog itself is the ViewMore callback, so read-more taps come back to
        // onReadMoreClick.
        binding.rvItem.setAdapter(new MyItemShowPRNoticeAdapter(lines, showPRNotice, this));
        binding.ivClose.setOnClickListener(v -> {
            // The request is enqueued before dismiss and keeps running after the dialog has
            // closed.
            markSeen();
            dismiss();
        });
    }

    private void markSeen() {
        JsonObject body = new JsonObject();
        // This is the same endpoint the user agreement dialog calls; the two requests are told
        // apart only by notification_type, and both send status 1.
        body.addProperty("notification_type", "price_reduction_popup");
        body.addProperty("status", 1);
        String token = MyApplication.getSessionManager().getToken();
        // Every layout direction other than right-to-left is sent as "en".
        String language = MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? "ar" : "en";
        // Utils.authenticate is given the exact JSON text of body plus the token, so body must not
        // change between here and sending.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .updateUserPRPopup(language, MyApplication.getSessionManager().getSettingsShippingCountry(), token,
                        Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    // Neither a reply nor a failure changes the dialog or tells the user anything.
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onReadMoreClick(String readMoreUrl) {
        // readMoreUrl is appended to a fixed site address as a path and opened in
        // HowPriceReductionWorksActivity through the "UrlBrowser" extra.
        activity.startActivity(new Intent(activity, HowPriceReductionWorksActivity.class)
                .putExtra("UrlBrowser", "https://shop.example" + readMoreUrl));
    }
}
