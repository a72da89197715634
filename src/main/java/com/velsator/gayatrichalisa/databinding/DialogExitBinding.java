/*
 * Gives typed access to the seven TextViews of dialog_exit. inflate builds the layout and bind
 * finds each view by ID in a fixed order, creating the binding only once all seven exist.
 * Otherwise bind throws with the resource name of the first one missing.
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
 * Binds the views of R.layout.dialog_exit.
 */
public final class DialogExitBinding implements ViewBinding {
  /**
   * All fields are final and set once in the constructor, so a binding always points at the views
   * it was built with.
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
  public final TextView txtExit;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRateUs;

  @NonNull
  public final TextView txtShare;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. All
   * seven view parameters are TextViews, so arguments in the wrong order would still compile.
   */
  private DialogExitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtDownloadMp3File,
      @NonNull TextView txtDownloadWallpaper, @NonNull TextView txtExit,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRateUs, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDownloadMp3File = txtDownloadMp3File;
    this.txtDownloadWallpaper = txtDownloadWallpaper;
    this.txtExit = txtExit;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRateUs = txtRateUs;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order. The label lets any one of them abandon the rest, leaving id set
    // to the ID that failed.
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

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Reached only after all seven checks pass.
      return new DialogExitBinding((LinearLayout) rootView, txtCancel, txtDownloadMp3File,
          txtDownloadWallpaper, txtExit, txtPrivacyPolicy, txtRateUs, txtShare);
    }
    // Example: without txtPrivacyPolicy the message reads Missing required view with ID:
    // com.velsator.gayatrichalisa:id/txtPrivacyPolicy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
