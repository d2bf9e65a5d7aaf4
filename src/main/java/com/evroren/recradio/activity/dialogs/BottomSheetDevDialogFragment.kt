/*
 * A bottom sheet that offers a cancel button and a link row. Tapping the link tries a view intent
 * with one URI, then a second URI, then shows a toast. openAndAndSendMail opens a chooser for an
 * email intent whose body ends with a plain-text report from appInfo. That report lists the SDK
 * level, manufacturer and model, the user's email and premium flag when user is set, and the
 * network type. Every literal string is rebuilt at run time by the companion's decode from slices
 * of one shared short table.
 */
package com.evroren.recradio.activity.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.databinding.BottomSheetDevBinding

class BottomSheetDevDialogFragment : BottomSheetDialogFragment() {

    /**
     * When this stays null, appInfo leaves out both the email line and the premium line. Callers
     * must set it before openAndAndSendMail to include them.
     */
    var user: User? = null

    /**
     * Appends the pieces in a fixed order: SDK level, manufacturer, model, the optional user
     * block, then networkType(). Each value is preceded by a label decoded from its own slice; for
     * example, 56..57 yields a one-character label.
     */
    private fun appInfo(): String {
        val stringBuilder = StringBuilder()
        val androidVersion = Build.VERSION.SDK_INT
        val brand = Build.MANUFACTURER
        val model = Build.MODEL

        with(stringBuilder) {
            append(
                "${decode(0, 56, 31597)}$androidVersion" +
                        "${decode(56, 57, 19382)}$brand" +
                        "${decode(57, 58, 30771)}$model"
            )
            // With no user, the two appends are skipped, so the report goes straight from the
            // model to the network line.
            user?.let { user ->
                append("${decode(58, 65, 23935)}${user.email}")
                // The label from slice 70..80 is followed by one of two short slices: 65..68 when
                // isPremium is true, 68..70 otherwise.
                append(
                    decode(70, 80, 21526) +
                            if (user.isPremium) decode(65, 68, 31169) else decode(68, 70, 23262)
                )
            }
            append(
                    "${decode(80, 93, 21632)}${networkType()}"
            )
        }

        return stringBuilder.toString()
    }

    /**
     * Returns one of four decoded labels. The 223..233 default is kept when there is no active
     * network, no capabilities or an unrecognised transport. requireContext throws if the fragment
     * is not attached.
     */
    private fun networkType(): String {
        // The unchecked as cast throws if the lookup for the decoded service name returns null or
        // another type.
        val cm = requireContext().getSystemService(decode(125, 137, -30170)) as ConnectivityManager
        var result = decode(223, 233, -29113)
        // API 23 and above read transports from NetworkCapabilities; older releases fall back to
        // the type of activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return result
            val nw = cm.getNetworkCapabilities(network) ?: return result
            // The order of checks matters: a network reporting both Wi-Fi and cellular transports
            // gets the Wi-Fi label.
            result = when {
                nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> decode(219, 223, -26982)
                nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> decode(213, 219, -27371)
                nw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> decode(205, 213, -29086)
                else -> decode(223, 233, -29113)
            }
        } else {
            // If activeNetworkInfo is null, result keeps its default.
            cm.run {
                cm.activeNetworkInfo?.run {
                    result = when (type) {
                        ConnectivityManager.TYPE_WIFI -> decode(219, 223, -26982)
                        ConnectivityManager.TYPE_MOBILE -> decode(213, 219, -27371)
                        ConnectivityManager.TYPE_ETHERNET -> decode(205, 213, -29086)
                        else -> decode(223, 233, -29113)
                    }
                }
            }
        }

        return result
    }

    /**
     * Inflated afresh in every onCreateView, so each showing gets its own root view.
     */
    private lateinit var binding: BottomSheetDevBinding

    /**
     * attachToRoot is false because the fragment attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetDevBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancelBtn.setOnClickListener {
                dismiss()
            }

            // The link is opened before dismiss is called, so requireActivity in the fallback
            // toast runs while the sheet is still shown.
            telegramTv.setOnClickListener {
                openTelegram()
                dismiss()
            }
        }
    }

    /**
     * Fills the intent with a decoded action, MIME type, recipient array, subject and body, then
     * wraps it in a chooser with a decoded title.
     */
    fun openAndAndSendMail() {
        val email = Intent(decode(275, 301, -5246))
        email.type = decode(301, 315, -3920)

        // A one-element array, since this extra is passed as an array rather than a single string.
        val to = arrayOf(decode(315, 339, -5524))
        email.putExtra(decode(339, 365, -7962), to)
        email.putExtra(decode(365, 393, -3615), decode(393, 429, -7125))
        // appInfo is called here, so the network type and user data reflect the moment of sending.
        email.putExtra(
            decode(524, 549, -369),
            decode(429, 524, -5859) + appInfo()
        )

        // Only ActivityNotFoundException is caught; any other failure from startActivity
        // propagates.
        try {
            startActivity(Intent.createChooser(email, decode(549, 579, -2603)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                decode(579, 617, -600), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Uses the same decoded action with two URIs in turn. The second is tried only if the first
     * finds no handler, and the toast appears only if both fail.
     */
    fun openTelegram() {
        val action = decode(617, 643, -25853)

        try {
            startActivity(Intent(action, Uri.parse(decode(643, 671, -24676))))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(action, Uri.parse(decode(671, 692, -29136))))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireActivity(), decode(692, 701, -20567), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Holds the table, the decoder and TAG, shared by every instance.
     */
    companion object {
        /**
         * Each string lives in a [start, end) slice. Repeated texts reuse the same slice and key:
         * networkType calls decode(223, 233, -29113) three times.
         */
        private val encoded = shortArrayOf(31591, 31591, 31591, 31591, 31591, 31547, 31496, 31519, 31518, 31492, 31490, 31491,
            31565, 31534, 31490, 31497, 31496, 31575, 31565, 31583, 31579, 31583, 31591, 31547, 31496, 31519, 31518,
            31492, 31490, 31491, 31565, 31523, 31500, 31488, 31496, 31575, 31565, 31577, 31555, 31583, 31555, 31579,
            31583, 31591, 31532, 31491, 31497, 31519, 31490, 31492, 31497, 31565, 31522, 31550, 31575, 31565, 19388,
            30739, 23925, 23850, 23820, 23834, 23821, 23877, 23903, 31128, 31140, 31154, 23184, 23217, 21532, 21574,
            21604, 21619, 21627, 21631, 21603, 21627, 21548, 21558, 21642, 21699, 21743, 21742, 21742, 21733, 21731,
            21748, 21737, 21743, 21742, 21690, 21664, 22687, 22660, 22712, 22687, 22681, 22658, 22661, 22668, 22723,
            22725, 22725, 22725, 22722, -29300, -29296, -29295, -29301, -29220, -29240, -1595, -1593, -1578, -1548,
            -1597, -1586, -1577, -1593, -1654, -1652, -1652, -1652, -1653, -30139, -30135, -30136, -30136, -30141,
            -30139, -30126, -30129, -30128, -30129, -30126, -30113, -25334, -25327, -25336, -25336, -25276, -25337,
            -25339, -25334, -25334, -25333, -25328, -25276, -25338, -25343, -25276, -25337, -25339, -25321, -25328,
            -25276, -25328, -25333, -25276, -25334, -25333, -25334, -25271, -25334, -25327, -25336, -25336, -25276,
            -25328, -25315, -25324, -25343, -25276, -25339, -25334, -25344, -25322, -25333, -25331, -25344, -25270,
            -25334, -25343, -25328, -25270, -25305, -25333, -25334, -25334, -25343, -25337, -25328, -25331, -25326,
            -25331, -25328, -25315, -25303, -25339, -25334, -25339, -25341, -25343, -25322, -29177, -29162, -29174,
            -29177, -29168, -29172, -29177, -29162, -27272, -27270, -27273, -27268, -27271, -27280, -26899, -26893,
            -26884, -26893, -29143, -29144, -29160, -29143, -29150, -29133, -29136, -29144, -29131, -29140, 7941, 7961,
            7960, 7938, 8021, 8001, 5986, 6014, 6015, 5989, 5938, 5926, 6950, 6970, 6971, 6945, 7030, 7010, -3574,
            -3571, -3579, -3569, -3582, -3561, -3578, -3567, -12102, -12104, -12119, -12145, -12110, -12110, -12119,
            -12043, -12045, -12045, -12045, -12044, 1755, 1732, 1736, 1754, -5149, -5140, -5146, -5136, -5139, -5141,
            -5146, -5204, -5141, -5140, -5130, -5145, -5140, -5130, -5204, -5149, -5151, -5130, -5141, -5139, -5140,
            -5204, -5167, -5177, -5172, -5178, -3875, -3883, -3901, -3901, -3887, -3881, -3883, -3937, -3902, -3882,
            -3885, -3960, -3966, -3966, -5605, -5623, -5618, -5631, -5619, -5601, -5608, -5623, -5602, -5588, -5602,
            -5619, -5624, -5627, -5629, -5602, -5623, -5617, -5629, -5602, -5624, -5566, -5602, -5607, -8057, -8056,
            -8062, -8044, -8055, -8049, -8062, -7992, -8049, -8056, -8046, -8061, -8056, -8046, -7992, -8061, -8034,
            -8046, -8044, -8057, -7992, -8029, -8021, -8025, -8017, -8022, -3712, -3697, -3707, -3693, -3698, -3704,
            -3707, -3633, -3704, -3697, -3691, -3708, -3697, -3691, -3633, -3708, -3687, -3691, -3693, -3712, -3633,
            -3662, -3660, -3677, -3669, -3676, -3678, -3659, -8139, -8166, -8085, -8165, -8087, -8170, -8165, -8092,
            -7157, -8086, -8167, -8092, -8164, -8089, -7157, -8172, -8171, -7157, -7062, -7099, -7089, -7079, -7100,
            -7102, -7089, -7162, -8172, -8085, -8173, -8176, -8171, -8163, -8162, -8170, -8173, -8091, -4864, -4819,
            -4830, -4827, -4779, -4827, -4769, -4824, -5839, -5827, -4772, -5827, -4774, -4824, -4831, -5827, -4770,
            -5827, -4817, -4819, -4772, -5827, -4817, -4829, -4822, -4832, -4827, -4825, -4826, -4827, -5827, -4772,
            -4826, -4829, -4821, -4832, -4829, -4772, -4769, -4827, -5827, -4817, -5827, -4830, -4771, -4827, -4826,
            -4829, -4821, -4824, -4832, -4827, -4827, -5839, -5827, -4774, -4769, -4829, -5827, -4830, -4829, -4825,
            -4819, -4822, -4819, -4826, -4829, -4772, -4783, -5827, -4832, -4824, -4770, -4823, -4829, -4820, -4832,
            -4778, -4831, -5827, -4827, -4826, -4827, -5827, -4832, -4824, -4830, -4829, -4832, -4782, -4769, -4832,
            -4778, -4831, -5837, -274, -287, -277, -259, -288, -282, -277, -351, -282, -287, -261, -278, -287, -261,
            -351, -278, -265, -261, -259, -274, -351, -293, -310, -297, -293, -3637, -3689, -3606, -3691, -3611, -3609,
            -3603, -3689, -3687, -2571, -3692, -3605, -3605, -3612, -3684, -3616, -3608, -3603, -3616, -2571, -3692,
            -2571, -3606, -3605, -3607, -3605, -3684, -3687, -3685, -2577, -1611, -1635, -1558, -632, -1557, -1559,
            -1558, -1640, -1643, -1642, -1638, -1645, -1635, -1643, -1643, -1565, -1555, -632, -1641, -1642, -1553,
            -1558, -1642, -1638, -1565, -1555, -632, -1641, -1560, -1648, -1645, -1642, -1634, -1635, -1643, -1648,
            -1647, -634, -25758, -25747, -25753, -25743, -25748, -25750, -25753, -25811, -25750, -25747, -25737, -25754,
            -25747, -25737, -25811, -25758, -25760, -25737, -25750, -25748, -25747, -25811, -25771, -25782, -25786,
            -25772, -24600, -24581, -24666, -24653, -24653, -24594, -24583, -24593, -24589, -24592, -24598, -24583,
            -24669, -24584, -24589, -24591, -24579, -24587, -24590, -24671, -24591, -24589, -24584, -24602, -24602,
            -24602, -24658, -24659, -29096, -29116, -29116, -29120, -29117, -29174, -29153, -29153, -29116, -29154,
            -29091, -29099, -29153, -29091, -29089, -29100, -29110, -29110, -29110, -29182, -29183, -20503, -20540,
            -20538, -20531, -20525, -20525, -20525, -20581, -20584, 26426, 26391, 26380, 26380, 26391, 26389, 26411,
            26384, 26397, 26397, 26380, 26428, 26397, 26382, 26428, 26385, 26393, 26388, 26391, 26399, 26430, 26378,
            26393, 26399, 26389, 26397, 26390, 26380)

        /**
         * Companion properties initialise in declaration order, so this decode works only because
         * encoded is declared above it. It yields 28 chars from slice 701..729.
         */
        @JvmField
        var TAG: String = decode(701, 729, 26488)

        // Rebuilds a string from the encoded table: each entry in [start, end) is XORed with the key
        private fun decode(start: Int, end: Int, key: Int): String {
            // Requires 0 <= start <= end <= encoded.size, otherwise array creation or indexing
            // throws. decode(56, 57, 19382) produces a single char.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // toInt sign-extends the short, so negative table entries pair with negative keys.
                // toChar then keeps only the low 16 bits of the XOR.
                chars[i] = (encoded[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
