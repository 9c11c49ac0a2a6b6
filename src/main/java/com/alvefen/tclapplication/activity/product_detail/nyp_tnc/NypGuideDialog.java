/*
 * Builds the whole guide dialog in its constructor. It binds a NypGuideViewModel whose close
 * callback is the dialog's own dismiss and stretches the window to full width. It then turns each
 * guide step into a NypGuideStepViewModel and shows them in a vertical RecyclerView through the
 * private StepAdapter. Nothing is loaded later: the step list is fixed once the dialog is created.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp_tnc;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.product_detail.nyp.NypGuideVo;
import com.alvefen.tclapplication.databinding.NypGuideDialogBinding;
import com.alvefen.tclapplication.databinding.RvItemNypGuideBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * How making an offer works (nyp_guide_dialog): the guide's title and its steps, each a picture
 * and a text (rv_item_nyp_guide). The close button dismisses it.
 */
public class NypGuideDialog extends Dialog {

    public NypGuideDialog(Context context, NypGuideVo guide) {
        super(context);
        // Must come before setContentView, since the platform rejects window features requested
        // after content is set. Here it removes the default dialog title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        NypGuideDialogBinding binding = NypGuideDialogBinding.inflate(LayoutInflater.from(context));
        binding.setViewModel(new NypGuideViewModel(guide.getTitle(), this::dismiss));
        // Pushes the title into the views at once instead of on the next frame.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        // The window is treated as possibly absent, so the layout is set only when one exists.
        // MATCH_PARENT width replaces the narrower default dialog width.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        List<NypGuideStepViewModel> steps = new ArrayList<>();
        // A guide with no step list yields an empty list, so the adapter shows no rows instead of
        // failing.
        if (guide.getSteps() != null) {
            for (NypGuideVo.Step step : guide.getSteps()) {
                steps.add(new NypGuideStepViewModel(step.getText(), step.getImage()));
            }
        }
        binding.rvItemStatus.setLayoutManager(new LinearLayoutManager(context));
        binding.rvItemStatus.setAdapter(new StepAdapter(steps));
    }

    private static class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {
        private final List<NypGuideStepViewModel> steps;

        StepAdapter(List<NypGuideStepViewModel> steps) {
            this.steps = steps;
        }

        @NonNull
        @Override
        public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StepViewHolder(RvItemNypGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
            // Each row gets its step model and is flushed at once, so a recycled row shows the new
            // step's text and image on this frame.
            holder.binding.setViewmodel(steps.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Fixed at construction: the list is never changed after the dialog builds it.
            return steps.size();
        }

        static class StepViewHolder extends RecyclerView.ViewHolder {
            final RvItemNypGuideBinding binding;

            StepViewHolder(RvItemNypGuideBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
