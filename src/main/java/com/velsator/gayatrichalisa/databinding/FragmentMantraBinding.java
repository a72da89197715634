/*
 * Wraps the inflated fragment_mantra layout so callers reach its root and seven child views as
 * typed fields instead of repeated id lookups. Either inflate overload inflates the layout and
 * hands the root to bind. Bind finds each required child under that root and builds the holder, or
 * throws when one is absent. The views are captured once at bind time, so the fields stay tied to
 * that one inflated tree.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.gayatrichalisa.R;

/**
 * Instances come only from bind, since the constructor is private, so every view field is non-null
 * once an instance exists.
 */
public final class FragmentMantraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyRadioButton;

  @NonNull
  public final NestedScrollView myScroll;

  @NonNull
  public final AppCompatRadioButton rbEnglish;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final AppCompatRadioButton rbGujarati;

  @NonNull
  public final AppCompatRadioButton rbHindi;

  @NonNull
  public final TextView txtSongname;

  private FragmentMantraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyRadioButton, @NonNull NestedScrollView myScroll,
      @NonNull AppCompatRadioButton rbEnglish, @NonNull RadioGroup rbGroup,
      @NonNull AppCompatRadioButton rbGujarati, @NonNull AppCompatRadioButton rbHindi,
      @NonNull TextView txtSongname) {
    this.rootView = rootView;
    this.lyRadioButton = lyRadioButton;
    this.myScroll = myScroll;
    this.rbEnglish = rbEnglish;
    this.rbGroup = rbGroup;
    this.rbGujarati = rbGujarati;
    this.rbHindi = rbHindi;
    this.txtSongname = txtSongname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMantraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent,
    // which is what bind must receive. Parent here only supplies layout parameters, and the
    // explicit addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMantraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing, the message names
      // the first missing one in this sequence, e.g. lyRadioButton before myScroll.
      id = R.id.lyRadioButton;
      LinearLayout lyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lyRadioButton == null) {
        break missingId;
      }

      id = R.id.myScroll;
      NestedScrollView myScroll = ViewBindings.findChildViewById(rootView, id);
      if (myScroll == null) {
        break missingId;
      }

      id = R.id.rb_english;
      AppCompatRadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_group;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_gujarati;
      AppCompatRadioButton rbGujarati = ViewBindings.findChildViewById(rootView, id);
      if (rbGujarati == null) {
        break missingId;
      }

      id = R.id.rb_hindi;
      AppCompatRadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.txt_songname;
      TextView txtSongname = ViewBindings.findChildViewById(rootView, id);
      if (txtSongname == null) {
        break missingId;
      }

      // The bound root itself must be a ConstraintLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new FragmentMantraBinding((ConstraintLayout) rootView, lyRadioButton, myScroll,
          rbEnglish, rbGroup, rbGujarati, rbHindi, txtSongname);
    }
    // Turns the numeric id of the missing child into its resource name, so the exception message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
