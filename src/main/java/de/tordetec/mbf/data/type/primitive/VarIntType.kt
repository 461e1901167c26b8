/*
 * Passes an Int to readVarInt and writeVarInt, so its encoded length depends on those calls rather
 * than on this type.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object VarIntType : MbfDataType<Int> {

    override fun read(reader: MBFBinaryReader): Int {
        return reader.readVarInt()
    }

    override fun write(writer: MBFBinaryWriter, value: Int) {
        writer.writeVarInt(value)
    }
}
