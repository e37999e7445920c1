/*
 * Holds a question's id, header and answer options, and passes them through a Parcel. The options
 * are written as a count followed by each option in turn, and Creator reads them back in that same
 * order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.util.parcelableCreator

data class Question(val id: String, val header: String, val options: List<Option>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(header)
        // The size is written first so the reader knows how many options follow. For example, with
        // 3 options the parcel holds 3 followed by three option records.
        parcel.writeInt(options.size)
        for (option in options) {
            // Each option writes its own fields into the shared parcel right after the previous
            // one.
            option.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            val id = parcel.readString()!!
            val header = parcel.readString()!!
            // The count must be read after id and header because writeToParcel wrote them in that
            // order.
            var count = parcel.readInt()
            val options = ArrayList<Option>(count)
            // The loop counts down and reads one Option per pass. With a count of 2 it runs twice
            // and then stops at 0.
            while (count != 0) {
                options.add(parcelableCreator<Option>().createFromParcel(parcel))
                count--
            }
            return Question(id, header, options)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = Creator()
    }
}
