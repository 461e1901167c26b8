/*
 * Round-trip tests for MBF. Each case writes through MBFBinaryWriter into a byte buffer, reads it
 * back through MBFBinaryReader, and checks sizes, exact bytes, tags and thrown exceptions.
 */
package de.tordetec.mbf

import de.tordetec.mbf.data.MbfDataType
import de.tordetec.mbf.data.type.map.MixedMapType
import de.tordetec.mbf.data.type.map.NormalMapType
import de.tordetec.mbf.data.type.primitive.*
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class MBFTest {

    /**
     * Closing the writer through use flushes it before the buffer is copied out.
     */
    private fun bytes(write: MBFBinaryWriter.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        MBFBinaryWriter(out).use { it.write() }
        return out.toByteArray()
    }

    private fun reader(data: ByteArray) = MBFBinaryReader(ByteArrayInputStream(data))

    /**
     * Checks the encoded size and that reading the bytes back gives an equal value.
     */
    private fun <T> roundTrip(type: MbfDataType<T>, value: T, size: Int) {
        val data = bytes { type.write(this, value) }
        assertEquals(size, data.size, "$value")
        assertEquals(value, type.read(reader(data)))
    }

    @Test
    fun fixedWidthValues() {
        roundTrip(BooleanType, true, 1)
        roundTrip(Int8Type, (-5).toByte(), 1)
        roundTrip(Int16Type, Short.MIN_VALUE, 2)
        roundTrip(Int32Type, -123456789, 4)
        roundTrip(Int64Type, Long.MAX_VALUE, 8)
        roundTrip(Int128Type, UUID(Long.MIN_VALUE, 42), 16)
    }

    @Test
    fun variableLengthIntegers() {
        // 127 fits one 7-bit group and 128 needs two, while -1 is masked to 32 unsigned bits and
        // so takes five bytes.
        roundTrip(VarIntType, 127, 1)
        roundTrip(VarIntType, 128, 2)
        roundTrip(VarIntType, -1, 5)
        roundTrip(VarLongType, 127L, 1)
        // -1L spans 64 bits, so nine full groups and a final one make ten bytes.
        roundTrip(VarLongType, -1L, 10)
        // Lowest group first.
        assertContentEquals(byteArrayOf(0xAC.toByte(), 0x02), bytes { writeVarInt(300) })
    }

    @Test
    fun typedMaps() {
        val map = mapOf(1 to 10L, 2 to 20L)
        val data = bytes { NormalMapType.write(this, map) }
        // Count, then the INT32 and INT64 tags.
        assertContentEquals(byteArrayOf(2, 3, 4), data.copyOf(3))
        // Three header bytes, then two entries of a 4-byte Int key and an 8-byte Long value: 3 + 2
        // * 12 = 27.
        assertEquals(3 + 2 * (4 + 8), data.size)
        assertEquals(map, NormalMapType.read(reader(data)))

        // The trailing Int shows that the empty map consumes exactly its own bytes, leaving 7 next
        // in the stream.
        reader(bytes { NormalMapType.write(this, emptyMap<Int, Int>()); writeInt(7) }).run {
            assertEquals(emptyMap<Any, Any>(), NormalMapType.read(this))
            assertEquals(7, readInt())
        }
        assertFailsWith<IllegalStateException> { bytes { NormalMapType.write(this, listOf(1)) } }
    }

    @Test
    fun mixedMaps() {
        // Keys and values of differing types, plus a nested map, must survive the round trip.
        val map = mapOf(1 to true, false to 2L, 3.toByte() to mapOf(4.toShort() to UUID(5, 6)))
        assertEquals(map, MixedMapType.read(reader(bytes { MixedMapType.write(this, map) })))
        assertFailsWith<IllegalStateException> { bytes { MixedMapType.write(this, 1) } }
    }

    @Test
    fun selfDescribingEntries() {
        // Any Map, even one with uniform types, is tagged MIXED_MAP by getDataTypeClass.
        val entries = listOf(
            MBFDataTypes.BOOLEAN to false, MBFDataTypes.INT8 to 1.toByte(), MBFDataTypes.INT16 to 2.toShort(),
            MBFDataTypes.INT32 to 3, MBFDataTypes.INT64 to 4L, MBFDataTypes.INT128 to UUID(5, 6),
            MBFDataTypes.MIXED_MAP to mapOf(7 to 8)
        )
        for ((type, value) in entries) {
            val data = bytes { writeMBF(value) }
            assertEquals(type.ordinal, data[0].toInt())
            assertEquals(value, reader(data).readMBFEntry())
        }

        // writeMBF never picks VAR_INT or VAR_LONG, so those tags are written by hand.
        reader(bytes {
            writeByte(MBFDataTypes.VAR_INT.ordinal)
            writeVarInt(-1)
            writeByte(MBFDataTypes.VAR_LONG.ordinal)
            writeVarLong(300L)
        }).run {
            assertEquals(-1, readMBFEntry())
            assertEquals(300L, readMBFEntry())
        }
        // String has no MBF type and null has no class, so both throw IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { bytes { writeMBF("text") } }
        assertFailsWith<IllegalArgumentException> { bytes { writeMBF(null) } }
    }
}
