/*
 * Shows a fixed list of hour counts from 1 to 12 and returns the tapped one to the calling screen.
 * onCreate attaches the presenter, sets up the toolbar and a divider, then fills listHours and
 * binds it to a RecyclerView through an AutoFlightModeAdapter. A row tap clears the earlier
 * selection, marks the tapped row, redraws the list and stores its value in flightModeHours. The
 * set-hour button returns that value with RESULT_OK and closes the screen.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.common.model.ItemListViewModel
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.adapter.AutoFlightModeAdapter
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import javax.inject.Inject

class AutoFlightModeActivity : BaseActivity(), AutoFlightModeView {

    @Inject
    lateinit var presenter: AutoFlightModePresenter

    private lateinit var listHours: List<ItemListViewModel>
    private lateinit var autoFlightModeAdapter: AutoFlightModeAdapter<ItemListViewModel>
    /**
     * Holds the value of the last tapped row. If the button is pressed before any row is tapped,
     * this empty string is what gets returned.
     */
    private var flightModeHours: String = ""
    private var itemDecoration: DividerItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setToolbarTitle(R.string.safetyZoneList_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(
            R.drawable.ic_back,
            R.color.mediumjunglegreen
        )

        itemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        itemDecoration?.setDrawable(
            (getDrawable(R.drawable.divider_margin_white_smoke))!!
        )

        initUI()
        setListeners()
        // setListHours must run before showHours, because listHours is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        setListHours()
        showHours(listHours)
    }

    private fun setListeners() {
        val button = findViewById<AppCompatButton>(R.id.buttonSetHour)
        button.setOnClickListener {
            val resultIntent = Intent()
            // The hours are sent back under the key flightModeHOurs, spelled exactly as shown, so
            // any reader of the result must use the same spelling.
            resultIntent.putExtra("flightModeHOurs", flightModeHours)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }


    private fun setListHours() {
        listHours = listOf(
            ItemListViewModel(value = "1", selected = false),
            ItemListViewModel(value = "2", selected = false),
            ItemListViewModel(value = "3", selected = false),
            ItemListViewModel(value = "4", selected = false),
            ItemListViewModel(value = "5", selected = false),
            ItemListViewModel(value = "6", selected = false),
            ItemListViewModel(value = "7", selected = false),
            ItemListViewModel(value = "8", selected = false),
            ItemListViewModel(value = "9", selected = false),
            ItemListViewModel(value = "10", selected = false),
            ItemListViewModel(value = "11", selected = false),
            ItemListViewModel(value = "12", selected = false)
        )
    }

    private fun showHours(list: List<ItemListViewModel>) {
        findViewById<RecyclerView>(R.id.recyclerHours).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        autoFlightModeAdapter =
            createHoursAdapter(list)
        findViewById<RecyclerView>(R.id.recyclerHours).adapter = autoFlightModeAdapter

        // itemDecoration is built in onCreate before this runs, so one divider is added for each
        // showHours call.
        itemDecoration?.let{
            findViewById<RecyclerView>(R.id.recyclerHours).addItemDecoration(
                it
            )
        }

    }

    private fun createHoursAdapter(list: List<ItemListViewModel>): AutoFlightModeAdapter<ItemListViewModel> {
        return object : AutoFlightModeAdapter<ItemListViewModel>(
            list,
            {
                /**
                 * Keeps at most one row selected by clearing the first selected item before
                 * toggling the tapped one. With 3 selected and 7 tapped, 3 ends false and 7 ends
                 * true. Tapping 7 again clears it first, so the toggle sets it back to true and it
                 * stays chosen.
                 */
                val selectedValue = listHours.find { it.selected }
                selectedValue?.selected = false
                it.selected = !it.selected
                /**
                 * Rebinds every row so both the old and the new check mark redraw.
                 */
                autoFlightModeAdapter.notifyDataSetChanged()
                flightModeHours = it.value

                val buttonSetHour = findViewById<AppCompatButton>(R.id.buttonSetHour)
                buttonSetHour.enableButton()
            }

        ) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return HolderFactory.create(view)
            }

            override fun getLayoutId(position: Int, obj: ItemListViewModel): Int {
                return R.layout.item_auto_flight_mode
            }
        }
    }

    private fun initUI() {

    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_auto_flight_mode
    }

    companion object {

        /**
         * Builds the launch intent with no extras; the chosen hours come back through setResult in
         * the button listener.
         */
        fun buildIntent(context: Context): Intent {
            val intent = Intent(context, AutoFlightModeActivity::class.java)

            return intent
        }
    }
}
