/*
 * Static map emptiness checks plus a package-level helper that copies lists of PosDiscountModel.
 * The map checks are static and need no instance.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.utils.JavaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Singleton;

@Singleton
public class ServiceUtils
{
	private static final String TAG = "ServiceUtils";

	/**
	 * Null counts as empty, so callers need no separate null check.
	 */
	public static boolean isEmpty(final Map<?, ?> map)
	{
		return (map == null || map.isEmpty());
	}

	public static boolean isNotEmpty(final Map<?, Vector<?>> map)
	{
		return !isEmpty(map);
	}

	/**
	 * Builds a new list in which each entry is a new object from the PosDiscountModel copy
	 * constructor, so no element instance is shared with the input. The result is empty when
	 * JavaUtils reports the input empty.
	 */
	List<PosDiscountModel> cloneList(final List<PosDiscountModel> list)
	{
		final List<PosDiscountModel> newList = new ArrayList<>();

		if (JavaUtils.isNotEmpty(list))
		{
			for (PosDiscountModel disc : list)
			{
				newList.add(new PosDiscountModel(disc));
			}
		}

		return newList;
	}
}
