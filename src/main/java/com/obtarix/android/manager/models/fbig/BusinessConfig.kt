/*
 * Carries nine configuration objects for a business through Android Parcels. writeToParcel writes
 * business first and thread_intent last with no marker, and writes each of the seven nullable
 * configs in between as an int flag: 0 for absent, or 1 followed by that object's own data.
 * createFromParcel reads everything back in exactly that order, so reordering a field or flag on
 * one side alone would misalign every later read.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class BusinessConfig(
    val business: FBEBusinessPropertiesConfigData,
    val messenger_chat: FBEMessengerChatConfigData?,
    val catalog_feed_scheduled: FBECatalogFeedConfigData?,
    val page_cta: FBEPageCtaConfigData?,

    val page_card: FBEPageCardConfigData?,
    val ig_cta: FBEIGCtaConfigData?,
    val messenger_menu: FBEMessengerMenuConfigData?,
    val page_post: FBEPagePostConfigData?,
    val thread_intent: FBEThreadIntentConfigData) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Business is non-null, so it is written without a presence flag and must come first to
        // match the first argument that createFromParcel reads.
        business.writeToParcel(parcel, flags)

        if (messenger_chat == null) {
            // An absent config writes only this 0, so the reader consumes one int and moves
            // straight on to the next flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messenger_chat.writeToParcel(parcel, flags)
        }

        if (catalog_feed_scheduled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catalog_feed_scheduled.writeToParcel(parcel, flags)
        }

        if (page_cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page_cta.writeToParcel(parcel, flags)
        }

        if (page_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page_card.writeToParcel(parcel, flags)
        }

        if (ig_cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ig_cta.writeToParcel(parcel, flags)
        }

        if (messenger_menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messenger_menu.writeToParcel(parcel, flags)
        }

        if (page_post == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page_post.writeToParcel(parcel, flags)
        }

        // This config is non-null and written last with no flag, mirroring the final argument in
        // createFromParcel.
        thread_intent.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessConfig> {
        /**
         * Example: if only page_cta is present, the stream after business holds 0, 0, 1, the
         * page_cta data, 0, 0, 0, 0, then thread_intent. The page_post line tests != 0 with its
         * branches swapped, but it reads the flag the same way.
         */
        override fun createFromParcel(parcel: Parcel): BusinessConfig {
            // Nullable fields are preceded by a presence flag
            return BusinessConfig(
                FBEBusinessPropertiesConfigData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FBEMessengerChatConfigData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FBECatalogFeedConfigData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FBEPageCtaConfigData.CREATOR.createFromParcel(parcel),

                if (parcel.readInt() == 0) null else FBEPageCardConfigData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FBEIGCtaConfigData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FBEMessengerMenuConfigData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) FBEPagePostConfigData.CREATOR.createFromParcel(parcel) else null,

                FBEThreadIntentConfigData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BusinessConfig?> {
            return arrayOfNulls(size)
        }
    }
}
