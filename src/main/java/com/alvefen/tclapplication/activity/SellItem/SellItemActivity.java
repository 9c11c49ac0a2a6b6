/*
 * Runs a multi-step sell flow inside one fragment container, showing "step x of y" in a label, in
 * the toolbar title and as a grid of step indicators. On creation a logged-in user triggers an
 * item-count request through the presenter. Its success callback stores whether the user has any
 * items as the terms-and-conditions flag and then loads the category fragment as the first page. A
 * guest gets the flag cleared and the category page at once. Fragments drive progress through
 * setStep, setCurrentStep and the skip-page methods. The skip button jumps to the condition
 * fragment after clearing the stored selections for the skipped pages.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.adapters.SellStepAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.fragment.SellItem.SelectCategory.SelectCategoryFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectCondition.SelectConditionFragment;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class SellItemActivity extends BaseActivity implements  CustomToolbar.OnActionLeftClickListener,IMyItemView{

    /**
     * Total step count, set to 4 in onCreate; it fills the {y} placeholder and the grid's span
     * count.
     */
    private int allStep = 0;
    /**
     * Set by the hosted fragments through setCurrentStep; only skip() reads it, to decide which
     * stored selections to clear.
     */
    private int currentStep = 0;

    @BindView(R.id.step_sell_name)
    TextView tvStepName;
    @BindView(R.id.textView_sell_step)
    TextView tvStep;
    @BindView(R.id.recycler_sell_step)
    RecyclerView recyclerView;
    @BindView(R.id.skipButton)
    RelativeLayout skipButton;

    private SellStepAdapter stepSlideAdapter;

    @BindView(R.id.myToolbar)
    CustomToolbar myToolbar;

    /**
     * Starts as "TLC" and is overwritten in onCreate with the "SELL_VIA" extra from the launching
     * intent.
     */
    public String sellVia = "TLC";


    private IMyItemPresenter mMyItemPresenter;

    /**
     * Skipped page numbers kept as strings; add does not check for duplicates, and remove deletes
     * only the first matching entry.
     */
    private List<String> mSkipPages = new ArrayList<>();


    /**
     * Static handle to the running instance, assigned in onCreate so other code can reach it.
     */
    public static Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_item);
        ButterKnife.bind(this);
        activity = this;
        mMyItemPresenter = new MyItemPresenter(this);

        allStep = 4;

        if (getIntent() != null)
            sellVia = getIntent().getStringExtra("SELL_VIA");


        // The step label template has {x} and {y} placeholders; here they become "1" and "4",
        // giving step 1 of 4.
        tvStep.setText(getString(R.string.label_step).replace("{x}", "1").replace("{y}", String.valueOf(allStep)));
        myToolbar.setTitle(getString(R.string.label_step).replace("{x}", "1").replace("{y}", String.valueOf(allStep)));
        // One grid column per step, so the four indicators sit side by side in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, allStep));
        stepSlideAdapter = new SellStepAdapter(this, allStep, 0);
        recyclerView.setAdapter(stepSlideAdapter);


        //Check have any sell
        if (MyApplication.getSessionManager().isUserLogin()) {
            // The first page is not shown yet; it is loaded only when the count result arrives in
            // onSuccess.
            mMyItemPresenter.getMyItemCount(
                    MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(), true);
        } else {
            // Guests skip the count request, so the flag is cleared and the first page is shown
            // straight away.
            MyApplication.getSessionManager().setTermsAndConditions(false);
            replaceFragment(new SelectCategoryFragment(),
                    true
            );
        }

        myToolbar.setOnActionLeftClickListener(this);
    }

    public void setTopTitle (String title){
        myToolbar.getToolbar().setTitle(title);
    }


    /**
     * Takes one of the View visibility constants and passes it straight to the button.
     */
    public void onShowSkipButton(int visibility) {
        skipButton.setVisibility(visibility);
    }

    public void setCurrentStep(int step){
        this.currentStep = step;
    }

    @OnClick(R.id.skipButton)
    public void skip() {
        // Each case clears the selections from the skipped page onward. Step 4 clears subcategory
        // type, brand/style and material, while step 5 keeps the subcategory type. Step 7 only
        // records the skip, and any other step records nothing but still moves on.
        switch (currentStep) {
            case 4:
                setSkipPage(String.valueOf(4));
                SellStepManager.getInstance(this).setItemSubCategoryTypeId("");
                SellStepManager.getInstance(this).setItemBrandStyleId("");
                SellStepManager.getInstance(this).setItemMaterialId("");
                break;
            case 5:
                setSkipPage(String.valueOf(5));
                SellStepManager.getInstance(this).setItemBrandStyleId("");
                SellStepManager.getInstance(this).setItemMaterialId("");
                break;
            case 6:
                setSkipPage(String.valueOf(6));
                SellStepManager.getInstance(this).setItemMaterialId("");
                break;
            case 7:
                setSkipPage(String.valueOf(7));
                break;
        }

        // Added with animation and a back-stack entry, so back returns to the page that was
        // skipped.
        replaceFragment(new SelectConditionFragment(),
                false
        );
    }

    public void setSkipPage(String pageNo) {
        mSkipPages.add(pageNo);
    }

    public void removeSkipPage(String pageNo) {
        mSkipPages.remove(pageNo);
    }

    /**
     * Linear scan using equals; an empty list gives false.
     */
    public boolean isSkipPage(String pageNo) {
        if (mSkipPages != null && mSkipPages.size() > 0) {
            for (String no : mSkipPages) {
                if (no.equals(pageNo))
                    return true;
            }
        }
        return false;
    }

    /**
     * The first page replaces the container contents without animation or a back-stack entry, so
     * back from it leaves the activity. Later pages slide in and are pushed onto the back stack.
     */
    public void replaceFragment(Fragment fragment, boolean isFirstPage) {

        try {
            if (!isFinishing() ) {

                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();

                if (!isFirstPage) {
                    // Layout direction 0 uses one slide order; any other value swaps left and
                    // right for both the enter/exit and the pop animations.
                    if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                                R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }

                if (isFirstPage) {
                    // Allowing state loss lets the commit run even after the activity state was
                    // saved, though the change may then be lost on restore.
                    fragmentTransaction.replace( R.id.sell_contain_fragment, fragment)
                                    .commitAllowingStateLoss();

                } else {
                    fragmentTransaction.replace(R.id.sell_contain_fragment, fragment)
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss();

                }


            }else  {
                // While the activity is finishing, no transaction is made and an error popup is
                // shown instead.
                Utils.showPopUp(this, getString(R.string.dialog_close), getString(R.string.msg_sth_went_wrong));
            }
        } catch (Exception ex) {
            // Any exception from the transaction is printed and swallowed, so the activity stays
            // open.
            ex.printStackTrace();
        }
    }

    public void setStepName(String stepName) {
        tvStepName.setText(stepName);
    }

    public void setStep(int step) {
        // Steps are zero-based: setStep(2) shows "3" of 4 and gives the adapter 2.
        tvStep.setText(getString(R.string.label_step).replace("{x}", String.valueOf(step + 1)).replace("{y}", String.valueOf(allStep)));
        myToolbar.setTitle(getString(R.string.label_step).replace("{x}", String.valueOf(step + 1)).replace("{y}", String.valueOf(allStep)));
        stepSlideAdapter.setCurrentStep(step);
    }


    @Override
    public void OnToolbarActionLeftClick() {
        try {
            // The toolbar's left action follows the same path as the system back button.
            onBackPressed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has popped the back stack or finished the activity.
        Utils.hideKeyBoard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabCountSuccess(String objectString, MyItemTabDataCount data) {

    }

    @Override
    public void onProfileSuccess() {

    }

    @Override
    public void onSuccess(MyItemDataCount data) {
        // Any nonzero item count sets the flag true; zero sets it false.
        MyApplication.getSessionManager().setTermsAndConditions(data.getAmount() != 0 ? true : false);

        // The first page is loaded only here, once the count has been stored.
        replaceFragment(new SelectCategoryFragment(),
            true
        );




    }

    /**
     * Whether the logged-in user has at least one telephone number.
     */
    private boolean isHavePhoneNumber(){
        // The telephone field holds a JSON array of UserTelephone entries; a null parse result or
        // an empty list gives false.
        String telephone = MyApplication.getUserStorage().getLoggedUser().getTelephone();
        List<UserTelephone> listUserTelePhone= Utils.getGsonManager().fromJson(telephone,new TypeToken<List<UserTelephone>>(){}.getType());
        if(listUserTelePhone!=null && listUserTelePhone.size() >0){
            return true;
        }
        else{
            return false;
        }

    }

    @Override
    public void onFailed(MessageError messageError) {
        // Maps the numeric error code onto the CommonError cases handled below.
        CommonError error = CommonError.fromInt(messageError.getCode());

        // When the activity is finishing, no dialog, toast or navigation is started.
        if (!isFinishing()) {
            switch (error) {
                case NETWORK_ERROR:
                    //internet error
                    Utils.showRetryDialog(
                            this,
                            getString(R.string.msg_no_internet_connection),

                            // retry listener
                            (DialogInterface dialog, int which) -> {
                                // Retry repeats the same count request, which again ends in
                                // onSuccess or onFailed; cancel does nothing.
                                mMyItemPresenter.getMyItemCount(
                                        MyApplication.getSessionManager().getToken(),
                                        MyApplication.getUserStorage().getLoggedUser().getId(), true);
                            },
                            // cancel listener
                            (DialogInterface dialog, int which) -> {
                            }
                    );
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    //server error or error from server
                    Toast.makeText(this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    //data error
                    Toast.makeText(this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                // The login screen is opened and this activity is finished, so back does not
                // return to the sell flow.
                case SESSION_EXPIRED:
                    //session expired or user not login
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                    finish();
                    break;
            }
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter the activity as its context.
        return this;
    }
}
