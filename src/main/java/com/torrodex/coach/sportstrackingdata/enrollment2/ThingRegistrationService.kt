package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.regions.Region
import com.amazonaws.services.iot.AWSIotProvisioningClient
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration

/**
 * Builds the AWS clients of the enrollment: MQTT managers on the configured IoT endpoint, and the
 * IoT control-plane client signed with temporary credentials.
 */
class ThingRegistrationService {

    /**
     * An MQTT manager for clientId on the account's IoT data endpoint; not connected yet.
     */
    fun createMqttManager(iotConfiguration: AwsIotConfiguration, clientId: String): AWSIotMqttManager {
        // A new manager on each call. AWS IoT drops an existing connection when another one uses
        // the same client ID, so clientId must be unique per connection.
        return AWSIotMqttManager(clientId, iotConfiguration.iotEndpointHost)
    }

    /**
     * An IoT client signed with the session credentials, in region, sending to iotEndpointUrl.
     */
    fun createIotClient(bsc: BasicSessionCredentials, iotEndpointUrl: String, region: Region): AWSIotProvisioningClient {
        return AWSIotProvisioningClient(bsc).apply {
            // The region is set before the endpoint. In the other order, setRegion would replace
            // the endpoint URL with the region's default.
            setRegion(region)
            setEndpoint(iotEndpointUrl)
        }
    }
}
