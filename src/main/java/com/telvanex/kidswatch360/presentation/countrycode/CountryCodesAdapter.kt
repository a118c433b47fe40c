/*
 * Binds country code models to list rows that show the name and the code, and forwards row taps to
 * a callback. The whole list can be swapped at once, after which every row is redrawn.
 */
package com.telvanex.kidswatch360.presentation.countrycode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.CountryCodeModel

class CountryCodesAdapter(
    private var countryCodeList: List<CountryCodeModel>,
    private val clickListener: (CountryCodeModel) -> Unit
): RecyclerView.Adapter<CountryCodesAdapter.PersonViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PersonViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_countrycode_list,
                parent, false)
        return PersonViewHolder(
            view
        )
    }

    override fun getItemCount() = countryCodeList.size

    fun updateCountryCodeList(countryCodeList: List<CountryCodeModel>) {
        this.countryCodeList = countryCodeList
        // A full refresh is used because a filtered list may differ in size, order or any
        // position.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: PersonViewHolder,
        position: Int
    ) {
        val countryCodeModel = countryCodeList[position]
        holder.bind(countryCodeModel, clickListener)
    }

    class PersonViewHolder(private val countryCodeView: View) :
        RecyclerView.ViewHolder(countryCodeView) {
        fun bind(
            countryCodeModel: CountryCodeModel,
            clickListener: (CountryCodeModel) -> Unit
        ) {
            // The views are looked up on every bind instead of being cached in the holder.
            countryCodeView.findViewById<AppCompatTextView>(R.id.nameTextView).text = countryCodeModel.name
            countryCodeView.findViewById<AppCompatTextView>(R.id.codeTextView).text = countryCodeModel.code
            // The listener is reset on each bind, so a recycled row reports its current model.
            countryCodeView.setOnClickListener { clickListener(countryCodeModel) }
        }
    }
}
