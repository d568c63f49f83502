/*
 * Parses an inline GPX document with Jackson's XmlMapper into GpxDto and checks the tour that
 * toTourDto builds from it: the points of all segments in order, the length in km with two
 * decimals, the climb, and the elevation chart's cumulative distances.
 */
package com.torrodex.coach.sportstrackingdata.tours2

import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.torrodex.ride.data.tours.GpxDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tour a GPX file gives, read as the tour detail reads it (tourdetail.LoadGpxLambda). */
@RunWith(RobolectricTestRunner::class)
class TourGeoTest {

    /**
     * With default wrappers off, repeated elements such as trkseg and trkpt are read as plain
     * lists, as GPX writes them.
     */
    private fun read(gpx: String) = XmlMapper(JacksonXmlModule().apply { setDefaultUseWrapper(false) }).readValue(gpx, GpxDto::class.java)

    @Test
    fun `a track's points, across its segments, give its length, its climb and the elevation chart`() {
        // North along a meridian, a point every 0.001° (111.2 m), at 20, 35, 30 and 50 m.
        val tour = read("""<gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Loop</name>
            <trkseg><trkpt lat="50.000" lon="3.0"><ele>20</ele></trkpt><trkpt lat="50.001" lon="3.0"><ele>35</ele></trkpt></trkseg>
            <trkseg><trkpt lat="50.002" lon="3.0"><ele>30</ele><time>2026-12-13T10:00:00Z</time></trkpt><trkpt lat="50.003" lon="3.0"><ele>50</ele></trkpt></trkseg>
            </trk></gpx>""").toTourDto()
        assertEquals(listOf(50.0, 50.001, 50.002, 50.003), tour.points.map { it.lat })
        // Three steps of about 111.2 m give 333.6 m, shown as 0.33. The climb counts only rises,
        // 15 and then 20 m, and skips the 5 m drop between the segments, which gives 35.
        assertEquals("0.33", tour.distance)
        assertEquals("35.00", tour.elevation)
        assertEquals(listOf(0.0, 0.111, 0.222, 0.334), tour.altitudeDataChart!!.map { Math.round(it.distance * 1000) / 1000.0 })
    }
}
