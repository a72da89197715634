/*
 * Gives typed access to the five TextViews of dialog_mp3_complete. inflate builds the layout and
 * bind resolves each view by ID. bind returns a binding with all five set, or throws on the first
 * one that is absent.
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
 * Binds the views of R.layout.dialog_mp3_complete.
 */
public final class DialogMp3CompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null after construction, because bind does not construct the binding while any view is
   * missing.
   */
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtRateUs;

  @NonNull
  public final TextView txtReplay;

  @NonNull
  public final TextView txtShare;

  private DialogMp3CompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtExit, @NonNull TextView txtRateUs,
      @NonNull TextView txtReplay, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtExit = txtExit;
    this.txtRateUs = txtRateUs;
    this.txtReplay = txtReplay;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMp3CompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMp3CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here. Attaching happens separately, so bind
    // receives the dialog root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_mp3_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMp3CompleteBinding bind(@NonNull View rootView) {
    int id;
    // Nothing is stored until the constructor call, so a failure part-way leaves no half-built
    // binding. Views already found are simply dropped.
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txtReplay;
      TextView txtReplay = ViewBindings.findChildViewById(rootView, id);
      if (txtReplay == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Argument order must match the constructor's. All five are TextViews, so a swap would
      // compile and bind the wrong view to a field.
      return new DialogMp3CompleteBinding((LinearLayout) rootView, txtCancel, txtExit, txtRateUs,
          txtReplay, txtShare);
    }
    // For a missing txtReplay the message ends with com.velsator.gayatrichalisa:id/txtReplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
