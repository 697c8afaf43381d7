/*
 * Declares the one method through which the injection component supplies dependencies to a
 * PhotoRegisterActivity.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister;

public interface PhotoRegisterActivity_GeneratedInjector {
  void injectPhotoRegisterActivity(PhotoRegisterActivity photoRegisterActivity);
}
