package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Round through an Android Parcel. The parcel holds no field names, so write and read
 * must handle the same fields in exactly the same order.
 */
public class Round$$Parcelable
    implements Parcelable, ParcelWrapper<com.melsaria.chrisheria.model.Round>
{

    private com.melsaria.chrisheria.model.Round round$$0;

    public Round$$Parcelable(com.melsaria.chrisheria.model.Round round$$2) {
        round$$0 = round$$2;
    }

    /**
     * Every top-level write starts a new IdentityCollection, so shared instances are only
     * de-duplicated within one parcel.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        Round$$Parcelable.write(round$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Called directly by the Workout and ScheduledWorkout writers with their identityMap, so an
     * Exercise reachable from a round and from the workout is written only once.
     */
    public static void write(com.melsaria.chrisheria.model.Round round$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(round$$1);
        // Already written in this parcel: emit only its key and stop.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
            return;
        }
        // First time seen: register it, write the new key, then write the fields.
        parcel$$1 .writeInt(identityMap$$0 .put(round$$1));
        parcel$$1 .writeString(round$$1 .getName());
        parcel$$1 .writeInt(round$$1 .getTotalSets());
        parcel$$1 .writeInt(round$$1 .getPosition());
        // -1 for a null list, otherwise the size followed by each exercise.
        if (round$$1 .getExercises() == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(round$$1 .getExercises().size());
            for (com.melsaria.chrisheria.model.Exercise exercise$$0 : round$$1 .getExercises()) {
                Exercise$$Parcelable.write(exercise$$0, parcel$$1, flags$$0, identityMap$$0);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.melsaria.chrisheria.model.Round getParcel() {
        return round$$0;
    }

    /**
     * Mirror of write: each read below must match the corresponding write step for step.
     */
    public static com.melsaria.chrisheria.model.Round read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key seen before returns the earlier instance; a reserved key means the graph loops
        // back while the object is still being built.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.melsaria.chrisheria.model.Round) identityMap$$1 .get(identity$$1));
        }
        // The empty round is registered before its fields are read.
        int reservation$$0 = identityMap$$1 .reserve();
        com.melsaria.chrisheria.model.Round round$$3 = new com.melsaria.chrisheria.model.Round();
        identityMap$$1 .put(reservation$$0, round$$3);
        round$$3 .setName(parcel$$2 .readString());
        round$$3 .setTotalSets(parcel$$2 .readInt());
        round$$3 .setPosition(parcel$$2 .readInt());
        int int$$0 = parcel$$2 .readInt();
        java.util.ArrayList<com.melsaria.chrisheria.model.Exercise> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.melsaria.chrisheria.model.Exercise>(int$$0);
            for (int i$$0 = 0; i$$0 < int$$0; i$$0 ++) {
                list$$0 .add(Exercise$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        round$$3 .setExercises(list$$0);
        // Registered again under the key read from the parcel, so later back-references resolve to
        // it.
        identityMap$$1 .put(identity$$1, round$$3);
        return round$$3;
    }

    public final static Parcelable.Creator<Round$$Parcelable> CREATOR = new Creator<Round$$Parcelable>() {


        public Round$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Round$$Parcelable(Round$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public Round$$Parcelable[] newArray(int size) {
            return new Round$$Parcelable[size] ;
        }

    }
    ;

}
