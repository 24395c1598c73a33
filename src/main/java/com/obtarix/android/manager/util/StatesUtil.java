/*
 * Loads US state names, Canadian province names and their codes from string array resources into
 * parallel lists, and maps a name to a code or back by their shared index. A country code of
 * exactly "US" selects the US lists, and any other value selects the Canadian ones. populateState
 * ties a TextView to a picker dialog of those names: picking one shows the name and passes the
 * matching code to an optional callback. The constructor reads context right after
 * JavaUtils.inject(this), so that call must already have set it.
 */
package com.obtarix.android.manager.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class StatesUtil {
  private static final String TAG = StatesUtil.class.getSimpleName();
  @Inject
  protected Context context;
  @Inject
  protected ManagerDialogs managerDialogs;

  /**
   * Each name array is parallel to its code array: the name at index i goes with the code at index
   * i, and every lookup below relies on this.
   */
  private String[] usStates, usCodes, caProvinces, caCodes;
  private List<String> usStatesList, usCodesList, caStatesList, caCodesList;

  public interface StateInputCb {
    void setStateCode(String stateCode);
  }

  public StatesUtil() {
    JavaUtils.inject(this);
    Resources res = context.getResources();
    usStates = res.getStringArray(R.array.us_states);
    usCodes = res.getStringArray(R.array.us_states_codes);
    // The copies are ArrayLists rather than fixed-size views over the arrays, so they can be
    // changed without touching the arrays.
    usStatesList = new ArrayList<>(Arrays.asList(usStates));
    usCodesList = new ArrayList<>(Arrays.asList(usCodes));

    caProvinces = res.getStringArray(R.array.ca_provinces);
    caCodes = res.getStringArray(R.array.ca_provinces_codes);
    caStatesList = new ArrayList<>(Arrays.asList(caProvinces));
    caCodesList = new ArrayList<>(Arrays.asList(caCodes));
  }

  /**
   * Builds a new list on each call with the US names first, then the Canadian ones, so index i
   * matches index i of getAllCodes.
   */
  public List<String> getAllStates() {
    List<String> allStates = new ArrayList<>(usStatesList);
    allStates.addAll(caStatesList);
    return allStates;
  }

  public List<String> getAllCodes() {
    List<String> allCodes = new ArrayList<>(usCodesList);
    allCodes.addAll(caCodesList);
    return allCodes;
  }
  /**
   * Returns the live internal list, not a copy; a null countryCode throws NullPointerException
   * here.
   */
  public List<String> getStates(String countryCode) {
    return countryCode.equals("US") ? usStatesList : caStatesList;
  }

  public List<String> getCodes(String countryCode) {
    return countryCode.equals("US") ? usCodesList : caCodesList;
  }

  /**
   * Looks up the name's index in the country's name list and returns the code at that index; for
   * example, the name at US index 4 gives the US code at index 4. Matching is exact and
   * case-sensitive, and a null or unknown name returns null.
   */
  public String getCodeFromState(String countryCode, String state) {
    if (state == null)
      return null;
    int index = getStates(countryCode).indexOf(state);
    if (index < 0)
      return null;
    return getCode(countryCode, index);
  }

  public String getStateFromCode(String countryCode, String code) {
    if (code == null)
      return null;
    int index = getCodes(countryCode).indexOf(code);
    if (index < 0)
      return null;
    return getState(countryCode, index);
  }

  private String getCode(String countryCode, int index) {
    return countryCode.equals("US") ? usCodesList.get(index) : caCodesList.get(index);
  }

  private String getState(String countryCode, int index) {
    return countryCode.equals("US") ? usStatesList.get(index) : caStatesList.get(index);
  }

  /**
   * These getters return the internal lists, so a caller who changes them also changes the results
   * of every lookup.
   */
  public List<String> getUsStatesList() {
    return usStatesList;
  }

  public List<String> getUsCodesList() {
    return usCodesList;
  }

  public List<String> getCaStatesList() {
    return caStatesList;
  }

  public List<String> getCaCodesList() {
    return caCodesList;
  }

  /**
   * The state is filled in at once only when the current code is non-empty and belongs to the
   * chosen country. The method returns that country's code list, and it replaces any click
   * listener that was already on etState.
   */
  public List<String> populateState(String stateCodeCurrent, String countryCode, TextView etState, StateInputCb stateInputCb) {
    final Resources res = context.getResources();
    final List<String> states = getStates(countryCode);
    final List<String> codes = getCodes(countryCode);
    if (JavaUtils.isNotEmpty(stateCodeCurrent) && codes.contains(stateCodeCurrent)) {
      setStateAndCodeInCb(stateInputCb, etState, stateCodeCurrent, getStateFromCode(countryCode, stateCodeCurrent));
    }
    final ArrayAdapter<String> statesAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_general, states);
    statesAdapter.setDropDownViewResource(R.layout.spinner_item_general);
    etState.setOnClickListener(v -> {
          // The title is chosen on each click from the countryCode captured when populateState was
          // called.
          final String title = countryCode.equals("US") ? res.getString(R.string.choose_state) : res.getString(R.string.choose_province);
          managerDialogs.createAlertDialogBuilder()
              .setTitle(title)
              .setAdapter(statesAdapter, (dialog, which) -> {
                // which is the position in the adapter, which is built over states, so
                // codes.get(which) is the matching code.
                setStateAndCodeInCb(stateInputCb, etState, codes.get(which), states.get(which));
                dialog.dismiss();
              })
              .show();
        }
    );
    return codes;
  }

  /**
   * The callback is optional, but the text is always set.
   */
  private void setStateAndCodeInCb(StateInputCb stateInputCb, TextView etState, String stateCode, String state) {
    if (stateInputCb != null) {
      stateInputCb.setStateCode(stateCode);
    }
    etState.setText(state);
  }

}
