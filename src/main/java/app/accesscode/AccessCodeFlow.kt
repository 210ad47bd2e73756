package app.accesscode

import android.content.Context
import android.net.Uri
import app.enums.AppState
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.utilities.PreferenceUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Access-code pipeline.
 *
 * Holds infrastructure references (context, API client, disposable
 * container) used by the access-code observers, and the static URL
 * augmenter for web deeplinks ([BranchUrlHelper.appendSessionParams]).
 */
class AccessCodeFlow(
    val context: Context,
    val apiClient: ApiClient,
    val disposables: CompositeDisposable
) {

    /**
     * Host-provided UI hooks, implemented by whichever surface needs
     * the flow.
     */
    interface AccessCodeView {
        fun showLoading()
        fun hideLoading()
        fun showError(message: String)
        fun finishWithAccessId(accessId: String)
        fun onComplete()
        fun openDeeplink(branchUrl: String, model: DCAccessCodeModel, accessId: String)
        fun openRedirect(link: String)
    }


    /**
     * Parses an access code branch URL and appends the logged-in
     * member's private token, the app language and the current region
     * as query parameters to its inner web URL.
     *
     * The inner URL lives in one of two query params—`extras_info`
     * or `extra_info`. It is always written back as `extras_info`,
     * replacing the rest of the outer query. The URL is returned
     * unchanged when there is no inner URL or it has no scheme.
     *
     * @param url Outer branch URL
     * @return URL with the session parameters appended to its inner URL
     */
    object BranchUrlHelper {

        fun appendSessionParams(url: String): String {
            val branchUri = Uri.parse(url)

            // Pull the inner web URL from extras_info first, fall through to
            // extra_info.
            val accInfoParam = branchUri.getQueryParameter("extras_info")
                ?: branchUri.getQueryParameter("extra_info")
            if (accInfoParam.isNullOrEmpty() || Uri.parse(accInfoParam).scheme == null) {
                return url
            }

            // Append the member's private token to the inner URL.
            val accInfoUri = Uri.parse(accInfoParam).buildUpon()
            AppState.member?.privateToken?.let { privateToken ->
                accInfoUri.appendQueryParameter("private_token", privateToken)
            }

            // Same pattern for language pref and region.
            PreferenceUtils.getLanguage2(AppState.application)?.let { lang ->
                accInfoUri.appendQueryParameter("lang", lang.id())
            }

            AppState.region?.keyword?.let { keyword ->
                accInfoUri.appendQueryParameter("region", keyword)
            }

            // Write the augmented inner URL back as extras_info.
            val newAccInfoUrl = accInfoUri.build().toString()
            return branchUri
                .buildUpon()
                .clearQuery()
                .appendQueryParameter("extras_info", newAccInfoUrl)
                .build()
                .toString()
        }
    }
}
