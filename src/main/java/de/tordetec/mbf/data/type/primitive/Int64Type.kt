/*
 * Passes a Long straight to readLong and writeLong, so its byte layout is whatever those reader
 * and writer calls produce.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object Int64Type : MbfDataType<Long> {

    override fun read(reader: MBFBinaryReader): Long {
        return reader.readLong()
    }

    override fun write(writer: MBFBinaryWriter, value: Long) {
        writer.writeLong(value)
    }
}
