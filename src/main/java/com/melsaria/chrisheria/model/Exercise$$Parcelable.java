/*
 * Wraps an Exercise so it can travel through an Android Parcel, writing and reading its fields in
 * one fixed order. The static write and read methods share an IdentityCollection, so an instance
 * met twice in one parcel is written in full only once and afterwards as an integer key, and it
 * reads back as one shared object. writeToParcel starts a fresh identity map and calls write, and
 * CREATOR.createFromParcel starts a fresh map, calls read and wraps the result. The parcel holds
 * no field names, so read must take values in exactly the order and types that write puts them.
 */
package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Exercise$$Parcelable
    implements Parcelable, ParcelWrapper<com.melsaria.chrisheria.model.Exercise>
{

    /**
     * The wrapped exercise; getParcel returns it and writeToParcel serializes it.
     */
    private com.melsaria.chrisheria.model.Exercise exercise$$0;
    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds a
     * Parcelable, so its name and modifiers must stay as they are.
     */
    public final static Creator<Exercise$$Parcelable> CREATOR = new Creator<Exercise$$Parcelable>() {


        public Exercise$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read gets its own identity map, so keys from this parcel never mix
            // with keys from another parcel.
            return new Exercise$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        // The array's slots are all null; the caller fills them.
        public Exercise$$Parcelable[] newArray(int size) {
            return new Exercise$$Parcelable[size] ;
        }

    }
    ;

    public Exercise$$Parcelable(com.melsaria.chrisheria.model.Exercise exercise$$2) {
        exercise$$0 = exercise$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(exercise$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Layout: an int identity key, then, for an instance not yet in the map, the completedSets
     * length (-1 for a null list) and each element as a marker (-1 for null, 1 for present)
     * followed by its value, then completedAt, the int fields and the string fields. For example,
     * completedSets [5, null] becomes 2, 1, 5, -1.
     */
    public static void write(com.melsaria.chrisheria.model.Exercise exercise$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey( exercise$$3 );
        if ( identity$$0 != -1 ) {
            parcel$$2 .writeInt( identity$$0 );
        }
         else {
            // The key is taken before any field is written, so a later reference to this same
            // instance writes only this key.
            parcel$$2 .writeInt( identityMap$$0 .put( exercise$$3 ) );
            if ( exercise$$3 .getCompletedSets() == null ) {
                // A length of -1 keeps a null list apart from an empty one, which writes 0.
                parcel$$2 .writeInt( -1 );
            }
             else {
                parcel$$2 .writeInt( exercise$$3 .getCompletedSets() .size() );
                for (Iterator iterator$$0 = exercise$$3 .getCompletedSets() .iterator(); iterator$$0 .hasNext(); ) {
                    Integer notnull$$2 = ((Integer) iterator$$0 .next() );
                    if ( notnull$$2 == null ) {
                        parcel$$2 .writeInt( -1 );
                    }
                     else {
                        parcel$$2 .writeInt( 1 );
                        parcel$$2 .writeInt( notnull$$2 );
                    }
                }
            }
            parcel$$2 .writeSerializable( exercise$$3 .getCompletedAt() );
            // From here the order must match the setter order in read one for one; swapping two
            // ints or two strings would silently put values into the wrong fields.
            parcel$$2 .writeInt( exercise$$3 .getReps() );
            parcel$$2 .writeInt( exercise$$3 .getTotalSets() );
            parcel$$2 .writeInt( exercise$$3 .getRepeatHigh() );
            parcel$$2 .writeString( exercise$$3 .getDifficultyLevel() );
            parcel$$2 .writeInt( exercise$$3 .getTimeHigh() );
            parcel$$2 .writeInt( exercise$$3 .getCount() );
            parcel$$2 .writeInt( exercise$$3 .getRepeatLow() );
            parcel$$2 .writeInt( exercise$$3 .getTimeLow() );
            parcel$$2 .writeInt( exercise$$3 .getRoundPosition() );
            parcel$$2 .writeInt( exercise$$3 .getExercisePosition() );
            parcel$$2 .writeString( exercise$$3 .getSeccion() );
            parcel$$2 .writeString( exercise$$3 .getUid() );
            parcel$$2 .writeString( exercise$$3 .getRound() );
            parcel$$2 .writeString( exercise$$3 .getVideoURL() );
            parcel$$2 .writeString( exercise$$3 .getWorkoutType() );
            parcel$$2 .writeString( exercise$$3 .getMuscleGroup() );
            parcel$$2 .writeString( exercise$$3 .getName() );
            parcel$$2 .writeString( exercise$$3 .getStyle() );
            parcel$$2 .writeString( exercise$$3 .getId() );
            parcel$$2 .writeString( exercise$$3 .getWarmUp() );
        }
    }

    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return  0;
    }

    public com.melsaria.chrisheria.model.Exercise getParcel() {
        return exercise$$0;
    }

    /**
     * Returns the instance already built for a known key. Otherwise it reserves a slot, builds a
     * new Exercise, registers it and fills it with setters in write's order.
     */
    public static com.melsaria.chrisheria.model.Exercise read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if ( identityMap$$1 .containsKey( identity$$1 ) ) {
            // A key that is reserved but not yet filled means a cycle reached an object still
            // being built, and this exception stops the read.
            if ( identityMap$$1 .isReserved( identity$$1 ) ) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.melsaria.chrisheria.model.Exercise) identityMap$$1 .get( identity$$1 ) );
        }
        int key$$4 = identityMap$$1 .reserve();
        // The no-arg constructor gives a fresh random id and totalSets of 3. The setters below
        // then overwrite both with the parcelled values.
        com.melsaria.chrisheria.model.Exercise exercise$$1 = new com.melsaria.chrisheria.model.Exercise();
        // The new object is registered before its fields are read, so a nested reference back to
        // it can resolve.
        identityMap$$1 .put( key$$4, exercise$$1);
        int int$$1 = parcel$$3 .readInt();
        // A negative count gives a null list, and the loop below then runs zero times.
        ArrayList<Integer>list$$0 = (int$$1  < 0 ? null : new ArrayList<Integer>(int$$1) );
        for (int count$$0 = 0; count$$0 < int$$1; count$$0 ++) {
            // A negative marker means a null element, and no value int follows it. Otherwise the
            // next int is the value, matching the two ints that write emits.
            Integer value$$1 = ((parcel$$3 .readInt()  < 0 ? null : parcel$$3 .readInt()) );
            if ( list$$0 != null ) {
                list$$0 .add( value$$1 );
            }
        }
        exercise$$1 .setCompletedSets( list$$0 );
        exercise$$1 .setCompletedAt( ((Date) parcel$$3 .readSerializable()) );
        exercise$$1 .setReps( parcel$$3 .readInt() );
        exercise$$1 .setTotalSets( parcel$$3 .readInt() );
        exercise$$1 .setRepeatHigh( parcel$$3 .readInt() );
        exercise$$1 .setDifficultyLevel( parcel$$3 .readString() );
        exercise$$1 .setTimeHigh( parcel$$3 .readInt() );
        exercise$$1 .setCount( parcel$$3 .readInt() );
        exercise$$1 .setRepeatLow( parcel$$3 .readInt() );
        exercise$$1 .setTimeLow( parcel$$3 .readInt() );
        exercise$$1 .setRoundPosition( parcel$$3 .readInt() );
        exercise$$1 .setExercisePosition( parcel$$3 .readInt() );
        exercise$$1 .setSeccion( parcel$$3 .readString() );
        exercise$$1 .setUid( parcel$$3 .readString() );
        exercise$$1 .setRound( parcel$$3 .readString() );
        exercise$$1 .setVideoURL( parcel$$3 .readString() );
        exercise$$1 .setWorkoutType( parcel$$3 .readString() );
        exercise$$1 .setMuscleGroup( parcel$$3 .readString() );
        exercise$$1 .setName( parcel$$3 .readString() );
        exercise$$1 .setStyle( parcel$$3 .readString() );
        exercise$$1 .setId( parcel$$3 .readString() );
        exercise$$1 .setWarmUp( parcel$$3 .readString() );
        // The instance is also stored under the key read from the parcel, so later occurrences of
        // that key return this object.
        identityMap$$1 .put( identity$$1, exercise$$1);
        return exercise$$1;
    }

}
