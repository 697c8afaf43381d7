/*
 * Converts network reply DTOs into domain models by copying fields into the constructors. Only the
 * hash-check error and the marking reply add null handling. Each function is an extension on its
 * DTO and keeps no state.
 */
package net.solnorix.kiosk.android.data.mapper

import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.data.dto.parse.DataCheckHashImage
import net.solnorix.kiosk.android.data.dto.parse.GenericLoginResponseDto
import net.solnorix.kiosk.android.data.dto.parse.MarkingResponse
import net.solnorix.kiosk.android.data.dto.parse.RegisteredPersonDto
import net.solnorix.kiosk.android.domain.entity.DefaultUserLogin
import net.solnorix.kiosk.android.domain.entity.ErrorFileHashStatusModel
import net.solnorix.kiosk.android.domain.entity.FileHashStatusModel
import net.solnorix.kiosk.android.domain.entity.Person
import net.solnorix.kiosk.android.domain.entity.RecordDetail
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson

/**
 * Arguments are passed by position. If DefaultUserLogin's parameters were reordered and shared a
 * type, username, email and token would be swapped without a compile error.
 */
fun GenericLoginResponseDto.toDefaultUserLoginEntity() = DefaultUserLogin(username, email, sessionToken)

fun RegisteredPersonDto.toRegisteredPersonEntity() =
    RegisteredPerson(objectId, firstName, lastName, registered)

/**
 * A null error stays null. A present error is copied into an ErrorFileHashStatusModel from its
 * code, name and description.
 */
fun DataCheckHashImage.toDomainModel() = FileHashStatusModel(
    id = objectId,
    status = statusStr,
    fileHash = fileHash,
    success = success,
    errorCode = errorCode,
    error = error?.let { ErrorFileHashStatusModel(it.code, it.name, it.description) }
)

/**
 * Missing texts become "" and a missing person an empty one, so a reply without data still maps.
 */
fun MarkingResponse.toRecordDetailEntity(marking: RegisterEntity?) = RecordDetail(
    title = title ?: "",
    body = body ?: "",
    action = action ?: "",
    status = data?.status ?: "",
    code = data?.code ?: "",
    description = data?.description ?: description ?: "",
    person = Person(data?.person?.objectId ?: "", data?.person?.name ?: "", data?.person?.lastName ?: ""),
    marking = marking
)
