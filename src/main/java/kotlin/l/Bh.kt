/*
 * Generic wrapper whose only state is a name, which toString returns unchanged.
 */
package kotlin.l

class Bh<T>(private val name: String) {
    override fun toString(): String = name
}
