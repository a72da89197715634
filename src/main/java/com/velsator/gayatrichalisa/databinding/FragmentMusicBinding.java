/*
 * Gives typed access to the fragment_music views under a RelativeLayout root. These are two
 * leading buttons, ten ImageViews and the 61 buttons fl0 through fl60. inflate builds the layout
 * and hands its root to bind, which looks up all 73 views by ID in a fixed order and constructs
 * the binding only when every one is found. A missing view stops the lookups at once, and the
 * exception names it by resource name. After bind, callers read views straight from the public
 * final fields with no further searches.
 */
package com.velsator.gayatrichalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.gayatrichalisa.R;

/**
 * Binds the views of R.layout.fragment_music.
 */
public final class FragmentMusicBinding implements ViewBinding {
  /**
   * Private and final. getRoot returns it as RelativeLayout, so bind's cast is the only place the
   * root type is checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor and never null afterwards, because bind does not construct the
   * binding while any view is missing.
   */
  @NonNull
  public final Button Buttonforflame;

  /**
   * Looked up second, right after Buttonforflame. The two are distinct IDs and both are required.
   */
  @NonNull
  public final Button Buttonforother;

  /**
   * Found by R.id.MyFlam, a separate ID from R.id.flame. Each field is tied only to its own ID.
   */
  @NonNull
  public final ImageView MyFlam;

  /**
   * A plain ImageView field. bind only finds it and sets nothing on it.
   */
  @NonNull
  public final ImageView MyImg;

  /**
   * bellicon and bellicon1 are distinct IDs looked up separately, and both must exist in the
   * layout.
   */
  @NonNull
  public final ImageView bellicon;

  @NonNull
  public final ImageView bellicon1;

  /**
   * fl0 to fl60 are 61 separate Button fields, not an array, so code that walks them has to name
   * each one or build its own list.
   */
  @NonNull
  public final Button fl0;

  @NonNull
  public final Button fl1;

  @NonNull
  public final Button fl2;

  @NonNull
  public final Button fl3;

  @NonNull
  public final Button fl4;

  @NonNull
  public final Button fl5;

  @NonNull
  public final Button fl6;

  @NonNull
  public final Button fl7;

  @NonNull
  public final Button fl8;

  @NonNull
  public final Button fl9;

  @NonNull
  public final Button fl10;

  @NonNull
  public final Button fl11;

  @NonNull
  public final Button fl12;

  @NonNull
  public final Button fl13;

  @NonNull
  public final Button fl14;

  @NonNull
  public final Button fl15;

  @NonNull
  public final Button fl16;

  @NonNull
  public final Button fl17;

  @NonNull
  public final Button fl18;

  @NonNull
  public final Button fl19;

  @NonNull
  public final Button fl20;

  @NonNull
  public final Button fl21;

  @NonNull
  public final Button fl22;

  @NonNull
  public final Button fl23;

  @NonNull
  public final Button fl24;

  @NonNull
  public final Button fl25;

  @NonNull
  public final Button fl26;

  @NonNull
  public final Button fl27;

  @NonNull
  public final Button fl28;

  @NonNull
  public final Button fl29;

  @NonNull
  public final Button fl30;

  @NonNull
  public final Button fl31;

  @NonNull
  public final Button fl32;

  @NonNull
  public final Button fl33;

  @NonNull
  public final Button fl34;

  @NonNull
  public final Button fl35;

  @NonNull
  public final Button fl36;

  @NonNull
  public final Button fl37;

  @NonNull
  public final Button fl38;

  @NonNull
  public final Button fl39;

  @NonNull
  public final Button fl40;

  @NonNull
  public final Button fl41;

  @NonNull
  public final Button fl42;

  @NonNull
  public final Button fl43;

  @NonNull
  public final Button fl44;

  @NonNull
  public final Button fl45;

  @NonNull
  public final Button fl46;

  @NonNull
  public final Button fl47;

  @NonNull
  public final Button fl48;

  @NonNull
  public final Button fl49;

  /**
   * Field names follow the ID names one to one, so fl50 holds the view with R.id.fl50 in
   * fragment_music.
   */
  @NonNull
  public final Button fl50;

  @NonNull
  public final Button fl51;

  @NonNull
  public final Button fl52;

  @NonNull
  public final Button fl53;

  @NonNull
  public final Button fl54;

  @NonNull
  public final Button fl55;

  @NonNull
  public final Button fl56;

  @NonNull
  public final Button fl57;

  @NonNull
  public final Button fl58;

  @NonNull
  public final Button fl59;

  /**
   * Last of the 61 numbered buttons. A layout that stops at fl59 fails bind with a message naming
   * fl60.
   */
  @NonNull
  public final Button fl60;

  /**
   * First of the six ImageViews that follow the buttons. Their lookups run only after all 61
   * buttons have been found.
   */
  @NonNull
  public final ImageView flame;

  @NonNull
  public final ImageView flowericon;

  /**
   * image and imgview are separate IDs, each required. bind checks image first.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgview;

  /**
   * Required like every other field, since bind treats no view as optional.
   */
  @NonNull
  public final ImageView lamp;

  /**
   * Last parameter in the constructor and the last ID bind checks.
   */
  @NonNull
  public final ImageView shankhicon;

  /**
   * Private, so bind is the only way to get an instance. The 73 view parameters are 63 Buttons and
   * 10 ImageViews, so two same-typed arguments in the wrong order would still compile.
   */
  private FragmentMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button Buttonforflame, @NonNull Button Buttonforother, @NonNull ImageView MyFlam,
      @NonNull ImageView MyImg, @NonNull ImageView bellicon, @NonNull ImageView bellicon1,
      @NonNull Button fl0, @NonNull Button fl1, @NonNull Button fl2, @NonNull Button fl3,
      @NonNull Button fl4, @NonNull Button fl5, @NonNull Button fl6, @NonNull Button fl7,
      @NonNull Button fl8, @NonNull Button fl9, @NonNull Button fl10, @NonNull Button fl11,
      @NonNull Button fl12, @NonNull Button fl13, @NonNull Button fl14, @NonNull Button fl15,
      @NonNull Button fl16, @NonNull Button fl17, @NonNull Button fl18, @NonNull Button fl19,
      @NonNull Button fl20, @NonNull Button fl21, @NonNull Button fl22, @NonNull Button fl23,
      @NonNull Button fl24, @NonNull Button fl25, @NonNull Button fl26, @NonNull Button fl27,
      @NonNull Button fl28, @NonNull Button fl29, @NonNull Button fl30, @NonNull Button fl31,
      @NonNull Button fl32, @NonNull Button fl33, @NonNull Button fl34, @NonNull Button fl35,
      @NonNull Button fl36, @NonNull Button fl37, @NonNull Button fl38, @NonNull Button fl39,
      @NonNull Button fl40, @NonNull Button fl41, @NonNull Button fl42, @NonNull Button fl43,
      @NonNull Button fl44, @NonNull Button fl45, @NonNull Button fl46, @NonNull Button fl47,
      @NonNull Button fl48, @NonNull Button fl49, @NonNull Button fl50, @NonNull Button fl51,
      @NonNull Button fl52, @NonNull Button fl53, @NonNull Button fl54, @NonNull Button fl55,
      @NonNull Button fl56, @NonNull Button fl57, @NonNull Button fl58, @NonNull Button fl59,
      @NonNull Button fl60, @NonNull ImageView flame, @NonNull ImageView flowericon,
      @NonNull ImageView image, @NonNull ImageView imgview, @NonNull ImageView lamp,
      @NonNull ImageView shankhicon) {
    // Plain assignments in parameter order. No view is checked or changed here.
    this.rootView = rootView;
    this.Buttonforflame = Buttonforflame;
    this.Buttonforother = Buttonforother;
    this.MyFlam = MyFlam;
    this.MyImg = MyImg;
    this.bellicon = bellicon;
    this.bellicon1 = bellicon1;
    this.fl0 = fl0;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.fl7 = fl7;
    this.fl8 = fl8;
    this.fl9 = fl9;
    this.fl10 = fl10;
    this.fl11 = fl11;
    this.fl12 = fl12;
    this.fl13 = fl13;
    this.fl14 = fl14;
    this.fl15 = fl15;
    this.fl16 = fl16;
    this.fl17 = fl17;
    this.fl18 = fl18;
    this.fl19 = fl19;
    this.fl20 = fl20;
    this.fl21 = fl21;
    this.fl22 = fl22;
    this.fl23 = fl23;
    this.fl24 = fl24;
    this.fl25 = fl25;
    this.fl26 = fl26;
    this.fl27 = fl27;
    this.fl28 = fl28;
    this.fl29 = fl29;
    this.fl30 = fl30;
    this.fl31 = fl31;
    this.fl32 = fl32;
    this.fl33 = fl33;
    this.fl34 = fl34;
    this.fl35 = fl35;
    this.fl36 = fl36;
    this.fl37 = fl37;
    this.fl38 = fl38;
    this.fl39 = fl39;
    this.fl40 = fl40;
    this.fl41 = fl41;
    this.fl42 = fl42;
    this.fl43 = fl43;
    this.fl44 = fl44;
    this.fl45 = fl45;
    this.fl46 = fl46;
    this.fl47 = fl47;
    this.fl48 = fl48;
    this.fl49 = fl49;
    this.fl50 = fl50;
    this.fl51 = fl51;
    this.fl52 = fl52;
    this.fl53 = fl53;
    this.fl54 = fl54;
    this.fl55 = fl55;
    this.fl56 = fl56;
    this.fl57 = fl57;
    this.fl58 = fl58;
    this.fl59 = fl59;
    this.fl60 = fl60;
    this.flame = flame;
    this.flowericon = flowericon;
    this.image = image;
    this.imgview = imgview;
    this.lamp = lamp;
    this.shankhicon = shankhicon;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The caller decides where the
   * returned root goes.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root. With true it would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // The manual addView runs only on request and after inflation, so bind always receives the
    // fragment_music root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the ID of the failed lookup is still readable after
    // the break.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the remaining searches and the
    // constructor, so either all 73 views are found or none are kept.
    missingId: {
      // Lookups follow the constructor's parameter order, and when several views are missing only
      // the first in this order is reported. For example, with both MyImg and lamp absent the
      // message names MyImg.
      id = R.id.Buttonforflame;
      Button Buttonforflame = ViewBindings.findChildViewById(rootView, id);
      if (Buttonforflame == null) {
        // The break leaves the block with id already holding R.id.Buttonforflame, which the error
        // path then reports.
        break missingId;
      }

      id = R.id.Buttonforother;
      Button Buttonforother = ViewBindings.findChildViewById(rootView, id);
      if (Buttonforother == null) {
        break missingId;
      }

      id = R.id.MyFlam;
      ImageView MyFlam = ViewBindings.findChildViewById(rootView, id);
      if (MyFlam == null) {
        break missingId;
      }

      id = R.id.MyImg;
      ImageView MyImg = ViewBindings.findChildViewById(rootView, id);
      if (MyImg == null) {
        break missingId;
      }

      id = R.id.bellicon;
      ImageView bellicon = ViewBindings.findChildViewById(rootView, id);
      if (bellicon == null) {
        break missingId;
      }

      id = R.id.bellicon1;
      ImageView bellicon1 = ViewBindings.findChildViewById(rootView, id);
      if (bellicon1 == null) {
        break missingId;
      }

      // Start of the 61 numbered buttons, checked from fl0 upward. A layout lacking both fl7 and
      // fl40 reports fl7.
      id = R.id.fl0;
      Button fl0 = ViewBindings.findChildViewById(rootView, id);
      if (fl0 == null) {
        break missingId;
      }

      id = R.id.fl1;
      Button fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      Button fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl3;
      Button fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl4;
      Button fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      id = R.id.fl5;
      Button fl5 = ViewBindings.findChildViewById(rootView, id);
      if (fl5 == null) {
        break missingId;
      }

      id = R.id.fl6;
      Button fl6 = ViewBindings.findChildViewById(rootView, id);
      if (fl6 == null) {
        break missingId;
      }

      id = R.id.fl7;
      Button fl7 = ViewBindings.findChildViewById(rootView, id);
      if (fl7 == null) {
        break missingId;
      }

      id = R.id.fl8;
      Button fl8 = ViewBindings.findChildViewById(rootView, id);
      if (fl8 == null) {
        break missingId;
      }

      id = R.id.fl9;
      Button fl9 = ViewBindings.findChildViewById(rootView, id);
      if (fl9 == null) {
        break missingId;
      }

      // There is no loop: each numbered button has its own field, parameter, lookup and
      // constructor argument, and all four must agree.
      id = R.id.fl10;
      Button fl10 = ViewBindings.findChildViewById(rootView, id);
      if (fl10 == null) {
        break missingId;
      }

      id = R.id.fl11;
      Button fl11 = ViewBindings.findChildViewById(rootView, id);
      if (fl11 == null) {
        break missingId;
      }

      id = R.id.fl12;
      Button fl12 = ViewBindings.findChildViewById(rootView, id);
      if (fl12 == null) {
        break missingId;
      }

      id = R.id.fl13;
      Button fl13 = ViewBindings.findChildViewById(rootView, id);
      if (fl13 == null) {
        break missingId;
      }

      id = R.id.fl14;
      Button fl14 = ViewBindings.findChildViewById(rootView, id);
      if (fl14 == null) {
        break missingId;
      }

      id = R.id.fl15;
      Button fl15 = ViewBindings.findChildViewById(rootView, id);
      if (fl15 == null) {
        break missingId;
      }

      id = R.id.fl16;
      Button fl16 = ViewBindings.findChildViewById(rootView, id);
      if (fl16 == null) {
        break missingId;
      }

      id = R.id.fl17;
      Button fl17 = ViewBindings.findChildViewById(rootView, id);
      if (fl17 == null) {
        break missingId;
      }

      id = R.id.fl18;
      Button fl18 = ViewBindings.findChildViewById(rootView, id);
      if (fl18 == null) {
        break missingId;
      }

      id = R.id.fl19;
      Button fl19 = ViewBindings.findChildViewById(rootView, id);
      if (fl19 == null) {
        break missingId;
      }

      id = R.id.fl20;
      Button fl20 = ViewBindings.findChildViewById(rootView, id);
      if (fl20 == null) {
        break missingId;
      }

      id = R.id.fl21;
      Button fl21 = ViewBindings.findChildViewById(rootView, id);
      if (fl21 == null) {
        break missingId;
      }

      id = R.id.fl22;
      Button fl22 = ViewBindings.findChildViewById(rootView, id);
      if (fl22 == null) {
        break missingId;
      }

      id = R.id.fl23;
      Button fl23 = ViewBindings.findChildViewById(rootView, id);
      if (fl23 == null) {
        break missingId;
      }

      id = R.id.fl24;
      Button fl24 = ViewBindings.findChildViewById(rootView, id);
      if (fl24 == null) {
        break missingId;
      }

      id = R.id.fl25;
      Button fl25 = ViewBindings.findChildViewById(rootView, id);
      if (fl25 == null) {
        break missingId;
      }

      id = R.id.fl26;
      Button fl26 = ViewBindings.findChildViewById(rootView, id);
      if (fl26 == null) {
        break missingId;
      }

      id = R.id.fl27;
      Button fl27 = ViewBindings.findChildViewById(rootView, id);
      if (fl27 == null) {
        break missingId;
      }

      id = R.id.fl28;
      Button fl28 = ViewBindings.findChildViewById(rootView, id);
      if (fl28 == null) {
        break missingId;
      }

      id = R.id.fl29;
      Button fl29 = ViewBindings.findChildViewById(rootView, id);
      if (fl29 == null) {
        break missingId;
      }

      // Each lookup is a separate search of the view tree, so bind performs up to 73 searches.
      // That cost is paid once per binding, not per field access.
      id = R.id.fl30;
      Button fl30 = ViewBindings.findChildViewById(rootView, id);
      if (fl30 == null) {
        break missingId;
      }

      id = R.id.fl31;
      Button fl31 = ViewBindings.findChildViewById(rootView, id);
      if (fl31 == null) {
        break missingId;
      }

      id = R.id.fl32;
      Button fl32 = ViewBindings.findChildViewById(rootView, id);
      if (fl32 == null) {
        break missingId;
      }

      id = R.id.fl33;
      Button fl33 = ViewBindings.findChildViewById(rootView, id);
      if (fl33 == null) {
        break missingId;
      }

      id = R.id.fl34;
      Button fl34 = ViewBindings.findChildViewById(rootView, id);
      if (fl34 == null) {
        break missingId;
      }

      id = R.id.fl35;
      Button fl35 = ViewBindings.findChildViewById(rootView, id);
      if (fl35 == null) {
        break missingId;
      }

      id = R.id.fl36;
      Button fl36 = ViewBindings.findChildViewById(rootView, id);
      if (fl36 == null) {
        break missingId;
      }

      id = R.id.fl37;
      Button fl37 = ViewBindings.findChildViewById(rootView, id);
      if (fl37 == null) {
        break missingId;
      }

      id = R.id.fl38;
      Button fl38 = ViewBindings.findChildViewById(rootView, id);
      if (fl38 == null) {
        break missingId;
      }

      id = R.id.fl39;
      Button fl39 = ViewBindings.findChildViewById(rootView, id);
      if (fl39 == null) {
        break missingId;
      }

      id = R.id.fl40;
      Button fl40 = ViewBindings.findChildViewById(rootView, id);
      if (fl40 == null) {
        break missingId;
      }

      id = R.id.fl41;
      Button fl41 = ViewBindings.findChildViewById(rootView, id);
      if (fl41 == null) {
        break missingId;
      }

      id = R.id.fl42;
      Button fl42 = ViewBindings.findChildViewById(rootView, id);
      if (fl42 == null) {
        break missingId;
      }

      id = R.id.fl43;
      Button fl43 = ViewBindings.findChildViewById(rootView, id);
      if (fl43 == null) {
        break missingId;
      }

      id = R.id.fl44;
      Button fl44 = ViewBindings.findChildViewById(rootView, id);
      if (fl44 == null) {
        break missingId;
      }

      // A failure this deep still discards the 51 views found before it: 6 leading views plus fl0
      // to fl44. None of them reach a binding.
      id = R.id.fl45;
      Button fl45 = ViewBindings.findChildViewById(rootView, id);
      if (fl45 == null) {
        break missingId;
      }

      id = R.id.fl46;
      Button fl46 = ViewBindings.findChildViewById(rootView, id);
      if (fl46 == null) {
        break missingId;
      }

      id = R.id.fl47;
      Button fl47 = ViewBindings.findChildViewById(rootView, id);
      if (fl47 == null) {
        break missingId;
      }

      id = R.id.fl48;
      Button fl48 = ViewBindings.findChildViewById(rootView, id);
      if (fl48 == null) {
        break missingId;
      }

      id = R.id.fl49;
      Button fl49 = ViewBindings.findChildViewById(rootView, id);
      if (fl49 == null) {
        break missingId;
      }

      id = R.id.fl50;
      Button fl50 = ViewBindings.findChildViewById(rootView, id);
      if (fl50 == null) {
        break missingId;
      }

      id = R.id.fl51;
      Button fl51 = ViewBindings.findChildViewById(rootView, id);
      if (fl51 == null) {
        break missingId;
      }

      id = R.id.fl52;
      Button fl52 = ViewBindings.findChildViewById(rootView, id);
      if (fl52 == null) {
        break missingId;
      }

      id = R.id.fl53;
      Button fl53 = ViewBindings.findChildViewById(rootView, id);
      if (fl53 == null) {
        break missingId;
      }

      id = R.id.fl54;
      Button fl54 = ViewBindings.findChildViewById(rootView, id);
      if (fl54 == null) {
        break missingId;
      }

      id = R.id.fl55;
      Button fl55 = ViewBindings.findChildViewById(rootView, id);
      if (fl55 == null) {
        break missingId;
      }

      id = R.id.fl56;
      Button fl56 = ViewBindings.findChildViewById(rootView, id);
      if (fl56 == null) {
        break missingId;
      }

      id = R.id.fl57;
      Button fl57 = ViewBindings.findChildViewById(rootView, id);
      if (fl57 == null) {
        break missingId;
      }

      id = R.id.fl58;
      Button fl58 = ViewBindings.findChildViewById(rootView, id);
      if (fl58 == null) {
        break missingId;
      }

      id = R.id.fl59;
      Button fl59 = ViewBindings.findChildViewById(rootView, id);
      if (fl59 == null) {
        break missingId;
      }

      // Final numbered button. Reaching it means fl0 to fl59 were all found.
      id = R.id.fl60;
      Button fl60 = ViewBindings.findChildViewById(rootView, id);
      if (fl60 == null) {
        break missingId;
      }

      // From here the remaining six lookups are ImageViews. The generic result is assigned to the
      // declared type, so a view of another class under this ID fails with ClassCastException
      // instead of returning null.
      id = R.id.flame;
      ImageView flame = ViewBindings.findChildViewById(rootView, id);
      if (flame == null) {
        break missingId;
      }

      id = R.id.flowericon;
      ImageView flowericon = ViewBindings.findChildViewById(rootView, id);
      if (flowericon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgview;
      ImageView imgview = ViewBindings.findChildViewById(rootView, id);
      if (imgview == null) {
        break missingId;
      }

      // Reached only after 71 earlier lookups succeeded: 6 leading views, 61 buttons, then flame,
      // flowericon, image and imgview.
      id = R.id.lamp;
      ImageView lamp = ViewBindings.findChildViewById(rootView, id);
      if (lamp == null) {
        break missingId;
      }

      // Last check. Passing it means every required view exists.
      id = R.id.shankhicon;
      ImageView shankhicon = ViewBindings.findChildViewById(rootView, id);
      if (shankhicon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A fragment_music root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentMusicBinding((RelativeLayout) rootView, Buttonforflame, Buttonforother,
          MyFlam, MyImg, bellicon, bellicon1, fl0, fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8, fl9,
          fl10, fl11, fl12, fl13, fl14, fl15, fl16, fl17, fl18, fl19, fl20, fl21, fl22, fl23, fl24,
          fl25, fl26, fl27, fl28, fl29, fl30, fl31, fl32, fl33, fl34, fl35, fl36, fl37, fl38, fl39,
          fl40, fl41, fl42, fl43, fl44, fl45, fl46, fl47, fl48, fl49, fl50, fl51, fl52, fl53, fl54,
          fl55, fl56, fl57, fl58, fl59, fl60, flame, flowericon, image, imgview, lamp, shankhicon);
    }
    // id still holds the failed lookup's ID. getResourceName turns it into package:type/entry
    // form, for example com.velsator.gayatrichalisa:id/fl42 when fl42 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message built by concat names the absent ID, so the caller sees the cause at bind time
    // rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
