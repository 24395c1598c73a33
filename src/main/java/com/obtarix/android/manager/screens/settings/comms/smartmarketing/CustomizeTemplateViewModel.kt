/*
 * A data-binding view model for editing a campaign's custom email template: subject, header, icon,
 * message body, call-to-action button and which of up to three locations it covers. The global
 * template serves as the baseline. Assigning campaignTemplate makes sure a custom template exists,
 * and nearly every bound property dereferences campaignTemplate and its customtemplate with !!, so
 * the template must be assigned before the layout reads anything. The editing setters write
 * straight into customtemplate and notify bindings, and resetButtonStatus compares the result with
 * the global template. Location checkboxes map to ids captured from the active locations at
 * construction, and icons are chosen by names looked up in a map filled once in init.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.models.campaign.CampaignTemplate
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

class CustomizeTemplateViewModel(
        val context: Context
) : BaseObservable() {
    /**
     * The setter stores the value first, then fills customtemplate from globaltemplate.copy() when
     * it is null, so later customtemplate!! reads succeed. The !! means a null assignment throws
     * after the field has already been replaced.
     */
    var campaignTemplate: CampaignTemplate? = null
        set(campaignTemplate) {
        field = campaignTemplate
        if (campaignTemplate!!.customtemplate == null) {
            campaignTemplate.customtemplate = campaignTemplate.globaltemplate.copy() //Clone
        }
        // notifyChange refreshes every bound property at once, since all of them read from the
        // newly assigned template.
        notifyChange()
    }

    /**
     * Set through its setter by the injection call at the top of init. init reads it right after
     * that call, so the call must stay first.
     */
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    /**
     * Exactly three slots, indexed by checkbox position 0 to 2; a slot still holding 0L has no
     * active location behind it.
     */
    private val locationIds = ArrayList<Long>()
    /**
     * Maps an icon name, the value kept in customtemplate.icon, to a drawable resource id.
     */
    private val emailIconsMap = HashMap<String, Int>()
    /**
     * Backing value for emailId. It starts empty and is replaced by the organization's email
     * address in init; it is never written into the template.
     */
    private var emailIdValue: String = ""

    init {
        // Must run before the orgInfoDb reads below, or the lateinit property throws.
        JavaUtils.inject(this)

        // One slot per location checkbox, filled with the active location ids
        locationIds.add(0L)
        locationIds.add(0L)
        locationIds.add(0L)
        // take(3) ignores any active locations beyond the third. For example, active ids 7 and 9
        // turn [0, 0, 0] into [7, 9, 0]: removeAt followed by add at the same index replaces the
        // placeholder and keeps the size at three.
        orgInfoDb.activeLocations.take(3).forEachIndexed { index, locationViewModel ->
            locationIds.removeAt(index)
            locationIds.add(index, locationViewModel.id)
        }
        updateEmailIconsMap()
        emailIdValue = orgInfoDb.organizationInfo.emailaddress
    }

    fun getTemplateDescription(): String {
        // Formats the template description into the title string resource; it throws if
        // campaignTemplate has not been assigned yet.
        return context.getString(R.string.template_title, campaignTemplate!!.description)
    }
    /**
     * Reads and writes the custom template's subject. The setter notifies the same fixed binding
     * id that every other editing setter notifies.
     */
    var emailSubject: String?
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.subject
        set(subject) {
            campaignTemplate!!.customtemplate!!.subject = subject
            notifyPropertyChanged(149)
        }
    /**
     * Same pattern as emailSubject, applied to the custom template's header.
     */
    var emailHeader: String?
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.header
        set(header) {
            campaignTemplate!!.customtemplate!!.header = header
            notifyPropertyChanged(149)
        }
    /**
     * Unlike subject and header, this value lives only in this view model, so editing it leaves
     * the template unchanged.
     */
    var emailId: String
        @Bindable
        get() = emailIdValue
        set(emailId) {
            emailIdValue = emailId
            notifyPropertyChanged(149)
        }

    /**
     * Controls whether the second checkbox can be used; the first is always available, per
     * isLocation1Available.
     */
    val isLocation2Available: Boolean
        @Bindable
        get() {
            return orgInfoDb.activeLocations.size >= 2
        }

    /**
     * The checked state is derived from whether the slot's id is in customtemplate.locationids, so
     * the box follows the template, including after a reset, rather than keeping a local flag.
     */
    var isLocation2Selected: Boolean
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.locationids.contains(locationIds[1])
        set(checked) {
            updateLocationId(checked, locationIds[1])
            notifyPropertyChanged(149)
        }

    val isLocation3Available: Boolean
        @Bindable
        get() {
            return orgInfoDb.activeLocations.size == 3
        }

    var isLocation3Selected: Boolean
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.locationids.contains(locationIds[2])
        set(checked) {
            updateLocationId(checked, locationIds[2])
            notifyPropertyChanged(149)
        }

    var isLocation1Selected: Boolean
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.locationids.contains(locationIds[0])
        set(checked) {
            updateLocationId(checked, locationIds[0])
            notifyPropertyChanged(149)
        }

    val isLocation1Available: Boolean
        @Bindable
        get() = true


    /**
     * Builds a new mutable list from the current ids and assigns it back rather than changing the
     * stored list in place. Checking an id already present adds nothing, so there are no
     * duplicates; unchecking an absent id leaves the list as it is.
     */
    private fun updateLocationId(checked: Boolean, locationId: Long) {
        val ids = campaignTemplate!!.customtemplate!!.locationids.toMutableList()
        if (checked) {
            if (!ids.contains(locationId)) {
                ids.add(locationId)
            }
        } else {
            ids.remove(locationId)
        }
        campaignTemplate!!.customtemplate!!.locationids = ids
    }

    /**
     * Returns an empty string for an unavailable slot. Otherwise it looks up the slot's stored id
     * and returns the name followed by a comma. A position outside 0 to 2 skips the when and then
     * fails on locationIds[position]. The !! throws if the lookup finds no location.
     */
    fun getLocationName(position: Int): String {
        when (position) {
            0 -> if (!isLocation1Available) {
                return ""
            }
            1 -> if (!isLocation2Available) {
                return ""
            }
            2 -> if (!isLocation3Available) {
                return ""
            }
        }

        val location = orgInfoDb.getLocation(locationIds[position])
        return location!!.name + ","
    }

    /**
     * Uses the same availability guard and lookup as getLocationName.
     */
    fun getLocationAddress(position: Int): String {
        when (position) {
            0 -> if (!isLocation1Available) {
                return ""
            }
            1 -> if (!isLocation2Available) {
                return ""
            }
            2 -> if (!isLocation3Available) {
                return ""
            }
        }
        val location = orgInfoDb.getLocation(locationIds[position])
        val addressModel = location!!.address
        // Non-empty parts are joined with ", " in the order address1, address2, city, state,
        // postal code. For example, address1 "1 Main St", city "Springfield" and postal code
        // "12345" give "1 Main St, Springfield, 12345".
        return if (addressModel.hasAddress()) {
            val sb = StringBuilder()
            if (!addressModel.address1.isNullOrEmpty()) {
                sb.append(addressModel.address1 + ", ")
            }
            if (!addressModel.address2.isNullOrEmpty()) {
                sb.append(addressModel.address2 + ", ")
            }
            if (!addressModel.city.isNullOrEmpty()) {
                sb.append(addressModel.city + ", ")
            }
            if (!addressModel.state.isNullOrEmpty()) {
                sb.append(addressModel.state + ", ")
            }
            if (!addressModel.postalcode.isNullOrEmpty()) {
                sb.append(addressModel.postalcode)
            }
            sb.toString()
        } else {
            // When hasAddress is false, only the state and postal code are joined, with no
            // emptiness checks.
            addressModel.state + ", " + addressModel.postalcode
        }
    }

    /**
     * Returns null when the stored icon name is null or not in the map, so an unknown name shows
     * no drawable instead of throwing.
     */
    val emailIcon: Drawable?
        @Bindable
        get() {
            val icon = emailIconsMap[campaignTemplate!!.customtemplate!!.icon] ?: return null
            return ContextCompat.getDrawable(context, icon)
        }

    /**
     * Performs the same lookup as emailIcon, exposed as a flag so the layout can show or hide the
     * icon.
     */
    val isEmailIconAvailable: Boolean
        @Bindable get() {
            return emailIconsMap[campaignTemplate!!.customtemplate!!.icon] != null
        }


    /**
     * Throws through !! when iconName is not a key in the map.
     */
    fun getEmailIcon(iconName: String): Int {
        return emailIconsMap[iconName]!!
    }

    /**
     * Reverse lookup from a drawable id to its name by scanning every entry. If nothing matches,
     * icon is set to null, which then makes emailIcon null.
     */
    fun setEmailIcon(drawable: Int) {
        var iconName: String? = null
        for ((key, value) in emailIconsMap) {
            if (value == drawable) {
                iconName = key
            }
        }
        campaignTemplate!!.customtemplate!!.icon = iconName
        // Two ids are notified, the shared editing id and a second one, so views bound to the icon
        // refresh along with the rest.
        notifyPropertyChanged(149)
        notifyPropertyChanged(74)
    }


    /**
     * The getter presents the {firstName} placeholder as {FirstName}. The setter stores the text
     * exactly as given, so the stored body keeps whichever spelling was last written. A null body
     * is passed through as null.
     */
    var emailMessage: String?
        get() = if (campaignTemplate!!.customtemplate!!.messagebody != null) {
            campaignTemplate!!.customtemplate!!.messagebody!!.replace("{firstName}", "{FirstName}")
        } else {
            campaignTemplate!!.customtemplate!!.messagebody
        }
        set(message) {
        campaignTemplate!!.customtemplate!!.messagebody = message
        notifyPropertyChanged(149)
    }

    /**
     * Besides the shared editing id, the setter notifies one more id so that views depending on
     * the enabled state refresh.
     */
    var isCtaButtonEnabled: Boolean
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.ctaenabled
        set(enabled) {
            campaignTemplate!!.customtemplate!!.ctaenabled = enabled
            notifyPropertyChanged(149)
            notifyPropertyChanged(36)
        }

    /**
     * Reads and writes the custom template's call-to-action button text.
     */
    var ctaButtonMessage: String
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.ctatext
        set(message) {
            campaignTemplate!!.customtemplate!!.ctatext = message
            notifyPropertyChanged(149)
        }

    /**
     * Reads and writes the custom template's call-to-action link.
     */
    var ctaUrl: String
        @Bindable
        get() = campaignTemplate!!.customtemplate!!.ctaurl
        set(url) {
            campaignTemplate!!.customtemplate!!.ctaurl = url
            notifyPropertyChanged(149)
        }

    /**
     * Recomputed on each read. It is true when compareTemplate finds any difference between the
     * custom and global templates, so it updates whenever a setter notifies the binding id.
     */
    val resetButtonStatus: Boolean
        @Bindable
        get() = !compareTemplate()


    /**
     * Discards every custom edit, locations included, by replacing customtemplate with
     * globaltemplate.copy(). notifyChange is needed because any bound field may now hold a
     * different value.
     */
    fun resetTemplate() {
        campaignTemplate!!.customtemplate = campaignTemplate!!.globaltemplate.copy()
        notifyChange()
    }

    /**
     * The message bodies match case-insensitively once both bodies' "<br/>" tags become
     * "<br>", so tag spelling and letter case alone never enable reset. The location lists match
     * when they hold the same number of ids, whichever ids those are. A null global message body
     * throws here.
     */
    private fun compareTemplate(): Boolean {
        // The other fields must match exactly; subject, header, icon, CTA text, link and enabled
        // flag are compared with plain equality, so even a letter-case difference counts as a
        // change.
        return (campaignTemplate!!.customtemplate!!.subject == campaignTemplate!!.globaltemplate.subject
                        && campaignTemplate!!.customtemplate!!.header == campaignTemplate!!.globaltemplate.header
                        && campaignTemplate!!.customtemplate!!.icon == campaignTemplate!!.globaltemplate.icon
                        && campaignTemplate!!.customtemplate!!.messagebody?.replace("<br/>", "<br>").equals(campaignTemplate!!
                                .globaltemplate.messagebody!!.replace("<br/>", "<br>"), ignoreCase = true)
                        && campaignTemplate!!.customtemplate!!.ctatext == campaignTemplate!!.globaltemplate.ctatext
                        && campaignTemplate!!.customtemplate!!.ctaurl == campaignTemplate!!.globaltemplate.ctaurl
                        && campaignTemplate!!.customtemplate!!.ctaenabled == campaignTemplate!!.globaltemplate.ctaenabled
                        && campaignTemplate!!.customtemplate!!.locationids.size == campaignTemplate!!.globaltemplate.locationids.size)
    }

    private fun getMessage(message: String?): String {
        val messageText = StringBuilder()
        if (message == null) {
            return ""
        }
        val messageList = message.replace("{firstName}", "{FirstName}").split("<br/>").toTypedArray()
        messageList.indices.forEachIndexed { _, index ->
            val message = messageList[index].replace("<p>", "").replace("</p>", "")
            val document = Jsoup.parse(message)
            document.body().childNodes().forEach { node ->
                when (node) {
                    is TextNode -> {
                        messageText.append(node.wholeText)
                    }
                    is Element -> {
                        node.childNodes().forEach()
                        {
                            messageText.append(
                                    when (it) {
                                        is TextNode -> {
                                            it.wholeText
                                        }
                                        is Element -> {
                                            it.text()
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                            )
                        }
                    }
                }
            }
            if (index < messageList.size - 1) {
                messageText.append("<br/>")
            }
        }
        return messageText.toString()
    }

    /**
     * Fills the fixed table of icon names to drawables. Each number has an A and a B variant.
     * These names are the only values for which emailIcon returns a drawable and getEmailIcon
     * succeeds.
     */
    private fun updateEmailIconsMap() {
        emailIconsMap["Icon01A"] = R.drawable.ic_icon01a
        emailIconsMap["Icon01B"] = R.drawable.ic_icon01b
        emailIconsMap["Icon02A"] = R.drawable.ic_icon02a
        emailIconsMap["Icon02B"] = R.drawable.ic_icon02b
        emailIconsMap["Icon03A"] = R.drawable.ic_icon03a
        emailIconsMap["Icon03B"] = R.drawable.ic_icon03b
        emailIconsMap["Icon04A"] = R.drawable.ic_icon04a
        emailIconsMap["Icon04B"] = R.drawable.ic_icon04b
        emailIconsMap["Icon05A"] = R.drawable.ic_icon05a
        emailIconsMap["Icon05B"] = R.drawable.ic_icon05b
        emailIconsMap["Icon06A"] = R.drawable.ic_icon06a
        emailIconsMap["Icon06B"] = R.drawable.ic_icon06b
        emailIconsMap["Icon07A"] = R.drawable.ic_icon07a
        emailIconsMap["Icon07B"] = R.drawable.ic_icon07b
        emailIconsMap["Icon08A"] = R.drawable.ic_icon08a
        emailIconsMap["Icon08B"] = R.drawable.ic_icon08b
        emailIconsMap["Icon09A"] = R.drawable.ic_icon09a
        emailIconsMap["Icon09B"] = R.drawable.ic_icon09b
        emailIconsMap["Icon10A"] = R.drawable.ic_icon10a
        emailIconsMap["Icon10B"] = R.drawable.ic_icon10b
        emailIconsMap["Icon11A"] = R.drawable.ic_icon11a
        emailIconsMap["Icon11B"] = R.drawable.ic_icon11b
        emailIconsMap["Icon12A"] = R.drawable.ic_icon12a
        emailIconsMap["Icon12B"] = R.drawable.ic_icon12b
        emailIconsMap["Icon13A"] = R.drawable.ic_icon13a
        emailIconsMap["Icon13B"] = R.drawable.ic_icon13b
        emailIconsMap["Icon14A"] = R.drawable.ic_icon14a
        emailIconsMap["Icon14B"] = R.drawable.ic_icon14b
        emailIconsMap["Icon15A"] = R.drawable.ic_icon15a
        emailIconsMap["Icon15B"] = R.drawable.ic_icon15b
        emailIconsMap["Icon16A"] = R.drawable.ic_icon16a
        emailIconsMap["Icon16B"] = R.drawable.ic_icon16b
        emailIconsMap["Icon17A"] = R.drawable.ic_icon17a
        emailIconsMap["Icon17B"] = R.drawable.ic_icon17b
        emailIconsMap["Icon18A"] = R.drawable.ic_icon18a
        emailIconsMap["Icon18B"] = R.drawable.ic_icon18b
        emailIconsMap["Icon19A"] = R.drawable.ic_icon19a
        emailIconsMap["Icon19B"] = R.drawable.ic_icon19b
        emailIconsMap["Icon20A"] = R.drawable.ic_icon20a
        emailIconsMap["Icon20B"] = R.drawable.ic_icon20b
        emailIconsMap["Icon21A"] = R.drawable.ic_icon21a
        emailIconsMap["Icon21B"] = R.drawable.ic_icon21b
        emailIconsMap["Icon22A"] = R.drawable.ic_icon22a
        emailIconsMap["Icon22B"] = R.drawable.ic_icon22b
        emailIconsMap["Icon23A"] = R.drawable.ic_icon23a
        emailIconsMap["Icon23B"] = R.drawable.ic_icon23b
        emailIconsMap["Icon24A"] = R.drawable.ic_icon24a
        emailIconsMap["Icon24B"] = R.drawable.ic_icon24b
        emailIconsMap["Icon25A"] = R.drawable.ic_icon25a
        emailIconsMap["Icon25B"] = R.drawable.ic_icon25b
        emailIconsMap["Icon26A"] = R.drawable.ic_icon26a
        emailIconsMap["Icon26B"] = R.drawable.ic_icon26b
        emailIconsMap["Icon27A"] = R.drawable.ic_icon27a
        emailIconsMap["Icon27B"] = R.drawable.ic_icon27b
        emailIconsMap["Icon28A"] = R.drawable.ic_icon28a
        emailIconsMap["Icon28B"] = R.drawable.ic_icon28b
        emailIconsMap["Icon29A"] = R.drawable.ic_icon29a
        emailIconsMap["Icon29B"] = R.drawable.ic_icon29b
        emailIconsMap["Icon30A"] = R.drawable.ic_icon30a
        emailIconsMap["Icon30B"] = R.drawable.ic_icon30b
        emailIconsMap["Icon31A"] = R.drawable.ic_icon31a
        emailIconsMap["Icon31B"] = R.drawable.ic_icon31b
        emailIconsMap["Icon32A"] = R.drawable.ic_icon32a
        emailIconsMap["Icon32B"] = R.drawable.ic_icon32b
        emailIconsMap["Icon33A"] = R.drawable.ic_icon33a
        emailIconsMap["Icon33B"] = R.drawable.ic_icon33b
        emailIconsMap["Icon34A"] = R.drawable.ic_icon34a
        emailIconsMap["Icon34B"] = R.drawable.ic_icon34b
        emailIconsMap["Icon35A"] = R.drawable.ic_icon35a
        emailIconsMap["Icon35B"] = R.drawable.ic_icon35b
        emailIconsMap["Icon36A"] = R.drawable.ic_icon36a
        emailIconsMap["Icon36B"] = R.drawable.ic_icon36b
        emailIconsMap["Icon37A"] = R.drawable.ic_icon37a
        emailIconsMap["Icon37B"] = R.drawable.ic_icon37b
        emailIconsMap["Icon38A"] = R.drawable.ic_icon38a
        emailIconsMap["Icon38B"] = R.drawable.ic_icon38b
        emailIconsMap["Icon39A"] = R.drawable.ic_icon39a
        emailIconsMap["Icon39B"] = R.drawable.ic_icon39b
        emailIconsMap["Icon40A"] = R.drawable.ic_icon40a
        emailIconsMap["Icon40B"] = R.drawable.ic_icon40b
        emailIconsMap["Icon41A"] = R.drawable.ic_icon41a
        emailIconsMap["Icon41B"] = R.drawable.ic_icon41b
        emailIconsMap["Icon42A"] = R.drawable.ic_icon42a
        emailIconsMap["Icon42B"] = R.drawable.ic_icon42b
        emailIconsMap["Icon43A"] = R.drawable.ic_icon43a
        emailIconsMap["Icon43B"] = R.drawable.ic_icon43b
        emailIconsMap["Icon44A"] = R.drawable.ic_icon44a
        emailIconsMap["Icon44B"] = R.drawable.ic_icon44b
        emailIconsMap["Icon45A"] = R.drawable.ic_icon45a
        emailIconsMap["Icon45B"] = R.drawable.ic_icon45b
        emailIconsMap["Icon46A"] = R.drawable.ic_icon46a
        emailIconsMap["Icon46B"] = R.drawable.ic_icon46b
        emailIconsMap["Icon47A"] = R.drawable.ic_icon47a
        emailIconsMap["Icon47B"] = R.drawable.ic_icon47b
        emailIconsMap["Icon48A"] = R.drawable.ic_icon48a
        emailIconsMap["Icon48B"] = R.drawable.ic_icon48b
        emailIconsMap["Icon49A"] = R.drawable.ic_icon49a
        emailIconsMap["Icon49B"] = R.drawable.ic_icon49b
        emailIconsMap["Icon50A"] = R.drawable.ic_icon50a
        emailIconsMap["Icon50B"] = R.drawable.ic_icon50b
        emailIconsMap["Icon51A"] = R.drawable.ic_icon51a
        emailIconsMap["Icon51B"] = R.drawable.ic_icon51b
        emailIconsMap["Icon52A"] = R.drawable.ic_icon52a
        emailIconsMap["Icon52B"] = R.drawable.ic_icon52b
        emailIconsMap["Icon53A"] = R.drawable.ic_icon53a
        emailIconsMap["Icon53B"] = R.drawable.ic_icon53b
        emailIconsMap["Icon54A"] = R.drawable.ic_icon54a
        emailIconsMap["Icon54B"] = R.drawable.ic_icon54b
        emailIconsMap["Icon55A"] = R.drawable.ic_icon55a
        emailIconsMap["Icon55B"] = R.drawable.ic_icon55b
        emailIconsMap["Icon56A"] = R.drawable.ic_icon56a
        emailIconsMap["Icon56B"] = R.drawable.ic_icon56b
    }
}
