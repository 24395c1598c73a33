/*
 * Manages a growing list of input rows inside a container view, where each row has a text field, a
 * radio button that marks it primary, a delete icon and a primary label, all inflated from
 * `resLayout`. The `rows` list and the container's children are changed together by `addRow` and
 * `removeRow`, and a shared text watcher keeps an empty row at the end. Checking any radio makes
 * that row primary and clears the rest through `onCheckedChanged`. `populateData` fills rows from
 * `RowData`, and `getDataModels` and `validateData` read the non-empty rows back, using the
 * callback's trim and validation rules.
 */
package com.obtarix.android.manager.viewhelpers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.customers.RowData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomRadioGroup implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = CustomRadioGroup.class.getSimpleName();
    /**
     * Result codes from `validateData`: 0 when all non-empty rows are valid, 1 when every row is
     * empty, 2 when a non-empty row fails validation.
     */
    private static final int VALIDATION_RESULT_ALL_OK = 0;
    public static final int VALIDATION_RESULT_NO_DATA = 1;
    public static final int VALIDATION_RESULT_INVALID_DATA = 2;

    /**
     * Supplies the inflater for new rows, and the trimming and validity rules that `validateData`
     * applies to each non-empty row.
     */
    public interface CustomRadioGroupCb {
        LayoutInflater getInflater();
        String trimData(String data);
        boolean isValidData(String data);
    }

    @Inject
    protected AppHelper appHelper;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected DisplayHelper displayHelper;
    @Inject
    protected ActivityHelper activityHelper;

    private CustomRadioGroupCb customRadioGroupCb;
    private ViewGroup containerLayout;
    private int resLayout;
    private boolean isEmail;
    /**
     * Rows in display order; `addRow` and `removeRow` keep this list in step with the container's
     * child views.
     */
    private List<Row> rows = new ArrayList<>();

    // Keeps one empty row at the end: adds a row when the last one is filled, drops it when the one above is cleared
    private JavaUtils.TextWatcherHelper textWatcherHelper = new JavaUtils.TextWatcherHelper() {
        @Override
        public void afterTextChanged(Editable editable) {
            String editable_data = editable.toString();
            int last = rows.size() - 1;
            // The row that was edited is found by comparing its `Editable` by identity; `last` is
            // taken once, before any row is added or removed.
            for (int i = 0; i < rows.size(); i++) {
                Row row = rows.get(i);
                if (row.txtData.getEditableText() == editable) {
                    if (i == last) {
                        if (JavaUtils.isNotEmpty(editable_data)) {
                            Log.i(TAG, "Adding row below: " + editable_data);
                            addRow(null);
                        }
                    } else if (i == last - 1 && JavaUtils.isEmpty(editable_data)) {
                        Row lastRow = rows.get(last);
                        if (JavaUtils.isEmpty(lastRow.txtData.getText().toString())) {
                            Log.i(TAG, "Removing row: ");
                            removeRow(lastRow);
                        }
                    }
                }
            }
        }
    };

    public CustomRadioGroup(int resLayout, ViewGroup container, boolean isEmail, CustomRadioGroupCb customRadioGroupCb) {
        // Injection runs before the first `addRow`, because `addData` reads
        // `baseUtils.noSpaceFilter` and the validation path needs `displayHelper` and
        // `activityHelper`.
        JavaUtils.inject(this);
        this.customRadioGroupCb = customRadioGroupCb;
        this.resLayout = resLayout;
        containerLayout = container;
        this.isEmail = isEmail;
        addRow(null);
    }

    private void setHint(TextInputEditText textInputEditText, String hint) {
        // The hint is set on the field's grandparent, which is expected to be the
        // `TextInputLayout`; any other parent makes this a no-op.
        ViewParent textInputLayout = textInputEditText.getParent().getParent();
        if (textInputLayout instanceof TextInputLayout) {
            ((TextInputLayout) textInputLayout).setHint(hint);
        }
    }

    /**
     * Builds one model per row with non-empty text, including the primary flag from its radio; the
     * text is not passed through `trimData` here.
     */
    public List<RowDataRequestModel> getDataModels() {
        List<RowDataRequestModel> rowDataRequestModels = new ArrayList<>();
        for (Row row : rows) {
            String data = row.txtData.getText().toString();
            if (JavaUtils.isNotEmpty(data))
                rowDataRequestModels.add(new RowDataRequestModel(data, row.btnRadio.isChecked()));
        }
        return rowDataRequestModels;
    }

    /**
     * Fills existing rows by index and appends new rows for the remaining items; a null or empty
     * list changes nothing. Setting text on an existing row fires the watcher already attached to
     * it, which can append an empty row that the next item then fills.
     */
    public void populateData(List<? extends RowData> rowDataList) {
        if (JavaUtils.isEmpty(rowDataList))
            return;
        for (int i = 0; i < rowDataList.size(); i++) {
            RowData rowData = rowDataList.get(i);
            Row row = i < rows.size() ? rows.get(i) : null;
            if (row != null)
                row.addData(rowData, isEmail);
            else
                addRow(rowData);
        }
    }

    /**
     * Each non-empty row is trimmed and checked in order. The first invalid row shows a toast with
     * the trimmed value and returns at once. If no row has text, the result is NO_DATA.
     */
    public int validateData() {
        boolean atLeastOne = false;
        for (Row row : rows) {
            String data = row.txtData.getText().toString();
            if (JavaUtils.isNotEmpty(data)) {
                data = customRadioGroupCb.trimData(data);
                boolean isValid = customRadioGroupCb.isValidData(data);
                if (!isValid) {
                    displayHelper.showToast(activityHelper.getActivity().getString(R.string.generic_validation_msg, data));
                    return VALIDATION_RESULT_INVALID_DATA;
                }
                atLeastOne = true;
            }
        }
        if (!atLeastOne)
            return VALIDATION_RESULT_NO_DATA;
        return VALIDATION_RESULT_ALL_OK;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a button becoming checked matters; the `setChecked(false)` calls made by
        // `initLayout` on the other rows come back here with false and are ignored.
        if (!b) return;
        for (Row row : rows) {
            boolean isThisOne_checked = row.btnRadio == compoundButton;
            row.initLayout(isThisOne_checked);
        }
    }

    @Override
    public void onClick(View view) {
        if (rows.size() <= 1)
            return;
        Row row = (Row) view.getTag();
        boolean rowContainsPrimary = row.btnRadio.isChecked();
        removeRow(row);
        if (rowContainsPrimary) {
            Row firstRow = rows.get(0);
            firstRow.btnRadio.setChecked(true);
        }
    }

    private void addRow(RowData rowData) {
        LayoutInflater inflater = customRadioGroupCb.getInflater();
        // The row is inflated without a parent and then appended to the container, so new rows
        // always appear at the end.
        Row row = new Row((ViewGroup) inflater.inflate(resLayout, null));
        if (!rows.contains(row)) {
            rows.add(row);
            row.btnRadio.setOnCheckedChangeListener(this);
            containerLayout.addView(row.rowLayout);
        }
        // `addData` applies the input type, hint, filter, text watcher and delete listener, and
        // sets the primary state.
        row.addData(rowData, isEmail);
    }

    private void removeRow(Row row) {
        if (rows.contains(row)) {
            rows.remove(row);
            // Detaching the listener stops a removed row's radio from changing the primary state
            // of the rows that remain.
            row.btnRadio.setOnCheckedChangeListener(null);
            containerLayout.removeView(row.rowLayout);
        }
    }

    /**
     * Output of `getDataModels`: the raw field text and whether that row's radio was checked.
     */
    public class RowDataRequestModel {
        public String data;
        public boolean primary;

        RowDataRequestModel(String data, boolean primary) {
            this.data = data;
            this.primary = primary;
        }
    }

    private class Row {
        ViewGroup rowLayout;
        TextInputEditText txtData;
        RadioButton btnRadio;
        ImageView imgDelete;
        TextView txtPrimary;

        Row(ViewGroup layout) {
            rowLayout = layout;
            txtData = rowLayout.findViewById(R.id.txtData);
            btnRadio = rowLayout.findViewById(R.id.btnRadio);
            imgDelete = rowLayout.findViewById(R.id.imgDelete);
            txtPrimary = rowLayout.findViewById(R.id.txtPrimary);
            // Tagging the delete icon with its row lets the shared `onClick` find which row to
            // remove.
            imgDelete.setTag(this);
        }

        void addData(RowData rowData, boolean isEmail) {
            Log.i(TAG, "addData");
            // A null `rowData` gives an empty, non-primary row.
            boolean isPrimary = false;
            if (rowData != null) {
                Log.i(TAG, "rowData: " + rowData);
                // The text is set before this call attaches the watcher, so filling a newly built
                // row does not itself append another row.
                txtData.setText(rowData.getData());
                isPrimary = rowData.isPrimary();
            }
            if (isEmail) {
                // Email rows use the email keyboard and the no-space filter; other rows get the
                // phone keyboard and no filter.
                txtData.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                setHint(txtData, containerLayout.getResources().getString(R.string.email));
                txtData.setFilters(new InputFilter[]{baseUtils.noSpaceFilter});
            } else {
                txtData.setInputType(InputType.TYPE_CLASS_PHONE);
                setHint(txtData, containerLayout.getResources().getString(R.string.phone));
            }
            txtData.addTextChangedListener(textWatcherHelper);
            imgDelete.setOnClickListener(CustomRadioGroup.this);
            initLayout(isPrimary);
        }

        void initLayout(boolean isPrimary) {
            // The primary row's delete icon is hidden (INVISIBLE keeps its space), so that row
            // cannot be deleted from its own icon.
            if (isPrimary) {
                imgDelete.setVisibility(View.INVISIBLE);
                txtPrimary.setVisibility(View.VISIBLE);
                btnRadio.setChecked(true);
            } else {
                imgDelete.setVisibility(View.VISIBLE);
                txtPrimary.setVisibility(View.INVISIBLE);
                btnRadio.setChecked(false);
            }
        }
    }
}
