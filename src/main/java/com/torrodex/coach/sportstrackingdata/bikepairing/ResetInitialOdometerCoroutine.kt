package com.torrodex.coach.sportstrackingdata.bikepairing

/**
 * Resets the initial odometer of a venture.
 */
public class ResetInitialOdometerCoroutine(
    private val repository: VentureRepositoryImpl,
    private val ventureId: Long
) {
    public suspend operator fun invoke() {
        // Passing null clears the stored odometer value rather than setting it to zero.
        repository.ventureDao.updateVentureInitialOdometer(ventureId, null)
    }
}
