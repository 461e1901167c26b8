/*
 * Guesses a map's key and value classes from its first entry, so map types can choose their tags.
 */
package de.tordetec.mbf

object MBFUtil {

    /**
     * The key and value classes of a map. Generics are erased at run time, so they are taken from
     * the first entry; an empty map gives Boolean for both, since its two tags are still written.
     */
    fun getGenerics(map: Map<*, *>): Array<Class<*>?> {
        val first = map.entries.firstOrNull() ?: return arrayOf(Boolean::class.javaObjectType, Boolean::class.javaObjectType)
        // A null key or value gives a null class, which getDataTypeClass rejects with
        // IllegalArgumentException.
        return arrayOf(first.key?.javaClass, first.value?.javaClass)
    }
}
