/*
 * Adapter for a spinner of ItemListViewModel entries. The closed spinner shows the value text.
 * Each dropdown row shows its value, with a check image visible only for entries flagged selected.
 * Count, item and id all come from the list passed in, so positions index straight into that list.
 */
package com.telvanex.kidswatch360.presentation.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.model.ItemListViewModel
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

class TelvanexSpinnerAdapter(context: Context,resource:Int,list:List<ItemListViewModel>):ArrayAdapter<ItemListViewModel>(context,resource,list){
    /**
     * Every override here reads this reference rather than the list that ArrayAdapter holds.
     */
    val  list:List<ItemListViewModel>
     init {
         this.list = list
     }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the spinner itself attaches the returned view to parent.
        val view = inflater.inflate(R.layout.view_telvanex_spinner, parent, false)

        val textSpinner = view.findViewById<TextView>(R.id.textSpinner)
        textSpinner.text = list[position].value

        return view

    }

    override fun getItem(position: Int): ItemListViewModel {
        return list[position]
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_spinner, parent, false)
        val textView = view.findViewById<TextView>(R.id.textItem)
        textView.text = list[position].value

        // Both branches set visibility explicitly. Selected rows show imageSelected, and in other
        // rows it is gone and takes no space.
        if(list[position].selected){
            val image = view.findViewById<ImageView>(R.id.imageSelected)
            image.makeVisible()
        }else {
            val image = view.findViewById<ImageView>(R.id.imageSelected)
            image.makeGone()
        }

        return view
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so an item's id changes when the list order changes.
        return position.toLong()
    }
}
