/*
 * Wraps a PlayVideo so it can travel through an Android Parcel, writing and reading a fixed field
 * sequence: identity key, check-completed flag, set position, nested exercise, completed flag and
 * id. The static write and read share an IdentityCollection, so an object reached twice in one
 * parcel is stored once and comes back as one instance. read must consume values in exactly the
 * order write emits them. The program, adapter, listener, background colour and visibility flag of
 * PlayVideo are not written, so a restored instance gets the defaults of its no-argument
 * constructor for those.
 */
package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayVideo$$Parcelable
    implements Parcelable, ParcelWrapper<com.melsaria.chrisheria.model.PlayVideo>
{

  private com.melsaria.chrisheria.model.PlayVideo playVideo$$0;

  /**
   * Each createFromParcel starts a fresh IdentityCollection, so identity keys only have meaning
   * within the parcel being read.
   */
  public static final Parcelable.Creator<PlayVideo$$Parcelable> CREATOR = new Parcelable.Creator<PlayVideo$$Parcelable>() {
    @Override
    public PlayVideo$$Parcelable createFromParcel(Parcel parcel) {
      return new PlayVideo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PlayVideo$$Parcelable[] newArray(int size) {
      return new PlayVideo$$Parcelable[size];
    }
  };

  public PlayVideo$$Parcelable(PlayVideo playVideo$$1) {
    playVideo$$0 = playVideo$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int i) {
    // A new identity map per top-level write, matching the fresh map used on the read side.
    write(playVideo$$0, parcel, i, new IdentityCollection());
  }

  public static void write(com.melsaria.chrisheria.model.PlayVideo playVideo$$1, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written through this map; any other value means a
    // repeat.
    int identity = identityMap.getKey(playVideo$$1);
    if (identity != -1) {
      // already written: only the reference key is stored
      parcel.writeInt(identity);
    } else {
      // The newly assigned key goes out before the fields so read can register the instance under
      // the same key.
      parcel.writeInt(identityMap.put(playVideo$$1));
      parcel.writeInt(playVideo$$1.isCheckCompletedEnabled() ? 1 : 0);
      parcel.writeInt(playVideo$$1.getSetPositionInRound());
      // The exercise is written inline with the same identity map, so an exercise shared by
      // several rows is stored once.
      Exercise$$Parcelable.write(playVideo$$1.getExercise(), parcel, flags, identityMap);
      parcel.writeInt(playVideo$$1.isExerciseCompleted() ? 1 : 0);
      parcel.writeInt(playVideo$$1.getId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.melsaria.chrisheria.model.PlayVideo getParcel() {
    return playVideo$$0;
  }

  public static com.melsaria.chrisheria.model.PlayVideo read(android.os.Parcel parcel$$0, IdentityCollection identityMap) {
    // First value is always the identity key written by write.
    int identity = parcel$$0.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is present but only reserved belongs to an object still being built further up
      // this read, so returning it would hand back an unfinished instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.melsaria.chrisheria.model.PlayVideo) identityMap.get(identity);
    }
    // The new instance is registered under a reserved slot before any field is read, and under the
    // parcel's identity key only once all fields are set.
    int reservation = identityMap.reserve();
    com.melsaria.chrisheria.model.PlayVideo playVideo$$1 = new com.melsaria.chrisheria.model.PlayVideo();
    identityMap.put(reservation, playVideo$$1);
    // Booleans arrive as 1 or 0; this sequence must mirror write exactly or every later value is
    // misread.
    playVideo$$1.setCheckCompletedEnabled(parcel$$0.readInt() == 1);
    playVideo$$1.setSetPositionInRound(parcel$$0.readInt());
    playVideo$$1.setExercise(Exercise$$Parcelable.read(parcel$$0, identityMap));
    playVideo$$1.setExerciseCompleted(parcel$$0.readInt() == 1);
    playVideo$$1.setId(parcel$$0.readInt());
    identityMap.put(identity, playVideo$$1);
    return playVideo$$1;
  }

}
