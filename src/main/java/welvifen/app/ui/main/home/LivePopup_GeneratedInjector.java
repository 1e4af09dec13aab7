/*
 * Declares the one call that injects dependencies into a LivePopup.
 */
package welvifen.app.ui.main.home;

public interface LivePopup_GeneratedInjector {
  void injectLivePopup(LivePopup livePopup);
}
