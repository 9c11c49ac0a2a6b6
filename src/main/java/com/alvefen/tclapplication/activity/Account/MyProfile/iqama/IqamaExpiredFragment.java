/*
 * Collects a new Iqama number and expiry date after the current one has expired, checks them, and
 * submits them through IqamaPresenter, which reports back through the IIqamaView callbacks.
 * onCreateView builds the form once: it clears the error labels, attaches a date picker that
 * allows only dates from tomorrow on, lists the user's stored Iqama history, and creates the
 * presenter. After a successful submit it broadcasts an update and replaces itself with a detail
 * fragment built from the submitted values. After a details refresh it moves on only when an
 * unexpired record exists, and failures appear as a toast.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.iqama.IIqamaPresenter;
import com.alvefen.tclapplication.activity.checkout.iqama.IIqamaView;
import com.alvefen.tclapplication.activity.checkout.iqama.IqamaPresenter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class IqamaExpiredFragment extends BaseIqamaFragment implements IIqamaView {
    /**
     * Created at the end of the first onCreateView; saveIqamaDetails relies on it being set.
     */
    private IIqamaPresenter iqamaPresenter;
    /**
     * Request code passed to the presenter along with the submit call.
     */
    private final static int SUBMIT_IQAMA_DETAILS = 101;
    @BindView(R.id.etIqamaId)
    EditText etIqamaId;
    @BindView(R.id.tvIqamaIdErrorMsg)
    TextView tvIqamaIdErrorMsg;
    @BindView(R.id.tvExpiryDate)
    TextView tvExpiryDate;
    @BindView(R.id.tvIqamaExpireErrorMsg)
    TextView tvIqamaExpireErrorMsg;
    @BindView(R.id.rvIqamaHistoryHeader)
    RecyclerView rvIqamaHistoryHeader;

    DatePickerDialog datepicker;
    /**
     * Zero until a date is picked; validation checks the displayed date text, not this value.
     */
    private long selectDateInMillisecond = 0;
    View view;
    private boolean myPurchaseShow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_iqama_expired, container, false);
            ButterKnife.bind(this, view);
            mActivity.setTitle(getString(R.string.title_iqama_details));

            setDefault();

            // Kept so both success callbacks can forward the flag to the detail fragment.
            myPurchaseShow = getArguments().getBoolean("ShowMyPurchaseButton",false);

            etIqamaId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Any edit to the number clears both error labels, so a shown error goes away
                    // once the user types.
                    setDefault();
                }
            });

            tvExpiryDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When the layout direction is 1, the app language is switched to en for the
                    // picker and switched back to ar in both the date-set and cancel handlers.
                    if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                        Utils.changeAppLanguage("en", mActivity);
                    }

                    setDefault();

                    Locale locale = Locale.US;

                    Calendar calendar = Calendar.getInstance(locale);
                    int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int mMonth = calendar.get(Calendar.MONTH);
                    int mYear = calendar.get(Calendar.YEAR);

                    datepicker = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1: day 5 in month index
                            // 0 shows as 5/1/ followed by the year. The shown text is then parsed
                            // back into milliseconds.
                            tvExpiryDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            selectDateInMillisecond = Utils.milliseconds(tvExpiryDate.getText().toString());
                            if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                                Utils.changeAppLanguage("ar", mActivity);
                            }
                        }
                    }, mYear, mMonth, mDay);

                    Calendar c = Calendar.getInstance(locale);
                    // Adding one day before setMinDate blocks today and earlier dates, so only a
                    // future expiry can be picked.
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    datepicker.getDatePicker().setMinDate(c.getTimeInMillis());
                    datepicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                                Utils.changeAppLanguage("ar", mActivity);
                            }
                        }
                    });

                    datepicker.show();
                }
            });


            User user = MyApplication.getUserStorage().getLoggedUser();

            List<IqamaVo> iqamaVoList = null;
            if (user.getIqma() != null && !user.getIqma().isEmpty()) {
                iqamaVoList = TlcGson.gson().fromJson(user.getIqma(), new TypeToken<List<IqamaVo>>() {
                }.getType());
            }

            // Without stored JSON the history list gets no adapter. Otherwise it gets two rows: a
            // header with the title and message, then one item holding the whole record list.
            if (iqamaVoList != null) {
                List<IqamaHistoryVo> iqamaHistoryVoList = new ArrayList<>();
                iqamaHistoryVoList.add(addHistoryItem(getString(R.string.iqama_history_title), getString(R.string.iqama_expire_msg), null));
                iqamaHistoryVoList.add(addHistoryItem(null, null, iqamaVoList));

                IqamaHistoryItemAdapter iqamaHistoryItemAdapter = new IqamaHistoryItemAdapter(mActivity, iqamaHistoryVoList);
                rvIqamaHistoryHeader.setLayoutManager(new GridLayoutManager(mActivity, 1));
                rvIqamaHistoryHeader.setAdapter(iqamaHistoryItemAdapter);
            }
            iqamaPresenter = new IqamaPresenter(IqamaExpiredFragment.this);
        }
        return view;
    }

    /**
     * Builds one history row; the header call passes no list, and the record call passes no title
     * or message.
     */
    private IqamaHistoryVo addHistoryItem(String title, String msg, List<IqamaVo> iqamaVoList) {
        IqamaHistoryVo iqamaHistoryVo = new IqamaHistoryVo();
        iqamaHistoryVo.setTitle(title);
        iqamaHistoryVo.setMsg(msg);
        iqamaHistoryVo.setIqamaVoList(iqamaVoList);
        return iqamaHistoryVo;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because the title set in onCreateView runs only when the view
        // is first built.
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.title_iqama_details));
    }

    @OnClick(R.id.btnSaveIqamaDetails)
    public void saveIqamaDetails() {
        Utils.hideKeyBoard(mActivity);
        // The presenter is called only when validation passes, with the session token attached.
        if (checkErrorEditText()) {
            iqamaPresenter.submitIqamaDetails(getIqamaDetailInfo(), SUBMIT_IQAMA_DETAILS, MyApplication.getSessionManager().getToken());
        }
    }

    public IqamaSubmitReqVo getIqamaDetailInfo() {
        // The number is trimmed the same way validation trimmed it; the date is the value last
        // parsed from the picker.
        return new IqamaSubmitReqVo(etIqamaId.getText().toString().trim(), selectDateInMillisecond);
    }

    /**
     * Checks in order and stops at the first failure: empty number, number shorter than 10
     * characters, then empty date. For example, 12345 gives the invalid-number message and the
     * date is never checked. Both number errors share tvIqamaIdErrorMsg and move focus to the
     * field.
     */
    public boolean checkErrorEditText() {
        String iqamaId = etIqamaId.getText().toString().trim();
        String date = tvExpiryDate.getText().toString().trim();

        if (iqamaId.equalsIgnoreCase("")) {
            setError(etIqamaId, getString(R.string.iqama_id_empty_msg));
            return false;
        } else if (iqamaId.length() < 10) {
            setError(etIqamaId, getString(R.string.iqama_id_invalid_msg));
            return false;
        } else if (date.equalsIgnoreCase("")) {
            tvIqamaExpireErrorMsg.setVisibility(View.VISIBLE);
            tvIqamaExpireErrorMsg.setText(getString(R.string.iqama_expire_date_empty_msg));
            return false;
        }
        return true;
    }

    private void setDefault() {
        tvIqamaIdErrorMsg.setVisibility(View.GONE);
        tvIqamaExpireErrorMsg.setVisibility(View.GONE);
    }


    private void setError(EditText editText, String msg) {
        tvIqamaIdErrorMsg.setVisibility(View.VISIBLE);
        tvIqamaIdErrorMsg.setText(msg);
        editText.requestFocus();
    }


    @Override
    public void onDestroyView() {
        try {
            // Detaching the cached view lets the next onCreateView return it without a parent,
            // since Android refuses to attach a view that already has one.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }


    @Override
    public void onIqamaSubmitSuccess(String msg, IqamaSubmitReqVo iqamaSubmitReqVo) {
        // A local broadcast tells in-process receivers registered for this action that the Iqama
        // changed.
        Intent intent = new Intent("com.alvefen.BROADCAST_IQAMA_UPDATE");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);

        // The new record is built from the submitted values and marked unexpired, so the detail
        // screen shows what was sent without reloading the user.
        IqamaVo iqamaVo = new IqamaVo();
        iqamaVo.setExpired(false);
        iqamaVo.setExpiry(iqamaSubmitReqVo.getExpiry());
        iqamaVo.setIqmaId(iqamaSubmitReqVo.getIqmaId());

        Fragment fragment = new IqamaDetailFragment();
        Bundle bundleAddAddress = new Bundle();
        bundleAddAddress.putSerializable("ActiveIqamaId", iqamaVo);
        bundleAddAddress.putBoolean("ShowMyPurchaseButton",myPurchaseShow);
        fragment.setArguments(bundleAddAddress);
        // Passing true replaces this fragment with no back stack entry, so Back does not return to
        // the form.
        mActivity.replaceFragment(fragment, true);
    }


    @Override
    public void onGetIqamaDetailsSuccess() {

        IqamaVo iqamaActive=null;
        boolean allExpire = false;
        User user = MyApplication.getUserStorage().getLoggedUser();

        List<IqamaVo> iqamaVoList = null;
        if (user.getIqma() != null && !user.getIqma().isEmpty()) {
            iqamaVoList = TlcGson.gson().fromJson(user.getIqma(), new TypeToken<List<IqamaVo>>() {
            }.getType());
        }
        // allExpire ends true only if every entry is expired, because an unexpired entry resets it
        // to false and stops the loop. With expired, active, it is set true, then false, and the
        // second entry is shown. An empty list or missing JSON leaves the form on screen.
        if (iqamaVoList != null && iqamaVoList.size() > 0) {
            for (IqamaVo iqamaVo : iqamaVoList) {
                if (!iqamaVo.isExpired()) {
                    allExpire = false;
                    iqamaActive =iqamaVo;
                    break;
                }
                else {
                    allExpire=true;
                }
            }

            if (!allExpire) {
                Fragment fragment = new IqamaDetailFragment();
                Bundle bundleAddAddress = new Bundle();
                bundleAddAddress.putSerializable("ActiveIqamaId", iqamaActive);
                bundleAddAddress.putBoolean("ShowMyPurchaseButton",myPurchaseShow);
                fragment.setArguments(bundleAddAddress);
                mActivity.replaceFragment(fragment, true);
            }

        }
    }

    @Override
    public void onApiFailure(MessageError e, int requestCode) {
        Toast.makeText(mActivity,e.getMessage(),Toast.LENGTH_SHORT).show();
    }
}
