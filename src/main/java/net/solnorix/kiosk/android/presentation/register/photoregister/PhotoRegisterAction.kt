/*
 * Actions the photo-register screen sends its view model; RegisterPhoto carries the captured image
 * file.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister

import java.io.File

sealed class PhotoRegisterAction {
    object Init : PhotoRegisterAction()
    object SelectRegisteredPerson : PhotoRegisterAction()
    class RegisterPhoto(val photoFile: File) : PhotoRegisterAction()
}
