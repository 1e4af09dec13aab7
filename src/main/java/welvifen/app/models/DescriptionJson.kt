/*
 * A tree of description nodes, each with a nodeType, optional text and optional children.
 */
package welvifen.app.models

class DescriptionJson(
    val content: Array<DescriptionJson>? = null,
    val value: String? = null,
    val nodeType: String
)
