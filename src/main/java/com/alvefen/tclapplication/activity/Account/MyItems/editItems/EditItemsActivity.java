/*
 * Loads the proposal named by PROPOSAL_ID, shows its name and description, and lets the seller
 * save a new description. Both requests show a loading dialog, and each callback cancels it first.
 * A successful save returns RESULT_OK with the server's ProposalData under ACTION_UPDATE_PROPOSAL
 * and finishes. A failure on either request goes through onFailed. language() and country() are
 * static helpers of GetMyItemPresenter.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.editItems;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalData;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalRequestUpdate;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.country;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.language;

/**
 * Edits a submitted item still waiting for its quotation ("PROPOSAL_ID"): the seller changes its
 * description. The saved proposal goes back to the caller as "ACTION_UPDATE_PROPOSAL".
 */
public class EditItemsActivity extends BaseActivity {
    /**
     * Read from the intent once in onCreate and reused by save; it is null when the extra is
     * missing.
     */
    private String proposalId;
    private TextView tvItemName;
    private EditText editDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_items);
        CustomToolbar toolbar = findViewById(R.id.custom_toolbar);
        toolbar.setTitle(getString(R.string.mi_items_edit));
        // Toolbar back acts like system back and leaves without setting a result.
        toolbar.setOnActionLeftClickListener(this::onBackPressed);
        tvItemName = findViewById(R.id.tvItemName);
        editDescription = findViewById(R.id.editDescription);
        Button buttonSave = findViewById(R.id.buttonSave);
        // Save is wired before the load returns, so a tap then sends whatever the field holds.
        buttonSave.setOnClickListener(v -> save());

        proposalId = getIntent().getStringExtra("PROPOSAL_ID");
        JsDialogLoading.show(this);
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getProposalDataV3(proposalId, language(), country(), MyApplication.getSessionManager().getToken())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsDialogLoading.cancel();
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // The proposal sits under "data"; an OK code with no body counts as a
                            // failure and goes to onFailed.
                            show(Utils.getGsonManager().fromJson(response.body().get("data"), ProposalData.class));
                        } else {
                            onFailed(MessageError.of(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        JsDialogLoading.cancel();
                        onFailed(MessageError.of(t));
                    }
                });
    }

    private void show(ProposalData proposal) {
        // Only the name and description are shown, and only the description is editable.
        tvItemName.setText(proposal.getName());
        editDescription.setText(proposal.getDescription());
    }

    private void save() {
        Utils.hideKeyBoard(this);
        // The text is trimmed, so a description of only spaces counts as empty and nothing is
        // sent.
        String description = editDescription.getText().toString().trim();
        if (description.isEmpty()) {
            Toast.makeText(this, getString(R.string.mi_items_enter_description), Toast.LENGTH_SHORT).show();
            return;
        }
        ProposalRequestUpdate update = new ProposalRequestUpdate(description);
        String token = MyApplication.getSessionManager().getToken();
        JsDialogLoading.show(this);
        // authenticate is given the Gson JSON text of update together with the token, alongside
        // the object itself as the body.
        RetrofitUtils.retrofitV3().create(Apis.class)
                .updateProposalV3(proposalId, language(), country(), token,
                        Utils.authenticate(new Gson().toJson(update), token), update)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsDialogLoading.cancel();
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            ProposalData saved = Utils.getGsonManager().fromJson(response.body().get("data"), ProposalData.class);
                            Toast.makeText(EditItemsActivity.this, getString(R.string.mi_items_update_proposal_success), Toast.LENGTH_SHORT).show();
                            // The caller gets the server's copy of the proposal, not the locally
                            // typed text.
                            setResult(RESULT_OK, new Intent().putExtra("ACTION_UPDATE_PROPOSAL", saved));
                            finish();
                        } else {
                            onFailed(MessageError.of(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        JsDialogLoading.cancel();
                        onFailed(MessageError.of(t));
                    }
                });
    }

    private void onFailed(MessageError error) {
        // A finishing activity shows nothing, which covers replies that arrive after the user has
        // left.
        if (isFinishing()) {
            return;
        }
        // CommonError.fromInt maps the numeric code to a case; codes other than session expiry and
        // network error fall to the default message.
        switch (CommonError.fromInt(error.getCode())) {
            case SESSION_EXPIRED:
                finish();
                // This screen finishes first and the login screen is then started from it.
                startActivity(new Intent(this, LoginRegisterActivity.class));
                break;
            case NETWORK_ERROR:
                Toast.makeText(this, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                break;
            default:
                // Falls back to a generic message when the error has no message or an empty one.
                Toast.makeText(this, error.getMessage() != null && !error.getMessage().isEmpty()
                        ? error.getMessage() : getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
