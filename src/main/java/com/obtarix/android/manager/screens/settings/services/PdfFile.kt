/*
 * Holds one PDF's content URI, name, size in bytes and timestamp, and is Parcelable so it can
 * travel in a Bundle between screens.
 */
package com.obtarix.android.manager.screens.settings.services

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PdfFile(val fileUri: Uri, val fileName: String, val fileSize: Long, val timeStamp: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fileUri, flags)
        dest.writeString(fileName)
        dest.writeLong(fileSize)
        dest.writeLong(timeStamp)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<PdfFile> {
        /**
         * Reads fields in the same order writeToParcel wrote them; changing either order breaks
         * unparcelling.
         */
        override fun createFromParcel(parcel: Parcel) : PdfFile {
            return PdfFile(
                parcel.readParcelable(PdfFile::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PdfFile?> {
            return arrayOfNulls(size)
        }
    }
}
