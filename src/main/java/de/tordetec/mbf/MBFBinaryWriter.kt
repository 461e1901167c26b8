/*
 * Writes MBF values to a stream: big-endian fixed-width numbers, UUIDs as two longs, 7-bit
 * variable-length integers, and tagged entries whose class picks an MBFDataTypes tag before that
 * type writes the value.
 */
package de.tordetec.mbf

import de.tordetec.mbf.data.MbfDataType
import java.io.DataOutputStream
import java.io.OutputStream
import java.util.UUID

class MBFBinaryWriter(out: OutputStream) : DataOutputStream(out) {

    fun writeByte(value: Byte) = writeByte(value.toInt())

    fun writeShort(value: Short) = writeShort(value.toInt())

    fun writeUUID(value: UUID) {
        writeLong(value.mostSignificantBits)
        writeLong(value.leastSignificantBits)
    }

    /**
     * 7 bits a byte, lowest group first, the top bit set while more bytes follow.
     */
    fun writeVarInt(value: Int) = writeVarLong(value.toLong() and 0xFFFFFFFFL)

    /**
     * Loops while bits remain above the low 7, and ushr shifts in zeros so negatives end. For
     * example, -1L gives nine 0xFF bytes and a final 0x01, ten bytes in all.
     */
    fun writeVarLong(value: Long) {
        var rest = value
        while (rest and 0x7FL.inv() != 0L) {
            write((rest and 0x7F).toInt() or 0x80)
            rest = rest ushr 7
        }
        write(rest.toInt())
    }

    fun writeLength(length: Int) = writeVarInt(length)

    /**
     * The fixed-width type of a class; VarIntType and VarLongType are only used when called directly.
     */
    fun getDataTypeClass(clazz: Class<*>?): MBFDataTypes = when (clazz?.kotlin) {
        // Boxed classes such as java.lang.Integer compare equal to Int::class through .kotlin, so
        // values from generic code still match.
        Boolean::class -> MBFDataTypes.BOOLEAN
        Byte::class -> MBFDataTypes.INT8
        Short::class -> MBFDataTypes.INT16
        Int::class -> MBFDataTypes.INT32
        Long::class -> MBFDataTypes.INT64
        UUID::class -> MBFDataTypes.INT128
        else -> if (clazz != null && Map::class.java.isAssignableFrom(clazz)) MBFDataTypes.MIXED_MAP
        else throw IllegalArgumentException("No MBF data type for $clazz")
    }

    /**
     * One self-describing entry: the tag of the value's type, then the value.
     */
    fun writeMBF(value: Any?) {
        // A null value has no class and lands in the else branch, which throws
        // IllegalArgumentException.
        val type = getDataTypeClass(value?.javaClass)
        writeByte(type.ordinal)
        (type.type as MbfDataType<Any?>).write(this, value)
    }
}
