/*
 * Recursive JSON tree node with a type, an optional text value and child nodes.
 */
package welvifen.app.ui

data class ContentfulJson(val content: List<ContentfulJson>, val value: String?, val nodeType: String)
