/*
 * Supplies the six onboarding pages to a ViewPager. Positions 0 to 4 are built as new
 * IntroSlideView objects on every instantiateItem call. The last page reuses a single
 * IntroSlideLastView made in the constructor. Holding that one instance lets finishWithError,
 * setLoadingMessage and finishedLoading reach the last slide whether or not it is currently on
 * screen.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.manager.R;

public class IntroSlideViewPagerAdapter extends PagerAdapter {
  private IntroSlideLastView introSlideLastView;
  private Context context;

  IntroSlideViewPagerAdapter(Context context, Callbacks.Callback callback) {
    this.context = context;
    // Index 5 makes the last slide read intro_text[5] and describe itself as "Screen6".
    introSlideLastView = IntroSlideLastView.newInstance(context, R.drawable.screen6, 5, callback);
  }

  @Override
  public Object instantiateItem(ViewGroup collection, int position) {

    RelativeLayout root;
    switch (position) {
      case 0:
        root = IntroSlideView.newInstance(context, R.drawable.screen1, 0);
        break;
      case 1:
        root = IntroSlideView.newInstance(context, R.drawable.screen2, 1);
        break;
      case 2:
        root = IntroSlideView.newInstance(context, R.drawable.screen3, 2);
        break;
      case 3:
        root = IntroSlideView.newInstance(context, R.drawable.screen4, 3);
        break;
      case 4:
        root = IntroSlideView.newInstance(context, R.drawable.screen5, 4);
        break;
      // Since getCount is 6, default only covers position 5. It returns the same view each time,
      // so destroyItem must remove it before it is added again.
      default:
        root = introSlideLastView;
        break;
    }

    collection.addView(root);
    return root;
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object view) {
    collection.removeView((View) view);
  }

  @Override
  public int getCount() {
    return 6;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  void finishWithError(String message) {
    getLastSlide().finishWithError(message);
  }

  void setLoadingMessage(String str) {
    getLastSlide().setLoadingMessage(str);
  }

  void finishedLoading() {
    getLastSlide().finishedLoading();
  }

  private IntroSlideLastView getLastSlide() {
    return introSlideLastView;
  }

}
