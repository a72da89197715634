/*
 * Gives typed access to the activity_main views. inflate builds the layout and hands its root to
 * bind, which finds each required child by ID and returns an instance only when all are present.
 * lyPlayer is wrapped in its own LayoutPlayerBinding rather than kept as a plain View. After bind,
 * callers reach views through the public final fields without further searches.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.velsator.gayatrichalisa.R;

/**
 * Binds the views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LayoutPlayerBinding lyPlayer;

  @NonNull
  public final TabLayout tabLayoutHome;

  @NonNull
  public final ViewPager viewpagerHome;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull LayoutPlayerBinding lyPlayer,
      @NonNull TabLayout tabLayoutHome, @NonNull ViewPager viewpagerHome) {
    this.rootView = rootView;
    this.adView = adView;
    this.lyPlayer = lyPlayer;
    this.tabLayoutHome = tabLayoutHome;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent. The
    // parent still supplies LayoutParams, and the view is added by hand only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that was not found. The
    // binding is built only after all four lookups succeed, never partly.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.lyPlayer;
      View lyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayer == null) {
        break missingId;
      }
      // The nested binding is created as soon as lyPlayer is found, before tabLayoutHome and
      // viewpagerHome are checked.
      LayoutPlayerBinding binding_lyPlayer = LayoutPlayerBinding.bind(lyPlayer);

      id = R.id.tabLayoutHome;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.viewpagerHome;
      ViewPager viewpagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHome == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, adView, binding_lyPlayer,
          tabLayoutHome, viewpagerHome);
    }
    // getResourceName gives the package:type/entry form, so a missing tabLayoutHome is reported as
    // com.velsator.gayatrichalisa:id/tabLayoutHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
