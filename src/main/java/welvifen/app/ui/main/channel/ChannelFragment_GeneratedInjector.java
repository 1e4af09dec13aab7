/*
 * Declares the entry point that injects dependencies into a given ChannelFragment.
 */
package welvifen.app.ui.main.channel;

public interface ChannelFragment_GeneratedInjector {
  void injectChannelFragment(ChannelFragment channelFragment);
}
