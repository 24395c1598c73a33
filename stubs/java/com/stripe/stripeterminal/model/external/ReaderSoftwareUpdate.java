// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// a software update available for the connected reader.
package com.stripe.stripeterminal.model.external;

public class ReaderSoftwareUpdate {
    public enum UpdateTimeEstimate {
        LESS_THAN_ONE_MINUTE("Less than 1 minute"),
        ONE_TO_TWO_MINUTES("1-2 minutes"),
        TWO_TO_FIVE_MINUTES("2-5 minutes"),
        FIVE_TO_FIFTEEN_MINUTES("5-15 minutes");

        private final String description;

        UpdateTimeEstimate(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    private final String version;
    private final UpdateTimeEstimate timeEstimate;

    public ReaderSoftwareUpdate(String version, UpdateTimeEstimate timeEstimate) {
        this.version = version;
        this.timeEstimate = timeEstimate;
    }

    public String getVersion() {
        return version;
    }

    public UpdateTimeEstimate getTimeEstimate() {
        return timeEstimate;
    }
}
