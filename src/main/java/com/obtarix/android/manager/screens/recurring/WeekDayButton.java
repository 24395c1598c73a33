/*
 * Wraps one weekday toggle made of an ImageView and its TextView label. The boolean state chooses
 * between a filled purple circle with white text and an outlined circle with black text. Disabled
 * status lives only in the ImageView tag, which holds the day name with DISABLED_TAG appended.
 */
package com.obtarix.android.manager.screens.recurring;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtarix.android.manager.R;

public class WeekDayButton {

  // properties
  public static final String DISABLED_TAG = "-disabled";
  private boolean buttonState = false; // check or uncheck

  // views
  private TextView tv;
  private ImageView btn;

  WeekDayButton(View v, String tag, int btnId, int textId, View.OnClickListener listener) {
    tv = v.findViewById(textId);
    btn = v.findViewById(btnId);
    btn.setOnClickListener(listener);
    btn.setTag(tag);
  }

  void onClick() {
    buttonState = !buttonState;
    invalidate();
  }

  public boolean getState() {
    return buttonState;
  }

  void setState(boolean state) {
    buttonState = state;
    invalidate();
  }

  public boolean isEnabled() {
    return isEnabled(btn);
  }

  public static boolean isEnabled(ImageView iv) {
    String tag = iv.getTag().toString();
    return !tag.contains(DISABLED_TAG);
  }

  public void enable(boolean enable) {
    String tag = btn.getTag().toString();
    // An existing suffix is stripped first so that repeated calls cannot stack it. A tag X becomes
    // X-disabled when disabling and stays X when enabling, and a disabled day is drawn as
    // selected.
    if (tag.contains(DISABLED_TAG)) tag = tag.replace(DISABLED_TAG,"");
    if (!enable) tag += DISABLED_TAG;
    btn.setTag(tag);

    buttonState = !enable;
    invalidate();
  }

  private void invalidate() {
    if (buttonState) {
      btn.setImageResource(R.drawable.circle_purple);
      tv.setTextColor(Color.WHITE);

    } else {
      btn.setImageResource(R.drawable.circle_border_purple);
      tv.setTextColor(Color.BLACK);
    }
  }
}
