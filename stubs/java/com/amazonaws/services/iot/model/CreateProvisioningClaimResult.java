// Stand-in for the AWS IoT CreateProvisioningClaimResult model (fleet provisioning, added to aws-android-sdk-
// iot after 2.15.2; the Maven registry here serves only 2.15.2 and 2.2.x). A plain result model with the
// members the app uses; KeyPair is the served SDK's.
package com.amazonaws.services.iot.model;

import java.io.Serializable;

public class CreateProvisioningClaimResult implements Serializable {
    private String certificateId;
    private String certificatePem;
    private KeyPair keyPair;

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificatePem() {
        return certificatePem;
    }

    public void setCertificatePem(String certificatePem) {
        this.certificatePem = certificatePem;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public void setKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    @Override
    public String toString() {
        return "{CertificateId: " + certificateId + ", CertificatePem: " + certificatePem + ", KeyPair: " + keyPair + "}";
    }
}
