/*
 * Provides a click modifier without ripple feedback and a converter that flattens rich-text JSON
 * into plain text. The converter re-serializes its untyped input with Gson into ContentfulJson and
 * then walks the node tree recursively. There the depth argument only decides which children get a
 * trailing line break.
 */
package welvifen.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.gson.Gson

fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed {
    // composed gives each call site its own remembered interaction source, and indication = null
    // removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}

fun parseContentfulJsonToString(input: Any?): String? {
    if (input == null) return null
    return try {
        // The Gson round trip turns maps or other objects into the typed tree. Null input or any
        // failure gives null.
        val json = Gson().fromJson(Gson().toJson(input), ContentfulJson::class.java)
        jsonToString(json, 0)
    } catch (_: Exception) {
        return null
    }
}

// Flattens a Contentful rich text node tree into plain text
private fun jsonToString(
    jsonObject: ContentfulJson,
    listLevel: Int
) : String? {
    return try {
        val type = jsonObject.nodeType
        val content = jsonObject.content
        val value = jsonObject.value

        var fullValue = ""

        // Example: a document whose paragraphs hold the texts a and b gives a\n\nb\n\n, with one
        // break from each paragraph and one added at document level 0. Unknown node types add
        // nothing, and each list-item child gets a bullet prefix.
        when (type) {
            "document" -> {
                content.forEach {
                    val entryValue = jsonToString(it, listLevel + 1)
                    fullValue += entryValue
                    // Top-level blocks are separated by a line break
                    if (listLevel == 0)
                        fullValue += "\n"
                }
            }
            "paragraph" -> {
                content.forEach {
                    val entryValue = jsonToString(it, listLevel + 1)
                    fullValue += entryValue
                }
                fullValue += "\n"
            }
            "text" -> {
                fullValue += "" + (value ?: "")
            }
            "unordered-list" -> {
                content.forEach {
                    fullValue += jsonToString(it, listLevel + 1)
                }
            }
            "list-item" -> {
                content.forEach {
                    val entryValue = jsonToString(it, listLevel + 1)
                    fullValue += "\u25CF " + entryValue
                }
            }
        }
        fullValue
    } catch (_: Exception) {
        null
    }
}
