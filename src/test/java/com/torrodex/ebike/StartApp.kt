package com.torrodex.ebike

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would (README "Start"): Robolectric creates the manifest's application
 * class, then this launches the manifest's launcher activity, runs the main looper until the splash
 * screen has routed, prints the activity reached and the texts on its screen, and saves a
 * screenshot in target/start.png. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The outside world first: the replacement server, a browser to open its sign-in page, and
        // the bike, switched on near the phone.
        standin.ReplacementServer.start()
        AndroidSystem(app).prepareDevice()
        standin.Bike(app).switchOn()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class comes from the manifest's launch intent. setup() takes it through
        // create, start and resume.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        println("Launcher: ${activity.javaClass.name}")
        var next: Intent? = null
        // At most 50 rounds: about 5 s of real time and 10 s of looper time.
        for (step in 0 until 50) {
            // The splash reads the stores on background threads, which run in real time.
            Thread.sleep(100)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // nextStartedActivity consumes the intent. Until the splash starts something,
            // `continue` keeps polling.
            next = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        // When nothing started within the 50 rounds, the launcher itself is reported and drawn.
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        println("Reached: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing on a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view is skipped with all its children, even visible ones.
        view.visibility != View.VISIBLE -> emptyList()
        // Null and blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
