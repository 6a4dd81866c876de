/*
 * Binds the fragment_mine layout, exposing its ConstraintLayout root and fifteen child views (text
 * views, images, two RecyclerViews and nested layouts) as final typed fields. Construction goes
 * only through inflate or bind: inflate creates the tree from R.layout.fragment_mine and hands it
 * to bind, which resolves each view by ID in a fixed order. Either every field is filled and
 * non-null, or bind throws a NullPointerException naming the first ID it could not find, so a
 * binding instance never has a missing view.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {

  /**
   * The inflated layout's root, kept private and returned through getRoot so callers can add it to
   * a container or pass it to a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeDes;

  @NonNull
  public final TextView chargeTitle;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView banTv;

  /**
   * Typed as ConstraintLayout although its ID is m_charge_iv; whatever view carries that ID must
   * really be a ConstraintLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout chargeLayout;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userInfoTv;

  @NonNull
  public final TextView vipTimeTv;

  @NonNull
  public final ImageView backImage;

  /**
   * This field and serviceList are only located by bind; no adapter or layout manager is set on
   * either of them in this class.
   */
  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final TextView refreshVipTv;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chargeDes,
      @NonNull TextView chargeTitle, @NonNull TextView copyTv, @NonNull TextView banTv,
      @NonNull ConstraintLayout chargeLayout, @NonNull CircleImageView headImage,
      @NonNull TextView nameTv, @NonNull ImageView scanImage,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userInfoTv,
      @NonNull TextView vipTimeTv, @NonNull ImageView backImage,
      @NonNull RecyclerView functionList, @NonNull RecyclerView serviceList,
      @NonNull TextView refreshVipTv) {
    this.rootView = rootView;
    this.chargeDes = chargeDes;
    this.chargeTitle = chargeTitle;
    this.copyTv = copyTv;
    this.banTv = banTv;
    this.chargeLayout = chargeLayout;
    this.headImage = headImage;
    this.nameTv = nameTv;
    this.scanImage = scanImage;
    this.userInfoLayout = userInfoLayout;
    this.userInfoTv = userInfoTv;
    this.vipTimeTv = vipTimeTv;
    this.backImage = backImage;
    this.functionList = functionList;
    this.serviceList = serviceList;
    this.refreshVipTv = refreshVipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done by hand below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, each storing its ID first, so a break
    // leaves id pointing at the first absent view. For example, if copy_tv is missing, the
    // charge_des and charge_title lookups succeed, the third lookup breaks, and the error names
    // copy_tv.
    missingId: {
      id = R.id.charge_des;
      TextView chargeDes = rootView.findViewById(id);
      if (chargeDes == null) {
        break missingId;
      }

      id = R.id.charge_title;
      TextView chargeTitle = rootView.findViewById(id);
      if (chargeTitle == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_ban_tv;
      TextView banTv = rootView.findViewById(id);
      if (banTv == null) {
        break missingId;
      }

      // The field is named chargeLayout although its ID is m_charge_iv, so search by this ID when
      // tracing the view back to its XML.
      id = R.id.m_charge_iv;
      ConstraintLayout chargeLayout = rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_scan_iv;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView userInfoTv = rootView.findViewById(id);
      if (userInfoTv == null) {
        break missingId;
      }

      id = R.id.m_viptime_tv;
      TextView vipTimeTv = rootView.findViewById(id);
      if (vipTimeTv == null) {
        break missingId;
      }

      id = R.id.mine_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.mine_function_list;
      RecyclerView functionList = rootView.findViewById(id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.my_service_list;
      RecyclerView serviceList = rootView.findViewById(id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.refresh_vip_tv;
      TextView refreshVipTv = rootView.findViewById(id);
      if (refreshVipTv == null) {
        break missingId;
      }

      // The cast requires fragment_mine's root to be a ConstraintLayout; binding a view tree with
      // a different root type throws a ClassCastException here.
      return new FragmentMineBinding((ConstraintLayout) rootView, chargeDes, chargeTitle, copyTv,
          banTv, chargeLayout, headImage, nameTv, scanImage, userInfoLayout, userInfoTv, vipTimeTv,
          backImage, functionList, serviceList, refreshVipTv);
    }
    // Resolves the failing integer ID to its full resource name, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
