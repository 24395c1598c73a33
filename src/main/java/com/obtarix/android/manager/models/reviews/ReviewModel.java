/*
 * Holds one review as a plain data object with getters and setters, extending AbstractBaseResponse
 * so a failed request can be represented through createWithError. isPublished derives the
 * published state from the nested PublicationStatus id. toString prints that id rather than the
 * status object.
 */
package com.obtarix.android.manager.models.reviews;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

/**
 * One customer review. Fields are protected so that the Parcelable in this package can read and
 * write them directly. Publication status ids 1-3 count as published, 4-6 as unpublished.
 */
@Parcel
public class ReviewModel extends AbstractBaseResponse
{
	protected long id;
	protected String title;
	protected String name;
	protected String comment;
	protected String created;
	protected int rating;
	protected boolean featured;
	/**
	 * May be null; isPublished and toString both check for that.
	 */
	protected PublicationStatus publicationstatus;

	public ReviewModel()
	{
	}

	public ReviewModel(final Throwable error)
	{
		super(error);
	}

	/**
	 * Builds a review that carries only the error, with every field at its default, such as 0 for
	 * id and null for the strings.
	 */
	public static ReviewModel createWithError(final Throwable error)
	{
		return new ReviewModel(error);
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public String getCreated()
	{
		return created;
	}

	public void setCreated(String created)
	{
		this.created = created;
	}

	public int getRating()
	{
		return rating;
	}

	public void setRating(int rating)
	{
		this.rating = rating;
	}

	public boolean isFeatured()
	{
		return featured;
	}

	public void setFeatured(boolean featured)
	{
		this.featured = featured;
	}

	public PublicationStatus getPublicationstatus()
	{
		return publicationstatus;
	}

	public void setPublicationstatus(PublicationStatus publicationstatus)
	{
		this.publicationstatus = publicationstatus;
	}

	/**
	 * A review without a publication status counts as not published.
	 */
	public boolean isPublished()
	{
		if (publicationstatus == null)
		{
			return false;
		}
		final int statusId = publicationstatus.getId();
		// Both bounds are inclusive: an id of 1 or 3 gives true, while 0 or 4 gives false.
		return statusId >= 1 && statusId <= 3;
	}

	@Override
	public String toString()
	{
		// comment and created are left out of the text, and the status appears only as its id or
		// null.
		return "ReviewModel{" +
				"id=" + id +
				", title='" + title + '\'' +
				", name='" + name + '\'' +
				", rating=" + rating +
				", featured=" + featured +
				", publicationstatus=" + (publicationstatus == null ? null : publicationstatus.getId()) +
				'}';
	}

	/**
	 * Also parceled by its own wrapper, which reads and writes id and description directly.
	 */
	@Parcel
	public static class PublicationStatus
	{
		protected int id;
		protected String description;

		public PublicationStatus()
		{
		}

		public int getId()
		{
			return id;
		}

		public void setId(int id)
		{
			this.id = id;
		}

		public String getDescription()
		{
			return description;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}
	}
}
