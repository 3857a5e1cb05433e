/*
 * Defines an illegal-argument exception whose two-argument constructor builds its message from
 * fixed text pieces. These pieces are decoded once by the companion's static initializer. Class
 * initialization fills the strings array before either constructor can read it.
 */
package app.exception

import app.ErrorMarker
import kotlin.l.Bh

@ErrorMarker
class EncodedArgsException : IllegalArgumentException {
    constructor(msg: String) : super(msg)
    /**
     * The message is strings[3], then second, then strings[2], then first, so the arguments appear
     * in reverse order.
     */
    constructor(first: Bh<*>, second: Bh<*>) : this(
        (strings[3]
                + second
                + strings[2]
                + first)
    )

    companion object {
        private val strings: Array<String?>

        init {
            // Decodes two blocks of length-prefixed chunks, each block with its own key
            val decoded = arrayOfNulls<String>(5)
            var count = 0
            var encoded = "xxxxxxxxxxxxx\u0002xx\u0001x"
            // Every chunk after the first is preceded by one char whose code is its length. Here
            // that gives chunks of 13, 2 and 1 chars in slots 0 to 2.
            var chunkLength = 13
            var offset = -1
            var key = 77
            var secondBlock = false
            while (true) {
                offset++
                decoded[count++] = decode(key, prepare(encoded.substring(offset, offset + chunkLength)))
                offset += chunkLength
                if (offset < encoded.length) {
                    chunkLength = encoded[offset].code
                    continue
                }
                if (secondBlock) break
                // The second block yields chunks of 15 and 3 chars in slots 3 and 4, filling all
                // five slots.
                encoded = "xxxxxxxxxxxxxxx\u0003xxx"
                chunkLength = 15
                offset = -1
                key = 70
                secondBlock = true
            }
            strings = decoded
        }

        private fun prepare(s: String): CharArray {
            val chars = s.toCharArray()
            // Only one-char chunks, such as slot 2, get this extra xor before decoding.
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x7f).toChar()
            }
            return chars
        }

        private fun decode(key: Int, chars: CharArray): String {
            for (i in chars.indices) {
                val mask = when (i % 7) {
                    0 -> 126
                    1 -> 72
                    2 -> 4
                    3 -> 99
                    4 -> 58
                    5 -> 19
                    else -> 127
                }
                // Each char is xored with the key combined with a mask that cycles every seven
                // positions.
                chars[i] = (chars[i].code xor (key xor mask)).toChar()
            }
            // Interning makes equal decoded strings share one instance.
            return String(chars).intern()
        }
    }
}
