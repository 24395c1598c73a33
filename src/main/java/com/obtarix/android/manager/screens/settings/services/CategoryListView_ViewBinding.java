package com.obtarix.android.manager.screens.settings.services;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtarix.android.manager.R;

public class CategoryListView_ViewBinding implements Unbinder {
  private CategoryListView target;

  public CategoryListView_ViewBinding(CategoryListView target, View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
    target.categoryRadioGroup = Utils.findRequiredViewAsType(source, R.id.categoryRadioGroup, "field 'categoryRadioGroup'", RadioGroup.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    CategoryListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.categoryRadioGroup = null;
    target.edtInput = null;
  }
}
