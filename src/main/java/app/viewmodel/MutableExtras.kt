/*
 * Copies another Extras' map at construction and answers get directly from that copy.
 */
package app.viewmodel

class MutableExtras(initialExtras: Extras) : Extras() {

    constructor(ignored: Int) : this(EmptyExtras.instance)

    init {
        map.putAll(initialExtras.map)
    }

    override fun get(key: ExtrasKey): Any? {
        return map[key]
    }

}
