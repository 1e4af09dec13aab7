/*
 * Declares the entry point that injects dependencies into a given ChannelFavoritesFragment.
 */
package welvifen.app.ui.main.channel;

public interface ChannelFavoritesFragment_GeneratedInjector {
  void injectChannelFavoritesFragment(ChannelFavoritesFragment channelFavoritesFragment);
}
