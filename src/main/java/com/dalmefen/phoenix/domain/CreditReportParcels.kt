package com.dalmefen.phoenix.domain

import android.os.Parcel
import android.os.Parcelable

/*
 * Parcel helpers for the hand-written parts of CreditReport that hold @Parcelize values: those
 * values go in with writeParcelable (class name first) and come back with readParcelable, so no
 * CREATOR of theirs is named in code.
 */

internal fun Parcel.writeParcelableItems(items: List<Parcelable>, flags: Int) {
    writeInt(items.size)
    items.forEach { writeParcelable(it, flags) }
}

@Suppress("DEPRECATION")
internal inline fun <reified T : Parcelable> Parcel.readParcelableItem(): T =
    readParcelable<T>(T::class.java.classLoader)!!

internal inline fun <reified T : Parcelable> Parcel.readParcelableItems(): List<T> =
    List(readInt()) { readParcelableItem<T>() }

internal fun Parcel.readNullableInt(): Int? = readValue(Int::class.java.classLoader) as Int?

/** Reads back a value written with writeValue: null, a boxed primitive, a String, a list or a Parcelable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Parcel.readValueAs(): T = readValue(CreditReport::class.java.classLoader) as T
