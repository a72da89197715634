/*
 * Gives typed access to the five TextViews of dialog_set_as. inflate builds the layout and passes
 * its root to bind, which finds each view by ID. bind builds the binding only when all five exist;
 * otherwise it throws with the missing ID's resource name.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.gayatrichalisa.R;

/**
 * Binds the views of R.layout.dialog_set_as.
 */
public final class DialogSetAsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDownloadMp3File;

  @NonNull
  public final TextView txtDownloadWallpaper;

  @NonNull
  public final TextView txtSetAsRingtone;

  @NonNull
  public final TextView txtSetAsWallPaper;

  /**
   * Only bind calls this, and only after every view has been found. The five parameters share the
   * TextView type, so matching names are all that keep their order right.
   */
  private DialogSetAsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtDownloadMp3File,
      @NonNull TextView txtDownloadWallpaper, @NonNull TextView txtSetAsRingtone,
      @NonNull TextView txtSetAsWallPaper) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDownloadMp3File = txtDownloadMp3File;
    this.txtDownloadWallpaper = txtDownloadWallpaper;
    this.txtSetAsRingtone = txtSetAsRingtone;
    this.txtSetAsWallPaper = txtSetAsWallPaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAsBinding bind(@NonNull View rootView) {
    int id;
    // id is declared before the block so it is still in scope after a break. Each step assigns it
    // before searching.
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDownloadMp3File;
      TextView txtDownloadMp3File = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadMp3File == null) {
        break missingId;
      }

      id = R.id.txtDownloadWallpaper;
      TextView txtDownloadWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadWallpaper == null) {
        break missingId;
      }

      id = R.id.txtSetAsRingtone;
      TextView txtSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (txtSetAsRingtone == null) {
        break missingId;
      }

      id = R.id.txtSetAsWallPaper;
      TextView txtSetAsWallPaper = ViewBindings.findChildViewById(rootView, id);
      if (txtSetAsWallPaper == null) {
        break missingId;
      }

      return new DialogSetAsBinding((LinearLayout) rootView, txtCancel, txtDownloadMp3File,
          txtDownloadWallpaper, txtSetAsRingtone, txtSetAsWallPaper);
    }
    // For a missing txtSetAsRingtone the exception text ends in
    // com.velsator.gayatrichalisa:id/txtSetAsRingtone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
