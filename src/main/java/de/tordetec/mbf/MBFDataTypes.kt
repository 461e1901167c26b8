/*
 * Ties each one-byte wire tag to the MbfDataType that reads and writes it. The reader indexes
 * entries by tag, and the writer writes the ordinal.
 */
package de.tordetec.mbf

import de.tordetec.mbf.data.MbfDataType
import de.tordetec.mbf.data.type.map.MixedMapType
import de.tordetec.mbf.data.type.map.NormalMapType
import de.tordetec.mbf.data.type.primitive.*

/**
 * Every MBF type; the ordinal is its tag on the wire, so the order is part of the format.
 */
enum class MBFDataTypes(val type: MbfDataType<*>) {
    // BOOLEAN is tag 0, so INT32 is 3 and INT64 is 4, as the map test expects.
    BOOLEAN(BooleanType),
    INT8(Int8Type),
    INT16(Int16Type),
    INT32(Int32Type),
    INT64(Int64Type),
    INT128(Int128Type),
    VAR_INT(VarIntType),
    VAR_LONG(VarLongType),
    NORMAL_MAP(NormalMapType),
    MIXED_MAP(MixedMapType)
}
