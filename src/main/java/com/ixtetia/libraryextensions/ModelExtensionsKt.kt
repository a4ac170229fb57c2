/*
 * Connects Retrofit, RxJava, OkHttp, Fetch and Kotlin reflection to the app's network models.
 * Retrofit responses and thrown errors become NetworkStateHandler results through parseResultFor
 * and fromThrowable. Those results are then chained with map, flatMap and mapResult, where an
 * Error passes through untouched. toRoutes turns GET-annotated functions into Route objects, and
 * matches compares a Route with a request URL. The remaining helpers turn content URIs or bytes
 * into multipart parts and attachments into download requests.
 */
@file:JvmName("ModelExtensionsKt")

package com.ixtetia.libraryextensions

import android.content.ContentResolver
import android.net.Uri
import com.ixtetia.enums.FileType
import com.ixtetia.models.Attachment
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Route
import com.ixtetia.models.annotations.Cacheable
import com.ixtetia.models.parseFor
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.extensionReceiverParameter
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.GET
import timber.log.Timber

// Member functions without an extension receiver that carry both the Cacheable and the route annotation
@Suppress("UNCHECKED_CAST")
fun KClass<*>.cacheables() = (declaredMemberFunctions
    .filter { it.extensionReceiverParameter == null } as List<KFunction<*>>)
    .filter { it.annotations.any { annotation -> annotation is Cacheable } && it.annotations.any { annotation -> annotation is GET } }

/**
 * Chains a step that may itself fail. A Success hands its data to transform and returns that
 * result as is, while an Error short-circuits and transform is never called.
 */
fun <T, R> NetworkStateHandler<T>.flatMap(transform: (T) -> NetworkStateHandler<R>): NetworkStateHandler<R> {
    return when (this) {
        is NetworkStateHandler.Success -> transform(data)
        is NetworkStateHandler.Error -> this
    }
}

/**
 * Unlike flatMap, transform cannot produce an Error here. Its value is rewrapped in a new Success.
 */
fun <T, R> NetworkStateHandler<T>.map(transform: (T) -> R): NetworkStateHandler<R> {
    return when (this) {
        is NetworkStateHandler.Success -> NetworkStateHandler.Success(data = transform(data))
        is NetworkStateHandler.Error -> this
    }
}

/**
 * Same rule as map, applied when the Single emits. An exception thrown by transform becomes an
 * error signal of the returned Single.
 */
fun <T, R> Single<NetworkStateHandler<T>>.mapResult(transform: (T) -> R): Single<NetworkStateHandler<R>> {
    return this.map(Function<NetworkStateHandler<T>, NetworkStateHandler<R>> { result ->
        when (result) {
            is NetworkStateHandler.Success -> NetworkStateHandler.Success(data = transform(result.data))
            is NetworkStateHandler.Error -> result
        }
    })
}

/**
 * Example: route "users/{id}" with parameters [id, page] against /users/5?page=2. The literal
 * "users" is in the path, and the query name page plus the placeholder id give [id, page], so the
 * result is true.
 */
fun Route.matches(url: HttpUrl): Boolean {
    val pathSegments = url.pathSegments
    val queryNames = url.queryParameterNames.toMutableList()

    val routeSet = route.split("/").filter(String::isNotBlank)
    // Segments in braces are placeholders; their names count as parameters
    val (routeSegments, remainingSegments) = routeSet.partition { segment -> segment.contains("{") }
    // Drops the first and last characters, turning "{id}" into "id".
    val segmentNames = routeSegments.map { routeSegment ->
        routeSegment.substring(1, routeSegment.length - 1)
    }
    queryNames.addAll(segmentNames)

    // distinct plus sorting makes the comparison ignore order and repeats, so a name found both in
    // the query and in a placeholder counts once.
    val sortedParameters = parameters.distinct().sortedBy { it }
    val sortedNames = queryNames.distinct().sortedBy { it }

    // containsAll ignores order, position and extra segments, while the parameter names must match
    // exactly.
    return pathSegments.containsAll(remainingSegments) && sortedParameters == sortedNames
}

/**
 * Every outcome of the call becomes an emitted value. A response that passes the check below gives
 * Success, and any other response is parsed into an Error by parseFor.
 */
fun <T : Any> Single<Response<T>>.parseResultFor(
    action: NetworkRequestAction,
    item: String
): Single<NetworkStateHandler<T>> {
    val parseResponse: (Response<T>) -> NetworkStateHandler<T> = { response ->

        val body = response.body().takeIf {
            // Both checks are needed: a 2xx response with a null body, as Retrofit gives for 204,
            // still becomes an Error.
            field -> field != null && response.isSuccessful
        }

        if (body != null) {
            NetworkStateHandler.Success(body)
        } else {
            NetworkStateHandler.Error(response.parseFor(action, item))
        }
    }

    // onErrorReturn comes after map, so it also catches exceptions thrown while parsing, not only
    // failures of the call itself.
    return this.map(Function(parseResponse)).onErrorReturn(Function<Throwable, NetworkStateHandler<T>> { error ->
        fromThrowable(error)
    })
}

/**
 * Logs the throwable first. The Nothing data type lets parseResultFor return this result as a
 * handler of its own type.
 */
fun fromThrowable(error: Throwable): NetworkStateHandler<Nothing> {
    Timber.e(error)
    // SocketTimeoutException is not a TimeoutException, so both are listed. Any other throwable
    // gets a default NetworkError.
    val networkError = when (error) {
        is SocketTimeoutException, is TimeoutException -> NetworkError(
            NetworkErrorTitle.REQUEST_TIMEOUT,
            "Request timed out"
        )
        is UnknownHostException -> NetworkError(
            NetworkErrorTitle.NO_INTERNET_CONNECTIVITY,
            error.message
        )
        else -> NetworkError()
    }
    return NetworkStateHandler.Error(networkError)
}

/**
 * Each readable URI is read fully into memory and becomes a part named "file" with its paired
 * name, in input order. All parts share one media type, so the result can be shorter than the
 * input but never longer.
 */
fun List<Pair<Uri, String>>.toMultiPart(contentResolver: ContentResolver, fileType: FileType): List<MultipartBody.Part> {
    val parts = ArrayList<MultipartBody.Part>()
    // Parsed once, outside runCatching, so a malformed type value throws and fails the whole call.
    val mediaType = fileType.value.toMediaType()
    for ((uri, fileName) in this) {
        // Files that cannot be read are skipped
        runCatching {
            // use closes the stream even if reading throws, and does nothing for a null stream,
            // hence the null check inside.
            contentResolver.openInputStream(uri).use { inputStream ->
                if (inputStream != null) {
                    val requestBody = inputStream.readBytes().toRequestBody(mediaType)
                    parts.add(MultipartBody.Part.createFormData("file", fileName, requestBody))
                }
            }
        }
    }
    return parts
}

/**
 * Always labels the bytes as image/jpeg, whatever they contain.
 */
fun ByteArray.toMultipart(multipartName: String, fileName: String) =
    MultipartBody.Part.createFormData(multipartName, fileName, toRequestBody("image/jpeg".toMediaType()))

fun Attachment.toRequest(
    fileName: String, isCacheable: Boolean,
    fetchDirectory: String, baseUrl: String?, authToken: String?
): Request {
    // Example: baseUrl "B", fileId 7, fetchDirectory "/d" and fileName "a.pdf" give url
    // B/api/attachments/7 and path /d/attachments/a.pdf. A null baseUrl leaves a url starting with
    // /api.
    val url = "${baseUrl ?: ""}/api/attachments/$fileId"
    val filePath = StringBuilder(fetchDirectory).append("/attachments/").append(fileName)

    return Request(url, filePath.toString()).apply {
        priority = Priority.LOW
        networkType = NetworkType.ALL
        // Only cacheable attachments are set to start downloading as soon as they are enqueued.
        downloadOnEnqueue = isCacheable
        // A null token still sends the header, with an empty value.
        addHeader("X-Auth-Token", authToken ?: "")
    }
}

/**
 * Functions without a GET annotation are dropped. Each remaining one becomes a Route of the GET
 * path and its parameter names.
 */
fun List<KFunction<*>>.toRoutes(): List<Route> {
    return mapNotNullTo(mutableListOf()) { function ->

        val route = function.annotations.firstOrNull { annotation -> annotation is GET } as GET?

        route?.run {
            // A member function's instance parameter has no name, so mapNotNull leaves it out.
            // Only the declared names remain for matches to compare.
            val parameters = function.parameters.mapNotNull { parameter ->
                parameter.name
            }
            Route(route = value, parameters = parameters)
        }
    }
}
