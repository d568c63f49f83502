/*
 * Reads data from a bike over Bluetooth by pairing each query type from the inherited command
 * cache with a request mapper, bound to this reader and a device, and a response mapper that turns
 * the reply into a typed value. Live fast and slow sensor readings come back as Observables of
 * wrapped responses. getBikeData chains battery and bike queries plus two gattSdk reads in a fixed
 * order, each writing into one shared BikeData, and turns the filled object into the result under
 * a timeout. The read and observe methods at the end are aliases for the get methods.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.payload.CommandCache
import com.torrodex.coach.sportstrackingdata.devicedata.BatteryChargeMapper
import com.torrodex.coach.sportstrackingdata.devicedata.BatteryHealthMapper
import com.torrodex.coach.sportstrackingdata.devicedata.BatteryModelNameMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SensorCommandMapperA as ChargeCycleRequestMapper
import com.torrodex.coach.sportstrackingdata.devicedata.ChargeCyclesMapper
import com.torrodex.coach.sportstrackingdata.devicedata.FastSensorsMapper
import com.torrodex.coach.sportstrackingdata.devicedata.FirmwareHardwareRevisionMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SensorCommandMapperB as HealthRequestMapper
import com.torrodex.coach.sportstrackingdata.devicedata.LiveEventsSubscriber
import com.torrodex.coach.sportstrackingdata.devicedata.LiveSlowSensorsMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SensorCommandMapperC as MaxDurationRequestMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SensorCommandMapperD as ModelNameRequestMapper
import com.torrodex.coach.sportstrackingdata.devicedata.OdometerMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SessionMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SessionRequestMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SessionStatusMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SessionStopMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SessionSyncMapper
import com.torrodex.coach.sportstrackingdata.devicedata.SensorCommandMapperE as StateOfChargeRequestMapper
import com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollment
import com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollmentListener
import com.torrodex.coach.sportstrackingdata.bike2.SessionProvider
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.bluetooth.DeviceInfoClient
import com.torrodex.coach.sportstrackingdata.blebonding.MaxDurationMapper
import com.torrodex.coach.sportstrackingdata.blebonding.ResponseMapper
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import com.torrodex.coach.sportstrackingdata.bike6.BikeQueryType
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import com.torrodex.coach.sportstrackingdata.telemetry.BatteryProductionDateResponse
import com.torrodex.coach.sportstrackingdata.telemetry.LiveFastSensorsResponse
import com.torrodex.coach.sportstrackingdata.telemetry.LiveSlowSensorsResponse
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The transaction manager and command cache go to LiveEventsSubscriber, from which commands is
 * inherited; the third client is used only as gattSdk.
 */
internal class BikeDataReader(
  transactionManager: TransactionManagerImpl,
  cmdProvider: CommandCache,
  gattStdSdk: DeviceInfoClient
) : LiveEventsSubscriber(transactionManager, cmdProvider), BikeDataApi {

  /**
   * This assignment compiles only because DeviceInfoClient is a BluetoothDeviceRxApi;
   * getSerialNumber and getFirmwareRevision go through this field.
   */
  override val gattSdk: BluetoothDeviceRxApi = gattStdSdk
  /**
   * Two listeners, in this order: a BikeEnrollment bound to this reader, and the SessionProvider
   * object shared by every instance.
   */
  override val handlers: List<BikeEnrollmentListener> = listOf(BikeEnrollment(this), SessionProvider)

  override fun getLiveFastSensors(device: BluetoothDevice): Observable<FastSensorData> {
    // getCommand yields a Single, so flatMapObservable below turns the one command into a stream
    // of replies.
    val liveFastCommand = commands.getCommand(BikeQueryType.LIVE_FAST_SENSORS_RAW)
    // Bound to this reader and the target device; it is the function that flatMapObservable
    // applies to the command.
    val fastSensorsRequest = SessionStopMapper(this, device)
    val fastSensorCommand = liveFastCommand.flatMapObservable(fastSensorsRequest).map(FastSensorsMapper())
    // The as cast throws ClassCastException if FastSensorsMapper yields another type; inside map
    // that ends the stream with an error instead of skipping the item.
    val fastSensorData = fastSensorCommand.map { FastSensorData(it as LiveFastSensorsResponse) }

    return fastSensorData
  }

  /**
   * Same shape as getLiveFastSensors, but with the slow-sensor query, SessionSyncMapper and
   * LiveSlowSensorsMapper; a reply that is not a LiveSlowSensorsResponse fails the stream the same
   * way.
   */
  override fun getLiveSlowSensors(device: BluetoothDevice): Observable<SlowSensorData> {
    val liveSlowCommand = commands.getCommand(BikeQueryType.LIVE_SLOW_SENSORS_RAW)
    val slowSensorsRequest = SessionSyncMapper(this, device)
    val slowSensorCommand = liveSlowCommand.flatMapObservable(slowSensorsRequest).map(LiveSlowSensorsMapper())
    val slowSensorData = slowSensorCommand.map { SlowSensorData(it as LiveSlowSensorsResponse) }

    return slowSensorData
  }

  /**
   * Returns the Single from gattSdk.pairDevice unchanged; getBikeData uses it as its outermost
   * stage.
   */
  override fun getSerialNumber(device: BluetoothDevice): Single<String> {
    return gattSdk.pairDevice(device)
  }

  /**
   * Ten queries are nested in a fixed order: odometer, state of charge, health, maximal duration,
   * charge cycles, production date, model name, hardware revision, firmware revision, then serial
   * number. Each stage passes the one before it as first argument to g0.v.b together with a
   * combiner bound to the same bikeData, and the odometer stage is seeded with
   * Completable.complete(). BikeDataMapper then reads bikeData inside fromCallable, and the
   * timeout on the computation scheduler covers the whole chain: with timeoutSeconds 10, no result
   * within 10 s ends in a TimeoutException.
   */
  override fun getBikeData(device: BluetoothDevice, timeoutSeconds: Long): Single<BikeData> {
    // Made once per call, not per subscription, so every subscription of the returned Single
    // writes into this same instance through the combiners.
    val bikeData = BikeData(0)

    /* odometer */
    val odometerSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      Completable.complete(),
      commands.getCommand(BikeQueryType.GET_DRIVER_TOTAL_ODOMETER)
        .flatMap(SessionMapper(this, device))
        .map(OdometerMapper()),
      OdometerCombiner(bikeData)
    )

    /* state of charge */
    val stateOfChargeSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      odometerSingle,
      commands.getCommand(BikeQueryType.GET_BATTERY_STATE_OF_CHARGE)
        .flatMap(StateOfChargeRequestMapper(this, device))
        .map(BatteryChargeMapper()),
      StateOfChargeCombiner(bikeData)
    )

    /* health */
    val healthSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      stateOfChargeSingle,
      commands.getCommand(BikeQueryType.GET_BATTERY_HEALTH_STATE)
        .flatMap(HealthRequestMapper(this, device))
        .map(BatteryHealthMapper()),
      HealthCombiner(bikeData)
    )

    /* maximal duration */
    val maxDurationSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      healthSingle,
      commands.getCommand(BikeQueryType.GET_BATTERY_MAX_DURATION)
        .flatMap(MaxDurationRequestMapper(this, device))
        .map(MaxDurationMapper(1)),
      MaxDurationCombiner(bikeData)
    )

    /* charge cycle */
    val chargeCycleSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      maxDurationSingle,
      commands.getCommand(BikeQueryType.GET_BATTERY_CHARGE_CYCLE)
        .flatMap(ChargeCycleRequestMapper(this, device))
        .map(ChargeCyclesMapper()),
      ChargeCycleCombiner(bikeData)
    )

    /* production date */
    val productionDateSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      chargeCycleSingle,
      commands.getCommand(BikeQueryType.GET_BATTERY_PRODUCTION_DATE_RAW)
        .flatMap(SessionStatusMapper(this, device))
        .map(ResponseMapper(1)).cast(BatteryProductionDateResponse::class.java)
        .map(FirmwareCombiner()),
      ProductionDateCombiner(bikeData)
    )

    /* battery model name */
    val modelNameSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      productionDateSingle,
      commands.getCommand(BikeQueryType.GET_BATTERY_MODEL_NAME)
        .flatMap(ModelNameRequestMapper(this, device))
        .map(BatteryModelNameMapper()),
      ModelNameCombiner(bikeData)
    )

    /* bike data */
    val bikeDataSingle = com.torrodex.coach.sportstrackingdata.g0.v.b(
      com.torrodex.coach.sportstrackingdata.g0.v.b(
        com.torrodex.coach.sportstrackingdata.g0.v.b(
          modelNameSingle,
          commands.getCommand(BikeQueryType.GET_BATTERY_FIRMWARE_HARDWARE_REVISION_RAW)
            .flatMap(SessionRequestMapper(this, device))
            .map(FirmwareHardwareRevisionMapper()),
          HardwareRevisionCombiner(bikeData)
        ),
        getFirmwareRevision(device),
        FirmwareRevisionCombiner(bikeData)
      ),
      getSerialNumber(device),
      SerialNumberCombiner(bikeData)
    ).andThen(
      Single.fromCallable(
        BikeDataMapper(bikeData)
      )
    ).timeout(timeoutSeconds, TimeUnit.SECONDS, Schedulers.computation())

    // The production-date stage also casts the ResponseMapper output to
    // BatteryProductionDateResponse, so any other reply type ends the Single with
    // ClassCastException before FirmwareCombiner runs.
    return bikeDataSingle
  }

  /**
   * Returns the Single from gattSdk.disconnectDevice unchanged; getBikeData feeds it into the
   * stage just inside the serial-number one.
   */
  override fun getFirmwareRevision(device: BluetoothDevice): Single<String> {
    return gattSdk.disconnectDevice(device)
  }

  /**
   * Alias of getSerialNumber; the aliases below likewise add no behaviour of their own.
   */
  override fun readSerialNumber(device: BluetoothDevice): Single<String> = getSerialNumber(device)

  /**
   * The bike-data stream is the slow-sensor feed, not the one-shot getBikeData result.
   */
  override fun observeBikeData(device: BluetoothDevice): Observable<SlowSensorData> = getLiveSlowSensors(device)

  /**
   * The bike-state stream is the fast-sensor feed.
   */
  override fun observeBikeState(device: BluetoothDevice): Observable<FastSensorData> = getLiveFastSensors(device)

  /**
   * timeout is taken as seconds, since getBikeData applies it with TimeUnit.SECONDS.
   */
  override fun readWithTimeout(device: BluetoothDevice, timeout: Long): Single<BikeData> = getBikeData(device, timeout)

  /**
   * Goes through getFirmwareRevision, so it makes the same gattSdk call.
   */
  override fun readFirmwareVersion(device: BluetoothDevice): Single<String> = getFirmwareRevision(device)

}
