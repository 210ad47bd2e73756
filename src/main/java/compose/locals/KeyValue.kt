/*
 * Lookup key; its tag lambda produces the value used when no node provides one.
 */
package compose.locals

class KeyValue(val tag: () -> Any?)
