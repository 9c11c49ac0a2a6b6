/*
 * Lets a fragment be handed the back press instead of its activity.
 */
package com.alvefen.tclapplication.activity.Main;

/**
 * A home screen fragment that takes the back press while it is HomeActivity's iOnBackPressed.
 */
public interface IOnBackPressed {
    void onBackPressed();
}
