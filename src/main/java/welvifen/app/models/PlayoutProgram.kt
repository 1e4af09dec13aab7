/*
 * Holds a playout program's title, cover URL and hook URL.
 */
package welvifen.app.models

class PlayoutProgram(val title: String?, val cover_url: String?, var hook_url: String?)
