/*
 * Declares the single method that injects dependencies into a ReelFragment.
 */
package welvifen.app.ui.main.reel;

public interface ReelFragment_GeneratedInjector {
  void injectReelFragment(ReelFragment reelFragment);
}
