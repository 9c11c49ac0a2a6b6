/*
 * Shows one sub-data step's choices as a list and moves the wizard on when one is tapped.
 * Subclasses override only getStepId, getStepName and saveChoice; the list and the network round
 * trip are shared. A tap saves the choice, removes the step from the host's skip pages and asks
 * the presenter for the following step. The presenter answers through onGetSubDataSuccess, which
 * picks the next screen by step id, or through onGetSubDataFailed.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.FragmentSelectSubDataBinding;
import com.alvefen.tclapplication.databinding.SubCategoryItemBinding;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectCondition.SelectConditionFragment;
import com.alvefen.tclapplication.localstorage.SellStepManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sell step 4: the item's sub-category, from the list the previous step passed in "SUB_DATA".
 * The other sub-data steps (5 to 7) are this screen with their own step, title and saved choice.
 * A choice is saved and the next step that has choices follows; the skip button jumps to the
 * condition step (SellItemActivity.skip).
 */
public class SelectSubCategoryFragment extends BaseSellFragment implements ISubDataView {

    /**
     * Created anew with each view, and it reports back to this fragment.
     */
    private ISubDataPresenter mPresenter;

    /**
     * The step id drives the host's current step, the skip page that is removed and the next step
     * requested, which is this id plus one.
     */
    protected int getStepId() {
        return 4;
    }

    protected int getStepName() {
        return R.string.label_select_item_sub_category;
    }

    protected void saveChoice(SellStepManager step, SubData choice) {
        step.setItemSubCategoryId(choice.getId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSelectSubDataBinding binding = FragmentSelectSubDataBinding.inflate(inflater, container, false);
        mPresenter = new SubDataPresenter(this);
        List<SubData> subData = new ArrayList<>();
        // The arguments are optional; without SUB_DATA the list is empty. The stored value is cast
        // unchecked to a SubData list, matching what onGetSubDataSuccess puts in.
        if (getArguments() != null && getArguments().getSerializable("SUB_DATA") != null) {
            subData = (List<SubData>) getArguments().getSerializable("SUB_DATA");
        }
        binding.recyclerViewSell.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerViewSell.setAdapter(new SubDataAdapter(subData));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each sub-data step reports its own id, but all of them share progress 1 and show the
        // skip button.
        mActivity.setCurrentStep(getStepId());
        mActivity.onShowSkipButton(View.VISIBLE);
        mActivity.setStepName(getString(getStepName()));
        mActivity.setStep(1);
    }

    private void onChosen(SubData choice) {
        saveChoice(SellStepManager.getInstance(mActivity), choice);
        // The skip page is keyed by the step id as a string, so step 4 removes "4".
        mActivity.removeSkipPage(String.valueOf(getStepId()));
        // For example, a choice on step 4 asks from step 5; if the presenter answers with stepId
        // 6, the brand style screen opens next.
        mPresenter.getSubData(MyApplication.getSessionManager().getToken(), getStepId() + 1);
    }

    @Override
    public void onGetSubDataSuccess(List<SubData> mSubData, int stepId) {
        // Drops replies that arrive after the fragment has left its activity.
        if (!isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        // A fresh ArrayList goes in because the Bundle needs a Serializable, and the List the
        // presenter returns is not sure to be one.
        bundle.putSerializable("SUB_DATA", new ArrayList<>(mSubData));
        Fragment next;
        switch (stepId) {
            case 5:
                next = new SelectSubCategoryTypeFragment();
                break;
            case 6:
                next = new SelectBrandStyleFragment();
                break;
            case 7:
                next = new SelectItemMaterialFragment();
                break;
            // Any other id, including 0 when no step has choices left, ends the sub-data steps at
            // the condition screen.
            default:
                mActivity.replaceFragment(new SelectConditionFragment(), false);
                return;
        }
        next.setArguments(bundle);
        mActivity.replaceFragment(next, false);
    }

    @Override
    public void onGetSubDataFailed(MessageError error) {
        if (!isAdded()) {
            return;
        }
        // The code is mapped to CommonError. Network errors and unknown codes show a message,
        // while an expired session opens the login screen on top of the wizard.
        switch (CommonError.fromInt(error.getCode())) {
            case NETWORK_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                break;
            default:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private class SubDataAdapter extends RecyclerView.Adapter<SubDataAdapter.Holder> {
        private final List<SubData> mItems;

        SubDataAdapter(List<SubData> items) {
            // The list is held as given; it comes from the arguments and is never changed here.
            mItems = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(SubCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SubData item = mItems.get(position);
            holder.binding.tvTitle.setText(item.getName());
            // The tapped item goes to the outer fragment's onChosen, which is why this adapter is
            // an inner class.
            holder.binding.mainLayout.setOnClickListener(v -> onChosen(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final SubCategoryItemBinding binding;

            Holder(SubCategoryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
