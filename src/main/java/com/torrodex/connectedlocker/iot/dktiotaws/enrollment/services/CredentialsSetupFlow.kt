/*
 * Exchanges a user's ID token for temporary AWS session credentials as a cold Flow that emits
 * exactly one BasicSessionCredentials on success. It reports CONFIGURING, then reads the token's
 * subject and stores it on the shared iotConfiguration as the identifier. It then reports
 * GETTING_CREDENTIALS and calls STS AssumeRoleWithWebIdentity with the role ARN and session name
 * from that same configuration. Any failure is logged and mapped to a ProvisioningError, passed to
 * onError, and rethrown, except cancellation, which is rethrown without calling onError.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.securitytoken.AWSSecurityTokenServiceClient
import com.amazonaws.services.securitytoken.model.AssumeRoleWithWebIdentityRequest
import com.amazonaws.services.securitytoken.model.ExpiredTokenException
import com.amazonaws.services.securitytoken.model.IDPCommunicationErrorException
import com.amazonaws.services.securitytoken.model.IDPRejectedClaimException
import com.amazonaws.services.securitytoken.model.InvalidIdentityTokenException
import com.amazonaws.services.securitytoken.model.MalformedPolicyDocumentException
import com.amazonaws.services.securitytoken.model.PackedPolicyTooLargeException
import com.amazonaws.services.securitytoken.model.RegionDisabledException
import com.auth0.android.jwt.DecodeException
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.coach.sportstrackingdata.enrollment2.RequestContextHolder
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/**
 * Try to get the IoT AWS credentials to use.
 */
internal fun EnrollmentService.CredentialsSetupFlow(
    onState: (ProvisioningStep) -> Unit,
    environment: EnrollmentService,
    idToken: String,
    onError: (ProvisioningError) -> Unit
): Flow<BasicSessionCredentials> = flow {
    // This is reported outside the try block, so an exception thrown by onState here is neither
    // logged nor mapped to a ProvisioningError.
    onState.invoke(ProvisioningStep.CONFIGURING)

    try {
        CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.ENROLLMENT),
            message = "Setup")

        // Inside this block, unqualified members such as iotConfiguration, claimProvisioner and
        // provisioningService resolve on environment.
        with(environment) {
            val iotConfiguration = iotConfiguration

            // Read subject name from claim.
            val jwtSubjectReader = claimProvisioner.value as JwtSubjectReader
            // A token that cannot be decoded ends in DECODE_USER_JWT_FAILURE below. If the claim
            // provisioner is not a JwtSubjectReader, the cast above fails with a
            // ClassCastException, which is reported as AWS_GENERAL.
            val subject = jwtSubjectReader.extractSubject(idToken)

            // Cache subject as mqtt client id / thingId
            iotConfiguration.identifier = subject

            //Exchanges a JSON Web Token (JWT) from an OpenID Connect (OIDC) identity provider (e.g. Cognito) for temporary, limited-privilege AWS credentials.
            onState.invoke(ProvisioningStep.GETTING_CREDENTIALS)
            // The STS client uses the credentials provider held by the provisioning service's
            // request context, which must therefore be a RequestContextHolder.
            val requestContextHolder = provisioningService.value as RequestContextHolder
            val credentialsProvider = requestContextHolder.credentialsProvider
            val stsClient = AWSSecurityTokenServiceClient(
                credentialsProvider,
                ClientConfiguration()
            )

            // The region must be set before the call below, because the client sends the request
            // to the STS endpoint of whatever region it holds at that point.
            stsClient.setRegion(iotConfiguration.region)

            val awsWebIdentityRequest = AssumeRoleWithWebIdentityRequest()
            with(awsWebIdentityRequest) {
                this.webIdentityToken = idToken
                this.roleArn = iotConfiguration.roleArn
                this.roleSessionName = iotConfiguration.roleSessionName
                // This sets the credential lifetime to 3600 seconds, so the emitted credentials
                // expire one hour after they are issued.
                this.durationSeconds = 3600
            }

            // This is a synchronous network call on the collector's coroutine. Failures reported
            // by the service arrive as the STS exception types that are mapped in the catch block.
            val awsWebIdentityResult = stsClient.assumeRoleWithWebIdentity(awsWebIdentityRequest)

            val sessionCredentials = awsWebIdentityResult.credentials

            //Create basic (minimal) session credentials from AWS credentials
            val basicSessionCreds = BasicSessionCredentials(sessionCredentials.getAccessKeyId(), sessionCredentials.getSecretAccessKey(), sessionCredentials.getSessionToken())

            // This is the only emission, so a collector receives one value and the flow then
            // completes.
            emit(basicSessionCreds)
        }


    } catch (e: Exception) {
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.ENROLLMENT),
            message = "ERROR - setup",
            throwable = e
        )

        // The order of the branches matters because the STS exception types extend
        // AmazonServiceException, which in turn extends AmazonClientException. For example, an
        // ExpiredTokenException matches its own branch before it can reach
        // AWS_WEB_IDENTITY_AMAZON_SERVICE. Cancellation is rethrown before onError is reached.
        val error = when (e) {
            is MalformedPolicyDocumentException -> ProvisioningError.AWS_WEB_IDENTITY_MALFORMED_POLICY_DOCUMENTATION
            is PackedPolicyTooLargeException -> ProvisioningError.AWS_WEB_IDENTITY_TOO_LARGE_PACKED_POLICY
            is IDPRejectedClaimException -> ProvisioningError.AWS_WEB_IDENTITY_IDP_REJECTED_CLAIM
            is IDPCommunicationErrorException -> ProvisioningError.AWS_WEB_IDENTITY_IDP_COMMUNICATION
            is InvalidIdentityTokenException -> ProvisioningError.AWS_WEB_IDENTITY_INVALID_IDENTITY
            is ExpiredTokenException -> ProvisioningError.AWS_WEB_IDENTITY_EXPIRED_TOKEN
            is RegionDisabledException -> ProvisioningError.AWS_WEB_IDENTITY_REGION
            is AmazonServiceException -> ProvisioningError.AWS_WEB_IDENTITY_AMAZON_SERVICE
            is AmazonClientException -> ProvisioningError.AWS_WEB_IDENTITY_AMAZON_CLIENT

            is DecodeException -> ProvisioningError.DECODE_USER_JWT_FAILURE

            //We can't suppress this Error
            is CancellationException -> throw e
            else -> ProvisioningError.AWS_GENERAL
        }

        // The caller receives both the mapped error code and the original exception, which is
        // rethrown next.
        onError.invoke(error)

        //Propagate exception
        throw e
    }
}
