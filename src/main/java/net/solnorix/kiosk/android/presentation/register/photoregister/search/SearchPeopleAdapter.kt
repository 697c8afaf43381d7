/*
 * Binds a list of registered people to a RecyclerView, one row per person showing the full name
 * and a check mark for registered people. The adapter keeps the list it is given. setData replaces
 * that list's contents and redraws every row. A row tap looks up the person at the holder's
 * current position and passes that person to onItemClickListener.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solnorix.kiosk.android.common.extension.hide
import net.solnorix.kiosk.android.common.extension.show
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson
import net.solnorix.kiosk.databinding.ItemSimplePersonDataBinding

/**
 * The given list is kept and changed in place by setData, so any caller holding the same list sees
 * it change.
 */
class SearchPeopleAdapter(private val data: MutableList<RegisteredPerson>) :
    RecyclerView.Adapter<SearchPeopleAdapter.SearchPeopleViewHolder>() {

    var onItemClickListener: ((RegisteredPerson) -> Unit)? = null

    fun setData(data: List<RegisteredPerson>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPeopleViewHolder =
        ItemSimplePersonDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let(::SearchPeopleViewHolder)

    override fun onBindViewHolder(holder: SearchPeopleViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class SearchPeopleViewHolder(val binding: ItemSimplePersonDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is negative (NO_POSITION) while the holder has no item bound,
                // for example during a data change, and such taps are ignored.
                if (adapterPosition >= 0) {
                    onItemClickListener?.invoke(data[adapterPosition])
                }
            }
        }

        fun bind(item: RegisteredPerson) = with(binding) {
            tvName.text = "${item.firstName} ${item.lastName}"
            // The check icon is shown for registered people and hidden otherwise, because recycled
            // holders may still show the previous row's state.
            if (item.registered) {
                ivCheck.show()
            } else {
                ivCheck.hide()
            }
        }
    }
}
