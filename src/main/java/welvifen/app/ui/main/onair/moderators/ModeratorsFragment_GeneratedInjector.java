/*
 * Declares the single method that injects dependencies into a ModeratorsFragment.
 */
package welvifen.app.ui.main.onair.moderators;

public interface ModeratorsFragment_GeneratedInjector {
  void injectModeratorsFragment(ModeratorsFragment moderatorsFragment);
}
