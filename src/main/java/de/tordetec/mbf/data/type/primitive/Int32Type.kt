/*
 * Passes an Int straight to readInt and writeInt, so its byte layout is whatever those reader and
 * writer calls produce.
 */
package de.tordetec.mbf.data.type.primitive

import de.tordetec.mbf.MBFBinaryReader
import de.tordetec.mbf.MBFBinaryWriter
import de.tordetec.mbf.data.MbfDataType

object Int32Type : MbfDataType<Int> {

    override fun read(reader: MBFBinaryReader): Int {
        return reader.readInt()
    }

    override fun write(writer: MBFBinaryWriter, value: Int) {
        writer.writeInt(value)
    }
}
