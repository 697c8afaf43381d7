/*
 * Shows stored registration records as list rows, each with the creation date, the time, two
 * server-status check marks and a rounded thumbnail decoded from the record's Base64 photo.
 * RecyclerView asks onCreateViewHolder for row views, then onBindViewHolder passes the record at
 * each position to the holder's bind. The list is held by reference, and updateData swaps it and
 * redraws every row.
 */
package net.solnorix.kiosk.android.presentation.markings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import net.solnorix.kiosk.android.common.BitmapUtils
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.databinding.ItemMarkingBinding

class MarkingListAdapter(private var markings: List<RegisterEntity>) :
    RecyclerView.Adapter<MarkingListAdapter.MarkingListViewHolder>() {

    inner class MarkingListViewHolder(private val binding: ItemMarkingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RegisterEntity) {
            // The parsed date feeds both labels, so a 14:05 timestamp reads "02:05 PM" in the
            // 12-hour time label.
            val date = DateUtil.parseDateTime(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            binding.dateItem.text = DateUtil.formatDateTime(date, "dd/MM/yyyy")
            binding.timeItem.text = DateUtil.formatDateTime(date, "hh:mm a")
            // Any value other than true hides the mark; INVISIBLE rather than GONE keeps its
            // space, so rows stay aligned.
            binding.checkSentToServer.visibility = when(item.sentToServer){
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            binding.checkSaveInServer.visibility = when(item.savedInServer){
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            // CenterCrop runs before RoundedCorners, so the 30-pixel corners are cut from the
            // cropped image, not from the original bounds.
            Glide.with(binding.pictureItem.context)
                .load(BitmapUtils.createBitmapFromBase64(item.photoBase64))
                .transform(CenterCrop(), RoundedCorners(30))
                .into(binding.pictureItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarkingListViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself.
        val binding = ItemMarkingBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MarkingListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MarkingListViewHolder,
        position: Int
    ) {
        holder.bind(markings[position])
    }

    override fun getItemCount() = markings.size

    /**
     * Rebinds every visible row without diffing or animations; the adapter keeps the caller's
     * list, not a copy.
     */
    fun updateData(data: List<RegisterEntity>) {
        markings = data
        notifyDataSetChanged()
    }
}
