/*
 * Declares a parameterless marker annotation that carries no data and sets no targets.
 */
package app

annotation class ErrorMarker
