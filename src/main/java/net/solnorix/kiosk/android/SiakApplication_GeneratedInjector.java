package net.solnorix.kiosk.android;

/**
 * Injects members into the application; implemented by the singleton component.
 */
public interface SiakApplication_GeneratedInjector {
  /**
   * Application field injection; SingletonC implements this interface.
   */
  void injectSiakApplication(SiakApplication siakApplication);
}
