/*
 * Provides stateless helpers for the request code: device identity and name, an encoded query
 * string for a URL, a connectivity check, the host package's version name, installed app labels
 * and a dimension lookup. Each helper reads only the Context or build values it is given.
 */
package com.obrirex.surveysdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

@SuppressLint("MissingPermission")
internal object GeneralUtil {
     @SuppressLint("HardwareIds")
     @JvmStatic
     internal fun getDeviceID(context: Context): String  = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)




      /**
       * Returns the pair (baseUrl + separator + encoded query, encoded query).
       * RequestManager.logError passes it to RestTask, and sendPost writes the second value as the
       * request body. The map must not be empty: a builder with no parameters yields a null
       * encodedQuery, and the !! then throws.
       */
      internal fun getFinalUrl(queryParameters: HashMap<String,String>,baseUrl:String):Pair<String , String> {

        var str_append = "?"
          if(Constants.URL.GET_SURVEY_LIST.contains("?")){
              str_append = "&"
          }
        val builder  = Uri.Builder()
        // Uri.Builder encodes each pair (for example, a space becomes %20) and joins the pairs
        // with &. They come out in HashMap iteration order, so parameter order is not fixed.
        queryParameters.keys.iterator()
            .forEach {
                builder.appendQueryParameter(it,queryParameters[it])
            }
        val params = builder.build()
        val query  = params.encodedQuery
        Log.i(TAG,"query: $query")
        val finalUrl = "$baseUrl$str_append$query"
        return Pair(finalUrl,query!!)
    }


    internal fun getDeviceName(): String  = "${Build.DEVICE} ${Build.MODEL}"
    internal fun isNetworkAvailable(context: Context): Boolean {
        // Only an active network that reports itself connected counts. Any exception, such as a
        // failed cast of the system service, gives false.
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    internal fun getSdkVersion(context: Context): String {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            0
        )
        return packageInfo.versionName
    }

    internal fun getInstalledApps(context: Context):List<String> {
        val installed = ArrayList<String>()
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        packages.iterator().forEach { installed.add(packageManager.getApplicationLabel(it).toString())}
        return installed
    }

    internal fun getPixelsFromDp(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.four_dp)
    }
}
