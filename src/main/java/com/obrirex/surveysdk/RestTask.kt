/*
 * Runs one HTTP request off the main thread with AsyncTask and reports the result to a CallBack on
 * the main thread, tagged with the URL type given at construction. doInBackground picks GET or
 * POST by request kind. The URL pair's first value is the address, and its second is the POST
 * body. On failure, the request posts onErr through the main looper and returns null, so
 * onPostExecute stays silent and the caller gets one onErr; a non-null body reaches onResp.
 */
package com.obrirex.surveysdk

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL

/**
 * As with any AsyncTask, an instance can be executed only once, and the shown callers create a new
 * one per request.
 */
internal class RestTask(private val url: Pair<String, String>, private val requestType: Int, private val callBack: CallBack, private val ulrType: Int) : AsyncTask<Void, Void, String>() {

    internal interface CallBack {
        fun onErr(error: String?, urlType: Int)
        fun onResp(response: String?, urlType: Int)
    }

    override fun doInBackground(vararg voids: Void): String? {
        var response: String? = null
        // An unknown requestType leaves response null, so no callback runs.
        when (requestType) {
            Constants.REQUEST_GET -> response = sendGet(url)
            Constants.REQUEST_POST -> response = sendPost(url)
        }
        return response
    }

    private fun sendGet(url_str: Pair<String, String>): String? {
        var response: String? = null
        var urlConnection: HttpURLConnection? = null

        val strBuffer = StringBuilder()
        Log.i(TAG, "sendGet url_str: $url_str")

        try {
            urlConnection = URL(serverUrl(url_str.first)).openConnection() as HttpURLConnection
            // Reads time out after 100 s and connecting after 150 s, so a stalled server can hold
            // the background thread for minutes.
            urlConnection!!.readTimeout = 100000 /* milliseconds */
            urlConnection.connectTimeout = 150000 /* milliseconds */
            urlConnection.requestMethod = "GET"
            urlConnection.setRequestProperty("User-Agent", "AndroidSDK")

            urlConnection.connect()

            // Reading responseCode waits for the status line. For a status of 400 or above,
            // getInputStream then throws and the general catch reports it.
            urlConnection.responseCode

            val `in` = BufferedInputStream(urlConnection.inputStream)
            val reader = BufferedReader(InputStreamReader(`in`))
            var line: String? = reader.readLine()
            // Lines are appended without separators, so newlines in the body are dropped.
            while (line != null) {
                strBuffer.append(line)
                line = reader.readLine()
            }
            response = strBuffer.toString()

        } catch (e: MalformedURLException) {
            e.printStackTrace()
            // onErr is posted to the main thread, where onResp also runs in onPostExecute.
            postErr(e.localizedMessage)
        } catch (e: ProtocolException) {
            e.printStackTrace()
            postErr(e.localizedMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            postErr(e.localizedMessage)
        } finally {
            urlConnection?.disconnect()
        }
        return response
    }

    private fun sendPost(url_str: Pair<String, String>): String? {
        var result: String? = null
        var urlConnection: HttpURLConnection? = null
        val strBuffer = StringBuilder()
        Log.i(TAG, "Post data in rest task " + url_str.second)
        try {
            urlConnection = URL(serverUrl(url_str.first)).openConnection() as HttpURLConnection
            urlConnection!!.readTimeout = 100000 /* milliseconds */
            urlConnection.connectTimeout = 150000 /* milliseconds */
            urlConnection.requestMethod = "POST"
            urlConnection.setRequestProperty("User-Agent", "AndroidSDK")
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.doInput = true
            urlConnection.doOutput = true
            urlConnection.allowUserInteraction = false
            val os = urlConnection.outputStream
            val writer = BufferedWriter(
                OutputStreamWriter(
                    os,
                    "UTF-8"
                )
            )
            // The body is written before connect(). getOutputStream has already opened the
            // connection, so the later connect() call is ignored.
            writer.write(url_str.second)

            writer.flush()
            writer.close()
            urlConnection.connect()
            val `in` = urlConnection.inputStream
            val bufferedInputStream = BufferedInputStream(`in`)
            val reader = BufferedReader(InputStreamReader(bufferedInputStream))
            var line: String? = reader.readLine()
            while (line != null) {
                strBuffer.append(line)
                line = reader.readLine()
            }

            result = strBuffer.toString()
            Log.i(TAG, "sendPost: got post result")

        } catch (e: Exception) {
            postErr(e.message)
            e.printStackTrace()
        } finally {
            urlConnection?.disconnect()
        }
        return result
    }

    /**
     * A null result means either an error already posted through postErr or an unknown request
     * kind, and neither triggers a callback here.
     */
    override fun onPostExecute(s: String?) {
        super.onPostExecute(s)
        if (s != null && !isCancelled) {
            callBack.onResp(s, ulrType)
        } else if (isCancelled) {
            callBack.onErr("Request Cancelled by user", ulrType)
        }
    }

    /**
     * Runs instead of onPostExecute when the task was cancelled, and turns the cancellation into
     * onErr.
     */
    override fun onCancelled(s: String?) {
        super.onCancelled(s)
        callBack.onErr("Request Cancelled by user", ulrType)
    }

    private fun postErr(error: String?) {
        Handler(Looper.getMainLooper()).post { callBack.onErr(error, ulrType) }
    }
}
