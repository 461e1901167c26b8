/*
 * Writes a map whose keys share one data type and whose values share another: the length, one byte
 * for each type, then each key and value in that type's encoding with no tag per entry.
 */
package de.tordetec.mbf.data.type.map

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.MBFDataTypes
import de.tordetec.mbf.MBFUtil
import de.tordetec.mbf.data.MbfDataType

object NormalMapType : MbfDataType<Any?> {


    override fun read(reader: MBFBinaryReader): Any {
        val size = reader.readLength()

        val keyType: MBFDataTypes = reader.readMBFDataType()
        val valueType: MBFDataTypes = reader.readMBFDataType()

        // Both type bytes are read before this early return because write always emits them, even
        // for an empty map.
        if (size == 0) {
            return emptyMap<Any, Any>()
        }

        val ret = HashMap<Any, Any>()
        for (i in 0 until size) {
            val key = keyType.type.read(reader)
            val value = valueType.type.read(reader)

            if (key != null && value != null) {
                ret[key] = value
            }
        }

        return ret
    }

    override fun write(writer: MBFBinaryWriter, value: Any?) {
        check(value is Map<*, *>)

        writer.writeLength(value.size)

        // MBFUtil.getGenerics supplies the key and value types, and their ordinals written below
        // let read look them up again.
        val keyType = writer.getDataTypeClass(MBFUtil.getGenerics(value)[0])
        val valueType = writer.getDataTypeClass(MBFUtil.getGenerics(value)[1])

        writer.writeByte(keyType.ordinal)
        writer.writeByte(valueType.ordinal)

        for ((key, entryValue) in value) {
            (keyType.type as MbfDataType<Any?>).write(writer, key)
            (valueType.type as MbfDataType<Any?>).write(writer, entryValue)
        }
    }
}
