package logging

import timber.log.Timber

/**
 * The planted log trees. [root] sends each line to every tree in [treeArray], which is rebuilt
 * from [trees] under the lock of [trees] whenever a tree is planted.
 */
object Logger {
    @JvmField
    val trees = ArrayList<LogTree>()

    @Volatile
    @JvmField
    var treeArray: Array<LogTree> = emptyArray()

    @JvmField
    val root: LogTree = object : LogTree() {
        override fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {
            for (tree in treeArray) {
                if (tree.isLoggable(priority)) {
                    tree.log(priority, tag, message, t)
                }
            }
        }
    }

    init {
        // Lines logged through Timber reach the same trees.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                root.log(priority, tag, message, t)
            }
        })
    }
}
