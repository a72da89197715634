/*
 * Gives typed access to the views of layout_player: two image buttons, two text views, two
 * ConstraintLayout containers, a RelativeLayout and a SeekBar. Inflate creates the view tree and
 * delegates to bind. Bind resolves all eight children under the root and either returns a holder
 * with every field filled or throws naming the first absent id. The fields are public but final,
 * so callers read the views directly but cannot reassign them.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.gayatrichalisa.R;

/**
 * Built only through bind via the private constructor, so all eight view fields are non-null for
 * any instance.
 */
public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMinimize;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final TextView endPos;

  @NonNull
  public final ConstraintLayout lyMinimizeButton;

  @NonNull
  public final ConstraintLayout lyPlayButton;

  @NonNull
  public final RelativeLayout lySeekBar;

  @NonNull
  public final SeekBar songProgressBar;

  private LayoutPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMinimize, @NonNull AppCompatImageView btnPlay,
      @NonNull TextView currentPos, @NonNull TextView endPos,
      @NonNull ConstraintLayout lyMinimizeButton, @NonNull ConstraintLayout lyPlayButton,
      @NonNull RelativeLayout lySeekBar, @NonNull SeekBar songProgressBar) {
    this.rootView = rootView;
    this.btnMinimize = btnMinimize;
    this.btnPlay = btnPlay;
    this.currentPos = currentPos;
    this.endPos = endPos;
    this.lyMinimizeButton = lyMinimizeButton;
    this.lyPlayButton = lyPlayButton;
    this.lySeekBar = lySeekBar;
    this.songProgressBar = songProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root instead of the parent; attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order fixes which id the error reports: with both btn_minimize and btn_play absent,
      // the message names btn_minimize.
      id = R.id.btn_minimize;
      AppCompatImageView btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.currentPos;
      TextView currentPos = ViewBindings.findChildViewById(rootView, id);
      if (currentPos == null) {
        break missingId;
      }

      id = R.id.endPos;
      TextView endPos = ViewBindings.findChildViewById(rootView, id);
      if (endPos == null) {
        break missingId;
      }

      id = R.id.lyMinimizeButton;
      // The view type comes from the local variable, so a view with this id but another class
      // throws ClassCastException on assignment rather than reaching the missing-id path.
      ConstraintLayout lyMinimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (lyMinimizeButton == null) {
        break missingId;
      }

      id = R.id.lyPlayButton;
      ConstraintLayout lyPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayButton == null) {
        break missingId;
      }

      id = R.id.lySeekBar;
      RelativeLayout lySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lySeekBar == null) {
        break missingId;
      }

      id = R.id.songProgressBar;
      SeekBar songProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (songProgressBar == null) {
        break missingId;
      }

      // Only the root is cast here; it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new LayoutPlayerBinding((ConstraintLayout) rootView, btnMinimize, btnPlay, currentPos,
          endPos, lyMinimizeButton, lyPlayButton, lySeekBar, songProgressBar);
    }
    // Converts the id of the first missing child into its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
