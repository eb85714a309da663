/*
 * Models a subcategory node that may hold its own list of Children, so a tree of any depth is
 * parceled recursively. writeToParcel calls itself on each child, and
 * ChildrenCreator.createFromParcel calls CREATOR for each child before it reads the node's own
 * fields. A node's bytes are therefore its whole subtree first, then its id, image, name,
 * quantity, categoryTitle and appBanner.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Children(
    val children: List<Children>? = null,
    val id: Long? = null,
    val image: String? = null,
    val name: String? = null,
    val quantity: Long? = null,
    val categoryTitle: String? = null,
    val appBanner: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then the size and each item
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(children.size)
            for (child in children) {
                // The recursion goes as deep as the tree. A leaf whose children is null writes a
                // single 0 here.
                child.writeToParcel(out, flags)
            }
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(image)
        out.writeString(name)
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantity)
        }
        out.writeString(categoryTitle)
        out.writeString(appBanner)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Children> = ChildrenCreator()

        class ChildrenCreator : Parcelable.Creator<Children> {
            override fun createFromParcel(parcel: Parcel): Children {
                val children: ArrayList<Children>?
                if (parcel.readInt() == 0) {
                    children = null
                } else {
                    val size = parcel.readInt()
                    children = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        // The child is read before this node's id, so each nested call must
                        // consume its complete subtree or the parent's later reads fall out of
                        // step.
                        children.add(CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                val id = if (parcel.readInt() == 0) null else parcel.readLong()
                val image = parcel.readString()
                val name = parcel.readString()
                // This flag test is the reverse of the one on the id line, but it means the same
                // thing: nonzero means a long follows.
                val quantity = if (parcel.readInt() != 0) parcel.readLong() else null
                val categoryTitle = parcel.readString()
                val appBanner = parcel.readString()
                return Children(children, id, image, name, quantity, categoryTitle, appBanner)
            }

            override fun newArray(size: Int): Array<Children?> {
                return arrayOfNulls(size)
            }
        }
    }
}
