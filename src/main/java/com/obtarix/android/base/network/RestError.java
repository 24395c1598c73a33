package com.obtarix.android.base.network;

import java.util.ArrayList;
import java.util.List;

/**
 * The error body the backend sends with a failed call: {"reasons":[{"code":..,"description":..}]}.
 */
public class RestError {

    protected List<ReasonModel> reasons;

    public List<ReasonModel> getReasons() {
        return reasons;
    }

    /**
     * The descriptions of all reasons, one a line; empty when there are none.
     */
    public String getUserErrorMsg() {
        List<String> descriptions = new ArrayList<>();
        if (reasons != null) {
            for (ReasonModel reason : reasons) {
                if (reason.getDescription() != null) descriptions.add(reason.getDescription());
            }
        }
        return String.join("\n", descriptions);
    }

    public static class ReasonModel {
        protected String code;
        protected String description;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }
}
