/*
 * Checks the messages EncodedArgsException produces from one plain string and from two Bh
 * arguments.
 */
package app.exception

import kotlin.l.Bh
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class EncodedArgsExceptionTest {
    @Test
    fun plainMessageIsKept() {
        assertEquals("bad input", EncodedArgsException("bad input").message)
    }

    @Test
    fun argumentsGoIntoMessageSecondThenFirst() {
        // The !! makes a null message fail here, before any order check.
        val message = EncodedArgsException(Bh<Int>("FirstArg"), Bh<String>("SecondArg")).message!!
        // Range 0 until FirstArg's index needs SecondArg present and earlier; a missing FirstArg
        // gives -1, an empty range.
        assertTrue(message.indexOf("SecondArg") in 0 until message.indexOf("FirstArg"))
        assertTrue(message.endsWith("FirstArg"))
        // Rejects a null rendered as text.
        assertFalse("null" in message)
    }
}
