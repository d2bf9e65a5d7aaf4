/*
 * Binds a TagItem to a button that shows its name and acts as a toggle, keeping the button's
 * selected state in step with item.selected.
 */
package com.evroren.recradio.recycler.holder

import android.view.View
import android.widget.Button
import butterknife.BindView
import com.evroren.recradio.recycler.item.TagItem
import com.evroren.recradio2.R
import com.miderio.recycler.holder.BaseViewHolder

class TagHolder(itemView: View) : BaseViewHolder<TagItem>(itemView) {

    @BindView(R.id.button)
    lateinit var button: Button

    override fun setItem(item: TagItem) {
        super.setItem(item)

        button.text = item.data.name
        button.isSelected = item.selected
        button.setOnClickListener {
            // The flag is flipped before listener.click runs, so the listener sees the new state.
            val newSelected: Boolean = !item.selected
            item.selected = newSelected
            button.isSelected = newSelected

            item.listener.click(item)
        }
    }
}
