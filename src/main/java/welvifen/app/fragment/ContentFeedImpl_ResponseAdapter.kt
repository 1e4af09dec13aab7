/*
 * Converts ContentFeed fragment data between JSON and the data classes. ContentFeed.fromJson reads
 * each named field through a scalar adapter into a local variable and builds the object once the
 * reader reports no further known name. toJson writes the same fields back in RESPONSE_NAMES
 * order. The targetPage field goes through the TargetPage adapter in buffered form: it reads
 * __typename, then rewinds and hands the same object to LinkTargetPageImpl_ResponseAdapter when
 * that type qualifies.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ContentFeedImpl_ResponseAdapter {
  object ContentFeed : Adapter<welvifen.app.fragment.ContentFeed> {
    /**
     * Order matters: selectName returns the position in this list, and each index in fromJson's
     * when maps to the field at that position. Adding or reordering names means changing both.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title", "manualEntries", "entryTypeGroup", "linkText", "targetUrl", "hideTitle",
      "automaticEntries", "tagsToInclude", "tagsToExclude", "targetPage", "displayStyleMobile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.ContentFeed {
      // Every field starts as null and keeps that value when its name never appears, so a partial
      // response still yields an object rather than failing.
      var title: String? = null
      var manualEntries: Any? = null
      var entryTypeGroup: String? = null
      var linkText: String? = null
      var targetUrl: String? = null
      var hideTitle: Boolean? = null
      var automaticEntries: Boolean? = null
      var tagsToInclude: Any? = null
      var tagsToExclude: Any? = null
      var targetPage: welvifen.app.fragment.ContentFeed.TargetPage? = null
      var displayStyleMobile: String? = null
      // Loops until selectName returns an index outside 0–10. A name seen twice is simply
      // reassigned, so the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> manualEntries = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> entryTypeGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> linkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> targetUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> hideTitle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> automaticEntries = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> tagsToInclude = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> tagsToExclude = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form, which is what lets
          // TargetPage.fromJson rewind and read the same fields a second time; nullable() maps a
          // JSON null to a null targetPage.
          9 -> targetPage =
              ContentFeedImpl_ResponseAdapter.TargetPage.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          10 -> displayStyleMobile = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.ContentFeed(
        title = title,
        manualEntries = manualEntries,
        entryTypeGroup = entryTypeGroup,
        linkText = linkText,
        targetUrl = targetUrl,
        hideTitle = hideTitle,
        automaticEntries = automaticEntries,
        tagsToInclude = tagsToInclude,
        tagsToExclude = tagsToExclude,
        targetPage = targetPage,
        displayStyleMobile = displayStyleMobile
      )
    }

    /**
     * Writes one name/value pair per field, nulls included, using the same names fromJson matches
     * on.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.ContentFeed,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("manualEntries")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.manualEntries)

      writer.name("entryTypeGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entryTypeGroup)

      writer.name("linkText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkText)

      writer.name("targetUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetUrl)

      writer.name("hideTitle")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideTitle)

      writer.name("automaticEntries")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.automaticEntries)

      writer.name("tagsToInclude")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tagsToInclude)

      writer.name("tagsToExclude")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tagsToExclude)

      writer.name("targetPage")
      ContentFeedImpl_ResponseAdapter.TargetPage.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.targetPage)

      writer.name("displayStyleMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayStyleMobile)
    }
  }

  object TargetPage : Adapter<welvifen.app.fragment.ContentFeed.TargetPage> {
    /**
     * Only __typename is read directly here; every other key in the object is left to the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.ContentFeed.TargetPage {
      var __typename: String? = null
      var linkTargetPage: LinkTargetPage? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A target page without __typename throws IllegalStateException here, since the type check
      // below cannot run without it.
      check(__typename != null) { "__typename was not found" }
      // The fragment fields are only read again when the type matches the fragment's possible types
      if (possibleTypes("Act","Article","Category","Format","Forms","Page","Podcast","Profile","Show","Station",).evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past the fields, so the reader returns to the start of
        // the buffered object before LinkTargetPage reads it. For example, __typename "Article" is
        // in the list and gets linkTargetPage filled, while a type outside the list leaves it
        // null.
        reader.rewind()
        linkTargetPage = LinkTargetPageImpl_ResponseAdapter.LinkTargetPage.fromJson(reader,
            customScalarAdapters)
      }
      return welvifen.app.fragment.ContentFeed.TargetPage(
        __typename = __typename,
        linkTargetPage = linkTargetPage
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.ContentFeed.TargetPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, with no
      // nested key, matching how fromJson read them from that object; a null linkTargetPage writes
      // only __typename.
      if (value.linkTargetPage != null) {
        LinkTargetPageImpl_ResponseAdapter.LinkTargetPage.toJson(writer, customScalarAdapters,
            value.linkTargetPage)
      }
    }
  }
}
