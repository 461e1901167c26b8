/*
 * Reads MBF values from a stream. Fixed-width numbers come through DataInputStream, integers come
 * as 7-bit groups, and tagged entries use their first byte to pick the MBFDataTypes entry that
 * reads the rest.
 */
package de.tordetec.mbf

import java.io.DataInputStream
import java.io.InputStream
import java.util.UUID

class MBFBinaryReader(input: InputStream) : DataInputStream(input) {

    fun readUUID() = UUID(readLong(), readLong())

    /**
     * A varint of -1 arrives as 0xFFFFFFFF, and toInt turns that back into -1.
     */
    fun readVarInt() = readVarLong().toInt()

    fun readVarLong(): Long {
        var value = 0L
        var shift = 0
        do {
            val next = readUnsignedByte()
            value = value or ((next and 0x7F).toLong() shl shift)
            shift += 7
        } while (next and 0x80 != 0)
        return value
    }

    fun readLength() = readVarInt()

    /**
     * A tag past the last entry makes entries[] throw IndexOutOfBoundsException.
     */
    fun readMBFDataType() = MBFDataTypes.entries[readUnsignedByte()]

    fun readMBFEntry(): Any? = readMBFDataType().type.read(this)
}
