// Stand-in for the AWS IoT CreateProvisioningClaimRequest model (fleet provisioning, added to aws-android-
// sdk-iot after 2.15.2; the Maven registry here serves only 2.15.2 and 2.2.x). A plain request model with the
// members the app uses.
package com.amazonaws.services.iot.model;

import com.amazonaws.AmazonWebServiceRequest;
import java.io.Serializable;

public class CreateProvisioningClaimRequest extends AmazonWebServiceRequest implements Serializable {
    /** The name of the provisioning template the claim certificate is made for. */
    private String templateName;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String toString() {
        return "{TemplateName: " + templateName + "}";
    }
}
