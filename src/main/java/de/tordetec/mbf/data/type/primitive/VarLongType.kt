/*
 * Passes a Long to readVarLong and writeVarLong, so its encoded length depends on those calls
 * rather than on this type.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object VarLongType : MbfDataType<Long> {

    override fun read(reader: MBFBinaryReader): Long {
        return reader.readVarLong()
    }

    override fun write(writer: MBFBinaryWriter, value: Long) {
        writer.writeVarLong(value)
    }
}
