/*
 * Shows an array of index characters, one row each, and passes the tapped character to the
 * listener so the brand list can jump there. setCharacters swaps the whole array, and getCharacter
 * reads it with a bounds check.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectBrand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemCharacterBinding;

/** The index strip beside the brand list: one row per first character; a tap jumps the list there. */
public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.Holder> {
    private final Context mContext;
    /**
     * The array is held by reference and replaced whole by setCharacters.
     */
    private String[] mCharacters;
    private final OnCharacterFocusListener mListener;

    public interface OnCharacterFocusListener {
        void OnFocused(String character);
    }

    public CharacterAdapter(Context context, String[] characters, OnCharacterFocusListener listener) {
        mContext = context;
        mCharacters = characters;
        mListener = listener;
    }

    public void setCharacters(String[] characters) {
        mCharacters = characters;
        notifyDataSetChanged();
    }

    /** The character of a row, or "" past the end. */
    public String getCharacter(int position) {
        // A position of -1, which RecyclerView uses for no position, also gives the empty string
        // instead of throwing.
        return position >= 0 && position < mCharacters.length ? mCharacters[position] : "";
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemCharacterBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The character is captured when the row is bound. setCharacters notifies the adapter, so
        // rows rebind with the new values.
        String character = mCharacters[position];
        holder.binding.characterName.setText(character);
        holder.binding.characterName.setOnClickListener(v -> mListener.OnFocused(character));
    }

    @Override
    public int getItemCount() {
        return mCharacters.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemCharacterBinding binding;

        Holder(ItemCharacterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
