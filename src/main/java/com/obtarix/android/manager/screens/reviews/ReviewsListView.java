/*
 * Shows a paged list of business reviews under a header with the average rating and the published
 * count, once the user's review roles allow it. onViewResume wires the adapter and the scroll,
 * swipe and touch listeners, then starts the first load. Every load goes through
 * getBusinessReviews. Its result reaches updateUi, which merges into or replaces the shared
 * reviewsModel and then redraws the adapter and header. The isLoading and isRefreshing flags stop
 * a second load-more or refresh from starting while one is running, and page holds the next page
 * to ask for.
 */
package com.obtarix.android.manager.screens.reviews;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.reviews.ReviewsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewhelpers.OnSwipeTouchListener;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ReviewsListView extends BaseController {

    private static final String TAG = "ReviewsListView";
    @BindView(R.id.headerLayout)
    protected RelativeLayout headerLayout;
    @BindView(R.id.swipeLayout)
    protected SwipeRefreshLayout swipeLayout;
    @BindView(R.id.startCountText)
    protected TextView starCountText;
    @BindView(R.id.ratingBar)
    protected RatingBar ratingBar;
    @BindView(R.id.publishedReviewsText)
    protected TextView publishedReviewsText;
    @BindView(R.id.listView)
    protected ListView listView;
    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;
    @BindView(R.id.noReviewsTitle)
    protected TextView noReviewsTitle;
    @BindView(R.id.noReviewsMsg)
    protected TextView noReviewsMsg;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected AppUtils appUtils;
    @Inject protected RequestManager requestManager;
    @Inject protected UserDb userDb;
    private ReviewsAdapter adapter;
    private RelativeLayout footerView;
    /**
     * isLoading guards load-more requests started from the scroll listener. isRefreshing guards
     * refreshes and keeps the refreshing runnable re-posting; both are cleared when a request
     * finishes.
     */
    private Boolean isLoading = false, isRefreshing = false;
    /**
     * Next page to fetch, starting at 1. Any request other than load-more resets it to 1, and each
     * response sets it to the returned page plus one.
     */
    private int page = 1;
    private boolean updateReviews;
    /**
     * Model shared with the adapter. A LOADING or REFRESHING response replaces it whole, while a
     * LOADING_MORE response is appended to it.
     */
    private ReviewsModel reviewsModel = new ReviewsModel();

    /**
     * Request kinds for getBusinessReviews: LOADING shows the progress dialog, REFRESHING sets
     * isRefreshing, and LOADING_MORE fetches the next page and appends it.
     */
    private static final int LOADING = 1,
            REFRESHING = 2,
            LOADING_MORE = 3;

    /**
     * Reviews requested per page, so the second request covers rows 101 to 200.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * The factory uses this constructor; it passes a null bundle to the bundle constructor.
     */
    public ReviewsListView() {
        this(null);
    }

    public ReviewsListView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();


        appUtils.setScreenNameAndSend("Reviews Item", getContext());

        // Principal status or either review role is enough to see the list. Without any of them,
        // the empty view is reused to show the no-access texts, and the list and header are
        // hidden.
        boolean hasReviewAccess = (userDb.isPrincipal() || userDb.contains(UserDb.ROLE_ACCESS_VIEW_REVIEWS) || userDb.contains(UserDb.ROLE_ACCESS_PUBLISH_REVIEWS));
        if (!hasReviewAccess) {
            emptyView.setVisibility(View.VISIBLE);
            noReviewsTitle.setText(R.string.no_review_access_title);
            noReviewsMsg.setText(R.string.no_review_access_msg);
            swipeLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            return;
        }

        // Puts back the normal empty-list texts, which a resume without access replaces with the
        // no-access texts.
        noReviewsTitle.setText(R.string.no_reviews_title);
        noReviewsMsg.setText(R.string.no_reviews_msg);
        swipeLayout.setVisibility(View.VISIBLE);
        

        // Starts the first page load with the progress dialog; the response arrives later on the
        // UI scheduler.
        getBusinessReviews(LOADING);

        listView.setEmptyView(emptyView);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Empties the model before a new adapter is bound, so rows from an earlier resume are not
        // shown while the first page loads.
        reviewsModel.getReviews().clear();
        adapter = new ReviewsAdapter(getContext(), reviewsModel);
        listView.setAdapter(adapter);

        // The footer is inflated once with no parent. It is added to the list while a further page
        // loads and removed when no more pages remain.
        footerView = (RelativeLayout) activityHelper.getActivity().getLayoutInflater()
                .inflate(R.layout.reviews_footer, null, false);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle args = new Bundle();
            // The clicked row's review is wrapped with Parceler and handed to ReviewSettings under
            // this key.
            args.putParcelable("BUNDLE_PARAM_REVIEW_DETAILS", Parcels.wrap(reviewsModel.getReviews().get(position)));
            goForward(ReviewSettings.class, args);
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Pull-to-refresh is enabled only when the first row sits exactly at the top. In
                // mid-list a downward swipe scrolls instead, and a list with no child views leaves
                // it disabled.
                boolean enable = false;
                if (listView != null && listView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                if (swipeLayout != null) {
                    swipeLayout.setEnabled(enable);
                }

                // End-of-list test: first visible 92 plus 8 visible equals 100 total, so the last
                // row is on screen. A total of 0 is excluded so an empty list starts no load.
                if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    // getBusinessReviews sets isLoading for LOADING_MORE and the request clears
                    // it, so repeated scroll callbacks start only one page request at a time.
                    if (!isLoading) {

                        if (reviewsModel.isMore()) {
                            listView.addFooterView(footerView, null, false);
                            getBusinessReviews(LOADING_MORE);
                        } else {
                            listView.removeFooterView(footerView);
                            isLoading = false;
                        }

                    }

                }

            }

        });

        swipeLayout.setOnRefreshListener(() -> {
            Log.d(TAG, "onRefresh");
            if (!isRefreshing) {
                getBusinessReviews(REFRESHING);
            }
            // Posts the refreshing runnable at once; it keeps the spinner showing until
            // isRefreshing is cleared.
            baseUtils.postDelayed(refreshing, 0);
        });
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.orangered),
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.orangered),
                ContextCompat.getColor(getContext(), R.color.white));


        // An empty list shows the empty view in its place, so a downward swipe on it starts the
        // same refresh as pull-to-refresh.
        emptyView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {

            @Override
            public boolean onSwipeBottom() {
                Log.d(TAG, "onSwipeDown!");
                if (!isRefreshing) {
                    getBusinessReviews(REFRESHING);
                }
                return true;
            }
        });

    }

    /**
     * Checks once a second while a refresh is running, then stops the swipe spinner; any exception
     * is logged to crashData and not rethrown.
     */
    private final Runnable refreshing = new Runnable() {
        @Override
        public void run() {
            try {
                if (isRefreshing) {
                    // Re-run again in a second
                    baseUtils.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
                } else {
                    swipeLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                crashData.e(TAG, "refreshing", e);
            }
        }
    };

    @Override
    protected void onViewRestore() {
        super.onViewRestore();

        // Reads the update flag from the bundle; that flag or the base class's isRefreshRequired
        // triggers a reload.
        checkReturnResult();
        if (updateReviews || isRefreshRequired()) {
            updateReviews = false;
            refresh();
        }

    }

    @Override
    public void refresh() {
        // A refresh that is already running is not started again.
        if (!isRefreshing) {
            getBusinessReviews(REFRESHING);
        }
    }

    private void checkReturnResult() {
        // Bundle.getBoolean returns false when the key is absent.
        updateReviews = this.getBundle().getBoolean("BUNDLE_PARAM_UPDATE_FROM_DB");
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_reviews);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reviews_list;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Only principals and the view role get the share menu; the publish role alone does not.
        if (userDb.isPrincipal() || userDb.contains(UserDb.ROLE_ACCESS_VIEW_REVIEWS)) {
            menuInflater.inflate(R.menu.menu_share, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_share:
                chooseAppForShare();
                handled = true;
                break;
        }
        // Any other item returns false so it can be handled elsewhere.
        return handled;
    }

    /********************************************************************
     * Pull the data from the server
     ******************************************************************/
    private void getBusinessReviews(int type) {

        // LOADING_MORE keeps the current page; the other kinds start again from page 1.
        if (type == LOADING_MORE) {
            isLoading = true;
        } else {
            page = 1;
            if (type == REFRESHING) {
                isRefreshing = true;
            }
            // The progress dialog is shown only if it is not already showing, and only for
            // LOADING.
            if (type == LOADING && !appHelper.isProgressShowing()) {
                appHelper.showProgress();
            }
        }
        String scope = "full";

        // The request runs on the IO scheduler and its result is delivered on the UI scheduler,
        // with the subscription held through add2Disp. doFinally hides progress and clears both
        // flags on success or error, so a failed request does not block later loads.
        add2Disp(requestManager.getReviews(page, PAGE_SIZE, scope)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> {
                    appHelper.hideProgress();
                    isLoading = false;
                    isRefreshing = false;
                })
                .subscribe(reviewInfo -> processGetReview(reviewInfo, type), OnErrorConsumer::showError));

    }

    private void processGetReview(ReviewsModel returnedReviewsModel, int type) {

        // A response carrying an error is shown to the user, and the list stays unchanged.
        if (OnErrorConsumer.showIfError(returnedReviewsModel)) {
            return;
        }

        updateUi(type, returnedReviewsModel);
    }

    private void updateUi(int type, ReviewsModel returnedReviewsModel) {
        if (returnedReviewsModel != null) {
            // Load-more appends rows and takes the new more flag. For example, 100 rows plus a
            // 40-row page 2 gives 140 rows, with more taken from page 2.
            if (type == LOADING_MORE) {
                reviewsModel.addReviews(returnedReviewsModel.getReviews());
                reviewsModel.setMore(returnedReviewsModel.isMore());
            } else {
                // Other kinds replace the whole model, including the totals and share URLs the
                // header and share menu read.
                reviewsModel = returnedReviewsModel;
            }
            // A response for page 2 makes the next request ask for page 3.
            page = returnedReviewsModel.getPage() + 1;
        }

        activityHelper.runOnUiThread(() -> {
            // The adapter is handed the current model because a refresh replaces reviewsModel with
            // a new object.
            adapter.setReviewsList(reviewsModel);
            adapter.notifyDataSetChanged();

            populateHeader();
        });


        // Also cleared in doFinally. Clearing them here frees the flags as soon as the result is
        // applied.
        isLoading = false;
        isRefreshing = false;
    }



    private void finishUp() {
        appHelper.hideProgress();
    }

    private void populateHeader() {

        // A total of 0 hides the rating header. The published-reviews text below is updated in
        // both branches.
        if (reviewsModel.getTotal() == 0) {
            headerLayout.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            starCountText.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            starCountText.setVisibility(View.VISIBLE);

            String star = reviewsModel.getAverage();
            // An empty average becomes "0" so parseFloat gets a number; for example, "4.5" sets
            // 4.5 stars.
            if (JavaUtils.isEmpty(star)) { star = "0"; }
            starCountText.setText(star);
            float currentStarRating = Float.parseFloat(star);
            ratingBar.setRating(currentStarRating);
        }
        String msg = getContext().getString(R.string.number_of_published_reviews, reviewsModel.getTotalpublished());
        publishedReviewsText.setText(msg);
        adapter.notifyDataSetChanged();
    }

    /*****************************************************************
     * SHARING
     *****************************************************************/
    private void chooseAppForShare() {
        // The dialog index picks the channel: 0 and 1 are the apps matched by package prefix
        // below, 2 is email and 3 is SMS.
        managerDialogs.chooseAppForShare(which -> {
            Intent shareIntent;
            if (which == 0) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                String msg = getContext().getString(R.string.twitter_msg_share_review, reviewsModel.getTwitterurl());
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                shareIntent.setType("text/plain");
                PackageManager pm = activityHelper.getActivity().getPackageManager();
                // Pins the send intent to the first installed activity whose package matches. If
                // none matches, it opens the formatted message as a URI with a view intent.
                List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean shared = false;
                for (ResolveInfo app : activityList) {
                    if (app.activityInfo.packageName.startsWith("com.twitter.android")) {
                        shared = true;
                        shareIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                        break;
                    }
                }

                if (!shared) {
                    msg = getContext().getString(R.string.twitter_msg_share_review_url, reviewsModel.getTwitterurl());
                    shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
                }

                activityHelper.startActivityWithIntent(this, shareIntent);

            } else if (which == 1) {
                // Facebook
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out my Verified Customer Reviews & schedule your next appointment online at " + reviewsModel.getFacebookurl());
                Log.d(TAG, "Check out my Verified Customer Reviews & schedule your next appointment online at " + reviewsModel.getFacebookurl());
                PackageManager pm = activityHelper.getActivity().getPackageManager();
                // This query passes flags 0 instead of MATCH_DEFAULT_ONLY, and the package name is
                // lowercased before the prefix check.
                List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
                boolean shared = false;
                for (final ResolveInfo app : activityList) {
                    if ((app.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana"))) {
                        shareIntent.setPackage(app.activityInfo.packageName);
                        shared = true;
                        break;
                    }
                }
                if (!shared) {
                    // Without the matching app, a web share URL is opened with the message text
                    // and link appended to it as they are.
                    String msg = "https://www.facebook.com/sharer/sharer.php?u=Check out my Verified Customer Reviews & schedule your next appointment online at " + reviewsModel.getFacebookurl();
                    shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
                }

                activityHelper.startActivityWithIntent(this, shareIntent);

            } else if (which == 2) { //Email
                String msg = "My business has received glowing feedback from my many happy customers!\n\nRead what my customers are saying, and schedule your next appointment online at\n " + reviewsModel.getApiurl();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out my Verified Customer Reviews on Apptly");
                emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
                // The message/rfc822 type plus a chooser limits the picker to apps that handle
                // email.
                emailIntent.setType("message/rfc822");
                activityHelper.startActivityWithIntent(this, Intent.createChooser(emailIntent, "Select an Email Client:"));

            } else if (which == 3) {
                String msg = "Check out my Verified Customer Reviews & schedule your next appointment online at " + reviewsModel.getApiurl();
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                // The bare sms: URI leaves the recipient empty, and the text goes in the sms_body
                // extra.
                sendIntent.setData(Uri.parse("sms:"));
                sendIntent.putExtra("sms_body", msg);

                activityHelper.startActivityWithIntent(this, sendIntent);

            }
        });

    }


}
