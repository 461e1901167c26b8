/*
 * Writes a map as its length and then each key and value as a self-describing entry, so each key
 * and value may have a different type.
 */
package de.tordetec.mbf.data.type.map

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object MixedMapType : MbfDataType<Any?> {

    override fun read(reader: MBFBinaryReader): Any {
        val size = reader.readLength()
        if (size == 0) {
            return emptyMap<Any, Any>()
        }

        val ret = HashMap<Any, Any>()
        for (i in 0 until size) {
            val key = reader.readMBFEntry()
            val value = reader.readMBFEntry()

            // Pairs with a null key or value are dropped, so the result can hold fewer than size
            // entries.
            if (key != null && value != null) {
                ret[key] = value
            }
        }

        return ret
    }

    override fun write(writer: MBFBinaryWriter, value: Any?) {
        check(value is Map<*, *>)

        writer.writeLength(value.size)
        for ((key, entryValue) in value) {
            writer.writeMBF(key)
            writer.writeMBF(entryValue)
        }
    }
}
