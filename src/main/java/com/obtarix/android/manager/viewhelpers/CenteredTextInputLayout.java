/*
 * A LinearLayout that, once attached, finds its first TextInputLayout child and moves it up and
 * down. The child sits lower, at yEmpty, while its edit text is empty and unfocused, and at its
 * laid-out position, yFilled, otherwise. Both positions are measured in a posted runnable after
 * layout. Focus and text changes then move the child again, and multiline inputs also change
 * padding and margins. The positioned listener is called once, after that first measurement.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.google.android.material.textfield.TextInputLayout;

public class CenteredTextInputLayout extends LinearLayout {
  private static final String TAG = CenteredTextInputLayout.class.getSimpleName();
  private Callbacks.Callback onPositionedListener;

  private TextInputLayout textInputLayout;
  private EditText editText;
  private float yFilled, yEmpty;
  /**
   * isWatcherSet makes sure listeners are added only once, even though onAttachedToWindow may run
   * on every reattach.
   */
  private boolean isMultiline, isWatcherSet;

  public CenteredTextInputLayout(Context context) {
    this(context, null);
  }
  public CenteredTextInputLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CenteredTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    addTextInputLayoutWatcher();
  }

  public void addOnPositionedListener(Callbacks.Callback onPositionedListener) {
    this.onPositionedListener = onPositionedListener;
  }

  private void addTextInputLayoutWatcher() {
    if (isWatcherSet)
      return;

    // If there is no TextInputLayout child or it has no edit text, the flag stays false, so the
    // next attach tries again.
    if (!initFields())
      return;

    isWatcherSet = true;
    checkMultiline();
    // Posting waits until layout has run, so getY and getHeight return real values instead of
    // zeros.
    post(this::saveInitialPosition);
    // This replaces any focus listener the edit text already had.
    editText.setOnFocusChangeListener((v, hasFocus) -> setPosition(hasFocus));
    editText.addTextChangedListener(textWatcherHelper);
  }

  private boolean initFields() {
    // scan for TextInputLayout child
    int n = this.getChildCount();
    View child;
    for (int i=0; i<n; i++) {
      child = this.getChildAt(i);
      // Only direct children are scanned, and the first TextInputLayout found is used.
      if (child != null && child instanceof TextInputLayout) {
        textInputLayout = (TextInputLayout) child;
        break;
      }
    }
    if (textInputLayout == null)
      return false;
    editText = textInputLayout.getEditText();
    return editText != null;
  }

  private void saveInitialPosition() {
    Log.i(TAG, String.format("saveInitialPosition::hint: %s, this: %s", textInputLayout.getHint(), this));
    float gap = getResources().getDimension(R.dimen.floating_edittext_gap);
    yFilled = textInputLayout.getY();
    // The two getHeight()/2 terms use integer division. Example: a height of 200, an edit text of
    // 60, a TextInputLayout of 100 and a gap of 10 give 100 + 30 - 100 - 5 = 25.
    yEmpty = getHeight() / 2 + editText.getHeight() / 2 - textInputLayout.getHeight() - gap / 2;
    setPosition(false);
    if (onPositionedListener != null) {
      onPositionedListener.done();
    }
  }

  private JavaUtils.TextWatcherHelper textWatcherHelper = new JavaUtils.TextWatcherHelper() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // For non-negative ints the XOR is greater than zero only when before and count differ.
      // Typing one character (0 vs 1) moves the layout, but replacing one character with one (1 vs
      // 1) does not.
      if ((before ^ count) > 0) {
        setPosition(false);
      }
    }
  };

  private void setPosition(boolean hasFocus) {
    // The decision uses the edit text's current focus and text length: either one puts the layout
    // at yFilled.
    if (editText.hasFocus() || editText.getText().length() > 0) {
      textInputLayout.setY(yFilled);
      if (isMultiline) {
        editText.setPadding(0, getDimen(R.dimen.floating_edittext_gap), 0, getDimen(R.dimen.floating_edittext_multiline_bottom_padding));
        // This assumes the parent gives this view MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.setMargins(lp.leftMargin, getResources().getDimensionPixelSize(R.dimen.floating_multiline_top_margin), lp.rightMargin, getResources().getDimensionPixelSize(R.dimen.floating_multiline_top_margin));
      }

    } else {
      textInputLayout.setY(yEmpty);
      if (isMultiline) {
        editText.setPadding(0, 0, 0, 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.setMargins(lp.leftMargin, 0, lp.rightMargin, 0);
      }
    }
  }

  private void checkMultiline() {
    int inputType = editText.getInputType();
    // This is a bit test: the multiline flag may be set together with other input type bits.
    isMultiline = (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    if (isMultiline) {
      setMinimumHeight(getDimen(R.dimen.main_text_height));
      getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
  }

  private int getDimen(int id) {
    return getResources().getDimensionPixelSize(id);
  }
}
