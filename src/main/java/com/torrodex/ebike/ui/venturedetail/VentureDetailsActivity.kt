/*
 * Hosts the venture details fragment in a container view. On first creation it reads the venture's
 * id, name, date and local flag from the intent and adds the fragment to the back stack.
 */
package com.torrodex.ebike.ui.venturedetail

import android.os.Bundle
import androidx.fragment.app.commit
import com.torrodex.coach.sportstrackingdata.databinding.VentureDetailsActivityBinding
import com.torrodex.coach.sportstrackingdata.ebikedetails.HiltActivity as BaseVentureDetailsActivity
import com.torrodex.coach.sportstrackingdata.ebikedetails.VentureDetailsFragment
import com.torrodex.ebike.R

class VentureDetailsActivity : BaseVentureDetailsActivity(){

    /**
     * The same view id is the target of add below.
     */
    override val containerId = R.id.ventures_FragmentContainerView

    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()

        // The fragment sits on the back stack, so super pops it first, then finish closes the
        // activity in the same press.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = VentureDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            initVentureDetail()
        }
    }

    private fun initVentureDetail() {
        // Without the id extra nothing is added and the container stays empty. With it, a missing
        // name or date makes requireNotNull throw.
        if (intent.hasExtra("ARGS_VENTURE_ID")) {
            val ventureId = requireNotNull(intent.getStringExtra("ARGS_VENTURE_ID"))
            val ventureName = requireNotNull(intent.getStringExtra("ARGS_VENTURE_NAME"))
            val ventureDate = requireNotNull(intent.getStringExtra("ARGS_VENTURE_DATE"))
            // An absent flag counts as not local.
            val isVentureLocal = intent.getBooleanExtra("ARGS_IS_VENTURE_LOCAL", false)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                addToBackStack(null)
                val ventureDetails =
                    VentureDetailsFragment.newInstance(
                        ventureId = ventureId,
                        ventureName = ventureName,
                        ventureDate = ventureDate,
                        isVentureLocal = isVentureLocal,
                    )
                // Runs only on a fresh onCreate; a recreated activity keeps the restored instance.
                add(R.id.ventures_FragmentContainerView, ventureDetails, null)
            }
        }
    }
}
