/*
 * Declares the one call that injects dependencies into an OnAirFragment.
 */
package welvifen.app.ui.main.onair;

public interface OnAirFragment_GeneratedInjector {
  void injectOnAirFragment(OnAirFragment onAirFragment);
}
