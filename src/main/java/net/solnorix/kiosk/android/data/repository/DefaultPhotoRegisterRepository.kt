/*
 * Uploads a base64 photo for a person through the simple Parse service and reports completion as a
 * flow. The person's objectId is wrapped in a pointer object and sent together with the image.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.solnorix.kiosk.android.data.dto.parse.GenericObject
import net.solnorix.kiosk.android.data.dto.parse.RegisterPhotoRequestDto
import net.solnorix.kiosk.android.domain.repository.PhotoRegisterRepository
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.SimpleParseService

class DefaultPhotoRegisterRepository @Inject constructor(
    @SimpleParseService private val parseServices: ParseServices
) : PhotoRegisterRepository {
    override suspend fun registerPhoto(
        objectId: String,
        photoBase64: String
    ): Flow<Boolean> {
        // Builds a pointer to the Person class from the caller's id. The id is passed in unchanged
        // and is not checked.
        val parsePointer = GenericObject(
            "Pointer",
            "Person",
            objectId
        )
        val request = RegisterPhotoRequestDto(
            parsePointer,
            photoBase64
        )
        // Nothing is sent until the flow is collected. True is emitted only after registerPhoto
        // returns. If the call throws, the flow ends with that error and false is never emitted.
        return flow {
            parseServices.registerPhoto(request)
            emit(true)
        }
    }

}
