/*
 * Checks VentureRepositoryImpl against a real Room database held in memory. A ride created by name
 * starts RUNNING and is listed among the ride ids. Once it is updated to FINISHED, it leaves that
 * list but can still be read by id with its name. Robolectric supplies the Application context
 * that Room and PreferenceStore need.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.data.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A local ride kept in the app's Room database, as the live display records it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VentureRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty in-memory
     * database, and close releases it afterwards.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = VentureRepositoryImpl(database.ventureDao(), PreferenceStore(context))

    @After
    fun close() = database.close()

    @Test
    fun `a started ride runs until it is finished`() = runBlocking {
        val id = repository.fetchVentureId("Morning ride")
        assertEquals(listOf(id), repository.getVentureIds())
        assertEquals(ActivityState.RUNNING, repository.observeVentureState(id).first())

        repository.updateVentureState(id, ActivityState.FINISHED)

        assertEquals(ActivityState.FINISHED, repository.observeVentureState(id).first())
        assertEquals(emptyList<Long>(), repository.getVentureIds())
        assertEquals("Morning ride", repository.getVentureById(id)!!.name)
    }
}
