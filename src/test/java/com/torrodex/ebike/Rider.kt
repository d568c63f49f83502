package com.torrodex.ebike

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsActivity
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import com.torrodex.ebike.unsorted.activities.auth.AuthActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.login.ui.SDKCompleteProfileActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Bike

/** The user's part in a run from the start: what they see and tap, on the screens [system] shows. */
class Rider(private val system: AndroidSystem) {

    /**
     * Depth first, in child order: the first view that is shown and matches.
     */
    private fun find(root: View, match: (View) -> Boolean): View? =
        if (root.isShown && match(root)) root
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

    /** The view on the top screen that [match] picks, once it shows. */
    fun see(match: (View) -> Boolean): View {
        // Polls until the view shows on whatever screen is on top, then finds it again there.
        system.runUntil { system.top?.let { find(it.window.decorView, match) } != null }
        return find(system.top!!.window.decorView, match)!!
    }

    fun seeText(text: String) = see { (it as? TextView)?.text?.toString() == text }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are left out.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf(String::isNotBlank))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the top screen's name and the texts it shows, once it has settled (the examples' output). */
    fun printScreen() {
        system.runFor(1500)
        val top = system.top!!
        println("${top.javaClass.simpleName}: ${texts(top.window.decorView)}")
    }

    /** Waits for the view to show enabled, reads for a moment (buttons ignore a second tap within a second) and taps it. */
    fun tap(match: (View) -> Boolean) {
        // Waits until the view is enabled as well as shown, since a disabled view ignores the
        // click.
        system.runUntil { system.top?.let { find(it.window.decorView, match) }?.isEnabled == true }
        system.runFor(1100)
        // The match may be a label inside a clickable parent. This climbs to the first ancestor
        // with a click listener, or to a CompoundButton, which handles its own click. It fails if
        // there is none.
        generateSequence(find(system.top!!.window.decorView, match)) { it.parent as? View }
            .first { it.hasOnClickListeners() || it is CompoundButton }.performClick()
    }

    fun tap(id: Int) = tap { it.id == id }
    fun tap(text: String) = tap { (it as? TextView)?.text?.toString() == text }

    /** The Compose roots under [views], measured first as Compose's test rule does: nothing draws here, so a changed layout is measured before it is read. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun roots(views: List<View>): List<RootForTest> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { walk(group.getChildAt(it)) } }
        }
        views.forEach(::walk)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots
    }

    /** Their nodes, merged as the user (and accessibility) reads them. */
    private fun List<RootForTest>.nodes() = flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The Compose nodes of every window shown. */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal is hidden from the SDK. Its mViews field lists the root view of
        // every window added, dialogs included, so Compose in dialogs is found too.
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            .let { global -> global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*> }
        return roots(windows.filterIsInstance<View>().filter { it.isShown }).nodes()
    }

    /**
     * A node matches by its text, its editable text or its content description.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The Compose node that shows [text], once it shows (of the topmost window that shows it). */
    fun seeNode(text: String): SemanticsNode {
        system.runUntil { nodes().any { text in it.texts() } }
        // mViews is in the order windows were added, so the last match is in the topmost window.
        return nodes().last { text in it.texts() }
    }

    /** Waits until no Compose node shows [text]. */
    fun seeNoNode(text: String) = system.runUntil { nodes().none { text in it.texts() } }

    /** After a moment, taps the [n]th (from 0, top to bottom) Compose button without a label on the top screen. */
    fun tapIcon(n: Int) {
        system.runFor(1100)
        // Only the top activity's window is searched. A node with no text at all counts as
        // unlabelled, because all() holds on an empty list. Sorting by top and then left gives
        // reading order, and [n] throws if there are fewer buttons.
        roots(listOf(system.top!!.window.decorView)).nodes()
            .filter { SemanticsActions.OnClick in it.config && it.texts().all(String::isEmpty) }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))[n]
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the Compose text field on screen. */
    fun typeNode(text: String) {
        system.runUntil { nodes().any { SemanticsActions.SetText in it.config } }
        // The field in the topmost window that has one.
        nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** After a moment on the screen, taps the Compose node that shows [text] (or the clickable one it is part of). */
    fun tapNode(text: String) {
        system.runFor(1100)
        // Climbs from the text's node to the first clickable ancestor, and fails if there is none.
        generateSequence(seeNode(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** From the launcher as a new user: the sign-in intro, Sign in, the consent notice agreed, up to the profile form. */
    fun signIn(agree: Boolean = true) {
        system.launch()
        system.runUntil { system.top is AuthActivity }
        tap(R.id.actionButtonAuth)
        // The consent notice shows as a fragment under this tag.
        system.runUntil { notice() != null }
        // The notice's two buttons carry Boolean tags, so [agree] picks one of them.
        notice()!!.view!!.findViewWithTag<View>(agree).performClick()
        see { it.id == R.id.first_name_value && system.top is SDKCompleteProfileActivity }
    }

    private fun notice() = (system.top as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("io.didomi.dialog.CONSENT_NOTICE")

    /** Fills the profile form (a birth date, female) and sends it. */
    fun completeProfile(firstName: String, lastName: String) {
        val form = system.top!!
        form.findViewById<EditText>(R.id.first_name_value).setText(firstName)
        form.findViewById<EditText>(R.id.last_name_value).setText(lastName)
        // The birth date opens a DatePickerDialog, which is then the latest dialog.
        form.findViewById<TextView>(R.id.birth_date_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog counts months from 0, so this is 12 April 1990.
            updateDate(1990, 3, 12)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        // Runs the main looper so the picked date reaches the form before it is sent.
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<RadioButton>(R.id.female_radio_btn).isChecked = true
        form.findViewById<TextView>(R.id.validate_button).performClick()
    }

    /** From the pairing screen to the scan: the consents, the model picked from the list, and the tutorial's steps. */
    fun startScanning() {
        reachTutorialSecondStep()
        // The tutorial's next two steps share this button id, so it is tapped once for each step.
        tap(R.id.btnInstructionDeviceDone)
        tap(R.id.btnInstructionDeviceDone)
    }

    /** From the pairing screen through the consents and the model to the tutorial's step after the Bluetooth one. */
    fun reachTutorialSecondStep() {
        system.runUntil { system.top is PairingActivity }
        tap(R.id.consentsToggleOne)
        tap(R.id.consentsToggleTwo)
        tap(R.id.buttonRegisterConsents)
        tap(R.id.buttonSetupPairing)
        tap("E-ST 100")
        tap(R.id.btnPairingInstructionBleDone)
        // The permissions are granted; Bluetooth is off, so the app asks to turn it on.
        system.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The same button again, now that Bluetooth is on, moves to the next step.
        tap(R.id.btnPairingInstructionBleDone)
    }

    /** From the pairing screen to the dashboard with [bike] switched on near the phone. */
    fun pairBike(bike: Bike) {
        // Switched on before the scan starts, so the bike is advertising while the app scans.
        bike.switchOn()
        startScanning()
        pairFoundBike()
    }

    /** Picks the bike the scan found and goes on from the pairing result to the dashboard. */
    fun pairFoundBike() {
        // The scan result lists the found bike under this name.
        tap("My bike")
        tap(R.id.btnDeviceCompletion)
        system.runUntil { system.top is DashboardActivity }
    }

    /** The back button, after a moment on the screen: the system hands it to the activity (which may handle it itself). */
    fun back() {
        system.runFor(1100)
        @Suppress("DEPRECATION")
        system.top!!.onBackPressed()
    }

    /** From the dashboard: the centre button, the battery-optimisation exemption allowed, up to the live display. */
    fun startRide() {
        tap(R.id.fabCenter)
        system.runUntil { system.top is IgnoreBatteryOptimizationsActivity }
        tap(R.id.ignore_battery_optimizations_Button_allow)
        system.runUntil { system.top is LiveDisplayActivity }
    }
}
