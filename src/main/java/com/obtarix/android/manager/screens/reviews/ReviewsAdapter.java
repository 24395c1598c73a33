/*
 * Feeds an AdapterView with one row per review in a ReviewsModel. getCount uses the model's review
 * count, while getItem and getView index its review list. getView reuses rows and fills in title,
 * reformatted date, reviewer, comment and rating. It then picks a status icon from the publication
 * status id and highlights featured reviews.
 */
package com.obtarix.android.manager.screens.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.reviews.ReviewModel;
import com.obtarix.android.manager.models.reviews.ReviewsModel;

import java.text.ParseException;
import java.util.Date;

import javax.inject.Inject;

public class ReviewsAdapter extends BaseAdapter {

    // debug
    private static final String TAG = ReviewsAdapter.class.getSimpleName();

    // views
    private LayoutInflater inflater = null;

    // model
    private ReviewsModel reviewsModel;

    // injections
    @Inject protected BaseUtils baseUtils;
    @Inject protected CrashData crashData;

    /**
     * Constructor
     */
    public ReviewsAdapter(Context context, ReviewsModel reviewsModel) {
        // Injection runs first so that crashData is ready before any row formats a date.
        JavaUtils.inject(this); // field injection
        this.reviewsModel = reviewsModel;
        // inflate layout
        inflater = LayoutInflater.from(context);
    }

    /**
     * Update list
     * @param reviewsModel: list of reviews
     */
    void setReviewsList(ReviewsModel reviewsModel) {
        // Only the model reference changes here. Nothing in this method tells the attached list to
        // redraw.
        this.reviewsModel = reviewsModel;
    }

    @Override
    public int getCount() {
        // getReviewCount must not exceed the size of getReviews(), or getItem and getView will
        // index past the end of the list.
        return reviewsModel.getReviewCount();
    }

    @Override
    public Object getItem(int position) {
        return reviewsModel.getReviews().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A recycled row skips inflation, so every view below is set again on each call to
            // overwrite values left by the previous review.
            convertView = inflater.inflate(R.layout.reviews_row_item, null);
        }

        ReviewModel reviewModel = reviewsModel.getReviews().get(position);
        TextView textView;

        // local title
        textView = convertView.findViewById(R.id.nameText);
        textView.setText(reviewModel.getTitle());

        // local date
        textView = convertView.findViewById(R.id.dateText);
        textView.setText(getConvertedDate(reviewModel.getCreated()));

        // local name
        textView = convertView.findViewById(R.id.reviewerName);
        textView.setText(reviewModel.getName());

        // local comment
        textView = convertView.findViewById(R.id.commentText);
        textView.setText(reviewModel.getComment());

        // local rating bar
        RatingBar ratingBar = convertView.findViewById(R.id.ratingBar);
        ratingBar.setRating(reviewModel.getRating());

        // local icon
        ImageView iconView = convertView.findViewById(R.id.publishedView);

        // icon by publication status id
        switch (reviewModel.getPublicationstatus().getId()) {
            // Ids 1, 2, 4 and 5 show the pending icon, 3 shows check on and 6 shows check off. Any
            // other id leaves whatever icon the recycled row already had.
            case 1:
            case 2:
            case 4:
            case 5:
                iconView.setImageResource(R.drawable.icon_pending);
                break;
            case 3:
                iconView.setImageResource(R.drawable.icon_check_on);
                break;
            case 6:
                iconView.setImageResource(R.drawable.icon_check_off);
                break;
        }

        // Both branches set the background and the label visibility, so a recycled featured row is
        // reset for a non-featured review.
        if (reviewModel.isFeatured()) {
            convertView.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), R.color.ratingbar_color_alpha));
            TextView featuredTextView = convertView.findViewById(R.id.featured);
            featuredTextView.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), R.color.white));
            TextView featuredTextView = convertView.findViewById(R.id.featured);
            featuredTextView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Parses the string with the UTC format and reprints it with simpleDateFormat1. On a
     * ParseException it logs through crashData and returns the raw input unchanged, so the row
     * still shows something.
     */
    private String getConvertedDate(String dateInput) {
        Date result = null;
        try {
            result = TimeUtils.dateFormatUtc.parse(dateInput);
        } catch (ParseException e) {
            crashData.e(TAG, e);
            return dateInput;
        }
        return TimeUtils.simpleDateFormat1.format(result);
    }
}
