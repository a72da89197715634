/*
 * Gives typed access to the single imgPlay view of dialog_play_mp3, whose root is a FrameLayout.
 * inflate creates the layout, and bind checks that imgPlay exists before wrapping the root.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.gayatrichalisa.R;

/**
 * Binds the views of R.layout.dialog_play_mp3.
 */
public final class DialogPlayMp3Binding implements ViewBinding {
  /**
   * The root is a FrameLayout. bind's cast fails with ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  private DialogPlayMp3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root, not the parent. When
    // attachToParent is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_play_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayMp3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Even with only one required view, the label gives the same single exit path, so a missing
      // imgPlay produces the standard message.
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      return new DialogPlayMp3Binding((FrameLayout) rootView, imgPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
