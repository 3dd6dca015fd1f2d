/*
 * Makes a model both Parcelable and Serializable. writeToParcel writes the whole object with
 * writeSerializable, and the creator reads it back with readSerializable. A subclass without its
 * own CREATOR is found through this class's public CREATOR, since a public static field is
 * inherited. creator() lets a subclass such as GroupInfo declare a typed one.
 */
package com.valrenex.chatim.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the models passed in intents and bundles: each is parcelled as its serialized form.
 */
public abstract class ChatParcel implements Parcelable, Serializable {
    public static final Creator<ChatParcel> CREATOR = creator();

    static <T> Creator<T> creator() {
        return new Creator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T createFromParcel(Parcel in) {
                // The cast is unchecked, so a wrong T shows up only where the result is used.
                return (T) in.readSerializable();
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) new ChatParcel[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // 0: the content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field a subclass adds must itself be serializable, or this write fails.
        dest.writeSerializable(this);
    }
}
