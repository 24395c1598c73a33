/*
 * Connects IntroSlideLastView's five view fields to the views of its inflated layout for
 * ButterKnife. The constructor looks up each view by id in the source and casts it to the field
 * type, and unbind clears the fields again.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class IntroSlideLastView_ViewBinding implements Unbinder {
  private IntroSlideLastView target;

  public IntroSlideLastView_ViewBinding(IntroSlideLastView target) {
    // With one argument, the slide itself is the view that is searched.
    this(target, target);
  }

  public IntroSlideLastView_ViewBinding(IntroSlideLastView target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing or has the wrong type, so the layout must
    // contain all five views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.notificationMsgTv = Utils.findRequiredViewAsType(source, R.id.notificationMsgTv, "field 'notificationMsgTv'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.allDoneButton = Utils.findRequiredViewAsType(source, R.id.allDoneButton, "field 'allDoneButton'", Button.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    IntroSlideLastView target = this.target;
    // A second unbind throws because target was cleared by the first call. Setting allDoneButton
    // back to null lets update detect the unbound state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.notificationMsgTv = null;
    target.loadingText = null;
    target.allDoneButton = null;
    target.roundProgressBar = null;
  }
}
