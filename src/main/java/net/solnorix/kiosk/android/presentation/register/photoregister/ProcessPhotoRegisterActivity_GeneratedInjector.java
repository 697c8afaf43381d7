/*
 * Declares the single method through which the injection component supplies dependencies to a
 * ProcessPhotoRegisterActivity.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister;

public interface ProcessPhotoRegisterActivity_GeneratedInjector {
  void injectProcessPhotoRegisterActivity(ProcessPhotoRegisterActivity processPhotoRegisterActivity);
}
