/*
 * Drives a RecyclerView of operating-hours cards, one per time slot, where each card's CardType
 * picks its layout and its Bundle carries the flags "edit", "select", "update", "selected" and
 * "buttonName" along with a "time" string. A tap goes through selectCard, which resets every card,
 * makes the tapped card the edit card and computes selectionRange. Drag events then go through
 * selectCards, which grows or shrinks mSelected one card at a time inside that range, first asking
 * subsetContains about positions in the mSubSetSelected snapshot, and ends with updateEditPosition
 * and a full refresh. Callers read the result through getSelectedItemsPurpose, getStartTime and
 * getSelectedItemsCount. All selection state is written into the Bundles of the list passed in, so
 * the caller's cards are changed in place.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.utils.JavaPrefs
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.helpers.ManagerDialogs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException

/**
 * Every card's data must be a Bundle, or the casts below throw ClassCastException;
 * businessStartTime and businessEndTime must parse as "HH:mm:ss", because setRange parses them
 * with that pattern.
 */
class OperatingHoursAdapter(
    private val cardVOList: List<OperatingHoursCardVO>,
    private val managerDialogs: ManagerDialogs,
    private val prefs: JavaPrefs,
    private val businessStartTime: String,
    private val businessEndTime: String
) :
    RecyclerView.Adapter<OperatingHoursViewHolder>() {
    /**
     * Positions of the currently selected cards, the edit card included; after updateEditPosition,
     * its lowest index is editPosition.
     */
    private var mSelected: HashSet<Int> = HashSet()
    /**
     * Snapshot filled from mSelected by updateSubSetSelected and extended by subsetContains with
     * each newly dragged-over position; while it is empty, subsetContains never acts.
     */
    private var mSubSetSelected: HashSet<Int> = HashSet()
    /**
     * Positions a drag may touch, rebuilt by setRange on each tap: the unbroken run of cards of
     * the tapped type inside one business-hours segment.
     */
    private var selectionRange: HashSet<Int> = HashSet()
    /**
     * Must be assigned before the RecyclerView asks for its first view holder, or
     * onCreateViewHolder throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: ItemClickListener
    /**
     * Stays -1 until selectCard gets a non-negative position; selectCards, updateEditPosition and
     * getSelectedItemsPurpose index the list with it and need that to have happened.
     */
    private var editPosition: Int = -1
    /**
     * Set from outside; selectCards subtracts it from the dragged-over position to get
     * dragDirection.
     */
    var dragPosition: Int = 0
    /**
     * Only its sign matters: negative means the drag is at a lower position than dragPosition,
     * positive means higher, and zero leaves the selection as it is.
     */
    var dragDirection: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatingHoursViewHolder {

        // viewType is the CardType ordinal from getItemViewType; an ordinal that matches none of
        // the four branches falls back to the online layout.
        val operatingViewHolder =
            if (viewType == CardType.CLOSED.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_resource_closed_card, parent, false)
                ResourceClosedViewHolder(itemView, clickListener)
            } else if (viewType == CardType.AWAY.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_resource_away_card, parent, false)
                ResourceAwayViewHolder(itemView, clickListener)
            } else if (viewType == CardType.ONLINE.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_resource_online_card, parent, false)
                ResourceOnlineViewHolder(itemView, clickListener)
            } else if (viewType == CardType.OFFLINE.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_resource_offline_card, parent, false)
                ResourceOfflineViewHolder(itemView, clickListener)
            } else {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_resource_online_card, parent, false)
                ResourceOnlineViewHolder(itemView, clickListener)
            }
        return operatingViewHolder
    }

    override fun getItemCount(): Int = cardVOList.size

    override fun getItemViewType(position: Int) = cardVOList[position].type.ordinal

    override fun onBindViewHolder(holder: OperatingHoursViewHolder, position: Int) =
         holder.bind(cardVOList[position], position)

    fun getSelection(): HashSet<Int> {
        return mSelected
    }

    /**
     * Tapping a position that is already selected changes nothing; otherwise every card is reset
     * to unselected, with buttonName taken from its own type (ONLINE gives "Online"), and both
     * selection sets are cleared.
     */
    fun selectCard(position: Int) {
        if (getSelection().contains(position)) {
            return
        }
        cardVOList.forEach {
            val bundle = it.data as Bundle
            bundle.putBoolean("edit", false)
            bundle.putBoolean("select", false)
            bundle.putBoolean("update", false)
            bundle.putString("buttonName", it.type.name.lowercase(Locale.getDefault()).capitalize(Locale.getDefault()))
            bundle.putBoolean("selected", false)
        }
        mSelected.clear()
        mSubSetSelected.clear()

        // A negative position stops here, with everything cleared and no card made the edit card.
        if (position < 0) {
            return
        }
        val bundle = cardVOList[position].data as Bundle
        bundle.putBoolean("edit", true)
        bundle.putString("buttonName", cardVOList[position].type.name.lowercase(Locale.getDefault()).capitalize(Locale.getDefault()))
        // From here on, selectCards takes the buttonName for dragged cards from this edit card.
        editPosition = position

        if (mSelected.contains(position)) {
            mSelected.remove(position)
        } else {
            mSelected.add(position)
        }

        // The range depends on the tapped card's type and time, so later drags cannot leave this
        // run.
        setRange(cardVOList[position].type, position)
        notifyDataSetChanged()
    }

    /**
     * The selected flag chooses between two mirrored rule sets; dragDirection is recomputed only
     * when selected is true, so a false call keeps the previous direction.
     */
    fun selectCards(start: Int, end: Int, selected: Boolean) {
        if (selected) {
            dragDirection = start - dragPosition
        }
        // A position outside the tapped run is ignored; unless the
        // "notified_about_availability_updates" pref is true, a dialog is shown about availability
        // updates first.
        if (!selectionRange.contains(start)) {
            if (!prefs.get("notified_about_availability_updates", false)) {
                managerDialogs.showAvailabilityUpdates()
            }
            return
        }

        // get current editPosition cards (button who has onItemClick)
        val currentEditButtonName =
            (cardVOList[editPosition].data as Bundle).getString(
                "buttonName",
                cardVOList[editPosition].type.name.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
            )
        // get next card in selection
        val nextCardBundle = cardVOList[start].data as Bundle
        // When start is revisited inside the snapshot, subsetContains has already changed the
        // cards, so only the flags are reapplied here.
        if (subsetContains(start, currentEditButtonName, selected)) {
            updateEditPosition(currentEditButtonName)
            notifyDataSetChanged()
            return
        }

        // Example with selection {5,6}, dragPosition 7 and start 4: dragDirection is -3, card 3 is
        // neither selected nor edit, so card 4 is added, giving {4,5,6}; had card 3 been selected,
        // it would have been dropped instead.
        if (selected) {
            if (dragDirection < 0) {
                val previousCardBundle = if ((start - 1) >= 0) cardVOList[start - 1].data as Bundle else null
                if (previousCardBundle != null && (previousCardBundle.getBoolean("select") || previousCardBundle.getBoolean("edit"))) {
                    previousCardBundle.putBoolean("select", false)
                    previousCardBundle.putBoolean("edit", false)
                    previousCardBundle.putBoolean("update", false)
                    previousCardBundle.putString("buttonName", currentEditButtonName)
                    previousCardBundle.putBoolean("selected", false)
                    mSelected.remove(start - 1)
                } else {
                    nextCardBundle.putBoolean("select", true)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", true)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    mSelected.add(start)
                }
            } else if (dragDirection > 0) {
                // check the following card
                val followingCardBundle =
                    if ((start + 1) < CalendarUtils.HALF_HOURS_IN_DAY) cardVOList[start + 1].data as Bundle else null
                // Moving down mirrors the upward case with the card at start + 1, which is looked
                // up only while start + 1 is below CalendarUtils.HALF_HOURS_IN_DAY.
                if (followingCardBundle != null && (followingCardBundle.getBoolean("select") || followingCardBundle.getBoolean("edit"))) {
                    followingCardBundle.putBoolean("select", false)
                    followingCardBundle.putBoolean("edit", false)
                    followingCardBundle.putBoolean("update", false)
                    followingCardBundle.putString("buttonName", currentEditButtonName)
                    followingCardBundle.putBoolean("selected", false)
                    mSelected.remove(start + 1)
                } else {
                    nextCardBundle.putBoolean("select", true)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", true)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    mSelected.add(start)
                }
            } else {
                Log.d("rohp", "dragDirection is 0, doing nothing" + ", size:" + mSelected.size + " mSubSetSelected size:" + mSubSetSelected.size)
            }
        } else {
            // With selected false the rules flip: moving up adds the card below start if it is
            // unselected and otherwise drops start; moving down does the same with the card above.
            if (dragDirection < 0) {
                val followingCardBundle = cardVOList[start + 1].data as Bundle
                if (!followingCardBundle.getBoolean("select") && !followingCardBundle.getBoolean("edit")) {
                    followingCardBundle.putBoolean("select", true)
                    followingCardBundle.putBoolean("edit", false)
                    followingCardBundle.putBoolean("update", true)
                    followingCardBundle.putString("buttonName", currentEditButtonName)
                    mSelected.add(start + 1)
                } else {
                    nextCardBundle.putBoolean("select", false)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", false)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    nextCardBundle.putBoolean("selected", false)

                    mSelected.remove(start)
                }
            } else if (dragDirection > 0) {
                val precedingCardBundle = cardVOList[start - 1].data as Bundle
                if (!precedingCardBundle.getBoolean("select") && !precedingCardBundle.getBoolean("edit")) {
                    precedingCardBundle.putBoolean("select", true)
                    precedingCardBundle.putBoolean("edit", false)
                    precedingCardBundle.putBoolean("update", true)
                    precedingCardBundle.putString("buttonName", currentEditButtonName)
                    mSelected.add(start - 1)
                } else {
                    nextCardBundle.putBoolean("select", false)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", false)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    nextCardBundle.putBoolean("selected", false)

                    mSelected.remove(start)
                }
            } else {
                Log.d("rohp", "dragDirection is 0, doing nothing")
            }
        }

        // Rewrites all selected cards and moves editPosition to the lowest selected index, so the
        // edit card follows the top of the range.
        updateEditPosition(currentEditButtonName)
        notifyDataSetChanged()
    }

    /**
     * Returns true when it has already handled start, and false when selectCards should apply its
     * own rules. An empty snapshot returns false, and a start not yet in it is added and returns
     * false, so only a second visit to a position reaches the branches below. selectorSlideUp is
     * selectCards' selected flag.
     */
    private fun subsetContains(start: Int, currentEditButtonName: String, selectorSlideUp: Boolean): Boolean {
        if (mSubSetSelected.isEmpty()) {
            return false
        }
        if (!mSubSetSelected.contains(start)) {
            mSubSetSelected.add(start)
            return false
        }
        // Moving up, the card below start is dropped from both sets unless it is the edit card, in
        // which case editPosition just leaves the snapshot and false hands control back to
        // selectCards.
        if (selectorSlideUp) {
            if (dragDirection < 0) {
                if (editPosition == start + 1) {
                    mSubSetSelected.remove(editPosition)
                    return false
                } else {
                    val nextCardBundle = cardVOList[start + 1].data as Bundle
                    nextCardBundle.putBoolean("select", false)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", false)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    nextCardBundle.putBoolean("selected", false)
                    mSubSetSelected.remove(start + 1)
                    mSelected.remove(start + 1)
                }
            } else if (dragDirection > 0) {
                // Example: snapshot {4,5,6}, start 5 revisited while moving down: the highest
                // snapshot index 6 is not 4, so card 4 is unselected, removed from both sets, and
                // true is returned.
                if (mSubSetSelected.sorted().last() == start - 1) {
                    mSubSetSelected.remove(mSubSetSelected.sorted().last())
                    return false
                } else {
                    val nextCardBundle = cardVOList[start - 1].data as Bundle
                    nextCardBundle.putBoolean("select", false)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", false)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    nextCardBundle.putBoolean("selected", false)
                    mSubSetSelected.remove(start - 1)
                    mSelected.remove(start - 1)
                }
            } else {
                // With no direction, start only leaves the snapshot and true is returned with no
                // card changed.
                mSubSetSelected.remove(start)
            }
        } else {
            // Moving up with selected false: if start is selected or the edit card, it is dropped
            // only while more than one card is selected; otherwise the card below start is added,
            // so this branch never empties the selection.
            if (dragDirection < 0) {
                val previousCardBundle = cardVOList[start].data as Bundle
                if (previousCardBundle.getBoolean("select") || previousCardBundle.getBoolean("edit")) {
                    if (mSelected.size > 1) {
                        previousCardBundle.putBoolean("select", false)
                        previousCardBundle.putBoolean("edit", false)
                        previousCardBundle.putBoolean("update", false)
                        previousCardBundle.putString("buttonName", currentEditButtonName)
                        previousCardBundle.putBoolean("selected", false)
                        mSelected.remove(start)
                        mSubSetSelected.remove(start)
                    } else {
                        val nextCardBundle = cardVOList[start + 1].data as Bundle
                        nextCardBundle.putBoolean("select", true)
                        nextCardBundle.putBoolean("edit", false)
                        nextCardBundle.putBoolean("update", true)
                        nextCardBundle.putString("buttonName", currentEditButtonName)
                        mSelected.add(start + 1)
                    }
                } else {
                    val nextCardBundle = cardVOList[start + 1].data as Bundle
                    nextCardBundle.putBoolean("select", true)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", true)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    mSelected.add(start + 1)
                }
            } else if (dragDirection > 0) {
                // Mirror of the upward case, using the card above start (start - 1) instead of the
                // one below.
                val previousCardBundle = cardVOList[start].data as Bundle
                if (previousCardBundle.getBoolean("select") || previousCardBundle.getBoolean("edit")) {
                    if (mSelected.size > 1) {
                        previousCardBundle.putBoolean("select", false)
                        previousCardBundle.putBoolean("edit", false)
                        previousCardBundle.putBoolean("update", false)
                        previousCardBundle.putString("buttonName", currentEditButtonName)
                        previousCardBundle.putBoolean("selected", false)
                        mSelected.remove(start)
                        mSubSetSelected.remove(start)
                    } else {
                        val nextCardBundle = cardVOList[start - 1].data as Bundle
                        nextCardBundle.putBoolean("select", true)
                        nextCardBundle.putBoolean("edit", false)
                        nextCardBundle.putBoolean("update", true)
                        nextCardBundle.putString("buttonName", currentEditButtonName)
                        mSelected.add(start - 1)
                    }
                } else {
                    val nextCardBundle = cardVOList[start - 1].data as Bundle
                    nextCardBundle.putBoolean("select", true)
                    nextCardBundle.putBoolean("edit", false)
                    nextCardBundle.putBoolean("update", true)
                    nextCardBundle.putString("buttonName", currentEditButtonName)
                    mSelected.add(start - 1)
                }
            } else {
                Log.d("rohp", "subsetContains, dragDirection is 0, doing nothing")
            }
        }
        return true
    }

    /**
     * Marks every selected card as selected, non-edit and updated with the given buttonName, then
     * makes the lowest selected index the edit card. Example: mSelected {7,5,6} marks cards 5, 6
     * and 7, then card 5 becomes the edit card.
     */
    private fun updateEditPosition(currentEditButtonName: String) {
        // add current editPosition into selections
        mSelected.sorted().forEach {
            val bundle = cardVOList[it].data as Bundle
            bundle.putBoolean("select", true)
            bundle.putBoolean("edit", false)
            bundle.putBoolean("update", true)
            bundle.putString("buttonName", currentEditButtonName)
            bundle.putBoolean("selected", true)
        }
        // update editPosition to the start of new range from now on
        try {
            val first = mSelected.sorted().first()
            editPosition = first
        } catch (e: NoSuchElementException) {
            Log.e("rohp", "NoSuchElementException")
        } finally {
            // The finally block runs even when mSelected was empty; the old editPosition is then
            // re-marked and re-added, so mSelected is never empty after this call, and
            // editPosition must be a valid index or this throws.
            val editPositionBundle = cardVOList[editPosition].data as Bundle
            editPositionBundle.putBoolean("select", false)
            editPositionBundle.putBoolean("edit", true)
            editPositionBundle.putBoolean("update", true)
            editPositionBundle.putString("buttonName", currentEditButtonName)
            editPositionBundle.putBoolean("selected", true)
            mSelected.add(editPosition)
        }
    }

    /**
     * Adds without clearing, so positions from an earlier snapshot stay until selectCard clears
     * the set.
     */
    fun updateSubSetSelected() {
        mSelected.sorted().forEach {
            mSubSetSelected.add(it)
        }
    }

    /**
     * Example: with {3,4,5} selected, only 3 and 5 give true; an empty selection throws
     * NoSuchElementException from first().
     */
    fun checkItem(position: Int): Boolean {
        val start = mSelected.sorted().first()
        val end = mSelected.sorted().last()
        return (position == start || position == end)
    }

    /**
     * Clears the flags and mSelected but leaves buttonName, mSubSetSelected, selectionRange and
     * editPosition unchanged.
     */
    fun unSelectCards() {
        mSelected.forEach {
            val bundle = cardVOList[it].data as Bundle
            bundle.putBoolean("select", false)
            bundle.putBoolean("edit", false)
            bundle.putBoolean("update", false)
            bundle.putBoolean("selected", false)
        }
        mSelected.clear()
        notifyDataSetChanged()
    }

    /**
     * The edit card is in mSelected too, so getSelectedItemsPurpose picks up the new buttonName.
     */
    fun updateCardsOnButtonClick(buttonName: String) {
        mSelected.forEach {
            val bundle = cardVOList[it].data as Bundle
            bundle.putBoolean("update", true)
            bundle.putString("buttonName", buttonName)
        }
        notifyDataSetChanged()
    }

    fun getSelectedItemsCount(): Int = mSelected.size

    fun getSelectedItemsPurpose(): String {
        // Requires editPosition >= 0; any buttonName other than the three listed, including null
        // or "Closed", maps to "closed".
        val editCardBundle = cardVOList[editPosition].data as Bundle
        return when (editCardBundle.getString("buttonName")) {
            "Online" -> "resource-online"
            "Away" -> "resource-unavailable"
            "Offline" -> "mask"
            else -> "closed"
        }
    }

    // return 11:30:00
    fun getStartTime(): String {
        // Converts the lowest selected card's "time" to 24-hour form: "02.30PM" becomes "02.30 PM"
        // and then "14:30:00", and "07PM" becomes "07.00 PM" and then "19:00:00".
        val sdf = SimpleDateFormat("hh.mm aa", Locale.US)
        val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.US)
        // Throws NoSuchElementException when nothing is selected; a card without a "time" fails at
        // the !! below.
        val start = mSelected.sorted().iterator().next()

        val cardBundle = cardVOList[start].data as Bundle
        val time = cardBundle.getString("time")
        // Only a ".30" time keeps its minutes; any other string gets ".00 " inserted before its
        // last two characters, so that "hh.mm aa" can parse it.
        val output = if (time!!.contains(".30")) {
            val last2 = time.substring(time.length - 2)
            time.replaceAfter(".30", " $last2")
        } else {
            val last2 = time.substring(time.length - 2)
            val out = time.substring(0, time.length - 2)
            time.replaceBefore(last2, "$out.00 ")
        }

        return sdf2.format(sdf.parse(output))
    }

    /**
     * Builds selectionRange around the tapped position. Business hours split the day into three
     * segments, and the run may not cross a segment edge. Example: hours 09:00:00 to 17:00:00 and
     * a tap at "08AM" give the segment 00:00 to 09:00, so the run can include "08.30AM" but never
     * "09AM".
     */
    private fun setRange(cardType: CardType, position: Int) {
        selectionRange.clear()

        selectionRange.add(position)
        val timeSlot = (cardVOList[position].data as Bundle).getString("time")
        val start = convertTime(timeSlot)
        var open = SimpleDateFormat("HH:mm:ss", Locale.US).parse(businessStartTime)
        var close = SimpleDateFormat("HH:mm:ss", Locale.US).parse(businessEndTime)
        // A slot before opening uses [00:00, open), and one at or after closing uses [close,
        // 24:00:00); lenient SimpleDateFormat reads "24:00:00" as the next day's midnight, which
        // is later than every slot.
        if (start < open) {
            open = SimpleDateFormat("HH:mm:ss", Locale.US).parse("00:00:00")
            close = SimpleDateFormat("HH:mm:ss", Locale.US).parse(businessStartTime)
        }
        if (start >= close) {
            open = SimpleDateFormat("HH:mm:ss", Locale.US).parse(businessEndTime)
            close = SimpleDateFormat("HH:mm:ss", Locale.US).parse("24:00:00")
        }

        // Walks toward lower positions while cards share the tapped type and are not before the
        // segment start.
        var i = position - 1
        while (i >= 0) {
            val vo = cardVOList[i]
            val vtimeSlot = (vo.data as Bundle).getString("time")
            val item = vo.type
            if (cardType != item) {
                break
            }
            val seekTime = convertTime(vtimeSlot)
            if (seekTime < open) {
                break
            }
            selectionRange.add(i)
            i--
        }
        // Walks toward higher positions while cards share the tapped type and are before the
        // segment end, which is exclusive.
        i = position + 1
        while (i < cardVOList.size) {
            val vo = cardVOList[i]
            val vtimeSlot = (vo.data as Bundle).getString("time")
            val item = vo.type
            if (cardType != item) {
                break
            }
            val seekTime = convertTime(vtimeSlot)
            if (seekTime >= close) {
                break
            }
            selectionRange.add(i)
            i++
        }
    }

    /**
     * Parses a card time into a Date built the same way as the business times, by parsing an
     * "HH:mm:ss" string, so before and after comparisons in setRange line up; a null rawTime
     * throws at !!.
     */
    private fun convertTime(rawTime: String?): Date {
        val sdf1 = SimpleDateFormat("hh.mm aa", Locale.US)
        val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.US)
        val output = if (rawTime!!.contains(".30")) {
            val last2 = rawTime.substring(rawTime.length - 2)
            rawTime.replaceAfter(".30", " $last2")
        } else {
            val last2 = rawTime.substring(rawTime.length - 2)
            val out = rawTime.substring(0, rawTime.length - 2)
            rawTime.replaceBefore(last2, "$out.00 ")
        }
        val sdf3 = SimpleDateFormat("HH:mm:ss", Locale.US)
        return sdf3.parse(sdf2.format(sdf1.parse(output)!!))!!
    }
}
