/*
 * Binds IntroSlideView's imageView, title and text from source and nulls them on unbind. The
 * one-argument constructor passes the view as its own source, so IntroSlideView must be a View
 * whose children hold these ids. A lookup throws on a missing id or a view of another class, and
 * unbind throws once it has already run.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class IntroSlideView_ViewBinding implements Unbinder {
  private IntroSlideView target;

  public IntroSlideView_ViewBinding(IntroSlideView target) {
    this(target, target);
  }

  public IntroSlideView_ViewBinding(IntroSlideView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroSlideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.text = null;
  }
}
