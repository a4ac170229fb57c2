/*
 * Wraps the employee-profile web service calls as RxJava 2 Singles of NetworkStateHandler,
 * covering contact details, primary details, employment history and the profile image. Each call
 * passes through NetworkExtensions.parseResultFor with an action and a label for its messages.
 * Loading contact details also fills in display addresses that arrive without one. The profile
 * image upload maps its reply to the URL from the Location header. Nothing is cached here, so each
 * subscription issues a fresh request.
 */
package com.zalnevan.fragments.employeeinfo.datasources

import android.content.ContentResolver
import android.net.Uri
import com.ixtetia.address.ModuleRegionExtensions
import com.ixtetia.enums.FileType
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.libraryextensions.toMultiPart
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.EmployeePrimaryDetails
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.EmploymentHistoryDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class EmployeeInfoRepository @Inject constructor(private val webService: WebService) {

    fun loadContactDetails(employeeId: String): Single<NetworkStateHandler<EmployeeContactDetails>> {
        return with(NetworkExtensions) {
            webService
                .getEmployeeContactDetails(employeeId)
                .parseResultFor(NetworkRequestAction.LOAD, "contact details")
                .mapResult {
                    // Builds the display address for addresses that come without one
                    for (address in it.streetAddresses) {
                        // Only addresses whose fullAddress is null are rebuilt: the country code
                        // picks a ModuleRegion, which splits the address into components and joins
                        // them into the display string. Addresses that already have a value keep
                        // it, and because the objects are changed in place, the same response
                        // object is returned.
                        if (address.fullAddress == null) {
                            val region = ModuleRegion.getByValue(address.countryCode)
                            with(ModuleRegionExtensions) {
                                address.fullAddress =
                                    region.mapToDisplayAddress(region.mapToAddressComponents(address))
                            }
                        }
                    }
                    it
                }
        }
    }

    fun loadEmploymentHistory(employeeId: String): Single<NetworkStateHandler<List<EmploymentHistoryDto>>> =
        with(NetworkExtensions) {
            webService
                .getEmploymentHistory(employeeId)
                .parseResultFor(NetworkRequestAction.LOAD, "employment history")
        }

    fun loadPrimaryDetails(employeeId: String): Single<NetworkStateHandler<EmployeePrimaryDetails>> =
        with(NetworkExtensions) {
            webService
                .getEmployeePrimaryDetails(employeeId)
                .parseResultFor(NetworkRequestAction.LOAD, "Employee details")
        }

    /**
     * This save and savePrimaryDetails use the same "details" label, so their messages read alike,
     * and the reply body is passed on without being read.
     */
    fun saveContactDetails(
        employeeId: String,
        contactDetails: EmployeeContactDetails
    ): Single<NetworkStateHandler<ResponseBody>> {
        return with(NetworkExtensions) {
            webService
                .putEmployeeContactDetails(employeeId, contactDetails)
                .parseResultFor(NetworkRequestAction.SAVE, "details")
        }
    }

    fun savePrimaryDetails(
        employeeId: String,
        primaryDetails: EmployeePrimaryDetails
    ): Single<NetworkStateHandler<ResponseBody>> {
        return with(NetworkExtensions) {
            webService
                .putEmployeePrimaryDetails(employeeId, primaryDetails)
                .parseResultFor(NetworkRequestAction.SAVE, "details")
        }
    }

    fun saveProfileImage(
        employeeId: String,
        image: Uri,
        filename: String,
        contentResolver: ContentResolver
    ): Single<NetworkStateHandler<String>> {
        // The single (Uri, filename) pair becomes a multipart image part. If that yields no part,
        // no request is made and a NOT_FOUND Error is returned at once.
        val imagePart = listOf(image to filename).toMultiPart(contentResolver, FileType.IMAGE).firstOrNull()

        return if (imagePart != null) {
            // The map step writes this on each response, and mapResult reads it later in the same
            // chain, so a success result carries the header value. A reply without a Location
            // header gives an empty string.
            var newLocationUrl = ""
            with(NetworkExtensions) {
                // Remembers the Location header of the upload response
                val putObservable =
                    webService.putProfilePicture(employeeId, imagePart).map { response: Response<ResponseBody> ->
                        newLocationUrl = response.headers()["Location"] ?: ""
                        response
                    }
                        .parseResultFor(NetworkRequestAction.UPLOAD, "image")
                putObservable.mapResult {
                    newLocationUrl
                }
            }
        } else {
            Single.just<NetworkStateHandler<String>>(
                NetworkStateHandler.Error(
                    NetworkError(NetworkErrorTitle.NOT_FOUND, "Could not retrieve profile image data")
                )
            )
        }
    }
}
