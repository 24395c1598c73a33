package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds SquareLocationsView's fields to the views of its layout and clears them again on unbind.
 */
public class SquareLocationsView_ViewBinding implements Unbinder {
  private SquareLocationsView target;

  public SquareLocationsView_ViewBinding(SquareLocationsView target, View source) {
    this.target = target;

    target.locationMapping = Utils.findRequiredViewAsType(source, R.id.locationMapping, "field 'locationMapping'", RecyclerView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareLocationsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationMapping = null;
    target.instruction = null;
  }
}
