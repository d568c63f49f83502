/*
 * Handles clicks for two screens, chosen by type. Type 0 casts target to SupportActivity and opens
 * a Zendesk support request carrying custom fields for device, network, battery, timing and
 * retries. Any other type casts target to VentureStatsFragment and makes its map layer type view
 * visible. For type 0, timing and retry figures come from the SUPPORT_PREFERENCES shared
 * preferences, and the first-reading duration is stored there on the first click only. The
 * anonymous identity is set before Support is initialised, and the fields are logged before they
 * go to RequestActivity. Target must match type, or the cast throws on click.
 */
package com.torrodex.coach.sportstrackingdata.support2

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import android.view.View
import com.torrodex.coach.sportstrackingdata.customfield.toCustomField
import com.torrodex.coach.sportstrackingdata.fragmentbase.VentureStatsFragment
import com.torrodex.coach.sportstrackingdata.instructions.BooleanCustomField
import com.torrodex.coach.sportstrackingdata.instructions.StringCustomField as CustomField2
import com.torrodex.coach.sportstrackingdata.instructions.IntCustomField
import com.torrodex.coach.sportstrackingdata.instructions.ZendeskConfiguration
import com.torrodex.connectedlocker.pairing.ui.support.SupportActivity
import java.util.Locale
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.request.RequestActivity

class SupportClickHandler(
  @JvmField val target: Any?,
  @JvmField val type: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        val activity = target as SupportActivity
        with(activity) {
          // This is the stored first-reading duration in ms. A value of 0 means none is stored
          // yet, and that decides below whether this click stores one.
          val firstTimeDurationTime =
            getSharedPreferences(
              "SUPPORT_PREFERENCES",
              Context.MODE_PRIVATE
            )
              .getLong("FIRST_TIME_DURATION", 0L)
          // This defaults to 1 and is only the divisor for TIME_SPENT below; userRetryCount reads
          // the same key with default 0 for reporting.
          val retryCount =
            getSharedPreferences(
              "SUPPORT_PREFERENCES",
              Context.MODE_PRIVATE
            )
              .getInt("RETRY_COUNT", 1)

          // These are the ms elapsed since the activity's startTime; e.g. startTime 10_000 and now
          // 25_000 give 15_000.
          val firstTimeDuration = System.currentTimeMillis() - startTime
          // The value is written only when nothing is stored, so later clicks keep reporting the
          // first duration; apply writes asynchronously.
          if (firstTimeDurationTime == 0L) {
            getSharedPreferences(
              "SUPPORT_PREFERENCES",
              Context.MODE_PRIVATE
            )
              .edit().putLong(
                "FIRST_TIME_DURATION",
                firstTimeDuration
              ).apply()
          }

          // Email and name are null when fragmentContract is null.
          AnonymousIdentity.Builder()
            .withEmailIdentifier(fragmentContract?.email)
            .withNameIdentifier(fragmentContract?.userName)
            .build().let {
              Zendesk.INSTANCE.setIdentity(it)
            }

          Support.INSTANCE.init(Zendesk.INSTANCE)

          // This reads the same RETRY_COUNT key, but with default 0, so the report shows 0 when
          // nothing is stored.
          val userRetryCount =
            getSharedPreferences(
              "SUPPORT_PREFERENCES",
              Context.MODE_PRIVATE
            ).getInt("RETRY_COUNT", 0)

          // Long division gives the average; e.g. TIME_SPENT 45_000 over retryCount 3 gives 15_000
          // ms, reported below as 15 seconds.
          val averageUserTime =
            getSharedPreferences(
              "SUPPORT_PREFERENCES",
              Context.MODE_PRIVATE
            )
              .getLong("TIME_SPENT", 0L) /
              retryCount

          // The adapter is null on devices without Bluetooth, which the bluetooth field turns into
          // false.
          val bleAdapter =
            (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

          // Battery percent is level*100/scale, e.g. 45*100/50 = 90, and it is 0 when no battery
          // broadcast is returned. Durations are reported in whole seconds. Missing
          // fragmentContract values become empty strings or 0.
          val zendeskConfiguration = ZendeskConfiguration(
            appPackage = CustomField2(16093713185937L, packageName),
            appVersion = CustomField2(
              360000764377L,
              fragmentContract?.appVersion ?: ""
            ),
            clVersion = CustomField2(
              16027919213969L,
              packageManager.getPackageInfo(packageName, 0).versionName
            ),
            discoveredDevices = IntCustomField(
              16028207456145L,
              fragmentContract?.discoveredDevices ?: 0
            ),
            networkType = CustomField2(
              16028228929681L,
              if ((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
                  // No active network or no capabilities gives null, which falls to CELLULAR; only
                  // Wi-Fi transport yields WIFI.
                  when (it.getNetworkCapabilities(it.activeNetwork)?.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                  )) {
                    true -> "WIFI"
                    else -> "CELLULAR"
                  }
                } != "WIFI"
              ) "CELLULAR" else "WIFI"
            ),
            bluetooth = BooleanCustomField(bleAdapter?.isEnabled ?: false),
            batteryLevel = IntCustomField(
              16028385167761L,
              registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { batteryIntent ->
                (batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100) / batteryIntent.getIntExtra(
                  BatteryManager.EXTRA_SCALE,
                  -1
                ).toFloat()
              }?.toInt() ?: 0
            ),
            firstReadingDuration = IntCustomField(
              16113293967121L,
              ((if (firstTimeDurationTime == 0L) firstTimeDuration else firstTimeDurationTime) / 1000).toInt()
            ),
            averageReadingDuration = IntCustomField(
              16028474833297L,
              (averageUserTime / 1000).toInt()
            ),
            userRetryCount = IntCustomField(
              16028473274769L,
              userRetryCount
            ),
            scanTimeout = IntCustomField(
              16028584613521L,
              fragmentContract?.scanTimeOut ?: 0
            ),
            memberId = CustomField2(
              360000745978L,
              fragmentContract?.memberId ?: ""
            ),
            modelId = CustomField2(
              11886717142801L,
              fragmentContract?.modelId ?: ""
            ),
            androidVersion = CustomField2(
              360000740698L,
              "android_${Build.VERSION.RELEASE}"
            )
          )

          // This fixes the order in which fields are sent, which differs from the constructor
          // order: modelId and memberId come before networkType.
          fun ZendeskConfiguration.toCustomFields(): MutableList<CustomField> {
            return mutableListOf(
              appPackage.toCustomField(),
              appVersion.toCustomField(),
              clVersion.toCustomField(),
              modelId.toCustomField(),
              memberId.toCustomField(),
              networkType.toCustomField(),
              discoveredDevices.toCustomField(),
              bluetooth.toCustomField(),
              batteryLevel.toCustomField(),
              firstReadingDuration.toCustomField(),
              averageReadingDuration.toCustomField(),
              this.userRetryCount.toCustomField(),
              scanTimeout.toCustomField(),
              androidVersion.toCustomField()
            )
          }

          val customFields = zendeskConfiguration.toCustomFields()

          // map serves only to log each field's id and value under tag CF; its result list is
          // discarded.
          customFields.map {
            Log.d("CF", "${it.id} ${it.valueObject}")
          }

          // Tags hold the default locale string and add fragmentContract.tag only when it is
          // non-null; show launches the request screen from this activity.
          RequestActivity.builder()
            .withRequestSubject("CL_BLE_DISCOVERY")
            .withTags(
              listOfNotNull(
                Locale.getDefault().toString(),
                fragmentContract?.tag
              )
            )
            .withCustomFields(customFields)
            .show(this)
        }
      }
      else -> {
        (target as VentureStatsFragment).binding.ventureStatsMapLayerSelectionViewLayersType.visibility = View.VISIBLE
      }
    }
  }
}
