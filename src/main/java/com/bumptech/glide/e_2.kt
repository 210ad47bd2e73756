/*
 * Gathers unrelated static helpers in the companion object of an abstract class; subclasses supply
 * the abstract members at the end. One group converts between byte and short arrays, matrices and
 * cubes (reading bytes as unsigned), compares short arrays, XORs buffers, packs two Ints into a
 * Long and turns an SSLSession into a v_2 value. Another group writes Log output gated by the
 * shared flags infoLogEnabled, errorLogEnabled and logEnabled, which parseIntent2 relies on while
 * it turns an Intent into messages for processors. The rest works with Compose: two functions walk
 * modifier nodes to compute and push focus states, and several composables report their arguments
 * to the composer and leave a restart object on its scope. pollingScreen calls pollingContent,
 * which picks activePollingContent or failedPollingContent by state, and topBar forwards to
 * topAppBar after reordering its change flags.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.H_2
import androidx.compose.ui.platform.W_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.F_2
import asia.diningcity.android.R
import com.stripe.android.paymentsheet.paymentdatacollection.polling.G_2
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import E.C_2
import E.M_2
import E.e0_2
import E.q_2
import E.x_2
import G0.A_2
import J7.r_2
import N.C0_2
import N.O
import N.Z_2
import N.u1_2
import N.u_2
import N.w0
import N.w2_2
import N.x2_2
import O7.a0_2
import P9.t_2
import P9.v_2
import Q.y_2
import Q.z_2
import Q7.o_2
import e9.w_2
import g0.p_2
import app.payment.k1_2
import j7.k0_2

/**
 * Abstract base implementing h6.a_2 and f6.b; the helpers live in its companion object, so they
 * are reachable as e_2 members without any instance.
 */
abstract class e_2 : h6.a_2, f6.b {
    companion object {
        @JvmField var sharedConfig: g0.d_2? = null
        @JvmField var configCallback: g0.b? = null
        @JvmField var dataStore: i0.b? = null
        /**
         * infoLogEnabled gates logDebug and logDebugWithTag, errorLogEnabled gates logError, and
         * every log call also requires logEnabled, so clearing logEnabled alone silences all of
         * them.
         */
        @JvmField var infoLogEnabled: Boolean = true
        @JvmField var errorLogEnabled: Boolean = true
        @JvmField var logEnabled: Boolean = true
        /**
         * Returns false at once when row counts differ; otherwise compares each row pair with
         * shortArrayEquals, so rows of different lengths also make the result false. Two empty
         * matrices compare equal.
         */
        fun shortMatrixEquals(
                mat1: Array<ShortArray>,
                mat2: Array<ShortArray>,
            ): Boolean {
            if (mat1.size != mat2.size) {
                return false
            }

            var ret = true
            // The infix and on Boolean evaluates both operands, so every row is compared even
            // after a mismatch has already made ret false; the result matches a short-circuit
            // loop, only the work done differs.
            for (i in mat1.indices.reversed()) {
                ret = ret and shortArrayEquals(mat1[i], mat2[i])
            }
            return ret
        }
        /**
         * Reads length bytes from each input at its current position and writes their XOR into to,
         * advancing the positions of all three buffers by length. Example: in1 bytes 1,2,3 and in2
         * bytes 3,2,1 write 2,0,2. A length of 0 writes nothing; a negative length, or any buffer
         * with fewer than length bytes remaining, throws before anything is read, so no buffer is
         * partly consumed.
         */
        fun xorBuffers(to: ByteBuffer, in1: ByteBuffer, in2: ByteBuffer, length: Int) {
            if (length < 0 || in1.remaining() < length || in2.remaining() < length ||
                to.remaining() < length) {
                throw IllegalArgumentException(
                        "That combination of buffers, offsets and length to xor "
                        + "result in out-of-bond accesses.")
            }
    
            for (i in 0 until length) {
                // The relative get and put calls move each position by one per byte; xor on the
                // Int values and the conversion back with toByte keep exactly the low eight bits.
                to.put((in1.get().toInt() xor in2.get().toInt()).toByte())
            }
        }
        // Returns the five bits of value that start at bit position start.
        fun extractBits(value: Int, start: Int): Int {
            // 8 * 4 - 1 is 31, binary 11111, the mask. Example: value 419 and start 4 give 419 shr
            // 4 = 26, and 26 and 31 = 26. shr is an arithmetic shift, so for a negative value the
            // mask still removes the copied sign bits above the five kept.
            return (value shr start)  and (8 * 4 - 1)
        }
        /**
         * Narrows each short to a byte by keeping its low eight bits, so 200 becomes -56. The
         * output shape comes from table[0] and table[0][0]: an empty table or an empty first slice
         * throws on that index, a later slice shorter than the first throws when its missing
         * entries are read, and a longer one is cut to the first slice's size.
         */
        fun toByteCube(table: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            val rows = table[0].size
            val columns = table[0][0].size
            val ret = Array(table.size) { Array(rows) { ByteArray(columns) } }
            for (i in table.indices) {
                for (j in 0 until table[0].size) {
                    for (k in 0 until table[0][0].size) {
                        ret[i][j][k] = table[i][j][k].toByte()
                    }
                }
            }
            return ret
        }
        /**
         * Inverse of toByteCube for values 0 to 255: masking with 0xFF reads each byte as
         * unsigned, so -56 comes back as 200. Shape rules and the exceptions on empty or ragged
         * input are the same as in toByteCube.
         */
        fun toShortCube(table: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            val rows = table[0].size
            val columns = table[0][0].size
            val ret = Array(table.size) { Array(rows) { ShortArray(columns) } }
            for (i in table.indices) {
                for (j in 0 until table[0].size) {
                    for (k in 0 until table[0][0].size) {
                        ret[i][j][k] = (table[i][j][k].toInt() and 0xFF).toShort()
                    }
                }
            }
            return ret
        }
        /**
         * Writes at error level under the fixed tag mcssdk--- with the MCS--> prefix, only while
         * both errorLogEnabled and logEnabled are true; otherwise the message is dropped.
         */
        fun logError(detailError: String) {
            if (errorLogEnabled && logEnabled) {
                Log.e("mcssdk---", "MCS-->" + detailError)
            }
        }
        /**
         * long2 is masked to its low 32 bits so a negative value's sign extension cannot overwrite
         * the upper half. Example: long1 1 and long2 -1 give 0x1_FFFF_FFFF, that is 8589934591;
         * without the mask the or would yield -1. The upper 32 bits end up holding long1 and the
         * lower 32 the bits of long2.
         */
        fun packLongs(long1: Int, long2: Int): Long {
            return (long1.toLong() shl 32) or (long2.toLong() and 0xFFFFFFFFL)
        }
        /**
         * Gives the same result as intValueEquals, to which it delegates: plain == on two Ints.
         */
        fun intEquals(a: Int, b: Int): Boolean {
            return intValueEquals(a, b)
        }
        fun intValueEquals(a: Int, b: Int): Boolean {
            return a == b
        }
        /**
         * Opens the preferences file named after the package plus _preferences, so package a.b
         * uses a.b_preferences, the same name the framework's default shared preferences use;
         * MODE_PRIVATE keeps it to this app's user ID.
         */
        fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName + "_preferences",
                                                Context.MODE_PRIVATE)
        }
        /**
         * Returns false when lengths differ; otherwise folds each element comparison into ret with
         * the non-short-circuit and, visiting every index even after a mismatch. Two empty arrays
         * compare equal.
         */
        fun shortArrayEquals(arr1: ShortArray, arr2: ShortArray): Boolean {
            if (arr1.size != arr2.size) {
                return false
            }

            var ret = true
            for (i in arr1.indices.reversed()) {
                ret = ret and (arr1[i] == arr2[i])
            }
            return ret
        }
        /**
         * Builds a v_2 from a live SSLSession in the order version from P9.X_2.a, cipher suite
         * from P9.n_2.t.d, local certificates, then the peer certificates wrapped in t_2. A
         * missing cipher suite or protocol throws IllegalStateException, while a null cipher suite
         * or protocol NONE throws IOException, so only the latter matches the declared
         * IOException.
         */
        @Throws(IOException::class)
        fun createHandshake(sslSession: SSLSession): v_2 {
            val emptyCertificates = w_2.a
            val cipherSuiteString = sslSession.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            // TLS_NULL_WITH_NULL_NULL and its SSL_ twin are what a session reports when no cipher
            // suite was negotiated, so such a session is rejected with IOException instead of
            // producing a handshake value.
            if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString ||
                "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = P9.n_2.t.d(cipherSuiteString)
            val version = sslSession.protocol ?: throw IllegalStateException("tlsVersion == null")
            // A protocol of NONE likewise marks a session without a negotiated version and is
            // rejected the same way.
            if ("NONE" == version) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = P9.X_2.a(version)

            var peerCertificates: List<*>
            // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
            // authenticated; that case and a null array both fall back to w_2.a instead of failing
            // the whole call.
            try {
                val certificates = sslSession.peerCertificates
                peerCertificates = if (certificates != null) Q9.b.k(*certificates) else emptyCertificates
            } catch (_: SSLPeerUnverifiedException) {
                peerCertificates = emptyCertificates
            }

            // getLocalCertificates returns null when no certificates were sent to the peer, which
            // maps to w_2.a as well.
            val localCertificates = sslSession.localCertificates
            return v_2(
                tlsVersion,
                cipherSuite,
                if (localCertificates != null) Q9.b.k(*localCertificates) else emptyCertificates,
                t_2(peerCertificates, 1)
            )
        }
        // Reads two leading digits and the remaining digits of an input made of digits, blanks and '/'.
        fun parseVersion(input: String): k0_2 {
            // First pass: a single character that is not a digit, does not pass k9.b.p and is not
            // '/' makes the whole input invalid, returning k0_2.f before any digits are collected.
            for (i in input.indices) {
                if (!Character.isDigit(input[i]) && !k9.b.p(input[i])
                    && input[i] != '/') {
                    return k0_2.f
                }
            }
            var tempStr = StringBuilder()
            // Second pass keeps only the digits, so 12/34 becomes 1234 and the separators play no
            // part in the split that follows. An empty input passes the first pass and yields an
            // empty digit string.
            for (i in input.indices) {
                if(Character.isDigit(input[i])) {
                    tempStr.append(input[i])
                }
            }
            val digits = tempStr.toString()
            return k0_2(z9.j_2.m0(2, digits), z9.j_2.Q(2, digits))
        }
        /**
         * Only an r_2 screen state gets the line from R.string.e_2 with merchantName filled in;
         * any other state uses an empty partner line. When subActivatedAmount is null the let
         * block is skipped and null is passed to self.L.k.
         */
        fun updateMerchantText(self: o_2, context: Context, screenState: J7.s, subActivatedAmount: String?, merchantName: String) {
            val partnerText = when (screenState) {
                is r_2 -> context.getString(R.string.e_2, merchantName)
                else -> ""
            }
            val finalText = subActivatedAmount?.let {
                // The raw template puts the partner line and the amount on separate lines with a
                // blank line between them before z9.k.A receives it; with an empty partner line
                // the amount still follows the blank line.
                z9.k.A("\n            $partnerText\n                \n            $it\n        ")
            }
            self.L.k(finalText)
        }
        /**
         * Two-dimensional form of toByteCube: each short keeps its low eight bits, the column
         * count comes from table[0], and an empty table throws on that index.
         */
        fun toByteMatrix(table: Array<ShortArray>): Array<ByteArray> {
            val columns = table[0].size
            val ret = Array(table.size) { ByteArray(columns) }
            for (i in table.indices) {
                for (j in 0 until table[0].size) {
                    ret[i][j] = table[i][j].toByte()
                }
            }
            return ret
        }
        /**
         * Only categories 5 and 6 have names; any other value, including 0 or negatives, throws
         * IllegalArgumentException instead of returning a fallback.
         */
        fun securityCategoryName(securityCategory: Int): String {
            return when (securityCategory) {
                5 -> "qTESLA-p-I"
                6 -> "qTESLA-p-III"
                else -> throw IllegalArgumentException(
                        "unknown security category: $securityCategory")
            }
        }
        /**
         * Reads each byte as unsigned, so -1 becomes 255, undoing toByteMatrix for values 0 to
         * 255; the row width comes from table[0].
         */
        fun toShortMatrix(table: Array<ByteArray>): Array<ShortArray> {
            val columns = table[0].size
            val ret = Array(table.size) { ShortArray(columns) }
            for (i in table.indices) {
                for (j in 0 until table[0].size) {
                    ret[i][j] = (table[i][j].toInt() and 0xFF).toShort()
                }
            }
            return ret
        }
        /**
         * toIndex is an exclusive end, so a value equal to size passes: for size 5, 5 passes and 6
         * throws. Negative values are not rejected here.
         */
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
        /**
         * Keeps the low eight bits of each short: 255 becomes -1 and 256 becomes 0.
         */
        fun toByteArray(array: ShortArray): ByteArray {
            return ByteArray(array.size) { array[it].toByte() }
        }
        /**
         * Same gating as logDebug, but under the caller's tag instead of mcssdk---.
         */
        fun logDebugWithTag(tag: String, detailInfo: String) {
            if (infoLogEnabled && logEnabled) {
                Log.d(tag, "MCS-->" + detailInfo)
            }
        }
        /**
         * Unsigned widening of each byte, so every result lies in 0 to 255.
         */
        fun toShortArray(array: ByteArray): ShortArray {
            return ShortArray(array.size) { (array[it].toInt() and 0xFF).toShort() }
        }
        /**
         * Checks context, intent and callback in that order and stops at the first null after
         * logging which one; it also stops when X4.b.a.f(context) returns false. It then reads the
         * type extra, lets each non-null parser in X4.b.a.c try to build a message, and offers
         * each message to each non-null processor in X4.b.a.b, where processor.a selects the
         * message type it reacts to.
         */
        fun parseIntent2(context: Context?, intent: Intent?, callback: d5.b?) {
            if (context == null) {
                logError("context is null , please check param of parseIntent()")
                return
            }
            if (intent == null) {
                logError("intent is null , please check param of parseIntent()")
                return
            }
            if (callback == null) {
                logError("callback is null , please check param of parseIntent()")
                return
            }
            if (!X4.b.a.f(context)) {
                logError("push is null ,please check system has push")
                return
            }
            var type: Int
            try {
                // The type extra goes through c_2.M and then parseInt; if either throws, the
                // exception message is logged and type falls back to 4096, so parsing goes on with
                // that type instead of aborting.
                type = Integer.parseInt(c_2.M(intent.getStringExtra("type")))
            } catch (e: Exception) {
                logError("MessageParser--getMessageByIntent--Exception:" + e.message)
                type = 4096
            }
            logDebug("MessageParser--getMessageByIntent--type:$type")
            // Messages are collected first so all parsers run before any processor sees one; a
            // parser returning null adds nothing, and several parsers may each add a message for
            // the same intent.
            val messages = ArrayList<f5.a_2?>()
            for (parser in (X4.b.a.c as ArrayList<Z4.a_2?>)) {
                if (parser != null) {
                    val message = parser.a(type, context, intent)
                    if (message != null) {
                        messages.add(message)
                    }
                }
            }
            for (message in messages) {
                if (message != null) {
                    for (processor in (X4.b.a.b as ArrayList<a5.a_2?>)) {
                        if (processor != null) {
                            // A processor whose a is 0 reacts only to messages whose a() is 4105,
                            // any other processor only to 4103; other message types reach no
                            // processor, and a matching message is dispatched once per matching
                            // processor.
                            when (processor.a) {
                                0 -> {
                                    if (message.a() == 4105) {
                                        // The cast relies on each message with a() 4105 being a
                                        // Y4.b; another class would throw ClassCastException here.
                                        // The work is handed to b5.b.a.execute rather than run
                                        // inline.
                                        val result = message as Y4.b
                                        logDebug("mcssdk-CallBackResultProcessor:" + result.toString())
                                        b5.b.a.execute(B3.r_2(processor, 15, result))
                                    }
                                }
                                else -> {
                                    // Messages of type 4103 are cast to f5.b and posted through
                                    // b5.b.b.post together with the context and callback instead
                                    // of being handled inline.
                                    if (message.a() == 4103) {
                                        val commandMessage = message as f5.b
                                        if (callback != null) {
                                            b5.b.b.post(a5.b(processor, commandMessage, context, callback, 0))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Writes at debug level under the fixed tag only while infoLogEnabled and logEnabled are
         * both true.
         */
        fun logDebug(detailInfo: String) {
            if (infoLogEnabled && logEnabled) {
                Log.d("mcssdk---", "MCS-->" + detailInfo)
            }
        }
        // Searches the children of the given node for the first focus target and returns its state.
        fun focusStateOf(node: e0.c_2): e0.s {
            // Precondition: the node must be attached (root.j true), otherwise the check throws.
            // The search is depth-first with an explicit stack that starts with 16 slots; when the
            // root has no e link, v0.g_2.b is given the stack and root instead of a child being
            // pushed directly.
            val root = (node as b0.k).a
            if (!root.j) {
                throw IllegalStateException("Check failed.")
            }
            val stack = R.g_2<b0.k>()
            stack.a = arrayOfNulls<b0.k>(16)
            stack.c = 0
            val child = root.e
            if (child == null) {
                v0.g_2.b(stack, root)
            } else {
                stack.b(child)
            }
            while (stack.j()) {
                // Takes the top entry. If its c field lacks bit 0x400, the chain below it is not
                // scanned; the node goes to v0.g_2.b with the stack and the loop moves on.
                var current: b0.k? = stack.l(stack.c - 1) as b0.k
                if ((current!!.c and 0x400) == 0) {
                    v0.g_2.b(stack, current)
                    continue
                }
                // Walks the chain through e. The first node whose b_3 has bit 0x400 ends the walk:
                // if it is an e0.t_2 in state Active, ActiveParent or Captured that state is
                // returned, otherwise control returns to the stack, so deeper nodes in the same
                // chain are never examined. An exhausted stack yields Inactive.
                while (current != null) {
                    if ((current.b_3 and 0x400) != 0) {
                        if (current is e0.t_2) {
                            val state = current.k_2
                            when (state) {
                                e0.s.Active, e0.s.ActiveParent, e0.s.Captured -> return state
                                else -> {}
                            }
                        }
                        break
                    }
                    current = current.e
                }
            }
            return e0.s.Inactive
        }
        // Updates the focus state of every focus event node above the given focus target.
        fun propagateFocusEvent(target: e0.t_2) {
            // Same attachment check as focusStateOf. The walk starts at the target's d link and
            // climbs: within one layout node it follows d, and then it moves to the layout node
            // from u() and continues at that node's B.d.
            val root = target.a
            if (!root.j) {
                throw IllegalStateException("Check failed.")
            }
            var node: b0.k? = root.d
            var layoutNode: v0.D_2? = v0.g_2.q(target)
            while (layoutNode != null) {
                // 0x1400 combines bit 0x400 with 0x1000; a layout node whose B.e.c has neither bit
                // is skipped as a whole.
                if ((layoutNode.B.e.c and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.b_3
                        if ((kindSet and 0x1400) != 0) {
                            // Reaching another node with bit 0x400 ends the propagation, so only
                            // the nodes between the target and that next node are updated.
                            if ((kindSet and 0x400) != 0) {
                                return
                            }
                            // A node reaching this point carries 0x1000 and must be an e0.c_2 or
                            // the check throws; each such node gets the state focusStateOf
                            // computes from its own children, so one call can update several nodes
                            // on the way up.
                            if (node !is e0.c_2) {
                                throw IllegalStateException("Check failed.")
                            }
                            node.n(focusStateOf(node))
                        }
                        node = node.d
                    }
                }
                layoutNode = layoutNode.u()
                if (layoutNode != null) {
                    val nodes = layoutNode.B
                    if (nodes != null) {
                        node = nodes.d
                        continue
                    }
                }
                node = null
            }
        }
        fun composedModifier(modifier: b0.l): b0.l {
            return Y9.d_2.o(modifier, androidx.compose.ui.platform.n_2.r, M_2(3, 8))
        }
        /**
         * Only a w2.g_2 result can count as cancelled: its b must be a CancellationException
         * itself, or a c6.c_2 whose direct cause is one. A cancellation wrapped any deeper, or any
         * other result class, gives false.
         */
        fun isCancellation(result: w2.b): Boolean {
            var cancelled = false
            if (result is w2.g_2) {
                val error = result.b
                if (error is CancellationException
                        || error is c6.c_2 && error.cause is CancellationException) {
                    cancelled = true
                }
            }
            return cancelled
        }
        /**
         * Maps 0, 1 and 2 to names; any other value is reported inline, e.g. 7 gives
         * Invalid(value=7), rather than throwing.
         */
        fun loadingStrategyName(value: Int): String {
            return if (intValueEquals(value, 0)) "Blocking"
            else if (intValueEquals(value, 1)) "Optional"
            else if (intValueEquals(value, 2)) "Async"
            else "Invalid(value=$value)"
        }
        /**
         * Bit 1 of defaults discards ownerParam, so the callback is registered without an owner.
         * With an owner, dispatcher.a ties it to that owner; otherwise dispatcher.b adds it
         * directly. The new F1.p_2 is returned so the caller keeps a handle to it.
         */
        fun addCallback(dispatcher: androidx.activity.z_2, ownerParam: Q0.s?, onBackPressed: Function1, defaults: Int): F1.p_2 {
            var owner = ownerParam
            if ((defaults and 1) != 0) {
                owner = null
            }
            val callback = F1.p_2(onBackPressed, true)
            if (owner != null) {
                dispatcher.a(owner, callback)
            } else {
                dispatcher.b(callback)
            }
            return callback
        }
        /**
         * changed carries three bits per parameter above bit 0: the first parameter at 0xe, the
         * second at 0x70, the third at 0x380. An empty slot is filled by asking the composer
         * whether the argument differs from last time, giving 4, 32 or 256 when it does and 2, 16
         * or 128 when not. At the end an M.b built from the same arguments is stored on the
         * restart scope, if there is one.
         */
        fun activePollingContent(remainingDuration: Long, onCancel: Function0, modifier: b0.l, composer: y_2, changed: Int) {
            composer.V(476348734)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.d(remainingDuration)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(onCancel)) 32 else 16)
            }
            val dirtyFlags = if ((changed and 0x380) == 0) dirty or (if (composer.e(modifier)) 256 else 128) else dirty
            // Masking with 0x2db keeps bit 0 plus the lowest and highest bit of each slot; the
            // result is 146, that is 2 + 16 + 128, only when bit 0 is clear and all three
            // arguments were reported unchanged, and then with composer.x() the body is skipped
            // through app.payment.ui.O().
            if ((dirtyFlags and 0x2db) == 146 && composer.x()) {
                app.payment.ui.O()
            } else {
                val horizontalAlignment = b0.a_2.m
                val verticalArrangement = E.i_2.e
                val sizedModifier = e0_2.d(modifier)
                val verticalPadding = k7.f_2.b(R.dimen.dimen_vertical_padding_2, composer)
                val paddedModifier = android.support.v4.media.a_2.U(sizedModifier, k7.f_2.b(R.dimen.dimen_padded_modifier, composer), verticalPadding)
                composer.U(-483455358)
                val measurePolicy = x_2.a(verticalArrangement, horizontalAlignment, composer)
                composer.U(-1323940314)
                val density = composer.k(W_2.e) as N0.b
                val layoutDirection = composer.k(W_2.k_2) as N0.j_2
                val viewConfiguration = composer.k(W_2.p) as E0_2
                val nodeFactory = v0.j_2.b
                val content = k7.f_2.g(paddedModifier)
                composer.X()
                // When composer.L is true a node comes from nodeFactory, otherwise i0 is called;
                // either way the three z_2.O calls then write the measure policy, density and
                // layout direction paired with v0.j_2.e, d and f.
                if (composer.L) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                composer.x = false
                z_2.O(composer, measurePolicy, v0.j_2.e)
                z_2.O(composer, density, v0.j_2.d)
                z_2.O(composer, layoutDirection, v0.j_2.f)
                y1.a_2.h(0, content, y1.a_2.d(composer, viewConfiguration, v0.j_2.g, composer), composer, 2058660585)
                val modifierCompanion = b0.i_2.a
                L.e0_2.g(android.support.v4.media.a_2.X(modifierCompanion, 0.0f, 0.0f, 0.0f, G_2.a, 7), n8.k.f(composer).h, composer, 6, 0)
                val title = k7.i_2.h(R.string.title_6, composer)
                val titleStyle = C0_2.c(composer).d
                val spacing = G_2.b
                N.v2_2.b(title, android.support.v4.media.a_2.X(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, 0L, null, null, null, 0L,
                        null, M0.l(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
                composer.U(-214983362)
                val context = composer.k(H_2.b) as Context
                val duration = A9.a_2(remainingDuration)
                composer.U(1157296644)
                val durationChanged = composer.e(duration)
                var remainingTime = composer.z()
                // The formatted time is remembered in the composer slot: it is rebuilt only when
                // composer.e reports that duration changed or when the slot still holds the empty
                // marker Q.k.a, and g0 stores the new string for the next pass.
                if (durationChanged || remainingTime === Q.k.a) {
                    val minutes = A9.a_2.j(remainingDuration, A9.c_2.MINUTES)
                    val seconds = A9.a_2.f(remainingDuration)
                    A9.a_2.e(remainingDuration)
                    // Minutes are inserted as they are, while seconds go through z9.j_2.Z with
                    // width 2 before both fill R.string.remaining_time.
                    remainingTime = context.getString(R.string.remaining_time, "$minutes:" + z9.j_2.Z(2, seconds.toString()))
                    composer.g0(remainingTime)
                }
                composer.q(false)
                val remainingText = remainingTime as String
                composer.q(false)
                // Worked number for the scaling below: a body size of 16 becomes 16 * 1.3 = 20.8
                // for the remaining-time text.
                val fontSize = C0_2.c(composer).i.a.b
                e9.B_2.t(fontSize)
                // Shows the remaining time 1.3 times larger than the body text.
                val largerFontSize = e9.B_2.V(0xff00000000L and fontSize, N0.k.c(fontSize) * 1.3f)
                N.v2_2.b(remainingText, android.support.v4.media.a_2.X(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, 0L, null, null, null, 0L,
                        null, M0.l(3), largerFontSize, 0, false, 0, 0, null, null, composer, 48, 0, 129532)
                // ((dirtyFlags shr 3) and 0xe) moves onCancel's flags from the second slot into
                // the first, where this call takes it, so an unchanged onCancel stays marked
                // unchanged.
                android.support.v4.media.a_2.k(onCancel, null, false, null, null, null,
                        com.stripe.android.paymentsheet.paymentdatacollection.polling.d_2.a, composer,
                        ((dirtyFlags shr 3) and 0xe) or 0x30000000, 510)
                y1.a_2.j(composer, false, true, false, false)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = M.b(remainingDuration, onCancel, modifier, changed, 1)
            }
        }
        /**
         * Only content is tracked, in the slot at 0x70. (dirty and 0x51) == 16 means bit 0 is
         * clear and content was reported unchanged, which with composer.x() skips the call;
         * otherwise content runs with its flags shifted down into the first slot.
         */
        fun scopedContent(scope: M.y_2, content: X.a_2, composer: y_2, changed: Int) {
            composer.V(-1985516685)
            val dirty = if ((changed and 0x70) == 0) {
                (if (composer.g(content)) 32 else 16) or changed
            } else {
                changed
            }
            if ((dirty and 0x51) == 16 && composer.x()) {
                app.payment.ui.O()
            } else {
                content.invoke(composer, (dirty shr 3) and 0xe)
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = A6.n_2(changed, 17, scope, content)
            }
        }
        /**
         * Bits of defaults mark parameters to replace with defaults: 1 for modifier, 2 for color,
         * 4 for thickness. A defaulted parameter's slot is forced (6 or 0x180) instead of asking
         * the composer, and the default values are filled in only when the body runs.
         */
        fun divider(modifierParam: b0.l, colorParam: Long, thicknessParam: Float, startIndentParam: Float, composer: y_2, changed: Int, defaults: Int) {
            var color = colorParam
            var thickness = thicknessParam
            var startIndent = startIndentParam
            composer.V(-1249392198)
            val defaultModifier = defaults and 1
            var dirty: Int
            var modifier: b0.l
            if (defaultModifier != 0) {
                dirty = changed or 6
                modifier = modifierParam
            } else if ((changed and 0xe) == 0) {
                modifier = modifierParam
                dirty = (if (composer.e(modifierParam)) 4 else 2) or changed
            } else {
                modifier = modifierParam
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                val colorFlag = if ((defaults and 2) == 0 && composer.d(color)) 32 else 16
                dirty = dirty or colorFlag
            }
            val defaultThickness = defaults and 4
            if (defaultThickness != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.b(thickness)) 256 else 128)
            }
            // Or-ing 0xc00 sets bits 10 and 11 in startIndent's slot; 0x16db compared with 1170 (2
            // + 16 + 128 + 1024) then demands bit 0 clear, the first three slots unchanged and bit
            // 12 clear.
            if (((dirty or 0xc00) and 0x16db) == 1170 && composer.x()) {
                app.payment.ui.O()
            } else {
                composer.Q()
                val modifierCompanion: b0.l = b0.i_2.a
                // When bit 0 of changed is set and composer.w() is false, app.payment.ui.O() runs
                // and no defaults are applied. Otherwise a defaulted modifier becomes b0.i_2.a, a
                // defaulted color becomes N.E_2.e() at alpha 0.12 through p_2.b, and a defaulted
                // thickness becomes 1.
                if ((changed and 1) != 0 && !composer.w()) {
                    app.payment.ui.O()
                } else {
                    if (defaultModifier != 0) {
                        modifier = modifierCompanion
                    }
                    if ((defaults and 2) != 0) {
                        color = p_2.b((composer.k(N.G_2.a) as N.E_2).e(), 0.12f)
                    }
                    startIndent = 0f
                    thickness = if (defaultThickness != 0) 1f else thickness
                }
                composer.r()
                val indentModifier = if (startIndent != 0.0f) android.support.v4.media.a_2.X(modifierCompanion, startIndent, 0.0f, 0.0f, 0.0f, 14) else modifierCompanion
                // Example for the hairline rule below: thickness 0 at density 2.0 yields 1 / 2.0 =
                // 0.5, and at density 3.0 about 0.33; a non-zero thickness is used unchanged.
                composer.U(1228914189)
                // A hairline thickness is drawn one pixel wide.
                val targetThickness = if (N0.d_2.a(thickness, 0.0f)) 1.0f / (composer.k(W_2.e) as N0.b).density else thickness
                composer.q(false)
                q_2.a(s9.a_2.U(e0_2.f(e0_2.e(modifier.k(indentModifier), 1.0f), targetThickness), color, g0.z_2.a), composer, 0)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Z_2(modifier, color, thickness, startIndent, changed, defaults)
            }
        }
        /**
         * Two slots are tracked, onCancel at 0xe and modifier at 0x70; (dirty and 0x5b) == 18,
         * that is 2 + 16, means both were reported unchanged and allows the skip. Otherwise u1_2.a
         * receives modifier with its flags moved into the first slot and a content lambda from
         * d_2.x around polling.m_2 with onCancel and dirty.
         */
        fun failedPollingContent(onCancel: Function0, modifier: b0.l, composer: y_2, changed: Int) {
            composer.V(-826407987)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(onCancel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.x()) {
                app.payment.ui.O()
            } else {
                u1_2.a(modifier, null,
                        d_2.x(composer, 108078738,
                        com.stripe.android.paymentsheet.paymentdatacollection.polling.m_2(onCancel, dirty, 1)), null, null, null,
                        0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                        com.stripe.android.paymentsheet.paymentdatacollection.polling.d_2.d, composer, ((dirty shr 3) and 0xe) or 0x180,
                        12582912, 131066)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.n_2(changed, 28, onCancel, modifier)
            }
        }
        /**
         * text uses the first slot and modifier the second; defaults bit 2 replaces modifier with
         * b0.i_2.a and forces its slot to 0x30 instead of asking the composer. The color comes
         * from N.E_2.e() and the style from w2_2.d, both read through composer.k, and dirty and
         * 0x7e passes both slots through.
         */
        fun label(text: String, modifierParam: b0.l, composer: y_2, changed: Int, defaults: Int) {
            composer.V(-1723562927)
            var dirty = if ((changed and 0xe) == 0) {
                changed or (if (composer.e(text)) 4 else 2)
            } else {
                changed
            }
            val defaultModifier = defaults and 2
            var modifier = modifierParam
            if (defaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(modifierParam)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.x()) {
                app.payment.ui.O()
            } else {
                if (defaultModifier != 0) {
                    modifier = b0.i_2.a
                }
                N.v2_2.b(text, modifier, (composer.k(N.G_2.a) as N.E_2).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.k(x2_2.a) as w2_2).d, composer, dirty and 0x7e, 0, 65528)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = k1_2(text, modifier, changed, defaults, 0)
            }
        }
        /**
         * Tracks state, onNavigationClick and onActionClick in the first three slots and forces
         * 0xc00 into the fourth for elevation; topAppBar takes its parameters in a different
         * order, so the flags are rearranged before the call.
         */
        fun topBar(elevationParam: Float, changed: Int, state: a0_2, composer: y_2, onNavigationClick: Function0, onActionClick: Function0) {
            var elevation = elevationParam
            composer.V(-830939492)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.e(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(onNavigationClick)) 32 else 16)
            }
            val dirtyFlags = (if ((changed and 0x380) == 0) dirty or (if (composer.g(onActionClick)) 256 else 128) else dirty) or 0xc00
            if ((dirtyFlags and 0x16db) == 1170 && composer.x()) {
                app.payment.ui.O()
            } else {
                elevation = 0f
                // Remapping: state stays at 0xe; shr 6 moves the fourth slot (0x1c00) to 0x70,
                // elevation's place in topAppBar; shl 3 moves onNavigationClick from 0x70 to 0x380
                // and onActionClick from 0x380 to 0x1c00.
                val shifted = dirtyFlags shl 3
                topAppBar(elevation,
                        (dirtyFlags and 0xe) or ((dirtyFlags shr 6) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                        state, composer, onNavigationClick, onActionClick)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = O7.X_2(state, onNavigationClick, onActionClick, elevation, changed)
            }
        }
        /**
         * Tracks four slots in the order state, elevation, onNavigationClick, onActionClick and
         * skips with composer.x() when they read 1170. Otherwise u_2.c gets three lambdas from
         * d_2.x: one from C6.g_2 over state, one from O7.Y_2 with the controller from k0_2.a, the
         * click handler, dirty and the tint, and one from O7.Z_2 with onActionClick.
         */
        fun topAppBar(elevation: Float, changed: Int, state: a0_2, composer: y_2, onNavigationClick: Function0, onActionClick: Function0) {
            composer.V(-919139988)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.e(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.b(elevation)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(onNavigationClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(onActionClick)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.x()) {
                app.payment.ui.O()
            } else {
                val platformController = androidx.compose.ui.platform.k0_2.a(composer)
                val tintColor = n8.k.f(composer).h
                val backgroundColor = C0_2.b(composer).g()
                // (dirty shl 15) and 0x380000 moves elevation's flags from bits 4 to 6 up to bits
                // 19 to 21, the seventh slot, matching elevation's place as the seventh argument
                // of u_2.c.
                u_2.c(d_2.x(composer, -547937488, C6.g_2(6, state)), null,
                        d_2.x(composer, -203109326, O7.Y_2(state, platformController, onNavigationClick, dirty, tintColor)),
                        d_2.x(composer, 734056539, O7.Z_2(state, tintColor, onActionClick, dirty)), backgroundColor, 0L, elevation, composer,
                        ((dirty shl 15) and 0x380000) or 0xd86, 34)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = O7.X_2(state, elevation, onNavigationClick, onActionClick, changed)
            }
        }
        /**
         * Chooses content by uiState.b: Active, Success and Canceled all show activePollingContent
         * with uiState.a as the duration, Failed shows failedPollingContent, and any other state
         * opens and closes an empty group. Each branch opens its own U key, keeping the branches'
         * groups distinct.
         */
        fun pollingContent(uiState: com.stripe.android.paymentsheet.paymentdatacollection.polling.r_2, onCancel: Function0, modifierParam: b0.l,
                composer: y_2, changed: Int, defaults: Int) {
            composer.V(1466224530)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.e(uiState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(onCancel)) 32 else 16)
            }
            val defaultModifier = defaults and 4
            var modifier = modifierParam
            if (defaultModifier != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.e(modifierParam)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.x()) {
                app.payment.ui.O()
            } else {
                if (defaultModifier != 0) {
                    modifier = b0.i_2.a
                }
                when (uiState.b) {
                    com.stripe.android.paymentsheet.paymentdatacollection.polling.q_2.Active,
                    com.stripe.android.paymentsheet.paymentdatacollection.polling.q_2.Success,
                    com.stripe.android.paymentsheet.paymentdatacollection.polling.q_2.Canceled -> {
                        composer.U(1387107286)
                        // dirty and 0x3f0 keeps the onCancel and modifier slots, which stay second
                        // and third, and clears the first, since remainingDuration is a different
                        // value from uiState.
                        activePollingContent(uiState.a, onCancel, modifier, composer, dirty and 0x3f0)
                        composer.q(false)
                    }
                    com.stripe.android.paymentsheet.paymentdatacollection.polling.q_2.Failed -> {
                        composer.U(1387107507)
                        // Shifting right by 3 moves onCancel into the first slot and modifier into
                        // the second, matching failedPollingContent's order; 0x7e drops the rest.
                        failedPollingContent(onCancel, modifier, composer, (dirty shr 3) and 0x7e)
                        composer.q(false)
                    }
                    else -> {
                        composer.U(1387107639)
                        composer.q(false)
                    }
                }
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = H.u_2(uiState, onCancel, modifier, changed, defaults)
            }
        }
        /**
         * Reads the view model's e through z_2.x, runs an effect keyed on the lifecycle owner with
         * polling.o_2, and builds onCancel as a reference to the view model's handleCancel.
         * pollingContent receives 0 for changed and defaults, so it asks the composer about every
         * argument and uses the modifier it is given.
         */
        fun pollingScreen(viewModel: com.stripe.android.paymentsheet.paymentdatacollection.polling.D_2, modifier: b0.l, composer: y_2,
                changed: Int) {
            composer.V(-1574771667)
            val modifierCompanion: b0.l = b0.i_2.a
            val lifecycleOwner = composer.k(H_2.d) as F_2
            val uiState = z_2.x(viewModel.e, composer)
            z_2.d(lifecycleOwner, com.stripe.android.paymentsheet.paymentdatacollection.polling.o_2(viewModel, lifecycleOwner), composer)
            val state = uiState.value as com.stripe.android.paymentsheet.paymentdatacollection.polling.r_2
            val onCancel = A6.j_2(0, viewModel, com.stripe.android.paymentsheet.paymentdatacollection.polling.D_2::class.java,
                    "handleCancel", "handleCancel()V", 0, 20)
            val fillModifier = E.E_2(C_2.Vertical, 0.67f, E.l(1, 4))
            modifierCompanion.k(fillModifier)
            pollingContent(state, onCancel, fillModifier, composer, 0, 0)
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.n_2(changed, 29, viewModel, modifierCompanion)
            }
        }
        /**
         * Has no tracked arguments, so it may skip only when changed is 0 and composer.x() allows
         * it. Both colors come from resources through the context read via composer.k(H_2.b), and
         * the only text is the fixed string TEST MODE.
         */
        fun testModeBadge(changed: Int, composer: y_2) {
            composer.V(1806667293)
            if (changed == 0 && composer.x()) {
                app.payment.ui.O()
            } else {
                val localContext = H_2.b
                val context = composer.k(localContext) as Context
                val colors = y0.a_2.a
                val backgroundColor = colors.a(context, R.color.color_background_color_2)
                val textColor = colors.a(composer.k(localContext) as Context, R.color.color_text_color_4)
                val badgeModifier = android.support.v4.media.a_2.U(s9.a_2.U(b0.i_2.a, backgroundColor, K.f_2.a(5)), 6f, 2f)
                composer.U(733328855)
                val measurePolicy = q_2.c(b0.a_2.a, false, composer)
                composer.U(-1323940314)
                val density = composer.k(W_2.e) as N0.b
                val layoutDirection = composer.k(W_2.k_2) as N0.j_2
                val viewConfiguration = composer.k(W_2.p) as E0_2
                val nodeFactory = v0.j_2.b
                val content = k7.f_2.g(badgeModifier)
                composer.X()
                if (composer.L) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                composer.x = false
                z_2.O(composer, measurePolicy, v0.j_2.e)
                z_2.O(composer, density, v0.j_2.d)
                z_2.O(composer, layoutDirection, v0.j_2.f)
                y1.a_2.h(0, content, y1.a_2.d(composer, viewConfiguration, v0.j_2.g, composer), composer, 2058660585)
                N.v2_2.b("TEST MODE", null, textColor, 0L, null, A_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196614, 0, 131034)
                y1.a_2.j(composer, false, true, false, false)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = B6.f_2(changed, 12)
            }
        }
        /**
         * Tracks labelRes, enabled, color and onClick in four slots. Typeface and font size are
         * each remembered separately, keyed on themeConfig, so a changed theme rebuilds both while
         * an unchanged one reuses the cached values.
         */
        fun themedTextButton(labelRes: Int, enabled: Boolean, color: Long, onClick: Function0, composer: y_2, changed: Int) {
            composer.V(-555214987)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.c(labelRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(enabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.d(color)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(onClick)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.x()) {
                app.payment.ui.O()
            } else {
                val context = composer.k(H_2.b) as Context
                val density = composer.k(W_2.e) as N0.b
                val themeConfig = composer.k(n8.k.c) as n8.l
                composer.U(1157296644)
                val fontChanged = composer.e(themeConfig)
                var cachedTypeface = composer.z()
                val empty = Q.k.a
                if (fontChanged || cachedTypeface === empty) {
                    val fontId = themeConfig.k_2
                    var typeface: Typeface? = null
                    // A theme without a font id, or a lookup that returns null, falls back to
                    // Typeface.DEFAULT, so the cached typeface is never null.
                    if (fontId != null) {
                        typeface = ResourcesCompat.getFont(context, fontId.toInt())
                    }
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT
                    }
                    cachedTypeface = typeface
                    composer.g0(cachedTypeface)
                }
                composer.q(false)
                val typeface = cachedTypeface as Typeface
                composer.U(1157296644)
                val sizeChanged = composer.e(themeConfig)
                var cachedFontSize = composer.z()
                if (sizeChanged || cachedFontSize === empty) {
                    // The base size N0.k.c(n8.h_2.d.g) is scaled by themeConfig.d before density.n
                    // converts it; base 14 with factor 1.2 passes 16.8.
                    val scaledSize = density.n(N0.k.c(n8.h_2.d.g) * themeConfig.d)
                    cachedFontSize = N0.k(scaledSize)
                    composer.g0(cachedFontSize)
                }
                composer.q(false)
                val fontSize = (cachedFontSize as N0.k).a
                // The flags for w0.a move onClick from the fourth slot to the first with shr 9 and
                // enabled from the second to the third with shl 3, following w0.a's order of
                // onClick, null, enabled.
                w0.a(onClick, null, enabled, null, d_2.x(composer, 1983637009, O7.V_2(labelRes, dirty, color, fontSize, typeface)), composer,
                        ((dirty shr 9) and 0xe) or 0x6000 or ((dirty shl 3) and 0x380), 10)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = O7.W_2(labelRes, enabled, color, onClick, changed)
            }
        }
    }
    /**
     * Subclasses must implement each abstract member below; the companion helpers cannot reach
     * them, since the companion object has no instance of this class.
     */
    abstract fun r(view: y_2): O
    abstract fun s(view: ViewGroup.MarginLayoutParams): Int
    abstract fun t(value: Int): Float
    abstract fun I(): Map<*, *>
    abstract fun J(upTo: ViewGroup.MarginLayoutParams): Int
    abstract fun L(): Int
    abstract fun N(): Int
    abstract fun O(): Int
    abstract fun P(): Int
    abstract fun R(left: View): Int
    abstract fun S(range: CoordinatorLayout): Int
    abstract fun T(): Int
    abstract fun X(yvel: Float): Boolean
    abstract fun Y(view: View): Boolean
    abstract fun Z(
            x: Float,
            xvel: Float)
        : Boolean
    abstract fun b0(view: View, startedChild: Float): Boolean
    abstract fun d0(leftMargin: ViewGroup.MarginLayoutParams, rightMargin: Int)
    abstract fun e0(leftMargin: ViewGroup.MarginLayoutParams, rightMargin: Int, topMargin: Int)
}
