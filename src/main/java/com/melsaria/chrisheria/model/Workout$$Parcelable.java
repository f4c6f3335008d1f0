/*
 * Flattens a Workout into an Android Parcel and rebuilds it from one, so a Workout can be passed
 * wherever a Parcelable is expected. The static write and read methods are a matched pair: fields
 * go out and come back in one fixed order. Nested Exercise and Round lists are handed to their own
 * $$Parcelable classes, which share the same IdentityCollection. That collection gives each object
 * an integer key, so a Workout met a second time is written as its key alone and read back as the
 * same instance.
 */
package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Workout$$Parcelable
    implements Parcelable, ParcelWrapper<com.melsaria.chrisheria.model.Workout>
{

    /**
     * The wrapped Workout, set by the constructor and returned by getParcel.
     */
    private com.melsaria.chrisheria.model.Workout workout$$0;

    public Workout$$Parcelable(com.melsaria.chrisheria.model.Workout workout$$2) {
        workout$$0 = workout$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call limits identity sharing to the objects inside this one
        // parcel.
        Workout$$Parcelable.write(workout$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes fields in exactly the order read consumes them; adding, removing or reordering a
     * field here needs the same change in read, or every later value is misread.
     */
    public static void write(com.melsaria.chrisheria.model.Workout workout$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this instance has not been written yet in this parcel; any other value is the
        // key it was given earlier.
        int identity$$0 = identityMap$$0 .getKey(workout$$1);
        if (identity$$0 != -1) {
            // Back-reference: only the key is written, and read returns the instance already built
            // for it.
            parcel$$1 .writeInt(identity$$0);
            return;
        }
        // Registers the instance and writes its new key first, so nested writes that reach this
        // Workout again emit just the key.
        parcel$$1 .writeInt(identityMap$$0 .put(workout$$1));
        parcel$$1 .writeString(workout$$1 .getWorkoutDifficulty());
        parcel$$1 .writeSerializable(workout$$1 .getCreated());
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel$$1 .writeInt(workout$$1 .isProAccess()?1 :0);
        parcel$$1 .writeInt(workout$$1 .getWorkoutTime());
        // Lists are written as a count followed by the elements, with -1 standing for null; for
        // example ["legs", "core"] becomes 2, "legs", "core".
        if (workout$$1 .getWorkoutMuscles() == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(workout$$1 .getWorkoutMuscles().size());
            for (String string$$3 : workout$$1 .getWorkoutMuscles()) {
                parcel$$1 .writeString(string$$3);
            }
        }
        parcel$$1 .writeString(workout$$1 .getCollection());
        parcel$$1 .writeInt(workout$$1 .isPublicWorkoutIsPro()?1 :0);
        // getExercises never returns null, so this branch is not taken; a Workout with no
        // exercises writes 0 and reads back with an empty list rather than null.
        if (workout$$1 .getExercises() == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(workout$$1 .getExercises().size());
            for (com.melsaria.chrisheria.model.Exercise exercise$$2 : workout$$1 .getExercises()) {
                // Passing the shared identity map lets an Exercise already written elsewhere in
                // this parcel be stored as its key.
                Exercise$$Parcelable.write(exercise$$2, parcel$$1, flags$$0, identityMap$$0);
            }
        }
        if (workout$$1 .getWorkoutType() == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(workout$$1 .getWorkoutType().size());
            for (String string$$4 : workout$$1 .getWorkoutType()) {
                parcel$$1 .writeString(string$$4);
            }
        }
        parcel$$1 .writeString(workout$$1 .getWorkoutStyle());
        parcel$$1 .writeInt(workout$$1 .isHasWarmup()?1 :0);
        parcel$$1 .writeString(workout$$1 .getImageUrl());
        parcel$$1 .writeString(workout$$1 .getName());
        parcel$$1 .writeString(workout$$1 .getId());
        parcel$$1 .writeString(workout$$1 .getPublicWorkoutUID());
        parcel$$1 .writeSerializable(workout$$1 .getUpdated());
        if (workout$$1 .getRounds() == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(workout$$1 .getRounds().size());
            for (com.melsaria.chrisheria.model.Round round$$1 : workout$$1 .getRounds()) {
                Round$$Parcelable.write(round$$1, parcel$$1, flags$$0, identityMap$$0);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.melsaria.chrisheria.model.Workout getParcel() {
        return workout$$0;
    }

    /**
     * Reads values back in the order write produced them.
     */
    public static com.melsaria.chrisheria.model.Workout read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key is a back-reference to an instance already read from this parcel.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an object that is still being built, so reaching it here
            // is a cycle that cannot be resolved, and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.melsaria.chrisheria.model.Workout) identityMap$$1 .get(identity$$1));
        }
        // The empty Workout is registered under a reservation before its fields are read, so
        // nested Exercise or Round reads that refer back to it get this instance.
        int reservation$$0 = identityMap$$1 .reserve();
        com.melsaria.chrisheria.model.Workout workout$$3 = new com.melsaria.chrisheria.model.Workout();
        identityMap$$1 .put(reservation$$0, workout$$3);
        workout$$3 .setWorkoutDifficulty(parcel$$2 .readString());
        workout$$3 .setCreated(((java.util.Date) parcel$$2 .readSerializable()));
        // Only 1 reads as true; any other int gives false.
        workout$$3 .setProAccess((parcel$$2 .readInt() == 1));
        workout$$3 .setWorkoutTime(parcel$$2 .readInt());
        int int$$0 = parcel$$2 .readInt();
        java.util.ArrayList<String> list$$0;
        // A negative count, written for a null list, restores null; a count of zero gives an empty
        // list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<String>(int$$0);
            for (int i$$0 = 0; i$$0 < int$$0; i$$0 ++) {
                list$$0 .add(parcel$$2 .readString());
            }
        }
        workout$$3 .setWorkoutMuscles(list$$0);
        workout$$3 .setCollection(parcel$$2 .readString());
        workout$$3 .setPublicWorkoutIsPro((parcel$$2 .readInt() == 1));
        int int$$1 = parcel$$2 .readInt();
        java.util.ArrayList<com.melsaria.chrisheria.model.Exercise> list$$1;
        if (int$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<com.melsaria.chrisheria.model.Exercise>(int$$1);
            for (int i$$1 = 0; i$$1 < int$$1; i$$1 ++) {
                list$$1 .add(Exercise$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        workout$$3 .setExercises(list$$1);
        int int$$2 = parcel$$2 .readInt();
        java.util.ArrayList<String> list$$2;
        if (int$$2 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<String>(int$$2);
            for (int i$$2 = 0; i$$2 < int$$2; i$$2 ++) {
                list$$2 .add(parcel$$2 .readString());
            }
        }
        workout$$3 .setWorkoutType(list$$2);
        workout$$3 .setWorkoutStyle(parcel$$2 .readString());
        workout$$3 .setHasWarmup((parcel$$2 .readInt() == 1));
        workout$$3 .setImageUrl(parcel$$2 .readString());
        workout$$3 .setName(parcel$$2 .readString());
        workout$$3 .setId(parcel$$2 .readString());
        workout$$3 .setPublicWorkoutUID(parcel$$2 .readString());
        workout$$3 .setUpdated(((java.util.Date) parcel$$2 .readSerializable()));
        int int$$3 = parcel$$2 .readInt();
        java.util.ArrayList<com.melsaria.chrisheria.model.Round> list$$3;
        if (int$$3 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<com.melsaria.chrisheria.model.Round>(int$$3);
            for (int i$$3 = 0; i$$3 < int$$3; i$$3 ++) {
                list$$3 .add(Round$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        workout$$3 .setRounds(list$$3);
        // Maps the key read from the parcel to the finished instance, so later back-references
        // with that key resolve to it.
        identityMap$$1 .put(identity$$1, workout$$3);
        return workout$$3;
    }

    /**
     * Android calls CREATOR to rebuild the wrapper; each call starts a fresh identity map,
     * matching writeToParcel.
     */
    public final static Parcelable.Creator<Workout$$Parcelable> CREATOR = new Creator<Workout$$Parcelable>() {


        public Workout$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Workout$$Parcelable(Workout$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public Workout$$Parcelable[] newArray(int size) {
            return new Workout$$Parcelable[size] ;
        }

    }
    ;

}
