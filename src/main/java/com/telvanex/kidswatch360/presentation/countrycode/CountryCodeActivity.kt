/*
 * Lists country codes in a searchable list and returns the tapped one to the caller. On creation
 * the activity attaches to the injected presenter and asks it to load the codes. The presenter's
 * success callback builds the adapter, the divider and the search listener, so the search box has
 * no listener before data arrives. Each query change or submit replaces the adapter's items with
 * the presenter's filtered list. A tap puts the chosen model in the result extras under the
 * companion key and finishes with an OK result.
 */
package com.telvanex.kidswatch360.presentation.countrycode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import kotlinx.android.synthetic.main.activity_country_code.*
import java.io.Serializable
import javax.inject.Inject

class CountryCodeActivity: BaseActivity(), CountryCodeView {

    companion object {
        /**
         * Extra key under which the selected model is returned in the result intent.
         */
        const val countryCodeBundle = "countryCodeBundle"
        fun buildIntent(context: Context): Intent {
            return Intent(context, CountryCodeActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: CountryCodePresenter

    private lateinit var adapter: CountryCodesAdapter

    override fun getActivityLayout() = R.layout.activity_country_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.mediumjunglegreen)
        setToolbarTitle(R.string.countryPrefixes_title, R.color.mediumjunglegreen)
        // Attaching first gives the presenter a view to call showLoading on during the load.
        presenter.attachView(this)
        presenter.getCountryCodes()
    }

    override fun getContryCodesSuccess(countryCodesList: List<CountryCodeModel>) {
        adapter = CountryCodesAdapter(countryCodesList, this::countryCodeSelected)
        countryCodesRecyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.recycler_divider)!!)
        countryCodesRecyclerView.addItemDecoration(dividerItemDecoration)
        countryCodesRecyclerView.adapter = adapter
        setUpUI()
    }

    private fun setUpUI() {
        countryCodesSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                adapter.updateCountryCodeList(presenter.filterCountryCodes(query))
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.updateCountryCodeList(presenter.filterCountryCodes(query))
                return true
            }
        })
    }

    private fun countryCodeSelected(countryCode: CountryCodeModel){
        val returnIntent = Intent()
        // The cast picks the Serializable putExtra overload, and it fails at runtime if the model
        // is not serializable.
        returnIntent.putExtra(countryCodeBundle, countryCode as Serializable)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
