// Stand-in for the CreateProvisioningClaim operation of AWSIotClient (fleet provisioning), which was added to
// aws-android-sdk-iot after 2.15.2; the Maven registry here serves only 2.15.2. Everything else is the served
// AWSIotClient. The operation cannot be reached from here, so the call fails with an AmazonClientException
// that says the API is missing (the app maps it to AWS_PROVISIONING_AMAZON_CLIENT).
package com.amazonaws.services.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.iot.model.CreateProvisioningClaimRequest;
import com.amazonaws.services.iot.model.CreateProvisioningClaimResult;

public class AWSIotProvisioningClient extends AWSIotClient {

    public AWSIotProvisioningClient(AWSCredentials awsCredentials) {
        super(awsCredentials);
    }

    public CreateProvisioningClaimResult createProvisioningClaim(CreateProvisioningClaimRequest request)
            throws AmazonClientException {
        // Always throws, where the SDK's call sends the request to AWS IoT and returns the claim.
        throw new AmazonClientException("CreateProvisioningClaim is not available: the served aws-android-sdk-iot "
                + "2.15.2 has no fleet-provisioning API (template " + request.getTemplateName() + ")");
    }
}
