/*
 * Holds typed references to the nine views of a game list item: a LinearLayout root and eight
 * views found by id inside a view the caller has already inflated. bind checks each id in a fixed
 * order. It either builds the binding with all eight views or throws a NullPointerException naming
 * the first id it could not find, so a binding never holds a null view.
 */
package com.belnelin.ttqw.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found under the id iv_face, not under a name matching the field.
   */
  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagTop;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so the only path here is bind, which fills every argument only after its null checks
   * pass.
   */
  private ItemGameListBinding(@NonNull LinearLayout rootLayout, @NonNull SimpleDraweeView face,
      @NonNull TextView tvApkSize, @NonNull TextView tvDay, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTagTop,
      @NonNull TextView tvYuan) {
    this.rootLayout = rootLayout;
    this.face = face;
    this.tvApkSize = tvApkSize;
    this.tvDay = tvDay;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTagTop = tvTagTop;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView face = (SimpleDraweeView) rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = (TextView) rootView.findViewById(id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag_top;
      TextView tvTagTop = (TextView) rootView.findViewById(id);
      if (tvTagTop == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = (TextView) rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since every view but face is a
      // TextView, a swap would still compile and silently bind the wrong text view.
      return new ItemGameListBinding((LinearLayout) rootView, face, tvApkSize, tvDay, tvDes, tvName,
          tvPrice, tvTagTop, tvYuan);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.belnelin.ttqw:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
