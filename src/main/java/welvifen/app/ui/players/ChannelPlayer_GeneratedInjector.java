/*
 * Declares one method that takes a ChannelPlayer to inject dependencies into.
 */
package welvifen.app.ui.players;

public interface ChannelPlayer_GeneratedInjector {
  void injectChannelPlayer(ChannelPlayer channelPlayer);
}
