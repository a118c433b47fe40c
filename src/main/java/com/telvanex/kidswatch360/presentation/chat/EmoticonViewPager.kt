/*
 * Supplies emoticon pages to a ViewPager, with eight emoticons on each page. Each page inflates
 * item_emoticons and binds its eight image views from one EmoticonViewPagerViewModel's strings.
 * Tapping one forwards that emoticon's string to the callback given at construction. A page view
 * is added to the container when created and removed when destroyed, and that view also serves as
 * the page's key object.
 */
package com.telvanex.kidswatch360.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.chat.adapter.setEmotion

class EmoticonViewPager(
    private val list: List<EmoticonViewPagerViewModel>,
    private val func: (String) -> Unit
) :
    PagerAdapter() {

    /**
     * A page view is its own key, so a view matches only the object that instantiateItem returned
     * for it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = list.size

    /**
     * Every page's inner list must hold at least eight strings, or this throws
     * IndexOutOfBoundsException. Index i of that list goes to imageEmoticon(i+1), so list[3] fills
     * imageEmoticon4 and is what its click sends.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        // attachToRoot is false because the view is added to the collection explicitly just before
        // it is returned.
        val layout = inflater.inflate(R.layout.item_emoticons, collection, false)
        layout.findViewById<ImageView>(R.id.imageEmoticon1).setEmotion(list[position].list[0])
        layout.findViewById<ImageView>(R.id.imageEmoticon1).setOnClickListener { func.invoke(list[position].list[0]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon2).setEmotion(list[position].list[1])
        layout.findViewById<ImageView>(R.id.imageEmoticon2).setOnClickListener { func.invoke(list[position].list[1]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon3).setEmotion(list[position].list[2])
        layout.findViewById<ImageView>(R.id.imageEmoticon3).setOnClickListener { func.invoke(list[position].list[2]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon4).setEmotion(list[position].list[3])
        layout.findViewById<ImageView>(R.id.imageEmoticon4).setOnClickListener { func.invoke(list[position].list[3]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon5).setEmotion(list[position].list[4])
        layout.findViewById<ImageView>(R.id.imageEmoticon5).setOnClickListener { func.invoke(list[position].list[4]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon6).setEmotion(list[position].list[5])
        layout.findViewById<ImageView>(R.id.imageEmoticon6).setOnClickListener { func.invoke(list[position].list[5]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon7).setEmotion(list[position].list[6])
        layout.findViewById<ImageView>(R.id.imageEmoticon7).setOnClickListener { func.invoke(list[position].list[6]) }
        layout.findViewById<ImageView>(R.id.imageEmoticon8).setEmotion(list[position].list[7])
        layout.findViewById<ImageView>(R.id.imageEmoticon8).setOnClickListener { func.invoke(list[position].list[7]) }

        collection.addView(layout)
        return layout
    }

    /**
     * Removes the same view that instantiateItem added, because that view was returned as the key
     * object.
     */
    override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) {
        parent.removeView(obj as View)
    }

}
