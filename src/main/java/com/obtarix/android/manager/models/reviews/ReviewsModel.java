/*
 * Paginated review response holding summary strings, social links and a list of reviews. It works
 * out counts, total stars and the average rating from the published entries of that list. The
 * overridden child methods expose and extend that list through the PaginatedResponse contract,
 * appending another page's reviews or a single review.
 */
package com.obtarix.android.manager.models.reviews;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.base.PaginatedResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ReviewsModel extends PaginatedResponse
{
	protected static final String TAG = "ReviewsModel";

	protected String average;
	protected int totalpublished;

	protected String twitterurl;
	protected String facebookurl;
	protected String apiurl;

	protected int reviewcount;
	protected String reviewaveragerating;

	/**
	 * Starts empty rather than null. setReviews, or unparceling a null list, can replace it with
	 * null.
	 */
	protected List<ReviewModel> reviews = new ArrayList<>();

	public ReviewsModel()
	{
	}

	public ReviewsModel(final Throwable error)
	{
		super(error);
	}

	public static ReviewsModel createWithError(final Throwable error)
	{
		return new ReviewsModel(error);
	}

	public String getAverage()
	{
		return average;
	}

	public void setAverage(String average)
	{
		this.average = average;
	}

	public int getTotalpublished()
	{
		return totalpublished;
	}

	public void setTotalpublished(int totalpublished)
	{
		this.totalpublished = totalpublished;
	}

	public String getTwitterurl()
	{
		return twitterurl;
	}

	public void setTwitterurl(String twitter)
	{
		this.twitterurl = twitter;
	}

	public String getFacebookurl()
	{
		return facebookurl;
	}

	public void setFacebookurl(String facebook)
	{
		this.facebookurl = facebook;
	}

	public String getApiurl()
	{
		return apiurl;
	}

	public void setApiurl(String apiurl)
	{
		this.apiurl = apiurl;
	}

	/**
	 * Counts the loaded list, not the reviewcount field that setReviewCount sets.
	 */
	public int getReviewCount()
	{
		return reviews.size();
	}

	public void setReviewCount(int reviewCount)
	{
		this.reviewcount = reviewCount;
	}

	public int getPublishedReviewsCount()
	{
		int count = 0;

		for (ReviewModel review : reviews)
		{
			if (review.isPublished())
			{
				count++;
			}
		}

		return count;
	}

	/**
	 * Float division of total stars over published reviews. For example, published ratings 4 and 5
	 * give 9 / 2 = 4.5. With no published review the result is 0 / 0, which is NaN rather than an
	 * exception.
	 */
	public float getReviewsAverageRating()
	{
		return (float) getTotalStars() / (float) getPublishedReviewsCount();
	}

	/**
	 * Sums ratings of published reviews only, so unpublished ones affect neither this total nor
	 * the average.
	 */
	public int getTotalStars()
	{
		int count = 0;

		for (ReviewModel review : reviews)
		{
			if (review.isPublished())
			{
				count += review.getRating();
			}
		}

		return count;
	}

	public void setReviewaveragerating(String reviewAverageRating)
	{
		this.reviewaveragerating = reviewAverageRating;
	}

	/**
	 * Returns the live list, so changes made by callers show up in this model.
	 */
	public List<ReviewModel> getReviews()
	{
		return reviews;
	}

	@Override
	public List<? extends AbstractBaseResponse> getChildren()
	{
		return this.getReviews();
	}

	/**
	 * base must be a ReviewsModel, or the cast throws ClassCastException. Its reviews are appended
	 * after the current ones.
	 */
	@Override
	public void addChildrenOf(final PaginatedResponse base)
	{
		final ReviewsModel reviewsModel = (ReviewsModel) base;
		this.reviews.addAll(reviewsModel.getReviews());
	}

	/**
	 * child must be a ReviewModel, or the cast throws ClassCastException.
	 */
	@Override
	public void addChild(final AbstractBaseResponse child)
	{
		this.reviews.add((ReviewModel) child);
	}

	public void setReviews(List<ReviewModel> reviews)
	{
		this.reviews = reviews;
	}

	public void addReviews(List<ReviewModel> reviews)
	{
		this.reviews.addAll(reviews);
	}

	@Override
	public String toString()
	{
		return "ReviewsModel{" +
				"average='" + average + '\'' +
				", totalpublished=" + totalpublished +
				", twitterurl='" + twitterurl + '\'' +
				", facebookurl='" + facebookurl + '\'' +
				", apiurl='" + apiurl + '\'' +
				", reviewcount=" + reviewcount +
				", reviewaveragerating='" + reviewaveragerating + '\'' +
				", reviews=" + reviews +
				'}';
	}
}
