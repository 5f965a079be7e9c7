/*
 * Callback that receives a newer store version, or null when there is none.
 */
package com.garmevan.jwreport.utils.getversion

interface ICheckForUpdateTask {
    fun onVersionRetrieved(storeAppVersion: String?)
}
