/*
 * Checks a store web page for a newer app version off the main thread and reports the result
 * through ICheckForUpdateTask. doInBackground scrapes the page with Jsoup and returns the version
 * text, or null on failure. onPostExecute then checks that text and compares it with the installed
 * version. It calls onVersionRetrieved once, with the newer version or with null.
 */
package com.garmevan.jwreport.utils.getversion

import android.os.AsyncTask
import android.util.Log

import com.garmevan.jwreport.utils.Utils

import org.jsoup.Jsoup
import org.jsoup.helper.StringUtil
import org.jsoup.nodes.Document

class CheckForUpdateTask(mListener: ICheckForUpdateTask) :
    AsyncTask<Void, Void, String?>() {

    private val listener: ICheckForUpdateTask = mListener

    private val currentVersion = Utils.getAppVersionName()

    // fetches the latest version on store site
    protected fun fetchStoreVersion(vararg voids: Void?): String? {
        var storeAppVersion: String? = null
        try {
            val doc: Document =
                Jsoup
                    .connect(Utils.getStoreUrl())
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()
            val element =
                doc.select(".hAyfc .htlgb")
            // If fewer than eight elements match, get throws, and the catch below leaves the
            // result null, as it does for a network failure or the 30-second timeout.
            storeAppVersion =
                element.get(7).ownText()
        } catch (e: java.lang.Exception) {
            Log.e("CheckForUpdateTask", "Exception: $e")
        }
        return storeAppVersion
    }

    override fun doInBackground(vararg params: Void?): String? {
        return fetchStoreVersion(*params)
    }

    override fun onPostExecute(result: String?) {
        processStoreVersion(result)
    }

    protected fun processStoreVersion(storeAppVersion: String?) {
        Log.d("update", "Current version $currentVersion | Store version $storeAppVersion")

        // check if store version is valid
        if (storeAppVersion.isNullOrEmpty() ||
            !StringUtil.isNumeric(storeAppVersion.replace(".", "")))
        {
            listener.onVersionRetrieved(null)
            return
        }

        // Compared number by number ("1.10" is newer than "1.9"); a store version that is not
        // newer, e.g. an older one during a staged rollout, is no update.
        val store = storeAppVersion.split(".").map { it.toLongOrNull() ?: 0L }
        // Parts that are missing or not numeric count as 0, so a null current version compares as
        // all zeros.
        val current = currentVersion.orEmpty().split(".").map { it.toLongOrNull() ?: 0L }
        // The shorter list is padded with zeros. Store 1.10 against current 1.9 gives [0, 1],
        // whose first nonzero value is 1, so it is an update. 1.0 against 1 gives only zeros, so
        // the result is null.
        val difference = (0 until maxOf(store.size, current.size))
            .map { store.getOrElse(it) { 0L }.compareTo(current.getOrElse(it) { 0L }) }
            .firstOrNull { it != 0 }
        if (difference != null && difference > 0) {
            // return available update version
            listener.onVersionRetrieved(storeAppVersion)
        } else {
            listener.onVersionRetrieved(null)
        }
    }

    companion object
}
