// Stand-in for com.vk.id.VKIDAuthFail (VK ID sign-in SDK, not served by Maven Central).
package com.vk.id

/** Why an authorization ended without a result. */
sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
    class FailedApiCall(description: String, val throwable: Throwable?) : VKIDAuthFail(description)
    class NoBrowserAvailable(description: String, val throwable: Throwable?) : VKIDAuthFail(description)

    override fun toString(): String = "${javaClass.simpleName}(description=$description)"
}
