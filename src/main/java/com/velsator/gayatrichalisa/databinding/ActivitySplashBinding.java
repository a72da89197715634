/*
 * Gives typed access to the activity_splash views: imgRais, imgText and the timer TextView.
 * inflate builds the layout, and bind checks each required ID in turn. bind returns a fully filled
 * instance or throws if any view is absent.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.gayatrichalisa.R;

/**
 * Binds the views of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's root must be a RelativeLayout. bind casts to that type, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRais;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final TextView timer;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRais, @NonNull ImageView imgText, @NonNull TextView timer) {
    this.rootView = rootView;
    this.imgRais = imgRais;
    this.imgText = imgText;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path. Java
    // keeps labels and variables in separate namespaces, so the label and the later String can
    // both be called missingId.
    missingId: {
      id = R.id.imgRais;
      ImageView imgRais = ViewBindings.findChildViewById(rootView, id);
      if (imgRais == null) {
        break missingId;
      }

      id = R.id.imgText;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, imgRais, imgText, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
