package com.belnelin.ttqw.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The view binding class used with dialog_daren.xml layout file. */
public final class DialogDarenBinding implements ViewBinding {
  /**
   * Only getRoot is declared; this class has no inflate or bind factory.
   */
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
