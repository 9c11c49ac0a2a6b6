/*
 * Screen where the user enters a return shipment's tracking id twice, picks a courier and submits
 * them for one or more products of a completed order. onCreate reads the order and the chosen
 * product from the intent extras and starts the courier request, whose result fills couriers and
 * preselects the first name in tvCompany. A tap on btnSubmit validates both tracking fields and
 * decides which product ids to include, asking through TrackReturnDialog when the order has
 * several products. It then passes them to submitSingle, which builds a SubmitTrackObject for
 * doSubmit. A reply with the CREATED status ends the activity with RESULT_OK and the tracking id
 * as a result extra.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackReturnActivity extends AppCompatActivity {


    @BindView(R.id.tvEnterTrackingId)
    EditText tvEnterTrackingId;
    @BindView(R.id.tvReenterTrackingId)
    EditText tvReenterTrackingId;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.layoutProgress)
    RelativeLayout layoutProgress;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Stays null until the courier request succeeds, so tapping the company field earlier does
     * nothing.
     */
    private List<Courier> couriers;
    /**
     * Both come from the caller's intent; once the order has products, submit and
     * getOtherOrderProduct dereference orderProduct without a null check.
     */
    private CompletedOrder completedOrder;
    private OrderProduct orderProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_return);
        ButterKnife.bind(this);
        toolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {
            @Override
            public void OnToolbarActionLeftClick() {
                onBackPressed();
            }
        });


        if (getIntent() != null) {
            // Each extra is cast directly, so an extra of another type throws ClassCastException
            // here, while a missing one leaves the field null.
            completedOrder = (CompletedOrder) getIntent().getSerializableExtra("ORDER_COMPLETED");
            orderProduct = (OrderProduct) getIntent().getSerializableExtra("ORDER_PRODUCT");
            // The progress layout is hidden once this request succeeds or fails.
            getCourier();

        } else {
            Toast.makeText(this, "Sorry, something went wrong, please restart the page!", Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick(R.id.tvCompany)
    public void showCourierCompany() {
        Utils.hideKeyBoard(TrackReturnActivity.this);
        if (couriers == null) {
            return;
        }
        List<String> couriList = new ArrayList<>();
        for (Courier courier : couriers) {
            couriList.add(courier.getName());
        }
        // The current field text is passed along with the names; a picked name replaces the field
        // text, and a dismissal leaves it as it was.
        CountryDialog.show(TrackReturnActivity.this, getString(R.string.title_select_city), tvCompany.getText().toString(), couriList, new CountryDialog.OnSelectCityListener() {
            @Override
            public void onSelectedCity(String item) {
                tvCompany.setText(item);
            }

            @Override
            public void onDismissed() {

            }
        });
    }


    /**
     * Both values are trimmed, so " AB12 " and "AB12" compare equal in submit, and the trimmed
     * value is what gets sent.
     */
    private String getTrackingId() {
        return tvEnterTrackingId.getText().toString().trim();
    }

    private String getRetrackingId() {
        return tvReenterTrackingId.getText().toString().trim();
    }


    /**
     * One element of the courier response; the id is parsed but only the name is shown and later
     * sent as courier_name.
     */
    public class Courier {
        int id;
        String name;

        public Courier(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public void getCourier() {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // Sends "ar" when the session's layout direction is 1 and "en" otherwise, plus the
        // shipping country and the session token.
        apis.getCourierCompanyV3
                (
                        MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en",
                        MyApplication.getSessionManager().getSettingsShippingCountry(),
                        MyApplication.getSessionManager().getToken()
                ).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    // A null body (non-2xx response) throws here; the catch hides the progress
                    // layout and shows a message.
                    JSONArray jsonArray = new JSONArray(response.body().toString());
                    // The list is assigned before the loop, so if a later element lacks "id" or
                    // "name" the catch runs, but couriers keeps the entries parsed so far and the
                    // picker still offers them.
                    couriers = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        int courierId = jsonArray.getJSONObject(i).getInt("id");
                        String courierName = jsonArray.getJSONObject(i).getString("name");
                        Courier courier = new Courier(courierId, courierName);
                        couriers.add(courier);
                    }

                    // The first courier is preselected when the array is not empty.
                    if (!couriers.isEmpty()) {
                        tvCompany.setText(couriers.get(0).getName().trim());
                    }
                    layoutProgress.setVisibility(View.GONE);

                } catch (Exception ignored) {
                    layoutProgress.setVisibility(View.GONE);
                    Toast.makeText(TrackReturnActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                layoutProgress.setVisibility(View.GONE);
                Toast.makeText(TrackReturnActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The checks run in order: both fields filled, then both equal. A null order or one with no
     * products falls through every branch, so nothing is sent and no message is shown.
     */
    @OnClick(R.id.btnSubmit)
    public void submit() {

        if (getTrackingId().isEmpty() || getRetrackingId().isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_pls_complete_required_fields), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!getTrackingId().equals(getRetrackingId())) {
            Toast.makeText(this, "Tracking Ids are mismatching, please check!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (completedOrder != null && completedOrder.getOrderProduct() != null && completedOrder.getOrderProduct().size() > 0) {
            // With exactly one product in the order, only the current product's id is sent and no
            // dialog appears.
            if (completedOrder.getOrderProduct().size() == 1) {
                List<String> productId = new ArrayList<>();
                productId.add(orderProduct.getProduct().getId());
                submitSingle(productId);
            } else {

                new TrackReturnDialog(this, new TrackReturnDialog.onTrackReturnDialogListener() {
                    @Override
                    public void onYes(List<String> productId) {
                        // The current product always goes first, so the dialog's list must be
                        // modifiable; with products A, B and C viewed from B, picking C sends
                        // ["B","C"].
                        productId.add(0, orderProduct.getProduct().getId());
                        submitSingle(productId);
                    }

                    @Override
                    public void onNo() {
                        List<String> productId = new ArrayList<>();
                        productId.add(orderProduct.getProduct().getId());
                        submitSingle(productId);
                    }
                })
                        .showAskingForSubmittingTrackIDForAnotherItem(getOtherOrderProduct());
            }
        }

    }


    /**
     * Gson writes the fields under their serialized names, e.g.
     * {"order_id":"7","tracking_id":"AB12","product_id":["B"],"courier_name":"X"}.
     */
    public class SubmitTrackObject {

        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("tracking_id")
        @Expose
        private String trackingId;

        @SerializedName("product_id")
        @Expose
        private List<String> productId = null;

        public void setProductId(List<String> productId) {
            this.productId = productId;
        }

        @SerializedName("courier_name")
        @Expose
        private String courierName;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTrackingId(String trackingId) {
            this.trackingId = trackingId;
        }

        public void setCourierName(String courierName) {
            this.courierName = courierName;
        }
    }

    private void submitSingle(List<String> productId) {
        SubmitTrackObject object = new SubmitTrackObject();
        object.setTrackingId(getTrackingId());
        // The courier name is whatever tvCompany shows: the preselected first courier, the user's
        // pick, or the layout's initial text if the courier request failed.
        object.setCourierName(tvCompany.getText().toString().trim());
        object.setOrderId(completedOrder.getId());
        object.setProductId(productId);

        doSubmit(object);
    }

    /**
     * Keeps the order's products whose id differs from the current product's, so any entry sharing
     * that id is dropped too. It returns an empty list when the order is null or has one product.
     */
    private List<OrderProduct> getOtherOrderProduct() {
        List<OrderProduct> list = new ArrayList<>();
        if (completedOrder != null && completedOrder.getOrderProduct().size() > 1) {
            for (OrderProduct product : completedOrder.getOrderProduct()) {
                if (!product.getProduct().getId().equals(orderProduct.getProduct().getId()))
                    list.add(product);
            }
        }
        return list;
    }

    private void doSubmit(SubmitTrackObject object) {
        JsDialogLoading.show(TrackReturnActivity.this);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // The same object is serialized to JSON and passed with the token through
        // Utils.authenticate, and that result is sent as an extra argument alongside the object
        // body.
        String encrypted = Utils.authenticate(TlcGson.gson().toJson(object), MyApplication.getSessionManager().getToken());
        apis.submitTrackingIDV3(
                MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en",
                MyApplication.getSessionManager().getSettingsShippingCountry(),
                MyApplication.getSessionManager().getToken(), encrypted,
                object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only the status matching CommonError.CREATED counts as success; any other
                    // status, including other 2xx codes, cancels the loading dialog, shows an
                    // error toast and keeps the screen open. The caller gets the tracking id under
                    // "SUMBIT_TRACKING_ID".
                    if (response.code() == CommonError.CREATED.getValue()) {
                        JsDialogLoading.cancel();
                        Toast.makeText(TrackReturnActivity.this, "Submitted Successful!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("SUMBIT_TRACKING_ID", object.trackingId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        JsDialogLoading.cancel();
                        Toast.makeText(TrackReturnActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

}
