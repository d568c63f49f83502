/*
 * Describes a calling client as a parcelable value: uid, session id, package name, an optional
 * attribution tag and module id, flags, an optional parent client and a list of extras. The
 * constructor copies the extras into an immutable list and rejects null elements. writeToParcel
 * sends each field under ids 1 to 8. equals compares all eight fields, while hashCode and toString
 * use only some of them.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.torrodex.coach.sportstrackingdata.parcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.torrodex.coach.sportstrackingdata.uihelpers.HashCombiner;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.List;

public final class ClientInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ClientInfo> CREATOR = new ClientInfoCreator();

    public final int uid;
    public final int sessionId;

    public final String packageName;

    public final String attributionTag;

    public final int flags;

    public final String moduleId;

    public final ClientInfo parent;

    public final ImmutableList extras;

    static {
        Process.myUid();
        Process.myPid();
    }

    /**
     * The pid argument is stored as sessionId. A null extras list fails when toArray is called.
     */
    public ClientInfo(int uid, int pid, String packageName, String attributionTag, String moduleId, int flags, List extras, ClientInfo parent) {
        this.uid = uid;
        this.sessionId = pid;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.moduleId = moduleId;
        this.flags = flags;
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        ImmutableList temp;

        // An immutable collection is reused as a list. Only when that list reports itself partial
        // are its elements copied into a new array-backed list.
        if(extras instanceof ImmutableCollection) {
            temp = ((ImmutableCollection) extras).asImmutableList();
            if(temp.isPartial()) {
                Object[] array = temp.toArray();
                int length = array.length;
                temp = (length == 0) ? RegularImmutableList.EMPTY : new RegularImmutableList(array, length);
            }
        } else {
            Object[] array = extras.toArray();
            int length = array.length;
            // Every element is checked, and a null one is rejected with its index. For example,
            // [a, null] fails with a message built from "at index " and 1.
            for(int i = 0; i < length; i++) {
                if(array[i] == null) {
                    throw new NullPointerException(HashCombiner.concatWithInt("at index ", i));
                }
            }
            // An empty input shares the single EMPTY list instead of allocating a new one.
            temp = (length == 0) ? RegularImmutableList.EMPTY : new RegularImmutableList(array, length);
        }

        this.extras = temp;
        this.parent = parent;
    }

    @Override
    public final boolean equals(Object other) {
        // packageName is compared by calling its equals, so it must be non-null. The tag, module
        // id and parent may be null because Objects.equal handles null.
        if(other instanceof ClientInfo)
            return (this.uid == ((ClientInfo) other).uid
                    && this.sessionId == ((ClientInfo) other).sessionId
                    && this.flags == ((ClientInfo) other).flags
                    && packageName.equals(((ClientInfo) other).packageName)
                    && Objects.equal(this.attributionTag, ((ClientInfo) other).attributionTag)
                    && Objects.equal(this.moduleId, ((ClientInfo) other).moduleId)
                    && Objects.equal(this.parent, ((ClientInfo) other).parent)
                    && this.extras.equals(((ClientInfo) other).extras));
        return false;
    }

    @Override
    public final int hashCode() {
        // Only uid, package name, tag and module id are hashed. These are a subset of the fields
        // equals compares, so equal objects still hash alike.
        return Arrays.hashCode(new Object[]{uid, packageName, attributionTag, moduleId});
    }

    @Override
    public final String toString() {
        String str1 = packageName;
        int l = str1.length();
        String str2 = attributionTag;
        // The capacity is only a sizing hint: the package length plus 18, plus the tag length when
        // a tag is present.
        int length = l + 18;
        if (str2 != null) {
            length += str2.length();
        }
        StringBuilder sb = new StringBuilder(length);
        sb.append(uid);
        sb.append("/");
        sb.append(str1);
        if (str2 != null) {
            sb.append("[");
            // A tag that starts with the package name is shortened to the rest. For example, uid
            // 10123, package "com.app" and tag "com.app.sync" print as "10123/com.app[.sync]".
            if (str2.startsWith(str1)) {
                sb.append((CharSequence)str2, str1.length(), str2.length());
            } else {
                sb.append(str2);
            }
            sb.append("]");
        }
        String str3 = moduleId;
        if (str3 != null) {
            sb.append("/");
            // The module id text is not printed, only the hex form of its String hashCode.
            sb.append(Integer.toHexString(str3.hashCode()));
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int dest) {
        // Fields are identified by these ids, so CREATOR must read the same numbers. Changing an
        // id breaks decoding of parcels written with the old one.
        int p = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, uid);
        SafeParcelWriter.writeInt(parcel, 2, sessionId);
        SafeParcelWriter.writeString(parcel, 3, packageName);
        SafeParcelWriter.writeString(parcel, 4, attributionTag);
        SafeParcelWriter.writeInt(parcel, 5, flags);
        SafeParcelWriter.writeString(parcel, 6, moduleId);
        SafeParcelWriter.writeParcelable(parcel, 7, parent, dest);
        SafeParcelWriter.writeTypedList(parcel, 8, extras);
        SafeParcelWriter.finishObjectHeader(parcel, p);
    }
}
