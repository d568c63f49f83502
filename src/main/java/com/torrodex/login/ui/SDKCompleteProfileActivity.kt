/*
 * Shows a profile completion form for last name, first name, birth date and gender, prefilled from
 * the logged-in identity and sent back as an IdentityPatchModel. onCreate inflates the binding,
 * applies the theme color and logo, starts collecting the view model's state flow and attaches
 * listeners, several of which receive this activity. Each emitted LoginState drives the screen:
 * Loading swaps the form for a progress bar, Logged fills the fields, LoggedOut starts
 * authorization, and Error maps the exception to a field error or a dialog. The birth date lives
 * in DateUtils.calendar, which the Logged branch writes, updateBirthDate renders and
 * validateAndSubmit reads. A successful submit returns RESULT_OK with the patch and finishes the
 * activity.
 */
package com.torrodex.login.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSdkUtils
import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSettings
import androidx.appcompat.app.AppCompatActivity
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.auth2.Identity2 as Identity
import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.coach.sportstrackingdata.layout.ProfileFormBinding
import com.torrodex.coach.sportstrackingdata.nl.LoginState
import com.torrodex.coach.sportstrackingdata.nl.LoginStateViewModel
import com.torrodex.coach.sportstrackingdata.profile2.BirthDateClickListener
import com.torrodex.coach.sportstrackingdata.profile2.CancelDialogListener
import com.torrodex.coach.sportstrackingdata.profile2.ConfirmDialogListener
import com.torrodex.coach.sportstrackingdata.profile2.DateSetListener
import com.torrodex.coach.sportstrackingdata.profile2.GenderCheckListener
import com.torrodex.coach.sportstrackingdata.profile2.SubmitClickListener
import com.torrodex.coach.sportstrackingdata.login.SdkCallbacks
import com.torrodex.coach.sportstrackingdata.serialization.DateUtils
import com.torrodex.coach.sportstrackingdata.telemetry.Telemetry
import com.torrodex.ebike.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class SDKCompleteProfileActivity : AppCompatActivity() {

    companion object {
        /**
         * With loading true, the form container is hidden and the progress bar shown; false does
         * the reverse. It sits in the companion, so it takes the activity explicitly and reaches
         * the private binding through it, which must already be initialized.
         */
        private fun setLoading(activity: SDKCompleteProfileActivity, loading: Boolean) {
            activity.binding.profileContainer.isGone = loading
            activity.binding.progressBar.isGone = loading.not()
        }
    }

    /**
     * Resolved lazily through Koin on first access, which here is the first state collection
     * started from onCreate.
     */
    private val viewModel by viewModel<LoginStateViewModel>()

    /**
     * Stays null until onCreate loads the string resource; the text listeners and
     * validateAndSubmit pass it to the error helpers.
     */
    private var requiredMessage: String? = null

    /**
     * Assigned as helper text wherever a name error is cleared and whenever updateBirthDate runs.
     */
    val helperText = ""

    /**
     * Built during construction, before onCreate, so the listener receives the activity before
     * binding has been assigned.
     */
    val datePickerListener = DateSetListener(this)

    /**
     * Reading it before onCreate assigns it throws, so every helper here that touches views
     * depends on onCreate having run.
     */
    private lateinit var binding: ProfileFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the LEGACY theme uses a color resource; any other theme leaves this null, so the
        // next line falls back to the fixed hex color.
        val colorReference = if (AiaSettings.vitaminTheme == SdkCallbacks.LEGACY) R.color.vtmn_blue400 else null
        val themeColor = colorReference?.let { ContextCompat.getColor(this, it) } ?: Color.parseColor("#3643ba")
        val logoDrawable =
            if (AiaSettings.vitaminTheme == SdkCallbacks.LEGACY) com.torrodex.ebike.R.drawable.sportstracker_logo else com.torrodex.ebike.R.drawable.img_decathlon_new
        // Passed with the theme color to GenderCheckListener.
        val hintColor = Color.parseColor("#687787")

        val localBinding = ProfileFormBinding.inflate(layoutInflater)
        // Must be assigned before loadMyObserver runs, because the collector writes to these
        // views.
        binding= localBinding

        setContentView(binding.root)

        // Loaded before any listener is attached, so the required-field messages are never null
        // once the user can type.
        requiredMessage = getString(R.string.completion_form_required_notempty)

        binding.brandLogo.setImageResource(logoDrawable)
        binding.validateButton.setBackgroundColor(themeColor)

        // loading login module state modifications
        loadMyObserver()


        // listeners beyond this line
        binding.birthDateValue.setOnClickListener(BirthDateClickListener(binding, this))
        // Reacts only while the field has focus: non-empty text clears the error, empty text shows
        // the required message. Text set while the field is unfocused, such as the prefill from a
        // Logged state, takes neither branch and leaves the error state as it was.
        binding.lastNameValue.doOnTextChanged { data: CharSequence?, _, _, _ ->
            if (binding.lastNameValue.hasFocus() && data != null && data.isNotEmpty()) {
                binding.lastNameLayout.isErrorEnabled = false
                binding.lastNameLayout.helperText = helperText
            } else {
                if (binding.lastNameValue.hasFocus())
                    showLastNameError(requiredMessage)
            }
        }
        // Same focus-gated rule as the last name field, applied to the first name.
        binding.firstNameValue.doOnTextChanged { data: CharSequence?, _, _, _ ->
            if (binding.firstNameValue.hasFocus() && data != null && data.isNotEmpty()) {
                binding.firstNameLayout.isErrorEnabled = false
                binding.firstNameLayout.helperText = helperText
            } else {
                if (binding.firstNameValue.hasFocus())
                    showFirstNameError(requiredMessage)
            }
        }
        // The gender listener receives the binding, the activity and both colors.
        binding.grpGender.setOnCheckedChangeListener(
            GenderCheckListener(
                binding,
                this,
                themeColor,
                hintColor
            )
        )
        binding.validateButton.setOnClickListener(
            SubmitClickListener(this)
        )

    }

    /**
     * Collection runs inside repeatOnLifecycle(CREATED), so it is active while the activity is at
     * least CREATED and is cancelled once it is destroyed; each emitted state is then dispatched
     * by its type.
     */
    private fun loadMyObserver() {
        val lifecycleScope = lifecycleScope
        lifecycleScope.launch {
            lifecycle. repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.stateFlow.collect {
                    if (it is LoginState.Logged) {
                        setLoading(this@SDKCompleteProfileActivity, false)
                        val myIdentity = it.identity

                        // first and last names affectations
                        binding.firstNameValue.setText(myIdentity.firstname)
                        binding.lastNameValue.setText(myIdentity.lastname)

                        val birthdate = myIdentity.birthdate

                        // An empty birth date skips both the calendar update and the field text,
                        // leaving the field empty so validation flags it.
                        if (birthdate.isNotEmpty()) {
                            // an unparsable birth date falls back to the current date
                            val theDate: Date? = try {
                                DateUtils.dateFormat.parse(birthdate)
                            } catch (e: ParseException) {
                                Date()
                            }
                            if (theDate != null) {
                                // The three parts are copied into the shared calendar, which
                                // updateBirthDate then formats and validateAndSubmit later
                                // submits.
                                val year = DateUtils.parseDatePart("yyyy", theDate)
                                val month = DateUtils.parseDatePart("MM", theDate)
                                val day = DateUtils.parseDatePart("dd", theDate)
                                val calendar1 = DateUtils.calendar
                                calendar1[Calendar.YEAR] = year
                                calendar1[Calendar.MONTH] = month
                                calendar1[Calendar.DAY_OF_MONTH] = day
                            }
                            // Called even when no date was set, in which case the field shows
                            // whatever the calendar already holds.
                            updateBirthDate()
                        }
                        // gender switches
                        when (myIdentity.gender) {
                            Identity.Gender.MALE -> binding.maleRadio.isChecked = true
                            Identity.Gender.FEMALE -> binding.femaleRadio.isChecked = true
                            else -> Unit
                        }

                    } else if (it is LoginState.LoggedOut) {

                        // A logged-out state starts authorization, passing an action that is given
                        // this activity.
                        viewModel.startAuthorization(
                            FinishActivityAction(this@SDKCompleteProfileActivity)
                        )

                    } else if (it is LoginState.Loading) {
                        setLoading(this@SDKCompleteProfileActivity, true)
                    } else if (it is LoginState.Error) {
                        // The spinner is hidden first so the form, with its error, is visible
                        // again.
                        setLoading(this@SDKCompleteProfileActivity, false)
                        val cause = it.error
                        when (cause) {
                            is CoachException.FamilyNameTooLongError -> {
                                showLastNameError(getString(R.string.completion_form_lastname_long))
                            }
                            is CoachException.FirstNameMaxLengthError -> {
                                showFirstNameError(getString(R.string.completion_form_firstname_error_long))
                            }
                            is CoachException.MinimalAgeNotMetError -> {
                                val minImportantAge = getString(R.string.completion_form_errors_birthdate)
                                binding.birthDateLayout.isErrorEnabled = true
                                binding.birthDateLayout.error = minImportantAge
                            }
                            else -> {
                                // Not cancelable, so the user must take either the retry or the
                                // cancel listener, each of which receives this activity.
                                AlertDialog.Builder(this@SDKCompleteProfileActivity)
                                    .setTitle(getString(R.string.completion_errors_title))
                                    .setMessage(getString(R.string.completion_errors_generic))
                                    .setCancelable(false)
                                    .setPositiveButton(
                                        getString(R.string.completion_form_retry),
                                        ConfirmDialogListener(this@SDKCompleteProfileActivity)
                                    )
                                    .setNegativeButton(
                                        getString(R.string.completion_form_cancel),
                                        CancelDialogListener(this@SDKCompleteProfileActivity)
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The canceled result is recorded after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * A null message still enables error mode on the layout.
     */
    fun showFirstNameError(message: String?) {
        binding.firstNameLayout.isErrorEnabled = true
        binding.firstNameLayout.error = message
    }

    fun showLastNameError(message: String?) {
        binding.lastNameLayout.isErrorEnabled = true
        binding.lastNameLayout.error = message
    }

    /**
     * Formats the shared calendar with the device's short date format and clears the helper text.
     */
    fun updateBirthDate() {
        binding.birthDateLayout.helperText = helperText
        binding.birthDateValue.setText(
            DateFormat.getDateFormat(baseContext).format(DateUtils.calendar.time)
        )
    }

    /**
     * Every field is checked without stopping early, so all missing fields show errors at once.
     * For example, an empty last name plus no gender selected marks both, leaves isValid false and
     * sends nothing.
     */
    fun validateAndSubmit() {
        var isValid = true
        // (Last Name)
        if (binding.lastNameValue.text.isNullOrEmpty()) {
            showLastNameError(requiredMessage)
            isValid = false
        }

        // (First Name)
        if (binding.firstNameValue.text.isNullOrEmpty()) {
            showFirstNameError(requiredMessage)
            isValid = false
        }


        // (Birth date)
        if (binding.birthDateValue.text.isNullOrEmpty()) {
            binding.birthDateLayout.isErrorEnabled = true
            binding.birthDateLayout.error = requiredMessage
            isValid = false
        }

        // (Gender)
        if (!binding.femaleRadio.isChecked && !binding.maleRadio.isChecked) {
            // Gender uses a separate text view for its message, not a layout error.
            binding.genderError.text = requiredMessage
            isValid = false
        }



        if (isValid) {
            val lastname = binding.lastNameValue.text.toString()
            val firstname = binding.firstNameValue.text.toString()
            // The submitted date comes from the calendar, not from parsing the field text; the
            // text only has to be non-empty.
            val calendar = DateUtils.calendar
            val birthdate = calendar.time
            // Validation above already requires one radio to be checked, so female wins whenever
            // it is checked.
            val identityGender = if (binding.femaleRadio.isChecked)
                Identity.Gender.FEMALE
            else
                if (binding.maleRadio.isChecked) Identity.Gender.MALE
                else Identity.Gender.UNSPECIFIED

            val identityPatch = IdentityPatchModel(
                birthdate = birthdate,
                gender = identityGender,
                firstname = firstname,
                lastname = lastname
            )
            // On success the patch is returned under the COMPLETE_PROFILE_UPDATED_VALUES key with
            // RESULT_OK, then the activity finishes.
            viewModel.startAction(
                identityPatchModel = identityPatch,
                callbackSuccess = {
                    val data = Intent().putExtra(
                        "COMPLETE_PROFILE_UPDATED_VALUES",
                        identityPatch
                    )
                    this.setResult(RESULT_OK, data)
                    finish()
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        AiaSdkUtils()
        // Screen telemetry is sent only while shouldSendLimitBySession is true; the same screen
        // name pairs this end with the start in onResume.
        if (AiaSettings.shouldSendLimitBySession) {
            Telemetry.instance.endScreen(emptyMap(), "COMPLETE_PROFILE")
        }
    }

    override fun onResume() {
        super.onResume()
        AiaSdkUtils()
        // Starts the screen that onPause ends, using the same name and empty attributes.
        if (AiaSettings.shouldSendLimitBySession) {
            Telemetry.instance.startScreen(
                "COMPLETE_PROFILE",
                "COMPLETE_PROFILE",
                emptyMap()
            )
        }
    }

}
