/*
 * Holds typed references to the three required children of activity_games_webview. inflate
 * inflates the layout unattached, adds it to the parent if asked, and hands it to bind. bind finds
 * each child by id and throws with the resource name of the first one that is missing, so a
 * binding is never returned with a null view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

/**
 * View binding for activity_games_webview: a toolbar over the game page and its loading
 * indicator.
 */
public final class ActivityGamesWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final WebView wvGame;

  private ActivityGamesWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar,
      @NonNull ProgressBar process,
      @NonNull WebView wvGame) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.process = process;
    this.wvGame = wvGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamesWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the layout params; the
    // view is then added once below. attachToParent = true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_games_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves id holding the view it is looking for, and a miss breaks out of the
    // labelled block. The exception therefore names the first missing view, checked in the order
    // custom_toolbar, process, wvGame.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.wvGame;
      WebView wvGame = ViewBindings.findChildViewById(rootView, id);
      if (wvGame == null) {
        break missingId;
      }

      // All three children were found; the root is cast to LinearLayout, the root type this
      // binding declares.
      return new ActivityGamesWebviewBinding((LinearLayout) rootView, customToolbar, process, wvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
