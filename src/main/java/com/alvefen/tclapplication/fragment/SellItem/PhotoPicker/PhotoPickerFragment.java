/*
 * Third step of the sell flow, where the seller adds item photos, optionally applies a voucher,
 * and submits the item proposal. Photos come from a gallery screen or the camera, arriving through
 * local broadcasts or an activity result, and are held as paths in the adapter. Each new batch is
 * resized and uploaded at once, and the presenter records a result per photo in DatabaseHelper. On
 * Next, a one-second poll waits until every selected path has a record, then builds the image JSON
 * and either submits the proposal or routes to the phone-number step. Voucher state is kept in
 * SellStepManager and read back when the proposal is built.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.SellItem.DoneSellItemActivity;
import com.alvefen.tclapplication.activity.SellItem.Gallery.GalleryActivity;
import com.alvefen.tclapplication.activity.SellItem.PreviewPhotoActivity;
import com.alvefen.tclapplication.activity.SellItem.SubmitProposals.ISubmitProposalPresenter;
import com.alvefen.tclapplication.activity.SellItem.SubmitProposals.ISubmitProposalView;
import com.alvefen.tclapplication.activity.SellItem.SubmitProposals.SubmitProposalPresenter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.SellItem.AddDescription.ApplySellerVoucherPresenter;
import com.alvefen.tclapplication.fragment.SellItem.AddDescription.IApplySellerVoucherPresenter;
import com.alvefen.tclapplication.fragment.SellItem.AddDescription.IApplySellerVoucherView;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.AddPhoneNumberFragment;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.SellItem.EventCapture;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.marketing.object.AmplitudeHelper;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the view for four presenters: photo upload, proposal submission, seller voucher
 * and my-item events. It also receives delete and preview callbacks from PhotoPickerAdapter.
 */
public class PhotoPickerFragment extends BaseSellFragment implements IPhotoPickerView, PhotoPickerAdapter.OnImageSelectedListener, ISubmitProposalView, IMyItemView, IApplySellerVoucherView {
    public static final String PHOTO_PREVIEW = "PHOTO_PREVIEW";
    public static final String SELECTED_PHOTO = "SELECTED_PHOTO";
    public static final int REQUEST_TAKE_PHOTO = 201;
    public static final String PREVIEW_PHOTOS = "PREVIEW_PHOTOS";
    public static final String ACTION_SELECTED_PHOTO = "ACTION_SELECTED_PHOTO";
    public static final String ACTION_SELECTED_CAMERA = "ACTION_SELECTED_CAMERA";
    public static final String TAKE_PHOTO_PATH = "TAKE_PHOTO_PATH";
    private Button btnNext, btnApplyVoucher;
    private PhotoPickerAdapter mPhotoAdapter;
    /**
     * Main-thread handler that drives the upload-completion poll in runCheckUploadPhotoProcessing.
     */
    private Handler mHandler = new Handler();
    /**
     * Self-rescheduling poll task; it is replaced each time the poll is restarted.
     */
    private Runnable mRunnable;
    private IPhotoPickerPresenter mPhotoPickerPresenter;
    private ISubmitProposalPresenter mISubmitProposalPresenter;
    private Uri mPhotoUri;
    private File mPhotoFile;
    /**
     * Absolute path of the file handed to the camera app; cameraIntentLauncher reads it to add the
     * captured photo, and the saved state keeps it across recreation.
     */
    private String mPhotoPath = null;
    /**
     * Cached root view; onCreateView reuses it, so the setup below runs only the first time the
     * view is created.
     */
    private View view;
    public static  final int REQUEST_PERMISSION = 101;
    /**
     * Guard so that a burst of session-expired callbacks from parallel uploads opens the login
     * screen once; onResume and each new upload batch reset it.
     */
    private boolean isSessionExpired = false;
    private EditText edtVoucher;
    /**
     * Set when the server accepts a voucher; the proposal itself relies on the voucher stored in
     * SellStepManager, not on this flag.
     */
    private boolean isVoucherApplied = false;
    private TextView textViewVoucher, voucherMessage;
    public BroadcastReceiver mApplyVoucherBroadcastReceiver;
    private IApplySellerVoucherPresenter mApplySellerVoucherPresenter;
    /**
     * Mirrors the terms checkbox; Next is blocked while it is false and getProposal sends it as
     * TNC_AGREE.
     */
    private boolean isTermsAndConditionsAccepted = false;
    private IMyItemPresenter mMyItemPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so returning to this fragment from the back stack
        // keeps the picked photos and presenters instead of rebuilding them. onDestroyView
        // detaches it from its old parent so it can be returned again here.
        if (view == null) {
            AmplitudeHelper.sendEvent("Sell - Submit items - Add images");
            view = inflater.inflate(R.layout.fragment_add_photo, container, false);
            initView(view);

            mActivity.setStepName(getString(R.string.label_add_item_photo));
            // Marks this screen as step 3 of the sell flow in the host activity's progress
            // display.
            mActivity.setStep(3);
            setupButtonNext();
            mPhotoPickerPresenter = new PhotoPickerPresenter(this);
            mISubmitProposalPresenter = new SubmitProposalPresenter(this);
            mApplySellerVoucherPresenter = new ApplySellerVoucherPresenter(this);
            mMyItemPresenter = new MyItemPresenter(this);

            // Asks for media and camera permissions up front; the result is ignored here, and the
            // capture tap checks again.
            requestPermission();

            // Wipes upload records left from an earlier session, so the completion poll only
            // counts uploads started from this screen.
            DatabaseHelper.getInstance(mActivity).clearImageFile();

        }
        return view;
    }

    /**
     * Finds the widgets and wires the photo list, the voucher controls, the capture entry and the
     * terms checkbox; it reads no server data.
     */
    private void initView(@NonNull View view) {
        btnNext = view.findViewById(R.id.btn_submit);
        // Next stays disabled until at least one photo is in the adapter; every add or remove path
        // re-evaluates it.
        btnNext.setEnabled(false);

        RecyclerView rvPhotos = view.findViewById(R.id.rv_photos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        rvPhotos.setLayoutManager(layoutManager);
        // The adapter starts empty; its path list is the single source of which photos are
        // selected, and upload, polling and preview all read it.
        mPhotoAdapter = new PhotoPickerAdapter(mActivity, new ArrayList<>(), this);
        rvPhotos.setAdapter(mPhotoAdapter);

        edtVoucher = view.findViewById(R.id.edtVoucher);
        textViewVoucher = view.findViewById(R.id.textViewVoucher);
        voucherMessage = view.findViewById(R.id.voucherMessage);


        btnApplyVoucher = view.findViewById(R.id.btnApplyVoucher);
        btnApplyVoucher.setOnClickListener(v -> {
            applyVoucher();
        });

        LinearLayout cl_capture = view.findViewById(R.id.cl_capture);
        // Opens the gallery only when every permission is already granted; otherwise
        // requestPermission shows the system prompt and the user must tap again. The receiver is
        // registered before the gallery starts, so its broadcasts are not missed.
        cl_capture.setOnClickListener(v -> {
            if (requestPermission()) {
                registerReceiverSelectedPhoto();
                Intent intent = new Intent(mActivity, GalleryActivity.class);
                // Current selections go to the gallery, so it can show them as already chosen and
                // send back the full list.
                intent.putStringArrayListExtra("INTENT_SEND_SELECTED_PHOTOS", mPhotoAdapter.getPaths());
                startActivity(intent);
            }
        });

        edtVoucher.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override

            public void afterTextChanged(Editable editable) {

                // Any edit clears a previous voucher result and restores the black button; this
                // also lifts the block that applyVoucher and the login receiver place on retries
                // while the failure message is visible.
                voucherMessage.setVisibility(View.GONE);
                btnApplyVoucher.setBackgroundResource(R.color.black);

            }

        });

        TextView tvTermsAndCondition = view.findViewById(R.id.tv_terms_and_condition);
        tvTermsAndCondition.setOnClickListener(v -> requireActivity().startActivity(new Intent(mActivity, HowPriceReductionWorksActivity.class).putExtra("UrlBrowser", Constants.WebPageUrls.TERMS_AND_CONDITIONS)));

        CheckBox chkTermsAndCondition = view.findViewById(R.id.cbSelect);
        // The checkbox starts from the acceptance saved in the session, so a seller who accepted
        // before does not need to tick it again.
        chkTermsAndCondition.setChecked(isTermsAndConditionsAccepted = MyApplication.getSessionManager().getTermsAndConditions());
        chkTermsAndCondition.setOnCheckedChangeListener((compoundButton, isChecked) -> isTermsAndConditionsAccepted = isChecked);
    }

    /**
     * Receiver for gallery and camera selections; at most one instance is registered at a time,
     * and onDestroy unregisters it.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Builds a receiver for the two selection actions and registers it with LocalBroadcastManager,
     * first unregistering any earlier instance so one broadcast is not handled twice.
     */
    private void registerReceiverSelectedPhoto() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SELECTED_PHOTO);
        intentFilter.addAction(ACTION_SELECTED_CAMERA);

        if (mReceiver != null) {
            Log.e("onSelectPhoto", "unregisterReceiver");
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ACTION_SELECTED_PHOTO.equals(intent.getAction())) {
                        try {
                            // The gallery sends the whole selection, not just the additions, so
                            // the adapter list is replaced. A missing extra makes the ArrayList
                            // copy throw NullPointerException, which is caught, and the finally
                            // block still sets the Next state.
                            List<String> objectList = new ArrayList<>(intent.getStringArrayListExtra(SELECTED_PHOTO));
                            mActivity.runOnUiThread(() -> mPhotoAdapter.setPaths(objectList));
                            // The full new list is resized and uploaded again, including photos
                            // picked earlier.
                            decreasePhotoSize(mPhotoAdapter.getPaths());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } finally {
                            btnNext.setEnabled(mPhotoAdapter.getItemCount() > 0);
                        }
                    } else if (ACTION_SELECTED_CAMERA.equals(intent.getAction())) {
                        // The camera is allowed only while fewer than 5 photos are selected; with
                        // 5 already present an error dialog is shown instead.
                        if (mPhotoAdapter.getItemCount() < 5) {
                            requestTakePhoto();
                            registerReceiverSelectedPhoto(); // re-register after opening the camera app
                        } else {
                            Utils.showErrorDialog(mActivity, mActivity.getString(R.string.msg_add_image_max_count));
                        }
                    }
                }
            };

            LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the Next label and click handling. The label switches to the submit text only when the
     * user has a phone number and has accepted the terms before, because in that case
     * onDoneUploadImage submits straight away instead of opening the phone-number step.
     */
    private void setupButtonNext() {
        if ((!Helpers.isEmptyUserPhoneNumber(Helpers.getUserPhoneNumber())) && MyApplication.getSessionManager().getTermsAndConditions()) {
            btnNext.setText(getString(R.string.button_submit_proposal));
        }
        btnNext.setOnClickListener(view -> {
            try {
                // The terms gate comes first: without acceptance a toast is shown and nothing is
                // uploaded or saved.
                if (!isTermsAndConditionsAccepted) {
                    Toast.makeText(mActivity, getString(R.string.description_terms_and_conditions), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Acceptance is persisted before any upload check, so it holds even if the upload
                // later fails.
                MyApplication.getSessionManager().setTermsAndConditions(true);
                // With no photos the click does nothing beyond saving acceptance, though the
                // button is normally disabled in that case.
                if (mPhotoAdapter.getPaths().size() > 0) {
                    FirebaseAnalyticsUtils.isSellImages(String.valueOf(mPhotoAdapter.getPaths().size()));

                    // Starts the loading dialog and the poll that ends in saveSellItemDataObject;
                    // the event below is sent in parallel and does not wait for it.
                    runCheckUploadPhotoProcessing();
                    /** event capture*/
                    IMyItemPresenter _mMyItemPresenter;
                    _mMyItemPresenter = new MyItemPresenter(this);
                    EventCapture _ec;
                    _ec = new EventCapture();
                    _ec.setField("image");
                    _ec.setVal(String.valueOf(mPhotoAdapter.getPaths().size()));
                    _ec.setLogId(String.valueOf(MyApplication.getSessionManager().getLogId()));
                    _ec.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
                    _ec.setUtmSource(MyApplication.getSessionManager().getUtmResource());
                    _ec.setPlatform("android_app");
                    _mMyItemPresenter.sentEvent(_ec);

                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        AmplitudeHelper.sendEvent("Sell - submission");
    }

    /**
     * Registers a one-shot receiver for "NL_BROADCAST" that resumes a voucher apply started while
     * logged out. onResume calls this each time, and an earlier instance is dropped first, so only
     * one is ever registered.
     */
    private void registerApplyVoucherBroadcastReceiver() {
        try {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NL_BROADCAST");
            if (mApplyVoucherBroadcastReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mApplyVoucherBroadcastReceiver);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                mApplyVoucherBroadcastReceiver = null;
            }
            mApplyVoucherBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        try {
                            // A missing NL_ACTION extra yields -1, which matches no branch, so the
                            // receiver only unregisters itself.
                            int action = intent.getIntExtra("NL_ACTION", -1);
                            // Resume the voucher apply after login
                            if (action == 4120) {
                                String voucherResponse = voucherMessage.getText().toString().trim();
                                // This repeats the checks in applyVoucher. Nothing happens while
                                // the failure message is shown, and the text watcher clears that
                                // message on the next edit.
                                if (!(voucherMessage.getVisibility() == View.VISIBLE && voucherResponse.equals(getString(R.string.msg_apply_voucher_failed)))) {
                                    // isAdded guards getString and the presenter call, since the
                                    // broadcast can arrive while the fragment is detached.
                                    if (isAdded()) {
                                        String textButton = btnApplyVoucher.getText().toString().trim();
                                        if (textButton.equals(getString(R.string.button_change))) {
                                            SellStepManager.getInstance(mActivity).setItemVoucher("");
                                            textViewVoucher.setText("");
                                            textViewVoucher.setVisibility(View.GONE);
                                            edtVoucher.setVisibility(View.VISIBLE);
                                            edtVoucher.requestFocus();
                                            btnApplyVoucher.setText(getString(R.string.button_apply));
                                        } else {
                                            if (!edtVoucher.getText().toString().trim().equals("")) {
                                                mApplySellerVoucherPresenter.applySellerVoucher(
                                                        MyApplication.getUserStorage().getLoggedUser().getId(),
                                                        MyApplication.getSessionManager().getToken(),
                                                        edtVoucher.getText().toString().trim(),
                                                        SellStepManager.getInstance(mActivity).getItemBrandId(),
                                                        SellStepManager.getInstance(mActivity).getItemCategoryId());
                                                EventCapture _ec;
                                                _ec = new EventCapture();
                                                _ec.setField("description_apply_voucher");
                                                _ec.setVal(edtVoucher.getText().toString());
                                                _ec.setLogId(String.valueOf(MyApplication.getSessionManager().getLogId()));
                                                _ec.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
                                                _ec.setUtmSource(MyApplication.getSessionManager().getUtmResource());
                                                _ec.setPlatform("android_app");
                                                mMyItemPresenter.sentEvent(_ec);
                                            } else {
                                                Toast.makeText(mActivity, getString(R.string.enter_voucher_code), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }
                            // The receiver unregisters itself after the first intent it handles,
                            // whatever its action, so a later broadcast needs a new registration
                            // from onResume.
                            if (mApplyVoucherBroadcastReceiver != null) {
                                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mApplyVoucherBroadcastReceiver);
                                mApplyVoucherBroadcastReceiver = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(mApplyVoucherBroadcastReceiver, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when every permission the platform version needs is already granted.
     * Otherwise it fires the system request and returns false right away, without waiting for the
     * user's answer. Any exception also yields false.
     */
    private boolean requestPermission() {
        try {
            // From API 33 (TIRAMISU) image access uses READ_MEDIA_IMAGES; earlier versions need
            // the read and write external storage permissions. CAMERA is required on both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
                    // Request code 0 is used, and this fragment handles no permission result, so
                    // the user has to repeat the action after granting.
                    ActivityCompat.requestPermissions(mActivity, permissions, 0);
                }
            } else {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(mActivity, permissions, 0);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resizes the given photos off the main thread, then uploads each original with its resized
     * copy. Every upload shares one base time taken when this method is called, offset by its
     * index; for example, three photos at base 1000 ms get 1000, 1001 and 1002, so photos in one
     * batch never share a timestamp.
     */
    private void decreasePhotoSize(List<String> paths) {
        Calendar calendar = Calendar.getInstance();
        new DecreaseImageSizeAsyncTask(mActivity, paths, (originPaths, decreasePaths) -> {
            // A new batch may again report an expired session, so the single-prompt guard is reset
            // here.
            isSessionExpired = false;
            try {
                // originPaths and decreasePaths are paired by index; if the task returns fewer
                // originals than resized copies, the IndexOutOfBoundsException stops the loop, and
                // only the photos already sent are uploaded.
                for (int i = 0; i < decreasePaths.size(); ++i) {
                    long time = calendar.getTimeInMillis() + i;
                    mPhotoPickerPresenter.uploadPhoto(MyApplication.getSessionManager().getToken(),
                            time, originPaths.get(i), decreasePaths.get(i), mActivity);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                Log.e("EXAMPLE STORE", e.toString());
            }
        }).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the session-expired guard, so coming back from the login screen lets a later
        // expiry prompt again.
        isSessionExpired = false;
        mActivity.setCurrentStep(0);
        mActivity.onShowSkipButton(View.GONE);

        GtmUtils.openScreenEvent(mActivity, "Sell - Submit items - Add images");

        // Re-registers the post-login voucher receiver each time the screen comes back, since that
        // receiver removes itself after one use.
        registerApplyVoucherBroadcastReceiver();
    }

    @Override
    public void OnRemoved() {
        btnNext.setEnabled(mPhotoAdapter.getItemCount() > 0);
    }

    @Override
    public void OnPreviewImage(int entry) {
        Bundle bPreview = new Bundle();
        bPreview.putStringArrayList(SELECTED_PHOTO, mPhotoAdapter.getPaths());
        bPreview.putInt(PHOTO_PREVIEW, entry);

        Intent _intent = new Intent(mActivity, PreviewPhotoActivity.class);
        // The paths and position are nested in a Bundle stored under PREVIEW_PHOTOS, not set as
        // top-level intent extras.
        _intent.putExtra(PREVIEW_PHOTOS, bPreview);
        startActivity(_intent);
    }

    /**
     * Builds the image list from the stored upload records and goes on to submit. Records marked
     * PHOTO_FAILED are left out. goodPhotos counts the good records.
     */
    private void saveSellItemDataObject() {
        // Looks up the stored upload result for each selected path; a failed upload is stored as
        // "PHOTO_FAILED" instead of a file name.
        List<String> fileNameDb = DatabaseHelper.getInstance(mActivity).getPhotoFiles(mPhotoAdapter.getPaths());

        JSONArray imageFiles = new JSONArray();

        // Each good file name is followed by ", ", and the last two characters are cut afterwards;
        // for example, records "a.jpg", "PHOTO_FAILED" and "b.jpg" give goodPhotos 2, a two-entry
        // JSON array and the display text "a.jpg, b.jpg".
        StringBuilder imageFilesFormat = new StringBuilder("");

        String imageFilesShow;
        if (fileNameDb != null) {
            int goodPhotos = 0;
            for (int i = 0; i < fileNameDb.size(); i++) {
                try {
                    if (!fileNameDb.get(i).equals("PHOTO_FAILED")) {
                        JSONObject dataJson = new JSONObject();
                        goodPhotos += 1;
                        dataJson.put("file_name", fileNameDb.get(i));
                        imageFilesFormat.append(fileNameDb.get(i));
                        imageFilesFormat.append(", ");
                        imageFiles.put(dataJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The substring is only taken when goodPhotos is at least 1, because with zero good
            // photos the builder is empty and cutting two characters would throw.
            if (goodPhotos != 0) {
                imageFilesShow = imageFilesFormat.substring(0, imageFilesFormat.length() - 2);
                onDoneUploadImage(imageFiles.toString(), imageFilesShow);

                /**
                 * Tracking GTM and CleverTap
                 * */

                GtmUtils.sellerSubmission(mActivity, "Step 6 - Images", imageFilesShow);

                CleverTapUtils.Companion.sellSubmission(
                        "/sell/initiate-sell",
                        "Step 6 - Camera",
                        imageFilesShow);

                // After a successful hand-off the retry path below is skipped.
                return;
            }

        }

        // When there are no records or none succeeded, all records are cleared and every selected
        // photo is resized and uploaded again. The retry dialog then restarts the poll, which
        // waits for the new records.
        DatabaseHelper.getInstance(mActivity).clearImageFile();

        decreasePhotoSize(mPhotoAdapter.getPaths());
        Utils.showRetryDialog(mActivity, getString(R.string.msg_upload_image_fail),
                (dialog, which) -> {
                    dialog.cancel();
                    runCheckUploadPhotoProcessing();
                }, (dialog, which) -> dialog.cancel());
    }


    /**
     * Stores the image JSON for getProposal, then chooses the next step. A user with no phone
     * number goes to the phone-number step; otherwise the primary number is saved and the proposal
     * is submitted from here, with the result arriving in onSuccess(String) or onFailure.
     */
    private void onDoneUploadImage(String imageFiles, String imageFilesShow) {

        // This has to happen before submitProposal, because getProposal reads the image list back
        // from SellStepManager, not from the arguments.
        SellStepManager.getInstance(mActivity).setItemImageFile(imageFiles);

        List<UserTelephone> listPhoneNumber = Helpers.getUserPhoneNumber();
        if (Helpers.isEmptyUserPhoneNumber(listPhoneNumber)) {
            mActivity.replaceFragment(new AddPhoneNumberFragment(), false);
        } else {
            UserTelephone primaryPhoneNumber = Helpers.getPrimaryPhoneNumber(listPhoneNumber);
            SellStepManager.getInstance(mActivity).setItemDialCode(primaryPhoneNumber.getDialCode());
            SellStepManager.getInstance(mActivity).setItemPhoneNumber(primaryPhoneNumber.getPhone());
            mISubmitProposalPresenter.submitProposal(mActivity, MyApplication.getSessionManager().getToken(), getProposal());
        }

    }


    /**
     * Builds a one-element array holding the proposal from the values SellStepManager collected
     * over the earlier sell steps, then converts it from org.json to a Gson JsonArray by
     * serializing and parsing again.
     */
    private JsonArray getProposal() {

        JSONObject proposal;
        JSONArray proposals = new JSONArray();
        try {
            proposal = new JSONObject();
            proposal.put(Constants.Proposal.CATEGORY_ID.toString(), SellStepManager.getInstance(mActivity).getItemCategoryId());
            proposal.put(Constants.Proposal.BRAND_ID.toString(), SellStepManager.getInstance(mActivity).getItemBrandId());
            proposal.put(Constants.Proposal.GENDER_ID.toString(), SellStepManager.getInstance(mActivity).getItemGenderId());
            proposal.put(Constants.Proposal.CONDITION_ID.toString(), SellStepManager.getInstance(mActivity).getItemConditionId());

            // The description is the category name and the brand name joined by one space.
            String categoryName = SellStepManager.getInstance(mActivity).getItemCategoryName() + " " + SellStepManager.getInstance(mActivity).getItemBrandName();
            proposal.put(Constants.Proposal.DESCRIPTION.toString(), categoryName);
            proposal.put(Constants.Proposal.DIAL_CODE.toString(), SellStepManager.getInstance(mActivity).getItemDialCode());
            proposal.put(Constants.Proposal.PHONE_NUMBER.toString(), SellStepManager.getInstance(mActivity).getItemPhoneNumber());
            // Material, sub-category, sub-category type and style are sent only when a value was
            // stored; an empty string leaves the key out.
            if (!SellStepManager.getInstance(mActivity).getItemMaterialId().isEmpty()) {
                proposal.put(Constants.Proposal.MATERIAL.toString(), SellStepManager.getInstance(mActivity).getItemMaterialId());
            }
            if (!SellStepManager.getInstance(mActivity).getItemSubCategoryId().isEmpty()) {
                proposal.put(Constants.Proposal.SUB_CATEGORY.toString(), SellStepManager.getInstance(mActivity).getItemSubCategoryId());
            }
            if (!SellStepManager.getInstance(mActivity).getItemSubCategoryTypeId().isEmpty()) {
                proposal.put(Constants.Proposal.SUB_CATEGORY_TYPE.toString(), SellStepManager.getInstance(mActivity).getItemSubCategoryTypeId());
            }
            if (!SellStepManager.getInstance(mActivity).getItemBrandStyleId().isEmpty()) {
                proposal.put(Constants.Proposal.STYLE.toString(), SellStepManager.getInstance(mActivity).getItemBrandStyleId());
            }

            // Integer.parseInt throws NumberFormatException for a non-numeric donation percent;
            // only JSONException is caught here, so that exception reaches the caller.
            proposal.put(Constants.Proposal.DONATION_PERCENT.toString(), Integer.parseInt(SellStepManager.getInstance(mActivity).getDonationPercent()));
            // A voucher is stored only by onApplySuccess, and failures and "change" clear it; so a
            // non-empty value means the server accepted it, and VOUCHER_VALIDATE is sent as 1.
            if (!SellStepManager.getInstance(mActivity).getItemVoucher().equals("")) {
                proposal.put(Constants.Proposal.VOUCHER.toString(), SellStepManager.getInstance(mActivity).getItemVoucher());
                proposal.put(Constants.Proposal.VOUCHER_VALIDATE.toString(), 1);
            }

            // The stored image string was written by onDoneUploadImage as a JSON array, so it
            // parses back here; a malformed value ends up in the catch below.
            JSONArray jsonImageFiles = new JSONArray(SellStepManager.getInstance(mActivity).getItemImageFile());
            proposal.put(Constants.Proposal.IMAGE_FILES.toString(), jsonImageFiles);
            proposal.put(Constants.Proposal.SUBMITTED_FROM.toString(), mActivity.sellVia);
            proposal.put(Constants.Proposal.TNC_AGREE.toString(), isTermsAndConditionsAccepted ? 1 : 0);

            proposals.put(proposal);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ((JsonArray) new JsonParser().parse(proposals.toString()));
    }

    /**
     * Shows the loading dialog and checks for upload completion once right away, then rechecks
     * every 1000 ms until each selected photo has a record. On completion it closes the dialog,
     * hands off to saveSellItemDataObject and deletes the converted-photo folder.
     */
    private void runCheckUploadPhotoProcessing() {
        JsDialogLoading.show(mActivity);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (checkUploadPhotoProcessing()) {
                    // Removing any queued copy keeps a stray post from running the completion
                    // steps a second time.
                    mHandler.removeCallbacks(this);
                    JsDialogLoading.cancel();
                    saveSellItemDataObject();

                    // remove folder tlc
                    deletePhotoConverted();
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mRunnable.run();
    }

    /**
     * Completion means the count of records that DatabaseHelper returns equals the count of
     * selected paths; for example, with 3 photos and 2 records the poll waits another second. A
     * failed upload still counts because it has a "PHOTO_FAILED" record.
     */
    private boolean checkUploadPhotoProcessing() {
        List<String> selectPhotos = new ArrayList<>(mPhotoAdapter.getPaths());
        List<String> dbPhotos = DatabaseHelper.getInstance(mActivity).getPhotoFiles(selectPhotos);
        if (selectPhotos.size() == dbPhotos.size()) {
            return true;
        }
        return false;
    }

    /**
     * Deletes the folder named "TLC" under the external storage root by running a shell "rm -r" in
     * a separate process; the call does not wait for that process, and an IOException from
     * starting it is only logged.
     */
    public void deletePhotoConverted() {
        File file = new File(Environment.getExternalStorageDirectory(), "TLC");
        if (file.exists()) {
            String deleteCmd = "rm -r " + file;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the camera output path, so a result that arrives after the fragment was recreated
        // can still find the captured file.
        if (outState != null && mPhotoPath != null) {
            outState.putString(TAKE_PHOTO_PATH, mPhotoPath);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restores the path saved above before the camera result callback can read it.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAKE_PHOTO_PATH)) {
            mPhotoPath = savedInstanceState.getString(TAKE_PHOTO_PATH);
        }
    }

    /**
     * Creates an empty image file, exposes it through the app's FileProvider authority and asks
     * the camera app to write the full-size picture there. If the file cannot be created, the
     * intent is still launched without EXTRA_OUTPUT, and mPhotoPath keeps its previous value.
     */
    public void requestTakePhoto() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            try {
                mPhotoFile = Helpers.createImageFile(mActivity);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (mPhotoFile != null) {
                // A content URI from FileProvider is passed instead of a file URI, and
                // FLAG_GRANT_READ_URI_PERMISSION lets the camera app access it.
                mPhotoUri = FileProvider.getUriForFile(mActivity, "com.alvefen.tclapplication.provider", mPhotoFile);
                mPhotoPath = mPhotoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cameraIntentLauncher.launch(takePictureIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. On RESULT_OK the new photo is indexed, added, resized and uploaded
     * on its own. Any other result clears the pending file state.
     */
    ActivityResultLauncher cameraIntentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    scanGalleryAfterTakePhoto();
                    mPhotoAdapter.addPath(mPhotoPath);
                    // Only the new photo is uploaded here, unlike the gallery path, which
                    // re-uploads the whole selection.
                    decreasePhotoSize(new ArrayList<>(Collections.singletonList(mPhotoPath)));
                    btnNext.setEnabled(mPhotoAdapter.getPaths().size() > 0);
                } else {
                    mPhotoFile = null;
                    mPhotoUri = null;
                    // The path becomes an empty string, not null, so a later
                    // scanGalleryAfterTakePhoto passes its null check.
                    mPhotoPath = "";
                }
            });

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the captured file's URI, so the system media
     * index and gallery apps can list the new picture.
     */
    public void scanGalleryAfterTakePhoto() {
        try {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            if (mPhotoPath != null) {
                File picFile = new File(mPhotoPath);
                Uri contentUri = Uri.fromFile(picFile);
                scanIntent.setData(contentUri);
                mActivity.sendBroadcast(scanIntent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String itemId) {
        if (mActivity != null && isAdded()) {

            /**
             * Firebase Analytics Submission
             * */
            FirebaseAnalyticsUtils.isSellSubmit();
            mActivity.startActivity(new Intent(mActivity, DoneSellItemActivity.class));
            // Finishing the host activity ends the whole sell flow, so back does not return to
            // these steps.
            mActivity.finish();
        }

        /**
         * Google Tag Manager
         * */
        GtmUtils.sellerSubmission(mActivity, "Finish item Submission", "Submitted by app menu - icon");

        /**
         * Adjust Submission
         * */
        AdjustUtils.submission(itemId, "Submitted by app menu - icon");

        /*
         * Clever Tap Form Submission
         * */
        try {
            CleverTapUtils.Companion.sellSubmissionSubmit(
                    "/sell/initiate-sell",
                    "step final - submit_form",
                    "1", "",
                    SellStepManager.getInstance(mActivity).getItemDialCode()
                            + SellStepManager.getInstance(mActivity).getItemPhoneNumber());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(MessageError e) {
        // Maps the error code onto CommonError; codes that match none of the listed cases show no
        // message.
        CommonError error = CommonError.fromInt(e.getCode());
        if (isAdded()) {
            switch (error) {
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case NETWORK_ERROR:
                    // For a network error the dialog's first handler takes no action and the
                    // second cancels the dialog; neither restarts the submission.
                    Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), (dialog, which) -> {
                    }, (dialog, which) -> dialog.cancel());
                    break;
                case DATA_ERROR:
                    Toast.makeText(mActivity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onSessionExpired() {
        // The guard makes a burst of expiry callbacks, such as one per uploading photo, open the
        // login screen only once.
        if (!isSessionExpired) {
            startActivity(new Intent(mActivity, LoginRegisterActivity.class));
            isSessionExpired = true;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Detaches the cached root view from its container, because onCreateView returns the
            // same view again and a view can have only one parent.
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Both local receivers are unregistered here, so no broadcast reaches the fragment after
        // it is destroyed.
        if (mReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mReceiver = null;
        }
        if (mApplyVoucherBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mApplyVoucherBroadcastReceiver);
            mApplyVoucherBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(MyItemDataCount id) {
        // The saved acceptance takes effect the next time this screen's checkbox and button label
        // are initialised, not on the current checkbox.
        MyApplication.getSessionManager().setTermsAndConditions(id.getAmount() != 0);
        if (mPhotoAdapter.getPaths().size() > 0) {
            FirebaseAnalyticsUtils.isSellImages(String.valueOf(mPhotoAdapter.getPaths().size()));

            runCheckUploadPhotoProcessing();
            /** event capture*/
            IMyItemPresenter _mMyItemPresenter;
            _mMyItemPresenter = new MyItemPresenter(this);
            EventCapture _ec;
            _ec = new EventCapture();
            _ec.setField("image");
            _ec.setVal(String.valueOf(mPhotoAdapter.getPaths().size()));
            _ec.setLogId(String.valueOf(MyApplication.getSessionManager().getLogId()));
            _ec.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
            _ec.setUtmSource(MyApplication.getSessionManager().getUtmResource());
            _ec.setPlatform("android_app");
            _mMyItemPresenter.sentEvent(_ec);

        }
    }

    @Override
    public void onProfileSuccess() {

    }

    @Override
    public void onTabCountSuccess(String key, MyItemTabDataCount count) {

    }

    @Override
    public void onStart() {
        super.onStart();

        /**
         * Firebase Analytics screen view
         */
        FirebaseAnalyticsUtils.viewScreenEvent(
                FirebaseConstants.Parameter.ITEM_SUBMISSION_IMAGES.toString(), null, null, null);
    }

    @Override
    public void onApplySuccess() {
        // The code shown replaces the input field, the button becomes "change", and the accepted
        // code is stored for getProposal.
        isVoucherApplied = true;
        edtVoucher.setVisibility(View.GONE);
        textViewVoucher.setVisibility(View.VISIBLE);
        // The text is read from the edit field at callback time, so an edit made while the request
        // was pending would be what is shown and stored.
        textViewVoucher.setText(edtVoucher.getText().toString().trim());
        btnApplyVoucher.setText(getString(R.string.button_change));

        SellStepManager.getInstance(mActivity).setItemVoucher(edtVoucher.getText().toString().trim());
        voucherMessage.setVisibility(View.VISIBLE);
        voucherMessage.setText(getString(R.string.msg_apply_voucher_success));
    }

    @Override
    public void onApplyFailed(MessageError messageError) {
        // Clears any stored voucher, so a failed code is never sent with the proposal.
        SellStepManager.getInstance(mActivity).setItemVoucher("");
        // The grey button and the visible failure message block retries in applyVoucher until the
        // text watcher resets both on the next edit.
        btnApplyVoucher.setBackgroundResource(R.color.grey_light);
        voucherMessage.setVisibility(View.VISIBLE);
        voucherMessage.setTextColor(getResources().getColor(R.color.red_dark));
        voucherMessage.setText(getString(R.string.msg_apply_voucher_failed));
    }

    @Override
    public void onFailed(MessageError messageError) {

    }

    /**
     * Handles the apply/change button. A logged-in user with the "change" label gets the input
     * field back and the stored voucher cleared; otherwise a non-empty code is sent to the
     * presenter with the user id, token, brand and category. Nothing happens while the failure
     * message is shown.
     */
    public void applyVoucher() {
        Utils.hideKeyBoard(mActivity);
        if (MyApplication.getSessionManager().isUserLogin()) {
            String voucherResponse = voucherMessage.getText().toString().trim();
            if (!(voucherMessage.getVisibility() == View.VISIBLE && voucherResponse.equals(getString(R.string.msg_apply_voucher_failed)))) {
                String textButton = btnApplyVoucher.getText().toString().trim();
                if (textButton.equals(getString(R.string.button_change))) {
                    SellStepManager.getInstance(mActivity).setItemVoucher("");
                    textViewVoucher.setText("");
                    textViewVoucher.setVisibility(View.GONE);
                    edtVoucher.setVisibility(View.VISIBLE);
                    edtVoucher.requestFocus();
                    btnApplyVoucher.setText(getString(R.string.button_apply));
                } else {
                    if (!edtVoucher.getText().toString().trim().equals("")) {
                        mApplySellerVoucherPresenter.applySellerVoucher(
                                MyApplication.getUserStorage().getLoggedUser().getId(),
                                MyApplication.getSessionManager().getToken(),
                                edtVoucher.getText().toString().trim(),
                                SellStepManager.getInstance(mActivity).getItemBrandId(),
                                SellStepManager.getInstance(mActivity).getItemCategoryId());
                        EventCapture _ec;
                        _ec = new EventCapture();
                        _ec.setField("description_apply_voucher");
                        _ec.setVal(edtVoucher.getText().toString());
                        _ec.setLogId(String.valueOf(MyApplication.getSessionManager().getLogId()));
                        _ec.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
                        _ec.setUtmSource(MyApplication.getSessionManager().getUtmResource());
                        _ec.setPlatform("android_app");
                        mMyItemPresenter.sentEvent(_ec);
                    } else {
                        Toast.makeText(mActivity, getString(R.string.enter_voucher_code), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // A logged-out user is sent to login with NL_ACTION 4120; the receiver from
            // registerApplyVoucherBroadcastReceiver matches the same value on "NL_BROADCAST" to
            // resume the apply, and it is registered again in onResume when this screen returns.
            Intent _intent = new Intent(mActivity, LoginRegisterActivity.class);
            _intent.putExtra("NL_ACTION", 4120);
            _intent.putExtra("IS_LOGIN", 0);
            startActivity(_intent);
        }
    }
}
