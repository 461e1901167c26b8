/*
 * The contract each MBF type implements; MBFDataTypes holds one per tag, and the reader and writer
 * dispatch through it.
 */
package de.tordetec.mbf.data

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter

/**
 * One MBF type: how a value of it is read from and written to the stream.
 */
interface MbfDataType<T> {

    fun read(reader: MBFBinaryReader): T

    fun write(writer: MBFBinaryWriter, value: T)
}
