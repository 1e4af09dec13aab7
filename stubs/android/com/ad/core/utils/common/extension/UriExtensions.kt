// Stand-in for the AdsWizz SDK's Uri extension: adds a query parameter to a Uri.
package com.ad.core.utils.common.extension

import android.net.Uri

fun Uri.addUriParameter(key: String, value: String): Uri = buildUpon().appendQueryParameter(key, value).build()
