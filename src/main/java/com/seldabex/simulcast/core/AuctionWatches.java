/*
 * Keeps one user's watched rows and deleted rows for an auction sale as an object whose two sets
 * cannot be changed. Changes go through Builder: toBuilder copies the state into editable sets,
 * the add and delete methods edit them, and build() snapshots them again. addWatch, deleteWatch
 * and deleteWatches move a row out of the opposite set, so a row edited only through them sits in
 * one set. sameSale matches an auction id, ignoring case, and a sale date by calendar day.
 */
package com.seldabex.simulcast.core;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.seldabex.util.pattern.ArgChecks;
import com.seldabex.util.pattern.Buildable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Auction watch list.
 */
public class AuctionWatches
	implements Buildable<AuctionWatches>
{
	private final String auctionId;
	private final Date saleDate;
	private final String userId;
	private String contactGuid;
	private final Set<WatchRow> watchRows;
	private final Set<WatchRow> deletedRows;

	private AuctionWatches(final Builder builder)
	{
		//Null user id will not provide the desired results.
		ArgChecks.notNull(builder.userId, "builder.userId");
		auctionId = builder.auctionId;
		saleDate = builder.saleDate;
		userId = builder.userId;
		// ImmutableSet.copyOf snapshots the builder's sets, so later builder edits do not reach
		// this object; it also rejects null elements, so a null row added to the builder fails
		// here.
		watchRows = ImmutableSet.copyOf(builder.watches);
		deletedRows = ImmutableSet.copyOf(builder.deletedWatches);
		contactGuid = builder.contactGuid;
	}

	@Override
	public Builder toBuilder()
	{
		Builder builder = new Builder();
		builder.auctionId = auctionId;
		builder.saleDate = saleDate;
		builder.userId = userId;
		// Sets.newHashSet does not keep insertion order, unlike the LinkedHashSet a new Builder
		// starts with, so iteration order may change after a toBuilder round trip.
		builder.watches = Sets.newHashSet(watchRows);
		builder.deletedWatches = Sets.newHashSet(deletedRows);
		builder.contactGuid = contactGuid;
		return builder;
	}

	public final String getAuctionId()
	{
		return auctionId;
	}

	public final Date getSaleDate()
	{
		return saleDate;
	}

	public final String getUserId()
	{
		return userId;
	}

	public Set<WatchRow> getWatchRows()
	{
		return watchRows;
	}

	public Set<WatchRow> getDeletedRows()
	{
		return deletedRows;
	}

	public static final AuctionWatches.Builder builder()
	{
		return new AuctionWatches.Builder();
	}

	public String getContactGuid()
	{
		return contactGuid;
	}


	/**
	 * Both parts must match, e.g. "abc" and "ABC" on the same calendar day give true.
	 */
	public boolean sameSale(final String auctionId, final Date saleDate)
	{
		return sameAuctionId(auctionId) && sameDay(this.saleDate, saleDate);
	}

	private boolean sameAuctionId(String auctionId)
	{
		// Reference equality covers the case where both ids are null, and the case where both are
		// the same object.
		if (this.auctionId == auctionId)
		{
			return true;
		}
		//Reduces risk of NPEs
		if (this.auctionId != null)
		{
			return this.auctionId.equalsIgnoreCase(auctionId);
		}
		// Reached only when this id is null, so only a null argument matches it.
		return auctionId == null;
	}

	/**
	 * Compares year and day of year in the default time zone, so 23:59 and 00:01 the next day are
	 * different days; the year check stops the same day number in different years from matching.
	 * Both dates must be non-null.
	 */
	private boolean sameDay(Date date1, Date date2)
	{
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		cal2.setTime(date2);
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
			cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

	public static final class Builder
		implements com.seldabex.util.pattern.Builder<AuctionWatches>
	{
		private String authTicket;
		private String auctionId;
		private Date saleDate;
		private String userId;
		private Set<WatchRow> watches = Sets.newLinkedHashSet();
		private Set<WatchRow> deletedWatches = Sets.newLinkedHashSet();
		private String contactGuid;

		public Builder setAuthTicket(String authTicket)
		{
			this.authTicket = authTicket;
			return this;
		}

		public final Builder setAuctionId(final String auctionId)
		{
			this.auctionId = auctionId;
			return this;
		}

		public final Builder setSaleDate(final Date saleDate)
		{
			this.saleDate = saleDate;
			return this;
		}

		public final Builder setUserId(final String userId)
		{
			this.userId = userId;
			return this;
		}

		/**
		 * Removing the row from deletedWatches means re-adding a deleted row cancels the deletion.
		 */
		public final Builder addWatch(final WatchRow watch)
		{
			watches.add(watch);
			deletedWatches.remove(watch);
			return this;
		}

		/**
		 * The reverse of addWatch: a watched row that is deleted leaves the watch set.
		 */
		public final Builder deleteWatch(final WatchRow watch)
		{
			deletedWatches.add(watch);
			watches.remove(watch);
			return this;
		}

		@Override
		public final AuctionWatches build()
		{
			return new AuctionWatches(this);
		}

		public Builder setContactGuid(String contactGuid)
		{
			this.contactGuid = contactGuid;
			return this;
		}

		/**
		 * The bulk form of deleteWatch, with the same rule that a row leaves the watch set.
		 */
		public Builder deleteWatches(Set<WatchRow> watchRows)
		{
			this.deletedWatches.addAll(watchRows);
			this.watches.removeAll(watchRows);
			return this;
		}

		/**
		 * Unlike addWatch, this leaves deletedWatches unchanged, so a row can end up in both sets;
		 * it returns nothing and so cannot be chained.
		 */
		public void addWatches(List<WatchRow> watchRows)
		{
			this.watches.addAll(watchRows);
		}
	}

	@Override
	public final String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * Reflection compares every field, including both row sets and contactGuid.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode()
	{
		return HashCodeBuilder.reflectionHashCode(this);
	}
}
