/*
 * Flattens sections into one list for ListView: section i takes getCountForSection(i) + 1 rows,
 * its header first and then its bookings. Every position lookup walks the sections from the start,
 * adding up sizes until it reaches the one that holds the position, so each lookup costs time in
 * the number of sections. Booking rows come from getItemView. Headers come from
 * getSectionHeaderView, which also serves the pinned copy drawn by PinnedHeaderListView.
 */
package com.obtarix.android.manager.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtarix.android.manager.R;

/**
 * Lays the sections of a {@link SimpleBaseAdapter} out as one flat list: each section is a header
 * row (its date) followed by its bookings. The headers are pinned by {@link PinnedHeaderListView}.
 */
public abstract class SectionedBaseAdapter extends SimpleBaseAdapter
    implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

  private static final int ITEM_VIEW_TYPE = 0;
  private static final int HEADER_VIEW_TYPE = 1;

  @Override public final int getCount() {
    int count = 0;
    final int sectionCount = getSectionCount();
    for (int i = 0; i < sectionCount; i++) {
      // one header row per section
      count += getCountForSection(i) + 1;
    }
    // Example: sections of 2 and 3 bookings give 7 rows, with a header at 0, bookings at 1-2, a
    // header at 3 and bookings at 4-6.
    return count;
  }

  /**
   * The item at a flat list position, header rows counted.
   */
  @Override public Object getItem(int position) {
    // The flat position is passed on unchanged, together with its section.
    return getItem(getSectionForPosition(position), position);
  }

  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    final int section = getSectionForPosition(position);
    if (isSectionHeader(position)) {
      return getSectionHeaderView(section, convertView, parent);
    }
    return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
  }

  @Override public final int getItemViewType(int position) {
    return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
  }

  @Override public final int getViewTypeCount() {
    // Matches the two view-type constants, so ListView recycles header views and booking views
    // separately.
    return 2;
  }

  @Override public boolean isEnabled(int position) {
    // Header rows can't be clicked or selected.
    return !isSectionHeader(position);
  }

  @Override public boolean isSectionHeader(int position) {
    int sectionStart = 0;
    final int sectionCount = getSectionCount();
    for (int i = 0; i < sectionCount; i++) {
      if (position == sectionStart) {
        return true;
      } else if (position < sectionStart) {
        return false;
      }
      sectionStart += getCountForSection(i) + 1;
    }
    return false;
  }

  @Override public int getSectionForPosition(int position) {
    int sectionStart = 0;
    final int sectionCount = getSectionCount();
    for (int i = 0; i < sectionCount; i++) {
      final int sectionEnd = sectionStart + getCountForSection(i) + 1;
      if (position >= sectionStart && position < sectionEnd) {
        return i;
      }
      sectionStart = sectionEnd;
    }
    // Positions outside all sections fall back to section 0.
    return 0;
  }

  /**
   * Position of a booking row inside its section (0 for the first booking under a header).
   */
  public int getPositionInSectionForPosition(int position) {
    int sectionStart = 0;
    final int sectionCount = getSectionCount();
    for (int i = 0; i < sectionCount; i++) {
      final int sectionEnd = sectionStart + getCountForSection(i) + 1;
      if (position >= sectionStart && position < sectionEnd) {
        // Header rows give -1. In the example above, position 4 gives 4 - 3 - 1 = 0.
        return position - sectionStart - 1;
      }
      sectionStart = sectionEnd;
    }
    return 0;
  }

  /**
   * The section's date as a header row.
   */
  @Override public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    // Reuses any TextView handed back, whether from ListView recycling or from the pinned header.
    // Styling is set only on new views, but the text is set on every call.
    TextView header = convertView instanceof TextView ? (TextView) convertView : null;
    if (header == null) {
      header = new TextView(parent.getContext());
      final int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.drawable_padding);
      header.setPadding(padding * 2, padding, padding * 2, padding);
      header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      header.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
      header.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.purple));
    }
    final String[] dates = getUniqueDatesArray();
    // A missing dates array, or one shorter than the section index, gives an empty header.
    header.setText(dates != null && section < dates.length ? dates[section] : "");
    return header;
  }
}
