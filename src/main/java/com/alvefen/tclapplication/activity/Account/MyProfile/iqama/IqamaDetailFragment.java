/*
 * Shows the number and expiry date of one Iqama record passed in the arguments, plus an optional
 * button that opens the purchases screen. The view is inflated and filled only on the first
 * onCreateView and kept in a field. onDestroyView detaches it from its parent so the same view can
 * be returned again, and onResume reapplies the toolbar state each time the fragment comes back.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity;
import com.alvefen.tclapplication.utility.Utils;

public class IqamaDetailFragment extends BaseIqamaFragment {

    @BindView(R.id.tvIqamaId)
    TextView tvIqamaId;
    @BindView(R.id.tvIqamaExpire)
    TextView tvIqamaExpire;
    @BindView(R.id.btnGoToMyPurchase)
    Button btnGoToMyPurchase;
    private IqamaVo activeIqamaVo;
    View view;
    private boolean showMyPurchaseButton=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached view means the arguments are read and the texts set only once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_iqama_detail, container, false);
            ButterKnife.bind(this, view);
            mActivity.setTitle(getString(R.string.title_iqama_details));

            Bundle bundle=getArguments();
            if(bundle!=null){
                activeIqamaVo = (IqamaVo)bundle.getSerializable("ActiveIqamaId");
                showMyPurchaseButton = bundle.getBoolean("ShowMyPurchaseButton");
            }

            // The button stays hidden unless the argument is true; a missing bundle also leaves it
            // hidden.
            btnGoToMyPurchase.setVisibility(showMyPurchaseButton?View.VISIBLE:View.GONE);
            if(activeIqamaVo!=null){

                tvIqamaId.setText(activeIqamaVo.getIqmaId());
                // Expiry is multiplied by 1000 and formatted as milliseconds, so an expiry of
                // 86400 becomes 86,400,000; the long literal keeps the product in long arithmetic.
                tvIqamaExpire.setText(Utils.convertMillisecondeIntoParticularFormat(activeIqamaVo.getExpiry() * 1000L, "dd/MM/yyyy"));
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.title_iqama_details));
    }
    @OnClick(R.id.btnGoToMyPurchase)
    public void goToMyPurchase(){
        // The host is finished, and any existing purchases activity held in its static field is
        // finished too, before a new one starts; the purchases screen therefore opens fresh rather
        // than on top of an older instance.
        mActivity.finish();
        if(NewPurchasesActivity.newPurchaseActivity!=null){
            NewPurchasesActivity.newPurchaseActivity.finish();
        }
        Intent intent = new Intent(mActivity, NewPurchasesActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        try {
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
