/*
 * Shows and edits a user's alert settings as four circle toggles: two delivery channels (phone,
 * email) and two frequencies (when an item is available, once a day). The first onCreateView asks
 * the presenter for the saved settings. onSuccess parses the JSON reply into four int fields that
 * hold the last saved state, then redraws the circles from them. Every toggle compares the circles
 * with those fields through isChange to enable or disable the save button, and saveNotification
 * sends the circle states through the presenter. Frequency circles only respond after a channel
 * circle has armed their listeners.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomAlertSettingsCircleChecked;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.fragment.my_account.MyAlert.BaseMyAlertFragment;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertSettingFragment extends BaseMyAlertFragment implements IAlertSettingView {
    /**
     * Request-type codes the presenter passes back to onSuccess and onFailed, so each callback
     * knows which request finished and onFailed knows which request to retry.
     */
    public static final int UPDATE_NOTIFICATION_TYPE = 1;
    public static final int GET_NOTIFICATION_TYPE = 2;

    @BindView(R.id.checkPhone)
    CustomAlertSettingsCircleChecked checkPhone;
    @BindView(R.id.checkEmail)
    CustomAlertSettingsCircleChecked checkEmail;


    @BindView(R.id.receiveAlertWhenAvailable)
    CustomAlertSettingsCircleChecked receiveAlertWhenAvailable;
    @BindView(R.id.receiveAlertOnceADay)
    CustomAlertSettingsCircleChecked receiveAlertOnceADay;
    @BindView(R.id.buttonSaveNotification)
    CustomButton buttonSaveNotification;

    /**
     * Kept across view recreation, so inflating, binding and the initial fetch happen only once;
     * onDestroyView detaches it so it can be returned again.
     */
    private View view;

    private IAlertSettingPresenter mAlertSettingPresenter;

    /**
     * Last values reported by the server, 1 for on and anything else for off; isChange compares
     * the circles against them, and they change only when a fetch or save reply is parsed.
     */
    private int receive_on_phone = 0;
    private int receive_on_email = 0;
    private int when_item_available = 0;
    private int once_a_day = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_alert_settings, container, false);
            ButterKnife.bind(this, view);

            // Stays disabled until a toggle makes the circles differ from the saved values.
            buttonSaveNotification.setEnable(false);


            mAlertSettingPresenter = new AlertSettingPresenter(this);
            // Asynchronous: the reply arrives in onSuccess or onFailed tagged
            // GET_NOTIFICATION_TYPE, and it requires a logged-in user in user storage.
            mAlertSettingPresenter.getNotification(MyApplication.getSessionManager().getToken(), MyApplication
                    .getUserStorage().getLoggedUser().getId());

            // Only the channel circles get listeners here; the frequency circles stay inert until
            // a channel is checked, either by the user or by the fetched data.
            setReceiveAlertOnCircleCheck(checkPhone);
            setReceiveAlertOnCircleCheck(checkEmail);

        }
        return view;
    }

    /**
     * Checking a channel arms both frequency circles as a mutually exclusive pair, and unchecking
     * it may disarm them.
     */
    private void setReceiveAlertOnCircleCheck(CustomAlertSettingsCircleChecked circleChecked) {
        circleChecked.setOnCircleClickListener(new CustomAlertSettingsCircleChecked.OnCircleClickListener() {
            @Override
            public void onClick(boolean isCheck) {
                if (isCheck) {
                    circleChecked.setAlpha(1f);
                    circleChecked.setChecked();
                    setWhenReceiveAlertCircleCheck(receiveAlertOnceADay, receiveAlertWhenAvailable);
                    setWhenReceiveAlertCircleCheck(receiveAlertWhenAvailable, receiveAlertOnceADay);
                } else {
                    circleChecked.setAlpha(.4f);
                    circleChecked.unChecked();

                    // With both channels off, no frequency may stay selected, so both frequency
                    // circles are cleared as well.
                    if (isUnCheckAll()) {

                        receiveAlertOnceADay.unChecked();
                        receiveAlertOnceADay.setAlpha(.4f);
                        receiveAlertWhenAvailable.unChecked();
                        receiveAlertWhenAvailable.setAlpha(.4f);
                    }

                    // If the other channel is still on, the frequency listeners are re-armed;
                    // otherwise they are removed, so the frequencies cannot be toggled without a
                    // channel.
                    if (isReceiveAlertChecked()) {
                        setWhenReceiveAlertCircleCheck(receiveAlertOnceADay, receiveAlertWhenAvailable);
                        setWhenReceiveAlertCircleCheck(receiveAlertWhenAvailable, receiveAlertOnceADay);
                    } else {
                        receiveAlertWhenAvailable.setOnCircleClickListener(null);
                        receiveAlertOnceADay.setOnCircleClickListener(null);
                    }
                }

                // Recomputed after every toggle, so returning to the saved state disables save
                // again; for example, saved phone=1, uncheck phone enables it and rechecking
                // disables it.
                if (isChange()) {
                    buttonSaveNotification.setEnable(true);
                } else {
                    buttonSaveNotification.setEnable(false);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the title is reapplied whenever this screen
        // returns to the foreground.
        mActivity.setTitle(getString(R.string.button_my_alert));
    }

    /**
     * True when either channel is on, the exact opposite of isUnCheckAll.
     */
    private boolean isReceiveAlertChecked() {
        return checkEmail.isChecked() || checkPhone.isChecked();


    }

    /**
     * Checking primary unchecks secondary, but unchecking primary leaves secondary untouched, so
     * both may end up off; callers install it in both argument orders to make the pair exclusive.
     */
    private void setWhenReceiveAlertCircleCheck(CustomAlertSettingsCircleChecked primary, CustomAlertSettingsCircleChecked secondary) {
        primary.setOnCircleClickListener(new CustomAlertSettingsCircleChecked.OnCircleClickListener() {
            @Override
            public void onClick(boolean isCheck) {
                if (isCheck) {
                    primary.setAlpha(1f);
                    primary.setChecked();
                    secondary.setAlpha(.4f);
                    secondary.unChecked();
                } else {
                    primary.setAlpha(.4f);
                    primary.unChecked();

                }

                if (isChange()) {
                    buttonSaveNotification.setEnable(true);
                } else {
                    buttonSaveNotification.setEnable(false);
                }
            }
        });
    }


    private boolean isUnCheckAll() {
        return !checkPhone.isChecked() && !checkEmail.isChecked();
    }


    /**
     * Converts each circle to 0 or 1 with check and returns true as soon as any of the four
     * differs from its saved field.
     */
    private boolean isChange() {

        if (receive_on_phone != check(checkPhone.isChecked()))
            return true;

        if (receive_on_email != check(checkEmail.isChecked()))
            return true;

        if (when_item_available != check(receiveAlertWhenAvailable.isChecked()))
            return true;

        if (once_a_day != check(receiveAlertOnceADay.isChecked()))
            return true;

        return false;
    }

    /**
     * True only when all four circles are off, which saveNotification treats as turning alerts off
     * entirely and confirms first.
     */
    private boolean isUnSelectAllAlertSetting() {
        return !checkPhone.isChecked() && !checkEmail.isChecked() &&
                !receiveAlertWhenAvailable.isChecked() && !receiveAlertOnceADay.isChecked();
    }

    @OnClick(R.id.buttonSaveNotification)
    public void saveNotification() {
        if (isChange()) {
            // With everything off, saving happens only after the user confirms, sending four false
            // values; cancelling keeps the unsaved edit.
            if (isUnSelectAllAlertSetting()) {
                Utils.showDialog(mActivity, mActivity.getString(R.string.msg_save_alerts_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        mAlertSettingPresenter.updateNotification(MyApplication.getSessionManager().getToken(), MyApplication
                                .getUserStorage().getLoggedUser().getId(), false, false, false, false);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
            } else if (checkPhone.isChecked() || checkEmail.isChecked()) {

                // A channel is on here, so a frequency is also required, otherwise a toast is
                // shown and nothing is sent; a frequency with no channel (possible after a fetch)
                // reaches neither branch and sends nothing.
                if (!receiveAlertOnceADay.isChecked() && !receiveAlertWhenAvailable.isChecked()) {
                    Toast.makeText(mActivity, mActivity.getString(R.string.alert_save_alert_empty), Toast.LENGTH_SHORT).show();
                } else {
                    mAlertSettingPresenter.updateNotification(MyApplication.getSessionManager().getToken(), MyApplication
                            .getUserStorage().getLoggedUser().getId(), checkPhone.isChecked(), checkEmail.isChecked(),
                            receiveAlertWhenAvailable.isChecked(), receiveAlertOnceADay.isChecked());
                }
            }
        }


    }

    @Override
    public void onSuccess(String result, int type) {

        // For an update, the button is disabled and a success dialog shown, then control falls
        // into the fetch case so the saved fields and circles follow the server's reply.
        switch (type) {
            case UPDATE_NOTIFICATION_TYPE:
                buttonSaveNotification.setEnable(false);

                // The reply can arrive after the fragment is detached, when getString and the
                // dialog cannot be used.
                if (isAdded()) {
                    Utils.showConfirmDialog(mActivity,getString(R.string.dialog_successful),getString(R.string.alert_settings_save_success));
                }

                // falls through: the saved settings are parsed like fetched ones
            case GET_NOTIFICATION_TYPE:

                try {
                    JSONObject object = new JSONObject(result);

                    // Missing keys keep the previous saved value; a non-numeric value makes getInt
                    // throw, so the remaining keys are skipped and no circle is redrawn.
                    if (object.has("receive_on_phone")) {
                        receive_on_phone = object.getInt("receive_on_phone");
                    }

                    if (object.has("receive_on_email")) {
                        receive_on_email = object.getInt("receive_on_email");
                    }

                    if (object.has("when_item_available")) {
                        when_item_available = object.getInt("when_item_available");
                    }

                    if (object.has("once_a_day")) {
                        once_a_day = object.getInt("once_a_day");
                    }


                    // A stored value other than 1 shows as off; for example, receive_on_phone=2
                    // leaves phone unchecked, check gives 0, and isChange then reports a change
                    // because 2 differs from 0.
                    setReceiveAlertOnCircleCheck(checkPhone, receive_on_phone);
                    setReceiveAlertOnCircleCheck(checkEmail, receive_on_email);
                    setWhenReceiveAlertOnCircleCheck(receiveAlertWhenAvailable, when_item_available);
                    setWhenReceiveAlertOnCircleCheck(receiveAlertOnceADay, once_a_day);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sets a channel circle from a saved value; only 1 checks it and arms the frequency listeners,
     * and an off value leaves any listeners already armed in place.
     */
    private void setReceiveAlertOnCircleCheck(CustomAlertSettingsCircleChecked circleChecked, int value) {

        if (value == 1) {
            circleChecked.setAlpha(1f);
            circleChecked.setChecked();
            setWhenReceiveAlertCircleCheck(receiveAlertOnceADay, receiveAlertWhenAvailable);
            setWhenReceiveAlertCircleCheck(receiveAlertWhenAvailable, receiveAlertOnceADay);
        } else {
            circleChecked.setAlpha(.4f);
            circleChecked.unChecked();
        }


    }

    /**
     * Same as for channels, but never touches listeners.
     */
    private void setWhenReceiveAlertOnCircleCheck(CustomAlertSettingsCircleChecked circleChecked, int value) {
        if (value == 1) {
            circleChecked.setAlpha(1f);
            circleChecked.setChecked();
        } else {
            circleChecked.setAlpha(.4f);
            circleChecked.unChecked();
        }

    }

    /**
     * Encodes a circle state the same way the server's integer fields do.
     */
    private int check(boolean isCheck) {
        return isCheck ? 1 : 0;
    }

    @Override
    public void onFailed(MessageError error, final int type) {

        // Nothing is shown while detached; network and server errors offer a retry of the same
        // request type, reading the circles when retry is tapped so later edits are sent, while
        // data and result errors only show a toast.
        CommonError mError = CommonError.fromInt(error.getCode());

        if (isAdded()) {
            switch (mError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (type) {
                                case UPDATE_NOTIFICATION_TYPE:
                                    mAlertSettingPresenter.updateNotification(MyApplication.getSessionManager().getToken(), MyApplication
                                            .getUserStorage().getLoggedUser().getId(), checkPhone.isChecked(), checkEmail.isChecked(),
                                            receiveAlertWhenAvailable.isChecked(), receiveAlertOnceADay.isChecked());
                                    break;
                                case GET_NOTIFICATION_TYPE:
                                    mAlertSettingPresenter.getNotification(MyApplication.getSessionManager().getToken(), MyApplication
                                            .getUserStorage().getLoggedUser().getId());
                                    break;
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Utils.showRetryDialog(mActivity, getString(R.string.msg_unexpected_sending_request), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (type) {
                                case UPDATE_NOTIFICATION_TYPE:
                                    mAlertSettingPresenter.updateNotification(MyApplication.getSessionManager().getToken(), MyApplication
                                            .getUserStorage().getLoggedUser().getId(), checkPhone.isChecked(), checkEmail.isChecked(),
                                            receiveAlertWhenAvailable.isChecked(), receiveAlertOnceADay.isChecked());
                                    break;
                                case GET_NOTIFICATION_TYPE:
                                    mAlertSettingPresenter.getNotification(MyApplication.getSessionManager().getToken(), MyApplication
                                            .getUserStorage().getLoggedUser().getId());
                                    break;
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    break;
                case RESULT_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Removes the kept view from its old container so the next onCreateView can attach it
            // to a new one; a null view causes an exception here, which is printed and ignored.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }
}
