/*
 * Shows a device's school modes in a list, opens the detail screen to add or modify one, and
 * switches a mode on or off from its row. The launching intent carries a SchoolModeListBundle. Its
 * list is passed to SchoolModePresenter, which calls back showSchoolModes or showSchoolModesEmpty.
 * A toggle goes through presenter.setState, and a result from the detail screen goes through
 * showAlertSuccess and then getSchoolModes. The presenter must be attached before the first list
 * reaches it, so onCreate attaches it before calling initUI.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.adapter.SchoolModeAdapter
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeBundle
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import kotlinx.android.synthetic.main.activity_school_modes.*
import javax.inject.Inject

class SchoolModeActivity : BaseActivity(), SchoolModeView {

    //region Class Variables
    companion object {
        /**
         * Extra key under which buildIntent stores the bundle and onCreate reads it back.
         */
        private const val KEY_SCHOOL_MODES = "schoolModes"
        fun buildIntent(context: Context, schoolModeListBundle: SchoolModeListBundle): Intent {
            val intent = Intent(context, SchoolModeActivity::class.java)
            intent.putExtra(KEY_SCHOOL_MODES, schoolModeListBundle)
            return intent
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_school_modes
    }

    @Inject
    lateinit var presenter: SchoolModePresenter

    private var itemDecoration: DividerItemDecoration? = null
    private var dialog: AlertDialog? = null

    /**
     * Set once in onCreate from the launching intent. Its deviceId goes into every new school
     * mode, and later results never update it.
     */
    private lateinit var schoolModeListBundle: SchoolModeListBundle

    //endregion

    //region LifeCycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.schoolModeList_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarActionPrimaryImage(R.drawable.ic_add_white, R.color.mediumjunglegreen)
        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration?.setDrawable(getDrawable(R.drawable.divider_white_smoke))
        // Attaching before initUI lets the presenter's view callbacks reach this activity when the
        // first list is sent.
        presenter.let {
            presenter.attachView(this)
        }
        // The intent must carry the bundle put in by buildIntent; without it, the non-null cast
        // throws.
        schoolModeListBundle = intent.extras?.getSerializable(KEY_SCHOOL_MODES) as SchoolModeListBundle
        setListeners()
        initUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1 is handled; any other result leaves the shown list
        // as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val type = data?.extras?.getSerializable("type")
            if (data != null && type != null) {
                val typeString = type as String
                // The result carries a SchoolModeList, not a SchoolModeListBundle, and only its
                // list is used. This local shadows the field, which keeps its original deviceId
                // and list.
                val schoolModeListBundle = data.extras?.getSerializable("schoolModes") as SchoolModeList
                presenter.showAlertSuccess(typeString)
                presenter.getSchoolModes(schoolModeListBundle.schoolModes)
            }
        }
    }

    //endregion

    //region Public methods

    override fun showSchoolModes(schoolModes: List<SchoolMode>) {
        // Each call installs a fresh layout manager and adapter, so the whole list is rebuilt from
        // the given modes.
        recyclerSchoolModes.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerSchoolModes.adapter = createSchoolModeAdapter(schoolModes)
        // Removing the divider before adding it keeps repeated calls from stacking a second one on
        // the list.
        itemDecoration?.let {
            recyclerSchoolModes.removeItemDecoration(it)
            recyclerSchoolModes.addItemDecoration (it)
        }
        groupEmptyList.makeGone()
        recyclerSchoolModes.makeVisible()
    }

    override fun showSchoolModesEmpty() {
        groupEmptyList.makeVisible()
        recyclerSchoolModes.makeGone()
    }

    override fun showNewSchoolModeAlertSuccess() {
        showAlert(R.string.alert_schoolModeSaved_description)
    }

    override fun showModifySchoolModeAlertSuccess() {
        showAlert(R.string.alert_schoolModeEdited_description)
    }

    //endregion

    //region Private Methods

    private fun initUI() {
        val list = schoolModeListBundle.schoolModes
        presenter.getSchoolModes(list)
    }

    private fun setListeners() {
        imagePrimaryAction.setOnClickListener {
            // The toolbar action and the empty-state button both open the detail screen in "new"
            // mode with a blank SchoolMode that carries only the device id. "new" is also the type
            // that showAlertSuccess checks.
            navigator.navigateToSchoolModeDetail(this, SchoolModeBundle("new",
                SchoolMode("",
                    schoolModeListBundle.deviceId, "", "", "", "")))
        }
        buttonAddSchoolMode.setOnClickListener {
            navigator.navigateToSchoolModeDetail(this, SchoolModeBundle("new",
                SchoolMode("",
                    schoolModeListBundle.deviceId, "", "", "", "")))
        }
    }

    private fun createSchoolModeAdapter(list: List<SchoolMode>): SchoolModeAdapter<SchoolMode> {
        // Tapping a row opens that mode in "modify" mode. The second callback sends the opposite
        // of its current state, as "0" or "1", through the presenter.
        return object :
            SchoolModeAdapter<SchoolMode>(list, { schoolMode ->
                navigator.navigateToSchoolModeDetail(this, SchoolModeBundle("modify", schoolMode))
            },
            { schoolMode ->
                // Toggle: an active mode is switched off, an inactive one on
                presenter.setState(schoolMode.deviceId, schoolMode.id,
                    if (schoolMode.state.isTrue()) "0" else "1")
            }) {

            // Every row uses the same layout, whatever its position.
            override fun getLayoutId(position: Int, obj: SchoolMode) = R.layout.item_school_mode
            override fun getViewHolder(view: View, viewType: Int) = HolderFactory.create(view)

        }
    }

    private fun showAlert(descriptionAlert: Int) {
        val alertDialogHelper = GenericDialogHelper(this)
        val alertOkIcon = getDrawable(R.drawable.ic_popup_ok)
        val alertTitle = getString(descriptionAlert)
        alertDialogHelper.showCountdownDialog(alertOkIcon, alertTitle, "")
        // Each alert replaces the stored reference to the previous dialog. The empty string gives
        // the dialog no message.
        dialog = alertDialogHelper.create()
        dialog?.show()
    }

    //endregion
}
