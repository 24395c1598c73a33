/*
 * Shows customer notes in a ListView, one row per NoteModel with the note text and its creation
 * date. The list is handed in through init and kept by reference. getView reuses recycled rows,
 * parses the created timestamp as UTC and reformats it for display, and reports parse failures to
 * crashData.
 */
package com.obtarix.android.manager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.customers.NoteModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CustomerNotesListAdapter extends BaseAdapter {

  /**
   * Receives parse errors from getView. It is filled by injection during the constructor.
   */
  @Inject protected CrashData crashData;

  /**
   * Starts empty. init replaces it and may set it to null, which getCount reports as zero rows.
   */
  List<NoteModel> notesList = new ArrayList<>();

  private static final String TAG = CustomerNotesListAdapter.class.getSimpleName();

  public CustomerNotesListAdapter() {
    JavaUtils.inject(this);
  }

  /**
   * Keeps the caller's list itself rather than a copy, and sends no change notification to the
   * view.
   */
  public void init(List<NoteModel> notesList) {
    this.notesList = notesList;
  }

  @Override public int getCount() {
    if (notesList == null) {
      return 0;
    }
    return notesList.size();
  }

  @Override public Object getItem(int position) {
    return notesList.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final View view;
    // A new row is inflated only when there is no recycled view. attachToRoot is false because the
    // ListView adds the row itself.
    if (convertView == null) {
      LayoutInflater inflater =
          (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(R.layout.customer_note_row_item, parent, false);
    } else {
      view = convertView;
    }

    // Defaults to the current time, so a created value that fails to parse is shown as the present
    // moment rather than left blank.
    Date date = new Date();
    try {
      date = TimeUtils.dateFormatUtc.parse(notesList.get(position).getCreated());
    } catch (ParseException e) {
      crashData.e(TAG, e);
    }

    TextView note = (TextView) view.findViewById(R.id.noteText);
    note.setText(notesList.get(position).getNote());
    TextView dateText = (TextView) view.findViewById(R.id.dateText);
    dateText.setText(TimeUtils.displayDateFormat2.format(date));
    return view;
  }
}
