/*
 * Hosts the Iqama screens in one container and picks the first fragment from the launching intent.
 * onCreate reads IqamaType (default 101) and ShowMyPurchaseButton. It shows the required-Iqama
 * fragment for 101 and the expired fragment for 103. For any other value it shows a detail
 * fragment, given the first unexpired record parsed from the logged-in user's stored JSON. Every
 * branch forwards the ShowMyPurchaseButton flag in the fragment arguments, and fragments call back
 * through getCustomToolbar, setTitle and replaceFragment, so the toolbar must be bound before any
 * fragment is attached.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

public class IqamaActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;
    /**
     * Defaults to 101, so a launch without the IqamaType extra opens the required-Iqama fragment.
     */
    private int fragmentType=101;
    private boolean myPurchaseShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_iqama);
        // Binding must come before the toolbar listener below; until then customToolbar is null.
        ButterKnife.bind(this);


        if(getIntent()!=null){
            fragmentType = getIntent().getIntExtra("IqamaType",101);
            myPurchaseShow =getIntent().getBooleanExtra("ShowMyPurchaseButton",false);
        }

        customToolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {
            @Override
            public void OnToolbarActionLeftClick() {
                // Any exception from back handling is caught and only printed, so a tap on the
                // toolbar's left action does not crash the screen.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (fragmentType==101) {
            Fragment fragment = new NewIqamaRequiredFragment();
            Bundle bundleAddAddress = new Bundle();
            bundleAddAddress.putBoolean("ShowMyPurchaseButton",myPurchaseShow);
            fragment.setArguments(bundleAddAddress);
            replaceFragment(fragment, true);
        } else if(fragmentType==103) {
            Fragment fragment = new IqamaExpiredFragment();
            Bundle bundleAddAddress = new Bundle();
            bundleAddAddress.putBoolean("ShowMyPurchaseButton",myPurchaseShow);
            fragment.setArguments(bundleAddAddress);
            replaceFragment(fragment, true);
        }

        else {
            // Stays null when the user has no Iqama JSON, the list is empty, or every entry is
            // expired; the detail fragment then leaves its text views unfilled.
            IqamaVo iqamaActive=null;
            User user = MyApplication.getUserStorage().getLoggedUser();

            List<IqamaVo> iqamaVoList = null;
            if (user.getIqma() != null && !user.getIqma().isEmpty()) {
                // The stored Iqama field is a JSON array, read through a TypeToken so Gson builds
                // IqamaVo elements rather than generic maps.
                iqamaVoList = TlcGson.gson().fromJson(user.getIqma(), new TypeToken<List<IqamaVo>>() {
                }.getType());
            }
            if (iqamaVoList != null && iqamaVoList.size() > 0) {
                // Takes the first unexpired entry in list order; with entries expired, active,
                // active the second one is chosen.
                for (IqamaVo iqamaVo : iqamaVoList) {
                    if (!iqamaVo.isExpired()) {
                        iqamaActive =iqamaVo;
                        break;
                    }
                }
            }

            Fragment fragment = new IqamaDetailFragment();
            Bundle bundleAddAddress = new Bundle();
            bundleAddAddress.putSerializable("ActiveIqamaId",iqamaActive);
            bundleAddAddress.putBoolean("ShowMyPurchaseButton",myPurchaseShow);
            fragment.setArguments(bundleAddAddress);
            replaceFragment(fragment, true);
        }

    }
    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }
    public void setTitle(String title) {
        customToolbar.setTitle(title);
    }


    /**
     * When isReplaced is true, the fragment is swapped in without a back stack entry, so Back
     * leaves the activity; when false, the transaction is recorded and Back restores the previous
     * fragment. The tag is the fragment's simple class name. commitAllowingStateLoss lets the
     * commit run even after state is saved, but that transaction may then be lost if the activity
     * is restored. While the activity is finishing, no transaction starts and a popup is shown
     * instead.
     */
    public void replaceFragment(Fragment fragment, boolean isReplaced) {
        try {
            if (!isFinishing()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Layout direction 0 slides new fragments in from the left; any other value
                // mirrors all four enter, exit and pop animations.
                if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                }
                if (isReplaced) {
                    fragmentTransaction.replace(R.id.frameLayoutIqama, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.replace(R.id.frameLayoutIqama, fragment, fragment.getClass().getSimpleName())
                            .addToBackStack(null).commitAllowingStateLoss();
                }
            } else {
                Utils.showPopUp(IqamaActivity.this,
                        getString(R.string.dialog_close),
                        getString(R.string.msg_sth_went_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling so it does not stay open over the
        // previous screen.
        Utils.hideKeyBoard(IqamaActivity.this);
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
