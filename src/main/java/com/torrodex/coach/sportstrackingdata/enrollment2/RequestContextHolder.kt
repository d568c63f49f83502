package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider

/**
 * Credentials of the STS client that exchanges the user's JWT for temporary AWS credentials:
 * AssumeRoleWithWebIdentity is an unsigned call, so they are anonymous.
 */
class RequestContextHolder {
    /**
     * Anonymous credentials make the SDK send requests unsigned. They are built once per holder
     * and never change or expire.
     */
    val credentialsProvider: AWSCredentialsProvider = StaticCredentialsProvider(AnonymousAWSCredentials())
}
