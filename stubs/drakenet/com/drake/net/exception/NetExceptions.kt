// Stand-in for Drake Net 3.x exception types (com.drake.net.exception), written from the app's calls: IOExceptions
// that carry the request that failed.
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)

/** The connection to the server failed. */
class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The server did not answer in time. */
class NetSocketTimeoutException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The host name could not be resolved although the device has a network. */
class NetUnknownHostException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The device has no network. */
class NetworkingException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** CacheMode asked for the cache and it holds no answer. */
class NoCacheException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** Any other failure of the request. */
class HttpFailureException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The server answered with an unsuccessful HTTP code. */
class ResponseException(val response: okhttp3.Response, message: String? = null) :
    NetException(response.request, message)
