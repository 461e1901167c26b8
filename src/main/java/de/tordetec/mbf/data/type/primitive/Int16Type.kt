/*
 * Passes a Short straight to readShort and writeShort, so its byte layout is whatever those reader
 * and writer calls produce.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object Int16Type : MbfDataType<Short> {

    override fun read(reader: MBFBinaryReader): Short {
        return reader.readShort()
    }

    override fun write(writer: MBFBinaryWriter, value: Short) {
        writer.writeShort(value)
    }
}
