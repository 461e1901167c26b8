/*
 * Passes a Byte straight to readByte and writeByte, so its byte layout is whatever those reader
 * and writer calls produce.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object Int8Type : MbfDataType<Byte> {

    override fun read(reader: MBFBinaryReader): Byte {
        return reader.readByte()
    }

    override fun write(writer: MBFBinaryWriter, value: Byte) {
        writer.writeByte(value)
    }
}
