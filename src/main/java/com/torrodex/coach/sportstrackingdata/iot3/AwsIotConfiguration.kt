/*
 * Describes one AWS IoT setup: role, session and template names, an endpoint prefix and a region
 * name. From these it derives, at construction, the Region object, the endpoint host and the HTTPS
 * URL. The nested enum binds each environment to a fixed configuration and an integer key. Every
 * entry uses the four-argument constructor and so gets the default region. The identifier is
 * assigned separately after construction.
 */
package com.torrodex.coach.sportstrackingdata.iot3

import com.amazonaws.regions.Region

public data class AwsIotConfiguration(
    public val roleArn: String,
    public val roleSessionName: String,
    public val templateName: String,
    public val iotEndpointPrefix: String,
    public val regionName: String
) {

    /**
     * This is not a constructor parameter, so equals, hashCode, copy and toString ignore it.
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var identifier: String

    public val region: Region = Region.getRegion(regionName)

    /**
     * This must stay below region, because properties initialize in declaration order. With prefix
     * p and region eu-west-1, the host is p.iot.eu-west-1 followed by a dot and the region's
     * domain.
     */
    public val iotEndpointHost: String = "$iotEndpointPrefix.iot.${region.name}.${region.domain}"
    public val iotEndpointUrl: String = "https://$iotEndpointHost"

    /**
     * Sets regionName to eu-west-1.
     */
    public constructor(
        roleArn: String,
        roleSessionName: String,
        templateName: String,
        iotEndpointPrefix: String
    ) : this(
        roleArn,
        roleSessionName,
        templateName,
        iotEndpointPrefix,
        "eu-west-1"
    )

    /**
     * Lists only the five constructor values, leaving out identifier and the derived region and
     * endpoint fields.
     */
    override fun toString(): String =
        "DktIoTAWSConfiguration(roleArn=$roleArn, roleSessionName=$roleSessionName, templateName=$templateName, iotEndpointPrefix=$iotEndpointPrefix, regionName=$regionName)"

    /**
     * Keys do not follow declaration order: DEV is 0, PREPROD 1, PROD 2, INTEGRATION 3 and TEST 4.
     */
    public enum class IotEnvironment(
        public val config: AwsIotConfiguration,
        public val key: Int
    ) {

        DEV(
            AwsIotConfiguration(
                roleArn = "arn:aws:iam::YOUR_DEV_ACCOUNT_ID:role/YOUR_DEV_ROLE",
                roleSessionName = "YOUR_DEV_ROLE_SESSION_NAME",
                templateName = "YOUR_DEV_TEMPLATE_NAME",
                iotEndpointPrefix = "YOUR_DEV_IOT_ENDPOINT_PREFIX"
            ),
            0
        ),

        PROD(
            AwsIotConfiguration(
                roleArn = "arn:aws:iam::YOUR_PROD_ACCOUNT_ID:role/YOUR_PROD_ROLE",
                roleSessionName = "YOUR_PROD_ROLE_SESSION_NAME",
                templateName = "YOUR_PROD_TEMPLATE_NAME",
                iotEndpointPrefix = "YOUR_PROD_IOT_ENDPOINT_PREFIX"
            ),
            2
        ),

        PREPROD(
            AwsIotConfiguration(
                roleArn = "arn:aws:iam::YOUR_PREPROD_ACCOUNT_ID:role/YOUR_PREPROD_ROLE",
                roleSessionName = "YOUR_PREPROD_ROLE_SESSION_NAME",
                templateName = "YOUR_PREPROD_TEMPLATE_NAME",
                iotEndpointPrefix = "YOUR_PREPROD_IOT_ENDPOINT_PREFIX"
            ),
            1
        ),

        INTEGRATION(
            AwsIotConfiguration(
                roleArn = "arn:aws:iam::YOUR_INTEGRATION_ACCOUNT_ID:role/YOUR_INTEGRATION_ROLE",
                roleSessionName = "YOUR_INTEGRATION_ROLE_SESSION_NAME",
                templateName = "YOUR_INTEGRATION_TEMPLATE_NAME",
                iotEndpointPrefix = "YOUR_INTEGRATION_IOT_ENDPOINT_PREFIX"
            ),
            3
        ),

        TEST(
            AwsIotConfiguration(
                roleArn = "arn:aws:iam::YOUR_TEST_ACCOUNT_ID:role/YOUR_TEST_ROLE",
                roleSessionName = "YOUR_TEST_ROLE_SESSION_NAME",
                templateName = "YOUR_TEST_TEMPLATE_NAME",
                iotEndpointPrefix = "YOUR_TEST_IOT_ENDPOINT_PREFIX"
            ),
            4
        ),

    }

    public companion object

}
