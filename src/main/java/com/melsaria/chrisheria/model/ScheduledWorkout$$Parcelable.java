/*
 * Copies a ScheduledWorkout into an Android Parcel and rebuilds it on the other side. write emits
 * an identity number, then every field in a fixed order. read consumes the same sequence in that
 * same order, so adding, removing or reordering a field in one method must be mirrored in the
 * other. Nested exercises and rounds go through their own write/read methods with the same
 * IdentityCollection. An instance seen twice in one parcel is written once and later referenced
 * only by its number. CREATOR is the entry point Android uses to unparcel the wrapper.
 */
package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one workout so it can be passed wherever a Parcelable is expected; getParcel hands back
 * the wrapped model.
 */
public class ScheduledWorkout$$Parcelable implements Parcelable, ParcelWrapper<com.melsaria.chrisheria.model.ScheduledWorkout> {

  private com.melsaria.chrisheria.model.ScheduledWorkout scheduledWorkout$$0;

  public ScheduledWorkout$$Parcelable(com.melsaria.chrisheria.model.ScheduledWorkout scheduledWorkout$$2) {
    scheduledWorkout$$0 = scheduledWorkout$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means identity numbers only have meaning within
    // this one parcel.
    write(scheduledWorkout$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.melsaria.chrisheria.model.ScheduledWorkout scheduledWorkout$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written; a repeated instance writes only its
    // existing number, and read returns the cached object for it.
    int identity = identityMap$$0.getKey(scheduledWorkout$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // put assigns the next identity number, which is written ahead of the fields so read can
      // register the object under it.
      parcel$$1.writeInt(identityMap$$0.put(scheduledWorkout$$1));
      // Dates go through Java serialization and come back as the Object that read casts to Date.
      parcel$$1.writeSerializable(scheduledWorkout$$1.getCompletedAt());
      parcel$$1.writeString(scheduledWorkout$$1.getWorkoutDifficulty());
      parcel$$1.writeInt(scheduledWorkout$$1.getWorkoutTime());
      // A count of -1 marks a null list, so it stays distinct from an empty one: null writes -1,
      // [] writes 0, ["legs","core"] writes 2, then "legs", then "core".
      if (scheduledWorkout$$1.getWorkoutMuscles() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(scheduledWorkout$$1.getWorkoutMuscles().size());
        for (java.lang.String string : scheduledWorkout$$1.getWorkoutMuscles()) {
          parcel$$1.writeString(string);
        }
      }
      parcel$$1.writeSerializable(scheduledWorkout$$1.getStartedAt());
      parcel$$1.writeInt(scheduledWorkout$$1.getSessionTime());
      parcel$$1.writeInt(scheduledWorkout$$1.getCompletionPercentage());
      parcel$$1.writeString(scheduledWorkout$$1.getWorkoutUID());
      if (scheduledWorkout$$1.getWorkoutType() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(scheduledWorkout$$1.getWorkoutType().size());
        for (java.lang.String string$$0 : scheduledWorkout$$1.getWorkoutType()) {
          parcel$$1.writeString(string$$0);
        }
      }
      if (scheduledWorkout$$1.getExercises() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(scheduledWorkout$$1.getExercises().size());
        for (com.melsaria.chrisheria.model.Exercise exercise : scheduledWorkout$$1.getExercises()) {
          // Passing the shared identity map lets an exercise that appears more than once in the
          // tree be written in full only once.
          Exercise$$Parcelable.write(exercise, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(scheduledWorkout$$1.getWorkoutStyle());
      parcel$$1.writeString(scheduledWorkout$$1.getProgramName());
      // Booleans travel as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(scheduledWorkout$$1.isHasWarmup() ? 1 : 0);
      parcel$$1.writeString(scheduledWorkout$$1.getImageUrl());
      parcel$$1.writeString(scheduledWorkout$$1.getName());
      parcel$$1.writeString(scheduledWorkout$$1.getId());
      parcel$$1.writeString(scheduledWorkout$$1.getProgramUID());
      if (scheduledWorkout$$1.getRounds() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(scheduledWorkout$$1.getRounds().size());
        for (com.melsaria.chrisheria.model.Round round : scheduledWorkout$$1.getRounds()) {
          Round$$Parcelable.write(round, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeSerializable(scheduledWorkout$$1.getScheduledAt());
    }
  }

  @Override
  public com.melsaria.chrisheria.model.ScheduledWorkout getParcel() {
    return scheduledWorkout$$0;
  }

  public static final Parcelable.Creator<com.melsaria.chrisheria.model.ScheduledWorkout$$Parcelable> CREATOR = new Parcelable.Creator<com.melsaria.chrisheria.model.ScheduledWorkout$$Parcelable>() {
    @Override
    public com.melsaria.chrisheria.model.ScheduledWorkout$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each unparcel starts with an empty IdentityCollection, mirroring the fresh one created in
      // writeToParcel.
      return new com.melsaria.chrisheria.model.ScheduledWorkout$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.melsaria.chrisheria.model.ScheduledWorkout$$Parcelable[] newArray(int size) {
      return new com.melsaria.chrisheria.model.ScheduledWorkout$$Parcelable[size];
    }
  };

  public static com.melsaria.chrisheria.model.ScheduledWorkout read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    // The identity number always comes first, matching the first writeInt in write.
    int identity$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      // A number that has been reserved but not yet filled means an object refers back to itself
      // while it is still being built, and read stops with an exception.
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.melsaria.chrisheria.model.ScheduledWorkout) identityMap$$1.get(identity$$0);
    }
    // The empty instance is registered before any field or nested exercise and round is read, so a
    // later reference to this number finds an object.
    int key$$0 = identityMap$$1.reserve();
    com.melsaria.chrisheria.model.ScheduledWorkout scheduledWorkout$$3 = new com.melsaria.chrisheria.model.ScheduledWorkout();
    identityMap$$1.put(key$$0, scheduledWorkout$$3);
    // Each read below must follow exactly the order of the writes in write; a mismatch shifts
    // every later value.
    scheduledWorkout$$3.setCompletedAt((java.util.Date) parcel$$4.readSerializable());
    scheduledWorkout$$3.setWorkoutDifficulty(parcel$$4.readString());
    scheduledWorkout$$3.setWorkoutTime(parcel$$4.readInt());
    int list$$0$$0 = parcel$$4.readInt();
    java.util.ArrayList<java.lang.String> list$$0;
    // Any negative count restores a null list; 0 gives an empty ArrayList.
    if (list$$0$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<java.lang.String>(list$$0$$0);
      for (int i$$0 = 0; i$$0 < list$$0$$0; i$$0++) {
        list$$0 .add(parcel$$4.readString());
      }
    }
    scheduledWorkout$$3.setWorkoutMuscles(list$$0);
    scheduledWorkout$$3.setStartedAt((java.util.Date) parcel$$4.readSerializable());
    scheduledWorkout$$3.setSessionTime(parcel$$4.readInt());
    scheduledWorkout$$3.setCompletionPercentage(parcel$$4.readInt());
    scheduledWorkout$$3.setWorkoutUID(parcel$$4.readString());
    int list$$1$$0 = parcel$$4.readInt();
    java.util.ArrayList<java.lang.String> list$$1;
    if (list$$1$$0 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<java.lang.String>(list$$1$$0);
      for (int i$$1 = 0; i$$1 < list$$1$$0; i$$1++) {
        list$$1 .add(parcel$$4.readString());
      }
    }
    scheduledWorkout$$3.setWorkoutType(list$$1);
    int list$$2$$0 = parcel$$4.readInt();
    java.util.ArrayList<com.melsaria.chrisheria.model.Exercise> list$$2;
    if (list$$2$$0 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.melsaria.chrisheria.model.Exercise>(list$$2$$0);
      for (int i$$2 = 0; i$$2 < list$$2$$0; i$$2++) {
        list$$2 .add(Exercise$$Parcelable.read(parcel$$4, identityMap$$1));
      }
    }
    scheduledWorkout$$3.setExercises(list$$2);
    scheduledWorkout$$3.setWorkoutStyle(parcel$$4.readString());
    scheduledWorkout$$3.setProgramName(parcel$$4.readString());
    scheduledWorkout$$3.setHasWarmup(parcel$$4.readInt() == 1);
    scheduledWorkout$$3.setImageUrl(parcel$$4.readString());
    scheduledWorkout$$3.setName(parcel$$4.readString());
    scheduledWorkout$$3.setId(parcel$$4.readString());
    scheduledWorkout$$3.setProgramUID(parcel$$4.readString());
    int list$$3$$0 = parcel$$4.readInt();
    java.util.ArrayList<com.melsaria.chrisheria.model.Round> list$$3;
    if (list$$3$$0 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new java.util.ArrayList<com.melsaria.chrisheria.model.Round>(list$$3$$0);
      for (int i$$3 = 0; i$$3 < list$$3$$0; i$$3++) {
        list$$3 .add(Round$$Parcelable.read(parcel$$4, identityMap$$1));
      }
    }
    scheduledWorkout$$3.setRounds(list$$3);
    scheduledWorkout$$3.setScheduledAt((java.util.Date) parcel$$4.readSerializable());
    // The finished workout is also stored under the number read from the stream, so later
    // references to it resolve to this object.
    identityMap$$1.put(identity$$0, scheduledWorkout$$3);
    return scheduledWorkout$$3;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }
}
