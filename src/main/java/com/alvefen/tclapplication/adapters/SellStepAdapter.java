/*
 * Draws one circle per step and fills those whose index is at or below the current step.
 * setCurrentStep stores the new step and rebinds every cell.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.ItemStepBinding;

/**
 * The sell wizard's progress bar: one cell per step, the steps up to the current one filled.
 */
public class SellStepAdapter extends RecyclerView.Adapter<SellStepAdapter.StepHolder> {
    private final Context mContext;
    private final int mAllStep;
    /**
     * Zero-based: with allStep 4 and currentStep 1, the circles read filled, filled, empty, empty.
     * A negative value fills none, and any value of allStep or more fills all.
     */
    private int mCurrentStep;

    public SellStepAdapter(Context context, int allStep, int currentStep) {
        mContext = context;
        mAllStep = allStep;
        mCurrentStep = currentStep;
    }

    public void setCurrentStep(int step) {
        mCurrentStep = step;
        // Rebinds every cell, since moving the step can change any number of them.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepHolder(ItemStepBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StepHolder holder, int position) {
        holder.binding.stepImageView.setImageResource(position <= mCurrentStep ? R.drawable.circle_step_enable : R.drawable.circle_step_disable);
    }

    @Override
    public int getItemCount() {
        // Fixed at construction, so the number of cells never changes.
        return mAllStep;
    }

    static class StepHolder extends RecyclerView.ViewHolder {
        final ItemStepBinding binding;

        StepHolder(ItemStepBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
