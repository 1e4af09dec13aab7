/*
 * Declares the single method that injects dependencies into a WatchFragment.
 */
package welvifen.app.ui.main.watch;

public interface WatchFragment_GeneratedInjector {
  void injectWatchFragment(WatchFragment watchFragment);
}
