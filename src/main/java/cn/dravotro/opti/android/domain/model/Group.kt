/*
 * Carries a quiz group and its questions through an Android Parcel. writeToParcel writes the four
 * strings, the type's enum name, a question count and then each question. Creator reads them back
 * in exactly that order, so any change to one side must be mirrored on the other.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.model.QuizGroupType

// A quiz group and its questions
data class Group(
    val id: String, val category: String, val title: String, val note: String, val type: QuizGroupType,
    val questions: List<Question>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(category)
        writeString(title)
        writeString(note)
        // The enum is stored by its name, which Creator turns back into a constant with valueOf.
        writeString(type.name)
        // The count goes before the questions so the reader knows how many to pull out.
        writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = Creator()
    }

    class Creator : Parcelable.Creator<Group> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The four strings are written from non-null properties, so each read here is expected
            // to return a value.
            val id = readString()!!
            val category = readString()!!
            val title = readString()!!
            val note = readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no QuizGroupType
            // constant.
            val type = QuizGroupType.valueOf(readString()!!)
            var questionCount = readInt()
            val questions = ArrayList<Question>(questionCount)
            // Counts down from the stored size: a count of 3 reads three questions, and a count of
            // 0 leaves the list empty.
            while (questionCount != 0) {
                questions.add(Question.CREATOR.createFromParcel(parcel))
                questionCount--
            }
            Group(id, category, title, note, type, questions)
        }

        override fun newArray(size: Int): Array<out Group?> = arrayOfNulls(size)
    }

}
