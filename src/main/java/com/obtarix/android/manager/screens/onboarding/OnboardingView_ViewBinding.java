/*
 * Binds the onboarding layout's view pager and its circle indicator to OnboardingView using
 * ButterKnife. findRequiredViewAsType fails if either id is missing or has the wrong type.
 * unbind() clears both fields and the target, and a second call throws IllegalStateException.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingView_ViewBinding implements Unbinder {
  private OnboardingView target;

  public OnboardingView_ViewBinding(OnboardingView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    OnboardingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
