/*
 * Gives typed access to the dialog_download_confirmation views: a native ad TemplateView, two
 * buttons and a title TextView. inflate creates the view tree and bind resolves the four children
 * by ID. A caller gets either every field set or an exception naming the first missing ID.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.velsator.gayatrichalisa.R;

/**
 * Binds the views of R.layout.dialog_download_confirmation.
 */
public final class DialogDownloadConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TemplateView comes from the Google native ad templates library. This binding only finds the
   * view and loads nothing into it.
   */
  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtTitleMessage;

  private DialogDownloadConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView adTemplate, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull TextView txtTitleMessage) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtTitleMessage = txtTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams. false keeps the returned view
    // as the dialog layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_download_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both btnNo and txtTitleMessage are missing, only btnNo is
      // reported because its check comes first.
      id = R.id.adTemplate;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txtTitleMessage;
      TextView txtTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMessage == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new DialogDownloadConfirmationBinding((LinearLayout) rootView, adTemplate, btnNo,
          btnYes, txtTitleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
