/*
 * Wraps the list of memes carried in a response's data field.
 */
package welvifen.app.models

data class MemeResponse (val data: List<Meme>)
