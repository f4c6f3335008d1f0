package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Program through an Android Parcel, as Parcels.wrap(program) does for the "program"
 * intent extra. write and read must handle the same fields in exactly the same order.
 */
public class Program$$Parcelable
    implements Parcelable, ParcelWrapper<com.melsaria.chrisheria.model.Program>
{

    private com.melsaria.chrisheria.model.Program program$$0;

    public Program$$Parcelable(com.melsaria.chrisheria.model.Program program$$2) {
        program$$0 = program$$2;
    }

    /**
     * Every top-level write starts a new IdentityCollection, so shared instances are only
     * de-duplicated within one parcel.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        Program$$Parcelable.write(program$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The same identityMap is passed down to the Workout writer, so an instance reachable twice is
     * written only once.
     */
    public static void write(com.melsaria.chrisheria.model.Program program$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(program$$1);
        // Already written in this parcel: emit only its key and stop.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
            return;
        }
        // First time seen: register it, write the new key, then write the fields.
        parcel$$1 .writeInt(identityMap$$0 .put(program$$1));
        parcel$$1 .writeString(program$$1 .getId());
        parcel$$1 .writeString(program$$1 .getName());
        parcel$$1 .writeString(program$$1 .getImageUrl());
        // Booleans travel as int 1 or 0, and read treats only 1 as true.
        parcel$$1 .writeInt(program$$1 .isProAccess()?1 :0);
        parcel$$1 .writeString(program$$1 .getType());
        parcel$$1 .writeInt(program$$1 .getDifficulty());
        parcel$$1 .writeInt(program$$1 .getDuration());
        // -1 for a null list, otherwise the size followed by each workout.
        if (program$$1 .getWorkouts() == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(program$$1 .getWorkouts().size());
            for (com.melsaria.chrisheria.model.Workout workout$$0 : program$$1 .getWorkouts()) {
                Workout$$Parcelable.write(workout$$0, parcel$$1, flags$$0, identityMap$$0);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.melsaria.chrisheria.model.Program getParcel() {
        return program$$0;
    }

    /**
     * Mirror of write: each read below must match the corresponding write step for step.
     */
    public static com.melsaria.chrisheria.model.Program read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key seen before returns the earlier instance; a reserved key means the graph loops
        // back while the object is still being built.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.melsaria.chrisheria.model.Program) identityMap$$1 .get(identity$$1));
        }
        // The empty program is registered before its fields are read.
        int reservation$$0 = identityMap$$1 .reserve();
        com.melsaria.chrisheria.model.Program program$$3 = new com.melsaria.chrisheria.model.Program();
        identityMap$$1 .put(reservation$$0, program$$3);
        program$$3 .setId(parcel$$2 .readString());
        program$$3 .setName(parcel$$2 .readString());
        program$$3 .setImageUrl(parcel$$2 .readString());
        program$$3 .setProAccess((parcel$$2 .readInt() == 1));
        program$$3 .setType(parcel$$2 .readString());
        program$$3 .setDifficulty(parcel$$2 .readInt());
        program$$3 .setDuration(parcel$$2 .readInt());
        int int$$0 = parcel$$2 .readInt();
        java.util.ArrayList<com.melsaria.chrisheria.model.Workout> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.melsaria.chrisheria.model.Workout>(int$$0);
            for (int i$$0 = 0; i$$0 < int$$0; i$$0 ++) {
                list$$0 .add(Workout$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        program$$3 .setWorkouts(list$$0);
        // Registered again under the key read from the parcel, so later back-references resolve to
        // it.
        identityMap$$1 .put(identity$$1, program$$3);
        return program$$3;
    }

    public final static Parcelable.Creator<Program$$Parcelable> CREATOR = new Creator<Program$$Parcelable>() {


        public Program$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Program$$Parcelable(Program$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public Program$$Parcelable[] newArray(int size) {
            return new Program$$Parcelable[size] ;
        }

    }
    ;

}
