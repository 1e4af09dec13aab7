/*
 * The seven content types a ContentAppTypeItemInfo can refer to.
 */
package welvifen.app.models.content

enum class ContentAppTypeInfoType {
    VIDEO, MEME, SHOW, FORMAT, CATEGORY, CHANNEL, SOUNDPIECE
}
