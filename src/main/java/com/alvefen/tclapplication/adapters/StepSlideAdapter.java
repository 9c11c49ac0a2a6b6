/*
 * Draws mCount step dots in a row: the dot at index mCurrentStep uses mEnableRes and every other
 * dot uses mDisableRes. A tap reports the tapped dot's index to an optional listener.
 * setCurrentStep moves the highlight by rebinding every dot.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemStepBinding;

/**
 * A row of step dots: the current step shows the enabled drawable, the others the disabled one.
 * A tap on a dot reports its step.
 */
public class StepSlideAdapter extends RecyclerView.Adapter<StepSlideAdapter.StepViewHolder> {
    private final Context mContext;
    private final int mEnableRes;
    private final int mDisableRes;
    /**
     * Fixed at construction, so the row always has this many dots.
     */
    private final int mCount;
    /**
     * Zero-based, and a value outside 0..mCount-1 leaves every dot disabled. Example: with mCount
     * 4 and mCurrentStep 2, only the third dot gets mEnableRes.
     */
    private int mCurrentStep;
    /**
     * May be null, and then taps do nothing.
     */
    private final OnStepClickListener mListener;

    public StepSlideAdapter(Context context, int enableRes, int disableRes, int count, int currentStep, OnStepClickListener listener) {
        mContext = context;
        mEnableRes = enableRes;
        mDisableRes = disableRes;
        mCount = count;
        mCurrentStep = currentStep;
        mListener = listener;
    }

    public void setCurrentStep(int currentStep) {
        mCurrentStep = currentStep;
        // Every dot is rebound because both the old and the new current dot change image.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepViewHolder(ItemStepBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
        holder.binding.stepImageView.setImageResource(position == mCurrentStep ? mEnableRes : mDisableRes);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time, not bind time, so it follows the holder's
                // current place. It can be RecyclerView.NO_POSITION (-1) while the holder is not
                // tied to an adapter position.
                mListener.OnClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        final ItemStepBinding binding;

        StepViewHolder(ItemStepBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnStepClickListener {
        void OnClick(int currentStep);
    }
}
