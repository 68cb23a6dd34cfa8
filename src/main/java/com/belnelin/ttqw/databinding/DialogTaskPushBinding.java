/*
 * Gives typed access to the dialog_task_push layout, whose root is a LinearLayout, through 26
 * child fields. Several of these use widget classes from libraries or other project packages
 * rather than framework views. inflate builds the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only if none is missing. The first
 * absent id produces a NullPointerException naming it. Every field is final and set once, so one
 * instance maps one inflated tree.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickFrameLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

public final class DialogTaskPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout csjBanner;

  /**
   * The field type drives the cast in bind. The view with id fl_go_task1 in the layout must be
   * this widget class or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final NoDoubleClickFrameLayout flGoTask1;

  @NonNull
  public final NoDoubleClickFrameLayout flGoTask2;

  @NonNull
  public final FrameLayout fraAnimLayout;

  /**
   * The same type rule applies here. The view under img_ad_logo must be a SimpleDraweeView for
   * bind's assignment to succeed.
   */
  @NonNull
  public final SimpleDraweeView imgAdLogo;

  @NonNull
  public final ImageView imgAdStatus;

  @NonNull
  public final ImageView imgAnim1;

  @NonNull
  public final ImageView imgAnim2;

  @NonNull
  public final SimpleDraweeView imgDoing;

  @NonNull
  public final SimpleDraweeView imgDoing1;

  @NonNull
  public final SimpleDraweeView imgDoing2;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llDoingMore;

  @NonNull
  public final LinearLayout llHasData;

  @NonNull
  public final LinearLayout llHuan;

  /**
   * This field is filled from the id ll_nothong, not ll_nothing. Renaming either the field or the
   * layout id means keeping bind's lookup in step with it.
   */
  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final RelativeLayout reHasData;

  /**
   * The view under rv_data must be the project's CustomRecyclerView class, not a plain
   * RecyclerView, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvData;

  /**
   * Looked up by the camel-case id slidingTabLayout, and the view must be a CommonTabLayout.
   */
  @NonNull
  public final CommonTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvAdDes;

  @NonNull
  public final TextView tvAdPrice1;

  @NonNull
  public final TextView tvAdPrice2;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvDoingDes;

  @NonNull
  public final TextView tvDoingTitle;

  /**
   * bind passes all 27 arguments by position. Swapping two of the same type, such as imgAnim1 and
   * imgAnim2 or tvAdPrice1 and tvAdPrice2, still compiles but assigns the wrong views.
   */
  private DialogTaskPushBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout csjBanner,
      @NonNull NoDoubleClickFrameLayout flGoTask1, @NonNull NoDoubleClickFrameLayout flGoTask2,
      @NonNull FrameLayout fraAnimLayout, @NonNull SimpleDraweeView imgAdLogo,
      @NonNull ImageView imgAdStatus, @NonNull ImageView imgAnim1, @NonNull ImageView imgAnim2,
      @NonNull SimpleDraweeView imgDoing, @NonNull SimpleDraweeView imgDoing1,
      @NonNull SimpleDraweeView imgDoing2, @NonNull ImageView imgTop, @NonNull LinearLayout llDoingMore,
      @NonNull LinearLayout llHasData, @NonNull LinearLayout llHuan, @NonNull LinearLayout llNothing,
      @NonNull RelativeLayout reHasData, @NonNull CustomRecyclerView rvData,
      @NonNull CommonTabLayout slidingTabLayout, @NonNull TextView tvAdDes,
      @NonNull TextView tvAdPrice1, @NonNull TextView tvAdPrice2, @NonNull TextView tvAdTitle,
      @NonNull TextView tvCardPrice, @NonNull TextView tvDoingDes, @NonNull TextView tvDoingTitle) {
    this.rootView = rootView;
    this.csjBanner = csjBanner;
    this.flGoTask1 = flGoTask1;
    this.flGoTask2 = flGoTask2;
    this.fraAnimLayout = fraAnimLayout;
    this.imgAdLogo = imgAdLogo;
    this.imgAdStatus = imgAdStatus;
    this.imgAnim1 = imgAnim1;
    this.imgAnim2 = imgAnim2;
    this.imgDoing = imgDoing;
    this.imgDoing1 = imgDoing1;
    this.imgDoing2 = imgDoing2;
    this.imgTop = imgTop;
    this.llDoingMore = llDoingMore;
    this.llHasData = llHasData;
    this.llHuan = llHuan;
    this.llNothing = llNothing;
    this.reHasData = reHasData;
    this.rvData = rvData;
    this.slidingTabLayout = slidingTabLayout;
    this.tvAdDes = tvAdDes;
    this.tvAdPrice1 = tvAdPrice1;
    this.tvAdPrice2 = tvAdPrice2;
    this.tvAdTitle = tvAdTitle;
    this.tvCardPrice = tvCardPrice;
    this.tvDoingDes = tvDoingDes;
    this.tvDoingTitle = tvDoingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout so callers avoid a cast when adding the root to a dialog
    // or container.
    return rootView;
  }

  @NonNull
  public static DialogTaskPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the next step, while a non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_task_push, parent, false);
    // When attachToParent is true, parent must be non-null. Because the add comes before bind, a
    // failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPushBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the order of the fields, so only the first missing id is reported. For
    // example, if img_anim1 and tv_ad_des are both absent, the message names img_anim1.
    missingId: {
      id = R.id.csj_banner;
      FrameLayout csjBanner = rootView.findViewById(id);
      if (csjBanner == null) {
        break missingId;
      }

      id = R.id.fl_go_task1;
      NoDoubleClickFrameLayout flGoTask1 = rootView.findViewById(id);
      if (flGoTask1 == null) {
        break missingId;
      }

      id = R.id.fl_go_task2;
      NoDoubleClickFrameLayout flGoTask2 = rootView.findViewById(id);
      if (flGoTask2 == null) {
        break missingId;
      }

      id = R.id.fra_anim_layout;
      FrameLayout fraAnimLayout = rootView.findViewById(id);
      if (fraAnimLayout == null) {
        break missingId;
      }

      id = R.id.img_ad_logo;
      SimpleDraweeView imgAdLogo = rootView.findViewById(id);
      if (imgAdLogo == null) {
        break missingId;
      }

      id = R.id.img_ad_status;
      ImageView imgAdStatus = rootView.findViewById(id);
      if (imgAdStatus == null) {
        break missingId;
      }

      id = R.id.img_anim1;
      ImageView imgAnim1 = rootView.findViewById(id);
      if (imgAnim1 == null) {
        break missingId;
      }

      id = R.id.img_anim2;
      ImageView imgAnim2 = rootView.findViewById(id);
      if (imgAnim2 == null) {
        break missingId;
      }

      id = R.id.img_doing;
      SimpleDraweeView imgDoing = rootView.findViewById(id);
      if (imgDoing == null) {
        break missingId;
      }

      id = R.id.img_doing1;
      SimpleDraweeView imgDoing1 = rootView.findViewById(id);
      if (imgDoing1 == null) {
        break missingId;
      }

      id = R.id.img_doing2;
      SimpleDraweeView imgDoing2 = rootView.findViewById(id);
      if (imgDoing2 == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ll_doing_more;
      LinearLayout llDoingMore = rootView.findViewById(id);
      if (llDoingMore == null) {
        break missingId;
      }

      id = R.id.ll_has_data;
      LinearLayout llHasData = rootView.findViewById(id);
      if (llHasData == null) {
        break missingId;
      }

      id = R.id.ll_huan;
      LinearLayout llHuan = rootView.findViewById(id);
      if (llHuan == null) {
        break missingId;
      }

      // Note the id ll_nothong, which feeds the llNothing field. A layout that defines only
      // ll_nothing would stop bind here.
      id = R.id.ll_nothong;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.re_has_data;
      RelativeLayout reHasData = rootView.findViewById(id);
      if (reHasData == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      CommonTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_des;
      TextView tvAdDes = rootView.findViewById(id);
      if (tvAdDes == null) {
        break missingId;
      }

      id = R.id.tv_ad_price1;
      TextView tvAdPrice1 = rootView.findViewById(id);
      if (tvAdPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_price2;
      TextView tvAdPrice2 = rootView.findViewById(id);
      if (tvAdPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_price;
      TextView tvCardPrice = rootView.findViewById(id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_doing_des;
      TextView tvDoingDes = rootView.findViewById(id);
      if (tvDoingDes == null) {
        break missingId;
      }

      id = R.id.tv_doing_title;
      TextView tvDoingTitle = rootView.findViewById(id);
      if (tvDoingTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The root cast requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown here.
      return new DialogTaskPushBinding((LinearLayout) rootView, csjBanner, flGoTask1, flGoTask2,
          fraAnimLayout, imgAdLogo, imgAdStatus, imgAnim1, imgAnim2, imgDoing, imgDoing1, imgDoing2,
          imgTop, llDoingMore, llHasData, llHuan, llNothing, reHasData, rvData, slidingTabLayout,
          tvAdDes, tvAdPrice1, tvAdPrice2, tvAdTitle, tvCardPrice, tvDoingDes, tvDoingTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName converts it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
