/*
 * Lists a device's safety zones and routes the user to create, edit or delete them. buildIntent
 * packs a SafetyZoneListBundle. onCreate attaches the injected presenter before unpacking that
 * bundle, and initUI then hands the zone list to the presenter. showSafetyZones and
 * showSafetyZonesEmpty are the SafetyZonesView callbacks that either fill the RecyclerView or show
 * the empty-state group. The add buttons open the detail screen in "new" mode, row taps open it in
 * "modify" mode, and swipes ask the presenter to delete by position. Detail results come back
 * through onActivityResult, which shows an alert and reloads the list.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.adapter.SafetyZoneAdapter
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneBundle
import com.telvanex.kidswatch360.presentation.utils.SwipeDeleteCallback
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import javax.inject.Inject

class SafetyZonesActivity : BaseActivity(), SafetyZonesView {

    @Inject
    lateinit var presenter: SafetyZonesPresenter

    /**
     * Set once in onCreate from the launching intent, and its device is reused for every
     * detail-screen request.
     */
    private lateinit var safetyZoneListBundle: SafetyZoneListBundle

    /**
     * Holds the last dialog built by showAlert, and stays null until create returns one.
     */
    private var dialog: AlertDialog? = null
    /**
     * Built once in onCreate so that showSafetyZones can remove and re-add the same instance.
     */
    private var itemDecoration: DividerItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.safetyZoneList_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarActionPrimaryImage(R.drawable.ic_add_white, R.color.mediumjunglegreen)

        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawable(R.drawable.divider_margin_white_smoke)!!)
        }

        // Attached before initUI, which makes the first presenter call.
        presenter.attachView(this)

        // Same precondition as InfoQrActivity: without the extra from buildIntent, the cast to the
        // non-null type throws.
        safetyZoneListBundle = intent.extras?.getSerializable(KEY_SAFETY_ZONES) as SafetyZoneListBundle

        initUI()
        setListeners()
    }

    /**
     * Lee el tipo de accion y la lista actualizada de Safety Zones devueltos como resultado
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with RESULT_OK and request code 1 are handled, so a cancelled detail screen
        // leaves the list as it was.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1) {

            data?.extras?.let { bundle ->
                if (bundle.getSerializable("type") != null) {

                    val typeAction = data.extras?.getSerializable("type") as String
                    // The result reuses the safetyZones key but carries a SafetyZoneList instead
                    // of the launch-time SafetyZoneListBundle. safetyZoneListBundle itself is not
                    // replaced.
                    val safetyZonesList = data.extras?.getSerializable(KEY_SAFETY_ZONES) as SafetyZoneList

                    presenter.showAlertSuccess(typeAction)

                    // Reloads from the returned list, not from the launch bundle.
                    presenter.getSafetyZones(safetyZonesList.safetyZones)
                }
            }
        }
    }

    /**
     * Sets a new layout manager and a new adapter on every call, so the whole list is replaced and
     * not diffed.
     */
    override fun showSafetyZones(safetyZones: List<SafetyZone>) {
        val context = this
        val recyclerSafetyZones = findViewById<RecyclerView>(R.id.recyclerSafetyZones)
        val groupEmptyList = findViewById<Group>(R.id.groupEmptyList)

        recyclerSafetyZones.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerSafetyZones.adapter = createSafetyZonesAdapter(safetyZones)

        // Removing before adding keeps exactly one divider decoration when this runs again after a
        // result.
        itemDecoration?.let {
            recyclerSafetyZones.removeItemDecoration(it)
            recyclerSafetyZones.addItemDecoration(it)
        }

        groupEmptyList.makeGone()
        recyclerSafetyZones.makeVisible()

        // Deletion goes by adapter position, so the presenter's list must keep the same order as
        // the items given to the adapter.
        val swipeHandler = object : SwipeDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                presenter.deleteSafetyZone(viewHolder.adapterPosition)
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerSafetyZones)
    }

    /**
     * Reverse of the visibility switch in showSafetyZones; the adapter is left untouched.
     */
    override fun showSafetyZonesEmpty() {
        findViewById<Group>(R.id.groupEmptyList).makeVisible()
        findViewById<RecyclerView>(R.id.recyclerSafetyZones).makeGone()
    }

    override fun showNewSafetyZoneAlertSuccess() {
        showAlert(R.string.alert_schoolModeSaved_title)
    }

    override fun showModifySafetyZoneAlertSuccess() {
        showAlert(R.string.alert_common_saved)
    }

    /**
     * The first display uses the zones that came with the launching intent.
     */
    private fun initUI() {
        presenter.getSafetyZones(safetyZoneListBundle.safetyZones)
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.imagePrimaryAction).setOnClickListener {
            // Creation sends "new" mode with a SafetyZone built from seven empty strings.
            navigator.navigateToSafetyZoneDetail(
                this,
                SafetyZoneBundle("new",
                    safetyZoneListBundle.device,
                    SafetyZone("", "", "", "", "", "", ""))
            )
        }

        // Does the same as the toolbar action, from the in-layout add button.
        findViewById<AppCompatButton>(R.id.buttonAddSafetyZone).setOnClickListener {
            navigator.navigateToSafetyZoneDetail(this,
                SafetyZoneBundle("new",
                    safetyZoneListBundle.device,
                    SafetyZone("", "", "", "", "", "", ""))
            )
        }
    }

    /**
     * A row tap sends "modify" mode with a new SafetyZone copied field by field from the tapped
     * item, so the detail screen never gets the adapter's own instance.
     */
    private fun createSafetyZonesAdapter(items: List<SafetyZone>) =
            object : SafetyZoneAdapter<SafetyZone>(items, { safetyZone ->
                navigator.navigateToSafetyZoneDetail(
                    this,
                    SafetyZoneBundle("modify",
                        safetyZoneListBundle.device,
                        SafetyZone(safetyZone.id, safetyZone.deviceId, safetyZone.latitude, safetyZone.longitude, safetyZone.radius, safetyZone.name, safetyZone.address))
                )
            }) {
                // Every row uses the same holder factory and the single item_safety_zone layout,
                // whatever the viewType or position.
                override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                    HolderFactory.create(view)

                override fun getLayoutId(position: Int, obj: SafetyZone): Int =
                        R.layout.item_safety_zone
            }

    /**
     * Takes a string resource id and shows a countdown dialog with the ok icon and that text. The
     * built dialog is stored in dialog, and if create returns null nothing is shown.
     */
    private fun showAlert(descriptionAlert: Int) {
        GenericDialogHelper(this).run {
            showCountdownDialog(
                getDrawable(R.drawable.ic_popup_ok),
                getString(descriptionAlert),
                ""
            )
            dialog = create()?.apply {
                show()
            }
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_safety_zones
    }

    companion object {
        private const val KEY_SAFETY_ZONES = "safetyZones"

        /**
         * Launching through here keeps the extra under KEY_SAFETY_ZONES, which is the key onCreate
         * reads.
         */
        fun buildIntent(context: Context, safetyZoneListBundle: SafetyZoneListBundle) =
            Intent(context, SafetyZonesActivity::class.java).apply {
                putExtra(KEY_SAFETY_ZONES, safetyZoneListBundle)
            }
    }
}
