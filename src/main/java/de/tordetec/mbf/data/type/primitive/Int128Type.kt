/*
 * Carries java.util.UUID values through readUUID and writeUUID, so this type reads and writes
 * UUIDs rather than numbers.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

import java.util.UUID

object Int128Type : MbfDataType<UUID> {

    override fun read(reader: MBFBinaryReader): UUID {
        return reader.readUUID()
    }

    override fun write(writer: MBFBinaryWriter, value: UUID) {
        writer.writeUUID(value)
    }
}
