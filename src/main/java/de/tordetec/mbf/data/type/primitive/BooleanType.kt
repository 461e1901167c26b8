/*
 * Passes a Boolean straight to the reader's readBoolean and the writer's writeBoolean, adding no
 * length, tag or other framing.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object BooleanType : MbfDataType<Boolean> {

    override fun read(reader: MBFBinaryReader): Boolean {
        return reader.readBoolean()
    }

    override fun write(writer: MBFBinaryWriter, value: Boolean) {
        writer.writeBoolean(value)
    }
}
