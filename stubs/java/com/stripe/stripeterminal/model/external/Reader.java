// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// a card reader found by discovery; its software version changes when an update is installed.
package com.stripe.stripeterminal.model.external;

public class Reader {
    private final String serialNumber;
    private String softwareVersion;

    public Reader(String serialNumber, String softwareVersion) {
        this.serialNumber = serialNumber;
        this.softwareVersion = softwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
