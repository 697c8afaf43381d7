/*
 * Declares the one method a Dagger component implements to inject members into a
 * SyncLocalMarkingsDialog.
 */
package net.solnorix.kiosk.android.presentation.common.dialog;

public interface SyncLocalMarkingsDialog_GeneratedInjector {
  void injectSyncLocalMarkingsDialog(SyncLocalMarkingsDialog syncLocalMarkingsDialog);
}
