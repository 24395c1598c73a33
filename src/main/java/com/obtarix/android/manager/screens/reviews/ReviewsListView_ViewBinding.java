/*
 * Nine lookups run in the constructor, from headerLayout down to noReviewsMsg. Each throws when
 * source lacks the id or holds another class, so a failed lookup leaves the later fields unset.
 * unbind works only once: it nulls the stored target, so a repeat call throws, and then clears
 * every field it set.
 */
package com.obtarix.android.manager.screens.reviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Butter Knife binder that assigns ReviewsListView's nine view fields from the inflated layout.
 */
public class ReviewsListView_ViewBinding implements Unbinder {
  private ReviewsListView target;

  public ReviewsListView_ViewBinding(ReviewsListView target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // starCountText is looked up under the id startCountText; the quoted name is the field's and
    // appears only in a failed lookup's message.
    target.starCountText = Utils.findRequiredViewAsType(source, R.id.startCountText, "field 'starCountText'", TextView.class);
    // ratingBar must be a RatingBar in the layout for the cast to succeed.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.publishedReviewsText = Utils.findRequiredViewAsType(source, R.id.publishedReviewsText, "field 'publishedReviewsText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.noReviewsTitle = Utils.findRequiredViewAsType(source, R.id.noReviewsTitle, "field 'noReviewsTitle'", TextView.class);
    target.noReviewsMsg = Utils.findRequiredViewAsType(source, R.id.noReviewsMsg, "field 'noReviewsMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewsListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.swipeLayout = null;
    target.starCountText = null;
    target.ratingBar = null;
    target.publishedReviewsText = null;
    target.listView = null;
    target.emptyView = null;
    target.noReviewsTitle = null;
    // All nine fields are nulled here, so a field added to the constructor needs a matching line.
    target.noReviewsMsg = null;
  }
}
