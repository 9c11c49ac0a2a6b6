/*
 * Opens the private "reward_store" preferences file; clear() removes every entry and commits
 * synchronously, so the file is empty when the call returns.
 */
package com.alvefen.tclapplication.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rewards won by the user on this device, kept apart from the session so a new login can drop
 * them on their own.
 */
public class RewardStorage {

    SharedPreferences preferences;

    public RewardStorage(Context context) {
        preferences = context.getSharedPreferences("reward_store", Context.MODE_PRIVATE);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
