/*
 * Shows bottom-sheet dialogs about managing prices and reports the user's confirmed choice to the
 * owner through OnManageYourPricesListener. A single CustomDialog is reused: each show method
 * replaces its layout and create callback, then builds it, and the create callback finds that
 * sheet's views and wires their taps. Buttons that merely close call cancel, while confirm buttons
 * first store an action code in type and then call process. Both paths dismiss the dialog, and
 * onDismiss, registered in the constructor, reads isCloseButtonClicked and type to decide which
 * listener method to call. proceedManageYourPriceSuccess is separate from the dialog and shows a
 * custom Snackbar instead.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.main.ManagePricesHowActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsTermAndConditionActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.CustomDialog;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary.DialogPlus;

public class ManageYourPriceDialog implements CustomDialog.OnDialogDismissListener {

    /**
     * Action codes held in type so onDismiss knows which confirmation led to the dismissal. The
     * cases for 1 and 5 call no listener method.
     */
    private static final int TERMS_AND_CONDITIONS = 1;
    private static final int PROCEED_MANAGE_YOUR_PRICE = 2;
    private static final int DISABLE_PROCEED_MANAGE_YOUR_PRICE = 3;
    private static final int ENABLE_PROCEED_MANAGE_YOUR_PRICE = 4;
    private static final int HOW = 5;

    private CustomDialog customDialog;
    private Activity activity;

    /**
     * True means the next dismissal should report nothing. It starts true, so a dismissal that
     * does not pass through process, such as one allowed by setCancelable(true), gives no
     * callback.
     */
    private boolean isCloseButtonClicked = true;
    /**
     * Set by a confirm button just before process, and read only in onDismiss.
     */
    private int type;

    private OnManageYourPricesListener listener;

    /**
     * Registering this class as the dismiss listener routes every dismissal of the shared dialog
     * through onDismiss.
     */
    public ManageYourPriceDialog(Activity activity, OnManageYourPricesListener listener) {
        this.activity = activity;
        this.listener = listener;
        customDialog = new CustomDialog(activity);
        customDialog.setOnDialogDismissListener(this);
        customDialog.setCancelable(true);
        customDialog.setGravity(Gravity.BOTTOM);
    }
    //region manage your price

    public void readMore() {
        // Informational sheet with no button that calls process, so closing it never reaches the
        // listener.
        customDialog.setLayoutResource(R.layout.dialog_read_more);
        // Views are found on the DialogPlus handed to create, because the layout set above belongs
        // to that dialog instance.
        customDialog.setCreateDialog(new CustomDialog.OnCreateDialog() {
            @Override
            public void create(DialogPlus dialog) {
                TextView buttonTermAndConditions = (TextView) dialog.findViewById(R.id.buttonTermAndConditions);
                TextView tvHow = (TextView) dialog.findViewById(R.id.tvHow);
                ImageView chevron_right = (ImageView) dialog.findViewById(R.id.chevron_right);
                RelativeLayout buttonClose = (RelativeLayout) dialog.findViewById(R.id.buttonClose);

                // Mirror the chevron for right-to-left layouts
                if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                    chevron_right.setRotation(-180);
                }

                buttonTermAndConditions.setOnClickListener(view4 -> {
                    activity.startActivity(new Intent(activity, MyItemsTermAndConditionActivity.class));
                });
                tvHow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, ManagePricesHowActivity.class));
                    }
                });
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
            }
        });
        customDialog.build();
    }

    public void proceedManageYourPrice() {
        // Each show method overwrites the layout and create callback of the same customDialog, so
        // the most recent call decides what build displays.
        customDialog.setLayoutResource(R.layout.dialog_proceed_manage_your_prices);
        customDialog.setCreateDialog(new CustomDialog.OnCreateDialog() {
            @Override
            public void create(DialogPlus dialog) {
                TextView buttonTermAndConditions = (TextView) dialog.findViewById(R.id.buttonAcceptTermAndConditions);
                Button buttonProceed = (Button) dialog.findViewById(R.id.buttonProceed);
                TextView tvHow = (TextView) dialog.findViewById(R.id.tvHow);
                ImageView chevron_right = (ImageView) dialog.findViewById(R.id.chevron_right);
                RelativeLayout buttonClose = (RelativeLayout) dialog.findViewById(R.id.buttonClose);

                // Mirror the chevron for right-to-left layouts
                if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                    chevron_right.setRotation(-180);
                }

                buttonTermAndConditions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, MyItemsTermAndConditionActivity.class));
                    }
                });
                tvHow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, ManagePricesHowActivity.class));
                    }
                });
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
                buttonProceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // type must be assigned before process, because dismissal leads to
                        // onDismiss, which reads it. In the other order, the previous action code
                        // would be reported.
                        type = PROCEED_MANAGE_YOUR_PRICE;
                        process();
                    }
                });
            }
        });
        customDialog.build();

    }

    /**
     * Shows a long-duration Snackbar anchored on view whose own text is hidden and replaced by the
     * success layout. It does not touch customDialog. context is used only for the background
     * colour, while activity inflates the layout.
     */
    public void proceedManageYourPriceSuccess(View view, Context context) {
        // Create the Snackbar
        Snackbar snackbar = Snackbar.make(view, "", Snackbar
                .LENGTH_LONG);
        // Get the Snackbar's layout view
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Hide the text
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the default text view in the layout while hiding its
        // empty text.
        textView.setVisibility(View.INVISIBLE);

        // Inflate our custom view
        View snackView = LayoutInflater.from(activity).inflate(R.layout.dialog_proceed_manage_your_prices_success, null);

        // Add the view to the Snackbar's layout
        layout.setPadding(0, 0, 0, 0);
        // Index 0 puts the custom view before the Snackbar's existing children. The zero padding
        // above lets it span the whole Snackbar.
        layout.addView(snackView, 0);

        // A transparent background leaves only the inflated success layout visible.
        snackbar.getView()
                .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));


        // Show the Snackbar
        snackbar.show();
    }

    /**
     * Yes confirms with the DISABLE code, which onDismiss reports through onDisable. No and close
     * both cancel with no callback.
     */
    public void disableProceedManageYourPrice() {
        customDialog.setLayoutResource(R.layout.dialog_disable_manage_your_prices);
        customDialog.setCreateDialog(new CustomDialog.OnCreateDialog() {
            @Override
            public void create(DialogPlus dialog) {
                TextView buttonNo = (TextView) dialog.findViewById(R.id.buttonNo);
                TextView buttonYes = (TextView) dialog.findViewById(R.id.buttonYes);
                RelativeLayout buttonClose = (RelativeLayout) dialog.findViewById(R.id.buttonClose);

                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = DISABLE_PROCEED_MANAGE_YOUR_PRICE;
                        process();
                    }
                });
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
                buttonNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
            }
        });
        customDialog.build();
    }

    /**
     * Opt-in confirms with the ENABLE code, which onDismiss reports through onProceed, the same
     * callback the proceed sheet uses.
     */
    public void enableProceedManageYourPrice() {
        customDialog.setLayoutResource(R.layout.dialog_enable_manage_your_prices);
        customDialog.setCreateDialog(new CustomDialog.OnCreateDialog() {
            @Override
            public void create(DialogPlus dialog) {
                TextView buttonNoThanks = (TextView) dialog.findViewById(R.id.buttonNoThanks);
                TextView buttonOptIn = (TextView) dialog.findViewById(R.id.buttonOptIn);
                TextView tvDescription = (TextView) dialog.findViewById(R.id.description);
                RelativeLayout buttonClose = (RelativeLayout) dialog.findViewById(R.id.buttonClose);

                buttonOptIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = ENABLE_PROCEED_MANAGE_YOUR_PRICE;
                        process();
                    }
                });
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
                buttonNoThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
                // A single space is appended to the description before the read-more text, so the
                // link starts one character after the sentence.
                tvDescription.setText(getSpannableString(activity.getString(R.string.enable_manage_your_price_description).concat(" "), activity.getString(R.string.hyperlink_read_more)));
                // ClickableSpan receives taps only when the TextView has a link movement method.
                tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
            }

            /**
             * Appends the link text to the description and makes it an underlined link to the terms and conditions.
             */
            private SpannableString getSpannableString(String packagingProtectionText, String learnMoreText) {
                // The span runs from the end of the first text to the end of the joined string.
                // For example, "Opt in. " (8 chars) plus "Read more" (9 chars) gives a link over
                // indices 8 to 17.
                SpannableString ss = new SpannableString(packagingProtectionText.concat(learnMoreText));
                ClickableSpan packagingProtectionLink = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, MyItemsTermAndConditionActivity.class));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The default link styling is applied first, then underline and the grey
                        // colour are set over it.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(activity.getResources().getColor(R.color.grey_757474));
                    }
                };

                // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the link is not
                // added to the span.
                ss.setSpan(packagingProtectionLink, packagingProtectionText.length(), packagingProtectionText.length() + learnMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ss;
            }

        });
        customDialog.build();
    }
    //endregion

    public void cancel() {
        // The flag is reset before dismissing so that onDismiss skips the listener, even if an
        // earlier process left it false.
        isCloseButtonClicked = true;
        customDialog.dismiss();
    }

    public void process() {
        // Marks the dismissal as a confirmed action. The dismiss must come after the flag change,
        // or onDismiss would see the old value.
        isCloseButtonClicked = false;
        customDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogPlus dialogPlus) {
        // Only dismissals started by process get past this check. The flag is reset to true at
        // once, so any later dismissal stays silent until the next process.
        if (!isCloseButtonClicked) {
            isCloseButtonClicked = true;

            // Only the proceed, enable and disable cases call the listener. The other values fall
            // through without a callback.
            switch (type) {
                case TERMS_AND_CONDITIONS:
                    break;
                case PROCEED_MANAGE_YOUR_PRICE:
                    if (listener != null)
                        listener.onProceed();
                    break;
                case DISABLE_PROCEED_MANAGE_YOUR_PRICE:
                    if (listener != null)
                        listener.onDisable();
                    break;
                case ENABLE_PROCEED_MANAGE_YOUR_PRICE:
                    if (listener != null)
                        listener.onProceed();
                    break;
                case HOW:
                    break;
            }
        }
    }

    /**
     * Implemented by the owner of the dialog. onProceed fires for both the proceed and the enable
     * confirmations, and onDisable fires for the disable confirmation. Each is called only when
     * the listener given to the constructor is non-null.
     */
    public interface OnManageYourPricesListener {
        void onProceed();

        void onDisable();
    }
}
