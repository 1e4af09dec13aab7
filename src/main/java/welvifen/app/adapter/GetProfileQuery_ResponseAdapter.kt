/*
 * Converts the JSON response of GetProfileQuery to and from the GetProfileQuery model classes,
 * with one Adapter object for each nested selection. Reading starts at Data and descends through
 * EntryCollection into Item. Item reads __typename first, then rewinds and passes the whole object
 * to whichever of OnProfile, OnFormat, OnShow, OnPodcast or OnCategory matches, and those delegate
 * to smaller adapters here and to fragment adapters in welvifen.app.fragment. Each fromJson routes
 * keys by their position in that object's RESPONSE_NAMES and leaves the object's braces to the
 * obj() wrapper at the call site. Every adapter that rewinds is reached through obj(true), which
 * buffers the object, and each toJson writes fields in a fixed order, putting type-condition and
 * fragment fields into the enclosing object.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import welvifen.app.GetProfileQuery

// ResponseAdapter for GetProfileQuery

object GetProfileQuery_ResponseAdapter {

  /**
   * Root adapter for the query's data object, whose single selected key is entryCollection. Like
   * every adapter in this object it reads and writes only the keys inside an object: beginObject
   * and endObject come from the obj() wrapper at each nested call site, so nested adapters must be
   * reached through obj() and never pointed at a reader that sits before an opening brace.
   */
  object Data : Adapter<GetProfileQuery.Data>{
    /**
     * Walks the root object's keys once, keeps the one it recognises, and builds the model when
     * the object has no more keys.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Data {
      // Stays null when entryCollection is absent or JSON null, which the model accepts because
      // the field is declared nullable.
      var _entryCollection: GetProfileQuery.EntryCollection? = null

      // selectName returns the position of the next key within RESPONSE_NAMES and skips keys that
      // are not listed, so the loop only sees selected fields. At the end of the object it returns
      // -1, which falls into else and ends the loop.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around EntryCollection.fromJson, while
          // nullable() first checks for a JSON null and yields Kotlin null without entering the
          // object.
          0 -> _entryCollection = EntryCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Each branch only assigns, so a key that appeared twice would keep its last value; nothing
      // here detects duplicates.
      return GetProfileQuery.Data(
        entryCollection = _entryCollection
      )
    }

    /**
     * Writes the root's content in the same shape fromJson reads, leaving the enclosing braces to
     * the caller, just as reading does.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Data
    ) {
      writer.name("entryCollection")
      // The key is always written; a null entryCollection comes out as a JSON null value rather
      // than being omitted.
      EntryCollection.obj().nullable().toJson(writer, customScalarAdapters, value.entryCollection)
    }

    /**
     * A key's position in this list is its branch number in fromJson's when, so adding or
     * reordering names means renumbering the branches to match.
     */
    val RESPONSE_NAMES = listOf(
      "entryCollection"
    )

  }

  /**
   * Reads the collection wrapper under entryCollection, whose items list holds the polymorphic
   * entries decoded by Item.
   */
  object EntryCollection : Adapter<GetProfileQuery.EntryCollection>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.EntryCollection {
      // Null until the items key arrives; it is the collection's only field and it is required.
      var _items: List<GetProfileQuery.Item?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element in memory because Item rewinds the reader over the same
          // entry, and a streaming reader cannot rewind. The element is nullable but the list is
          // not, so items must be a JSON array, although single entries inside it may be null.
          0 -> _items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // items!! throws NullPointerException when the items key is missing, since the model
      // declares the list non-null.
      return GetProfileQuery.EntryCollection(
        items = _items!!
      )
    }

    /**
     * Writes the items key with the same element wrapper used for reading, so each entry goes out
     * as one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.EntryCollection
    ) {
      writer.name("items")
      // Inside each element object, Item.toJson writes __typename and then the matching
      // type-condition fields without opening a nested object.
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Decodes one polymorphic entry. A first pass keeps only __typename; then each of the five type
   * conditions that names this typename rewinds the buffered reader and decodes the full object
   * with its own adapter, while the other condition fields stay null.
   */
  object Item : Adapter<GetProfileQuery.Item>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item {
      // Required: none of the type conditions can be evaluated without it.
      var __typename: String? = null

      // Every key other than __typename is skipped here, so the reader is past the last key before
      // any type-specific field has been read; the rewinds below bring those fields back.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Fails with IllegalStateException and a readable message when __typename is absent, unlike
      // the bare NullPointerException that the !! checks elsewhere raise. After it, __typename is
      // smart-cast to non-null for the evaluations below.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every matching type condition re-reads the object from its start.
      return GetProfileQuery.Item(
        __typename = __typename,
        onProfile = if (possibleTypes("Profile").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // rewind() works only because EntryCollection wraps Item in obj(true); with a streaming
          // reader this call could not return to the object's first key.
          reader.rewind()
          // OnProfile starts at the object's first key and filters with its own RESPONSE_NAMES,
          // which omit __typename, so it picks up exactly the profile fields the first pass
          // skipped.
          OnProfile.fromJson(reader, customScalarAdapters)
        } else null,
        onFormat = if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Example: for an entry whose __typename is Format, the Profile test above is false,
          // this one is true and the three after it are false, so only onFormat is filled.
          reader.rewind()
          // Without the rewind, OnFormat would start at the end of the object, collect nothing,
          // and then fail at its own sys!!.
          OnFormat.fromJson(reader, customScalarAdapters)
        } else null,
        onShow = if (possibleTypes("Show").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Named arguments are evaluated in written order, so each condition is tested even after
          // an earlier one matched. Each condition names a single type and __typename holds one
          // name, so at most one of the five is true and an entry is read at most twice.
          reader.rewind()
          OnShow.fromJson(reader, customScalarAdapters)
        } else null,
        onPodcast = if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // A typename that none of the five conditions name keeps all five fields null, so the
          // resulting Item carries nothing but __typename.
          reader.rewind()
          // OnPodcast consumes the whole object again and ends at the same place the first pass
          // did.
          OnPodcast.fromJson(reader, customScalarAdapters)
        } else null,
        onCategory = if (possibleTypes("Category").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // OnCategory is the last condition; its rewind and read happen only after the four
          // earlier tests have been evaluated.
          OnCategory.fromJson(reader, customScalarAdapters)
        } else null
      )
    }

    /**
     * Reverses fromJson: __typename first, then whichever type-condition value is set appends its
     * fields directly to the same open object, with no key or braces of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so fields of conditions that did not match are absent from
      // the output rather than written as null.
      if (value.onProfile != null) {
        OnProfile.toJson(writer, customScalarAdapters, value.onProfile)
      }
      if(value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }
      if (value.onShow != null) {
        OnShow.toJson(writer, customScalarAdapters, value.onShow)
      }
      // Example: an Item decoded from a Podcast entry has only onPodcast set, so the object comes
      // out as __typename followed by sys, title, backgroundImageMobile, seo, slug,
      // bodyCollection, rssFeedUrl and creatorsCollection.
      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
      if (value.onCategory != null) {
        OnCategory.toJson(writer, customScalarAdapters, value.onCategory)
      }
    }

    /**
     * Listing only __typename is what makes the first pass in fromJson skip every other key.
     */
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads the fields selected for a Profile entry. It is reached only from Item, after a rewind,
   * on an object whose __typename is Profile, and it relies on the caller's obj() for the braces.
   */
  object OnProfile : Adapter<GetProfileQuery.OnProfile>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.OnProfile {
      // sys is the one required field of a profile; every other local may stay null when its key
      // is missing.
      var _sys: GetProfileQuery.Sys? = null
      var _title: String? = null
      var _slug: String? = null
      var _isCreator: Boolean? = null
      var _description: GetProfileQuery.Description? = null
      var _image: GetProfileQuery.Image? = null
      var _backgroundMobile: GetProfileQuery.BackgroundMobile? = null
      var _seo: GetProfileQuery.Seo? = null
      var _bodyCollection: GetProfileQuery.BodyCollection? = null

      loop@while (true) {
        // Example: if the keys arrive as title, sys, seo, selectName yields 1, 0 and 7, so arrival
        // order never matters, only each name's position in RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Sys.obj() has no nullable(), so a JSON null for sys is not accepted here: the object
          // wrapper expects an opening brace.
          0 -> _sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _slug = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The nullable Boolean adapter accepts true, false and JSON null for isCreator.
          3 -> _isCreator = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // The description content is kept as an untyped value by the Description adapter.
          4 -> _description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _backgroundMobile = BackgroundMobile.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // seo is the only profile field read with obj(true), because the Seo adapter rewinds to
          // give the same object to the Seo fragment adapter.
          7 -> _seo = Seo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Body entries are decoded through BodyCollection and then Item1 for each element.
          8 -> _bodyCollection = BodyCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! throws NullPointerException when the profile object had no sys key; all other fields
      // pass through as read, null included.
      return GetProfileQuery.OnProfile(
        sys = _sys!!,
        title = _title,
        slug = _slug,
        isCreator = _isCreator,
        description = _description,
        image = _image,
        backgroundMobile = _backgroundMobile,
        seo = _seo,
        bodyCollection = _bodyCollection
      )
    }

    /**
     * Emits every selected field in RESPONSE_NAMES order and writes JSON null for absent optional
     * values, so the output key order can differ from the order the response used.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.OnProfile
    ) {
      writer.name("sys")
      // No nullable() here either, matching fromJson: sys is always written as an object.
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("slug")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("isCreator")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCreator)

      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)

      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("backgroundMobile")
      BackgroundMobile.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundMobile)

      writer.name("seo")
      // Written with obj(true), the same wrapper fromJson uses for seo.
      Seo.obj(true).nullable().toJson(writer, customScalarAdapters, value.seo)

      writer.name("bodyCollection")
      BodyCollection.obj().nullable().toJson(writer, customScalarAdapters, value.bodyCollection)
    }

    /**
     * Nine names, read as branches 0 to 8 in fromJson; index 7 is seo and 8 is bodyCollection.
     */
    val RESPONSE_NAMES = listOf(
      "sys",
      "title",
      "slug",
      "isCreator",
      "description",
      "image",
      "backgroundMobile",
      "seo",
      "bodyCollection"
    )

  }

  /**
   * Reads a profile's sys object, keeping only its id.
   */
  object Sys : Adapter<GetProfileQuery.Sys>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable string adapter, so id must be a JSON string, not
          // null.
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A sys object without an id key fails here with NullPointerException.
      return GetProfileQuery.Sys(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys
    ) {
      writer.name("id")
      // Writes id with the same non-nullable adapter used for reading.
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a profile's description wrapper, whose json field carries arbitrary JSON content.
   */
  object Description : Adapter<GetProfileQuery.Description>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Description {
      var _json: Any? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter takes whatever JSON value is present and returns it as maps, lists and
          // primitives, so the content's shape is not checked here.
          0 -> _json = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // json!! rejects a description object that has no json key.
      return GetProfileQuery.Description(
        json = _json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Description
    ) {
      writer.name("json")
      // Writing back through AnyAdapter reproduces the structure that was read.
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    val RESPONSE_NAMES = listOf(
      "json"
    )

  }

  /**
   * Reads a profile's image object, keeping only its optional url.
   */
  object Image : Adapter<GetProfileQuery.Image>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Image {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // An image without a url key yields an Image whose url is null rather than an error.
      return GetProfileQuery.Image(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Image
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a profile's backgroundMobile object; it has the same single optional url as Image but
   * its own model type.
   */
  object BackgroundMobile : Adapter<GetProfileQuery.BackgroundMobile>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BackgroundMobile {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing url is left null.
      return GetProfileQuery.BackgroundMobile(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BackgroundMobile
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Handles a profile's seo object: it records __typename, then rewinds and lets
   * SeoImpl_ResponseAdapter.Seo read the fragment's fields from the same object.
   */
  object Seo : Adapter<GetProfileQuery.Seo>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Seo {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop skips every key but __typename and leaves the reader at the end of the
          // object, which is why a rewind must come before the fragment read.
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment adapter starts from the object's first key and picks its own fields; its
      // result becomes the seo value as a whole.
      val _seo = welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.fromJson(reader,
          customScalarAdapters)

      // __typename!! fails with NullPointerException when the key is missing, whereas the Item
      // adapters use check with a message.
      return GetProfileQuery.Seo(
        __typename = __typename!!,
        seo = _seo
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object; the model keeps the
     * fragment as a separate value, but the output has no separate key for it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Seo
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.toJson(writer, customScalarAdapters,
          value.seo)
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads a profile's bodyCollection; each element is decoded by Item1.
   */
  object BodyCollection : Adapter<GetProfileQuery.BodyCollection>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BodyCollection {
      var _items: List<GetProfileQuery.Item1?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because Item1 rewinds for each matching fragment; elements may be
          // null, but the array itself may not.
          0 -> _items = Item1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A bodyCollection without items fails at !!.
      return GetProfileQuery.BodyCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BodyCollection
    ) {
      writer.name("items")
      // Writes elements with the same buffered wrapper used for reading.
      Item1.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Decodes one body entry of a profile. After reading __typename it checks six type conditions,
   * and each match rewinds so that its fragment adapter in welvifen.app.fragment can read the
   * whole object again.
   */
  object Item1 : Adapter<GetProfileQuery.Item1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item1 {
      var __typename: String? = null

      // Only __typename survives this pass; the reader skips every other key.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename raises IllegalStateException with a message instead of an unnamed
      // null failure.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every matching type condition re-reads the object from its start.
      return GetProfileQuery.Item1(
        __typename = __typename,
        contentFeed = if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Each rewind returns to the entry's first key so that the fragment adapter sees every
          // field.
          reader.rewind()
          welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader,
              customScalarAdapters)
        } else null,
        titleWithText = if (possibleTypes("TitleWithText").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.fromJson(reader,
              customScalarAdapters)
        } else null,
        teaser = if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Example: for __typename Teaser only this third condition is true, so the entry is read
          // twice and teaser is the only non-null fragment.
          reader.rewind()
          welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.fromJson(reader,
              customScalarAdapters)
        } else null,
        soundpiecePlaylist = if (possibleTypes("SoundpiecePlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.fromJson(reader,
              customScalarAdapters)
        } else null,
        slider = if (possibleTypes("Slider").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Slider entries take this branch; the five other fragment fields stay null for them.
          reader.rewind()
          welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.fromJson(reader,
              customScalarAdapters)
        } else null,
        linkInfo = if (possibleTypes("Link").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // The schema type tested is Link while the result goes into linkInfo, so the field name
          // and the type name differ here.
          reader.rewind()
          welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader,
              customScalarAdapters)
        } else null
      )
    }

    /**
     * Writes __typename, then each fragment adapter appends its fields to the same object; ?.let
     * skips fragments that were null after reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item1
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.contentFeed?.let { welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer,
          customScalarAdapters, it) }
      value.titleWithText?.let { welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.toJson(writer,
          customScalarAdapters, it) }
      value.teaser?.let { welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.toJson(writer,
          customScalarAdapters, it) }
      value.soundpiecePlaylist?.let { welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.toJson(writer,
          customScalarAdapters, it) }
      value.slider?.let { welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.toJson(writer,
          customScalarAdapters, it) }
      value.linkInfo?.let { welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer,
          customScalarAdapters, it) }
    }

    /**
     * Only __typename is listed, so every fragment field reaches the model through a rewind.
     */
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads the backgroundImageMobile object of a show, keeping its optional url.
   */
  object BackgroundImageMobile : Adapter<GetProfileQuery.BackgroundImageMobile>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BackgroundImageMobile {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.BackgroundImageMobile(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BackgroundImageMobile
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a format's creatorsCollection; its elements are decoded by Item2.
   */
  object CreatorsCollection : Adapter<GetProfileQuery.CreatorsCollection>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.CreatorsCollection {
      var _items: List<GetProfileQuery.Item2?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough because Item2 never rewinds; elements may be null, but the array
          // itself may not.
          0 -> _items = Item2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A creatorsCollection without items fails at !!.
      return GetProfileQuery.CreatorsCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.CreatorsCollection
    ) {
      writer.name("items")
      Item2.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Reads one creator of a format: an optional image and title and a required sys.
   */
  object Item2 : Adapter<GetProfileQuery.Item2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item2 {
      var _image: GetProfileQuery.Image2? = null
      var _title: String? = null
      var _sys: GetProfileQuery.Sys2? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The positions differ from the profile adapters: here image is 0, title 1 and sys 2,
          // matching this object's RESPONSE_NAMES.
          0 -> _image = Image2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // sys is read without nullable(), so a JSON null in its place is not accepted.
          2 -> _sys = Sys2.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the creator object had no sys key.
      return GetProfileQuery.Item2(
        image = _image,
        title = _title,
        sys = _sys!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item2
    ) {
      writer.name("image")
      // The output order is image, title, sys, the RESPONSE_NAMES order.
      Image2.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("sys")
      Sys2.obj().toJson(writer, customScalarAdapters, value.sys)
    }

    val RESPONSE_NAMES = listOf(
      "image",
      "title",
      "sys"
    )

  }

  /**
   * Reads a format creator's image, keeping its optional url.
   */
  object Image2 : Adapter<GetProfileQuery.Image2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Image2 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.Image2(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Image2
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a format creator's sys object; its id is required.
   */
  object Sys2 : Adapter<GetProfileQuery.Sys2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys2 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys2(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys2
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a format's bodyCollection; its elements go through Item4.
   */
  object BodyCollection1 : Adapter<GetProfileQuery.BodyCollection1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BodyCollection1 {
      var _items: List<GetProfileQuery.Item4?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered because Item4 rewinds over it.
          0 -> _items = Item4.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.BodyCollection1(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BodyCollection1
    ) {
      writer.name("items")
      Item4.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Decodes one body entry of a format with the same six fragment conditions and the same
   * rewind-per-match pattern as Item1, producing the Item4 model type.
   */
  object Item4 : Adapter<GetProfileQuery.Item4>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item4 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename stops decoding here with a message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every matching type condition re-reads the object from its start.
      return GetProfileQuery.Item4(
        __typename = __typename,
        contentFeed = if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Example: __typename ContentFeed makes this first test true and the next five false, so
          // contentFeed is the only fragment filled.
          reader.rewind()
          welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader,
              customScalarAdapters)
        } else null,
        titleWithText = if (possibleTypes("TitleWithText").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.fromJson(reader,
              customScalarAdapters)
        } else null,
        teaser = if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.fromJson(reader,
              customScalarAdapters)
        } else null,
        soundpiecePlaylist = if (possibleTypes("SoundpiecePlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.fromJson(reader,
              customScalarAdapters)
        } else null,
        slider = if (possibleTypes("Slider").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.fromJson(reader,
              customScalarAdapters)
        } else null,
        linkInfo = if (possibleTypes("Link").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Link maps to linkInfo, as in Item1.
          reader.rewind()
          welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader,
              customScalarAdapters)
        } else null
      )
    }

    /**
     * Writes __typename followed by the fields of whichever fragments are non-null, all inside one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item4
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.contentFeed?.let { welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer,
          customScalarAdapters, it) }
      value.titleWithText?.let { welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.toJson(writer,
          customScalarAdapters, it) }
      value.teaser?.let { welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.toJson(writer,
          customScalarAdapters, it) }
      value.soundpiecePlaylist?.let { welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.toJson(writer,
          customScalarAdapters, it) }
      value.slider?.let { welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.toJson(writer,
          customScalarAdapters, it) }
      value.linkInfo?.let { welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer,
          customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads the backgroundImageMobile object of a podcast, keeping its optional url.
   */
  object BackgroundImageMobile1 : Adapter<GetProfileQuery.BackgroundImageMobile1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BackgroundImageMobile1 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.BackgroundImageMobile1(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BackgroundImageMobile1
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Handles a format's seo object the same way Seo does for a profile, producing a Seo1 model.
   */
  object Seo1 : Adapter<GetProfileQuery.Seo1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Seo1 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read before the rewind.
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment is read from the rewound start of the object.
      val _seo = welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key was missing.
      return GetProfileQuery.Seo1(
        __typename = __typename!!,
        seo = _seo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Seo1
    ) {
      // Writes __typename and then the fragment fields, with no nested key.
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.toJson(writer, customScalarAdapters,
          value.seo)
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads a show's bodyCollection; its elements are decoded by Item7.
   */
  object BodyCollection2 : Adapter<GetProfileQuery.BodyCollection2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BodyCollection2 {
      var _items: List<GetProfileQuery.Item7?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for each element because Item7 rewinds.
          0 -> _items = Item7.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.BodyCollection2(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BodyCollection2
    ) {
      writer.name("items")
      Item7.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Decodes one body entry of a show with the same six fragment conditions as Item1 and Item4.
   */
  object Item7 : Adapter<GetProfileQuery.Item7>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item7 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with a message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every matching type condition re-reads the object from its start.
      return GetProfileQuery.Item7(
        __typename = __typename,
        contentFeed = if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader,
              customScalarAdapters)
        } else null,
        titleWithText = if (possibleTypes("TitleWithText").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // A rewind is needed in every branch, not just the first, because a matching earlier
          // branch would already have read the object to its end again.
          reader.rewind()
          welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.fromJson(reader,
              customScalarAdapters)
        } else null,
        teaser = if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.fromJson(reader,
              customScalarAdapters)
        } else null,
        soundpiecePlaylist = if (possibleTypes("SoundpiecePlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.fromJson(reader,
              customScalarAdapters)
        } else null,
        slider = if (possibleTypes("Slider").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Example: __typename Slider fills only slider; the Link test after it is still
          // evaluated and comes out false.
          reader.rewind()
          welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.fromJson(reader,
              customScalarAdapters)
        } else null,
        linkInfo = if (possibleTypes("Link").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader,
              customScalarAdapters)
        } else null
      )
    }

    /**
     * Writes __typename and then each non-null fragment's fields into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item7
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.contentFeed?.let { welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer,
          customScalarAdapters, it) }
      value.titleWithText?.let { welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.toJson(writer,
          customScalarAdapters, it) }
      value.teaser?.let { welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.toJson(writer,
          customScalarAdapters, it) }
      value.soundpiecePlaylist?.let { welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.toJson(writer,
          customScalarAdapters, it) }
      value.slider?.let { welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.toJson(writer,
          customScalarAdapters, it) }
      value.linkInfo?.let { welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer,
          customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads a format's backgroundMobile object; url is optional.
   */
  object BackgroundMobile1 : Adapter<GetProfileQuery.BackgroundMobile1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BackgroundMobile1 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.BackgroundMobile1(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BackgroundMobile1
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a podcast's creatorsCollection; its elements are decoded by Item9.
   */
  object CreatorsCollection1 : Adapter<GetProfileQuery.CreatorsCollection1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.CreatorsCollection1 {
      var _items: List<GetProfileQuery.Item9?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Item9 does not rewind, so plain obj() is used; only the elements are nullable.
          0 -> _items = Item9.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.CreatorsCollection1(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.CreatorsCollection1
    ) {
      writer.name("items")
      Item9.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Reads one creator of a podcast. It selects the same three fields as Item2 but lists title
   * first, so title is index 0, image 1 and sys 2.
   */
  object Item9 : Adapter<GetProfileQuery.Item9>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item9 {
      var _title: String? = null
      var _image: GetProfileQuery.Image4? = null
      var _sys: GetProfileQuery.Sys8? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _image = Image4.obj().nullable().fromJson(reader, customScalarAdapters)
          // sys has no nullable(), so it must be an object.
          2 -> _sys = Sys8.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when sys is missing.
      return GetProfileQuery.Item9(
        title = _title,
        image = _image,
        sys = _sys!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item9
    ) {
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      Image4.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("sys")
      // The output order follows RESPONSE_NAMES: title, image, sys.
      Sys8.obj().toJson(writer, customScalarAdapters, value.sys)
    }

    val RESPONSE_NAMES = listOf(
      "title",
      "image",
      "sys"
    )

  }

  /**
   * Reads a podcast creator's image; url is optional.
   */
  object Image4 : Adapter<GetProfileQuery.Image4>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Image4 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.Image4(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Image4
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a podcast creator's sys object; its id is required.
   */
  object Sys8 : Adapter<GetProfileQuery.Sys8>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys8 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys8(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys8
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads the fields selected for a Format entry. It is entered from Item after a rewind when
   * __typename is Format, and it relies on the caller's obj() for the braces.
   */
  object OnFormat : Adapter<GetProfileQuery.OnFormat>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.OnFormat {
      // Eleven locals, one for each selected key; only sys is required by the model.
      var _sys: GetProfileQuery.Sys1? = null
      var _description: GetProfileQuery.Description1? = null
      var _slug: String? = null
      var _title: String? = null
      var _image: GetProfileQuery.Image1? = null
      var _backgroundMobile: GetProfileQuery.BackgroundMobile1? = null
      var _creatorsCollection: GetProfileQuery.CreatorsCollection? = null
      var _seo: GetProfileQuery.Seo1? = null
      var _siblingShortName: String? = null
      var _siblingsCollection: GetProfileQuery.SiblingsCollection? = null
      var _bodyCollection: GetProfileQuery.BodyCollection1? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys is read as a plain object without nullable().
          0 -> _sys = Sys1.obj().fromJson(reader, customScalarAdapters)
          1 -> _description =
              Description1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _slug = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _image = Image1.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _backgroundMobile =
              BackgroundMobile1.obj().nullable().fromJson(reader, customScalarAdapters)
          // creatorsCollection uses CreatorsCollection and Item2.
          6 -> _creatorsCollection =
              CreatorsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) because Seo1 rewinds over the seo object.
          7 -> _seo = Seo1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Example: a key named siblingShortName is at index 8 in RESPONSE_NAMES and lands in
          // this branch.
          8 -> _siblingShortName =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          // Sibling entries are decoded by SiblingsCollection and Item3.
          9 -> _siblingsCollection =
              SiblingsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          // Body entries are decoded by BodyCollection1 and Item4.
          10 -> _bodyCollection =
              BodyCollection1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the format object had no sys key; the ten optional fields pass through as
      // read.
      return GetProfileQuery.OnFormat(
        sys = _sys!!,
        description = _description,
        slug = _slug,
        title = _title,
        image = _image,
        backgroundMobile = _backgroundMobile,
        creatorsCollection = _creatorsCollection,
        seo = _seo,
        siblingShortName = _siblingShortName,
        siblingsCollection = _siblingsCollection,
        bodyCollection = _bodyCollection
      )
    }

    /**
     * Writes all eleven fields in RESPONSE_NAMES order, with JSON null for absent optional values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.OnFormat
    ) {
      writer.name("sys")
      Sys1.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("description")
      Description1.obj().nullable().toJson(writer, customScalarAdapters, value.description)

      writer.name("slug")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      Image1.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("backgroundMobile")
      BackgroundMobile1.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundMobile)

      writer.name("creatorsCollection")
      CreatorsCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.creatorsCollection)

      writer.name("seo")
      // seo is written with the same buffered wrapper used for reading.
      Seo1.obj(true).nullable().toJson(writer, customScalarAdapters, value.seo)

      writer.name("siblingShortName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.siblingShortName)

      writer.name("siblingsCollection")
      SiblingsCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.siblingsCollection)

      writer.name("bodyCollection")
      BodyCollection1.obj().nullable().toJson(writer, customScalarAdapters,
          value.bodyCollection)
    }

    /**
     * Eleven names, read as branches 0 to 10; bodyCollection is 10.
     */
    val RESPONSE_NAMES = listOf(
      "sys",
      "description",
      "slug",
      "title",
      "image",
      "backgroundMobile",
      "creatorsCollection",
      "seo",
      "siblingShortName",
      "siblingsCollection",
      "bodyCollection"
    )

  }

  /**
   * Reads a format's sys object; its id is required.
   */
  object Sys1 : Adapter<GetProfileQuery.Sys1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys1 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys1(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys1
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a format's description wrapper; json holds arbitrary content read by AnyAdapter.
   */
  object Description1 : Adapter<GetProfileQuery.Description1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Description1 {
      var _json: Any? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _json = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A description without a json key fails at !!.
      return GetProfileQuery.Description1(
        json = _json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Description1
    ) {
      writer.name("json")
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    val RESPONSE_NAMES = listOf(
      "json"
    )

  }

  /**
   * Reads a format's image object; url is optional.
   */
  object Image1 : Adapter<GetProfileQuery.Image1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Image1 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.Image1(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Image1
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads the fields selected for a Show entry, entered from Item after a rewind when __typename
   * is Show.
   */
  object OnShow : Adapter<GetProfileQuery.OnShow>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.OnShow {
      // Twelve locals; sys is the only one the model requires.
      var _sys: GetProfileQuery.Sys4? = null
      var _description: GetProfileQuery.Description2? = null
      var _slug: String? = null
      var _title: String? = null
      var _station: GetProfileQuery.Station? = null
      var _cover: GetProfileQuery.Cover? = null
      var _backgroundImageMobile: GetProfileQuery.BackgroundImageMobile? = null
      var _seo: GetProfileQuery.Seo2? = null
      var _hostsCollection: GetProfileQuery.HostsCollection? = null
      var _siblingShortName: String? = null
      var _siblingsCollection: GetProfileQuery.SiblingsCollection1? = null
      var _bodyCollection: GetProfileQuery.BodyCollection2? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys must be an object; a JSON null is not accepted.
          0 -> _sys = Sys4.obj().fromJson(reader, customScalarAdapters)
          1 -> _description =
              Description2.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _slug = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // station holds only a title, read by Station.
          4 -> _station = Station.obj().nullable().fromJson(reader, customScalarAdapters)
          // cover holds only a url, read by Cover.
          5 -> _cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _backgroundImageMobile =
              BackgroundImageMobile.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) because Seo2 rewinds.
          7 -> _seo = Seo2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Host entries are decoded by HostsCollection and Item5.
          8 -> _hostsCollection =
              HostsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _siblingShortName =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          // Sibling entries go through SiblingsCollection1 and Item6; unlike a format's siblings,
          // each one carries a nested station.
          10 -> _siblingsCollection =
              SiblingsCollection1.obj().nullable().fromJson(reader, customScalarAdapters)
          // Body entries are decoded by BodyCollection2 and Item7.
          11 -> _bodyCollection =
              BodyCollection2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the show object had no sys key.
      return GetProfileQuery.OnShow(
        sys = _sys!!,
        description = _description,
        slug = _slug,
        title = _title,
        station = _station,
        cover = _cover,
        backgroundImageMobile = _backgroundImageMobile,
        seo = _seo,
        hostsCollection = _hostsCollection,
        siblingShortName = _siblingShortName,
        siblingsCollection = _siblingsCollection,
        bodyCollection = _bodyCollection
      )
    }

    /**
     * Writes all twelve fields in RESPONSE_NAMES order, with JSON null for absent optional values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.OnShow
    ) {
      writer.name("sys")
      Sys4.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("description")
      Description2.obj().nullable().toJson(writer, customScalarAdapters, value.description)

      writer.name("slug")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("station")
      Station.obj().nullable().toJson(writer, customScalarAdapters, value.station)

      writer.name("cover")
      Cover.obj().nullable().toJson(writer, customScalarAdapters, value.cover)

      writer.name("backgroundImageMobile")
      BackgroundImageMobile.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImageMobile)

      writer.name("seo")
      // seo is written through the same buffered wrapper used for reading.
      Seo2.obj(true).nullable().toJson(writer, customScalarAdapters, value.seo)

      writer.name("hostsCollection")
      HostsCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.hostsCollection)

      writer.name("siblingShortName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.siblingShortName)

      writer.name("siblingsCollection")
      SiblingsCollection1.obj().nullable().toJson(writer, customScalarAdapters,
          value.siblingsCollection)

      writer.name("bodyCollection")
      BodyCollection2.obj().nullable().toJson(writer, customScalarAdapters,
          value.bodyCollection)
    }

    /**
     * Twelve names, read as branches 0 to 11; bodyCollection is 11.
     */
    val RESPONSE_NAMES = listOf(
      "sys",
      "description",
      "slug",
      "title",
      "station",
      "cover",
      "backgroundImageMobile",
      "seo",
      "hostsCollection",
      "siblingShortName",
      "siblingsCollection",
      "bodyCollection"
    )

  }

  /**
   * Reads a show's sys object; its id is required.
   */
  object Sys4 : Adapter<GetProfileQuery.Sys4>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys4 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys4(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys4
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a show's description wrapper; json holds arbitrary content.
   */
  object Description2 : Adapter<GetProfileQuery.Description2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Description2 {
      var _json: Any? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _json = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing json key fails at !!.
      return GetProfileQuery.Description2(
        json = _json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Description2
    ) {
      writer.name("json")
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    val RESPONSE_NAMES = listOf(
      "json"
    )

  }

  /**
   * Reads a show's station object, keeping only its optional title.
   */
  object Station : Adapter<GetProfileQuery.Station>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Station {
      var _title: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // An absent title is left null.
      return GetProfileQuery.Station(
        title = _title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Station
    ) {
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES = listOf(
      "title"
    )

  }

  /**
   * Reads a show's cover object; url is optional.
   */
  object Cover : Adapter<GetProfileQuery.Cover>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Cover {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.Cover(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Cover
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Handles a show's seo object like the other Seo adapters: it reads __typename, rewinds, then
   * reads the fragment, producing Seo2.
   */
  object Seo2 : Adapter<GetProfileQuery.Seo2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Seo2 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment is read from the rewound start of the object.
      val _seo = welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key was missing.
      return GetProfileQuery.Seo2(
        __typename = __typename!!,
        seo = _seo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Seo2
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object.
      welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.toJson(writer, customScalarAdapters,
          value.seo)
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads a show's hostsCollection; its elements are decoded by Item5.
   */
  object HostsCollection : Adapter<GetProfileQuery.HostsCollection>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.HostsCollection {
      var _items: List<GetProfileQuery.Item5?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Item5 does not rewind, so elements are read with plain obj().
          0 -> _items = Item5.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.HostsCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.HostsCollection
    ) {
      writer.name("items")
      Item5.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Reads one host of a show with the same image, title, sys layout and order as Item2.
   */
  object Item5 : Adapter<GetProfileQuery.Item5>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item5 {
      var _image: GetProfileQuery.Image3? = null
      var _title: String? = null
      var _sys: GetProfileQuery.Sys5? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _image = Image3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // sys must be an object, not JSON null.
          2 -> _sys = Sys5.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the host entry had no sys key.
      return GetProfileQuery.Item5(
        image = _image,
        title = _title,
        sys = _sys!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item5
    ) {
      writer.name("image")
      Image3.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("sys")
      Sys5.obj().toJson(writer, customScalarAdapters, value.sys)
    }

    val RESPONSE_NAMES = listOf(
      "image",
      "title",
      "sys"
    )

  }

  /**
   * Reads a host's image; url is optional.
   */
  object Image3 : Adapter<GetProfileQuery.Image3>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Image3 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.Image3(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Image3
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a host's sys object; its id is required.
   */
  object Sys5 : Adapter<GetProfileQuery.Sys5>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys5 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys5(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys5
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a show's siblingsCollection; its elements are decoded by Item6.
   */
  object SiblingsCollection1 : Adapter<GetProfileQuery.SiblingsCollection1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.SiblingsCollection1 {
      var _items: List<GetProfileQuery.Item6?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the elements are nullable; items must be an array.
          0 -> _items = Item6.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.SiblingsCollection1(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.SiblingsCollection1
    ) {
      writer.name("items")
      Item6.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Reads one sibling of a show: a required sys and an optional station that carries
   * siblingShortName.
   */
  object Item6 : Adapter<GetProfileQuery.Item6>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item6 {
      var _sys: GetProfileQuery.Sys6? = null
      var _station: GetProfileQuery.Station1? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sys = Sys6.obj().fromJson(reader, customScalarAdapters)
          // station may be JSON null or absent; either way it stays null.
          1 -> _station = Station1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the sibling entry had no sys key.
      return GetProfileQuery.Item6(
        sys = _sys!!,
        station = _station
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item6
    ) {
      writer.name("sys")
      Sys6.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("station")
      Station1.obj().nullable().toJson(writer, customScalarAdapters, value.station)
    }

    val RESPONSE_NAMES = listOf(
      "sys",
      "station"
    )

  }

  /**
   * Reads a show sibling's sys object; its id is required.
   */
  object Sys6 : Adapter<GetProfileQuery.Sys6>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys6 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys6(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys6
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a show sibling's station, keeping only its optional siblingShortName.
   */
  object Station1 : Adapter<GetProfileQuery.Station1>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Station1 {
      var _siblingShortName: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _siblingShortName =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }

      // An absent siblingShortName is left null.
      return GetProfileQuery.Station1(
        siblingShortName = _siblingShortName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Station1
    ) {
      writer.name("siblingShortName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.siblingShortName)
    }

    val RESPONSE_NAMES = listOf(
      "siblingShortName"
    )

  }

  /**
   * Reads a podcast's bodyCollection; its elements are decoded by Item8.
   */
  object BodyCollection3 : Adapter<GetProfileQuery.BodyCollection3>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BodyCollection3 {
      var _items: List<GetProfileQuery.Item8?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for each element because Item8 rewinds.
          0 -> _items = Item8.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.BodyCollection3(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BodyCollection3
    ) {
      writer.name("items")
      Item8.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Decodes one body entry of a podcast with the same six fragment conditions as Item1, producing
   * Item8.
   */
  object Item8 : Adapter<GetProfileQuery.Item8>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item8 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with a message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every matching type condition re-reads the object from its start.
      return GetProfileQuery.Item8(
        __typename = __typename,
        contentFeed = if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Each matching branch rewinds to the first key before its fragment read.
          reader.rewind()
          welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader,
              customScalarAdapters)
        } else null,
        titleWithText = if (possibleTypes("TitleWithText").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.fromJson(reader,
              customScalarAdapters)
        } else null,
        teaser = if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.fromJson(reader,
              customScalarAdapters)
        } else null,
        soundpiecePlaylist = if (possibleTypes("SoundpiecePlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.fromJson(reader,
              customScalarAdapters)
        } else null,
        slider = if (possibleTypes("Slider").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.fromJson(reader,
              customScalarAdapters)
        } else null,
        linkInfo = if (possibleTypes("Link").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Link maps to linkInfo here as well.
          reader.rewind()
          welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader,
              customScalarAdapters)
        } else null
      )
    }

    /**
     * Writes __typename, then the fields of each non-null fragment in the order listed, all in one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item8
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.contentFeed?.let { welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer,
          customScalarAdapters, it) }
      value.titleWithText?.let { welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter.TitleWithText.toJson(writer,
          customScalarAdapters, it) }
      value.teaser?.let { welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.toJson(writer,
          customScalarAdapters, it) }
      value.soundpiecePlaylist?.let { welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.toJson(writer,
          customScalarAdapters, it) }
      value.slider?.let { welvifen.app.fragment.SliderImpl_ResponseAdapter.Slider.toJson(writer,
          customScalarAdapters, it) }
      value.linkInfo?.let { welvifen.app.fragment.LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer,
          customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Handles a podcast's seo object like the other Seo adapters, producing Seo3.
   */
  object Seo3 : Adapter<GetProfileQuery.Seo3>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Seo3 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment is read from the rewound start of the object.
      val _seo = welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key was missing.
      return GetProfileQuery.Seo3(
        __typename = __typename!!,
        seo = _seo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Seo3
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.toJson(writer, customScalarAdapters,
          value.seo)
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Decodes one body entry of a category. Only two conditions are checked here, ContentFeed and
   * Teaser, so entries of any other type keep nothing but __typename.
   */
  object Item10 : Adapter<GetProfileQuery.Item10>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item10 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with a message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every matching type condition re-reads the object from its start.
      return GetProfileQuery.Item10(
        __typename = __typename,
        contentFeed = if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // Example: __typename Slider matches neither test, so no rewind happens and both
          // fragment fields stay null.
          reader.rewind()
          welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader,
              customScalarAdapters)
        } else null,
        teaser = if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // A Teaser entry skips the first branch and is reread only here.
          reader.rewind()
          welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.fromJson(reader,
              customScalarAdapters)
        } else null
      )
    }

    /**
     * The output holds at most __typename plus one fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item10
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.contentFeed?.let { welvifen.app.fragment.ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer,
          customScalarAdapters, it) }
      value.teaser?.let { welvifen.app.fragment.TeaserImpl_ResponseAdapter.Teaser.toJson(writer,
          customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Handles a category's seo object like the other Seo adapters, producing Seo4.
   */
  object Seo4 : Adapter<GetProfileQuery.Seo4>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Seo4 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment is read from the rewound start of the object.
      val _seo = welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key was missing.
      return GetProfileQuery.Seo4(
        __typename = __typename!!,
        seo = _seo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Seo4
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      welvifen.app.fragment.SeoImpl_ResponseAdapter.Seo.toJson(writer, customScalarAdapters,
          value.seo)
    }

    val RESPONSE_NAMES = listOf(
      "__typename"
    )

  }

  /**
   * Reads a format's siblingsCollection; its elements are decoded by Item3.
   */
  object SiblingsCollection : Adapter<GetProfileQuery.SiblingsCollection>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.SiblingsCollection {
      var _items: List<GetProfileQuery.Item3?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Item3 does not rewind, so plain obj() is used.
          0 -> _items = Item3.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.SiblingsCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.SiblingsCollection
    ) {
      writer.name("items")
      Item3.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Reads one sibling of a format: a required sys and siblingShortName directly on the entry,
   * unlike Item6, which nests it under station.
   */
  object Item3 : Adapter<GetProfileQuery.Item3>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Item3 {
      var _sys: GetProfileQuery.Sys3? = null
      var _siblingShortName: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sys = Sys3.obj().fromJson(reader, customScalarAdapters)
          1 -> _siblingShortName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the sibling entry had no sys key.
      return GetProfileQuery.Item3(
        sys = _sys!!,
        siblingShortName = _siblingShortName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Item3
    ) {
      writer.name("sys")
      Sys3.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("siblingShortName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.siblingShortName)
    }

    val RESPONSE_NAMES = listOf(
      "sys",
      "siblingShortName"
    )

  }

  /**
   * Reads a format sibling's sys object; its id is required.
   */
  object Sys3 : Adapter<GetProfileQuery.Sys3>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys3 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys3(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys3
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads a category's backgroundMobile object; url is optional.
   */
  object BackgroundMobile2 : Adapter<GetProfileQuery.BackgroundMobile2>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BackgroundMobile2 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.BackgroundMobile2(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BackgroundMobile2
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a category's bodyCollection; its elements are decoded by Item10.
   */
  object BodyCollection4 : Adapter<GetProfileQuery.BodyCollection4>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.BodyCollection4 {
      var _items: List<GetProfileQuery.Item10?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for each element because Item10 rewinds.
          0 -> _items = Item10.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing items key fails at !!.
      return GetProfileQuery.BodyCollection4(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.BodyCollection4
    ) {
      writer.name("items")
      Item10.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf(
      "items"
    )

  }

  /**
   * Reads a category's description wrapper; json holds arbitrary content.
   */
  object Description3 : Adapter<GetProfileQuery.Description3>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Description3 {
      var _json: Any? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _json = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing json key fails at !!.
      return GetProfileQuery.Description3(
        json = _json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Description3
    ) {
      writer.name("json")
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    val RESPONSE_NAMES = listOf(
      "json"
    )

  }

  /**
   * Reads a category's image object; url is optional.
   */
  object Image5 : Adapter<GetProfileQuery.Image5>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Image5 {
      var _url: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return GetProfileQuery.Image5(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Image5
    ) {
      writer.name("url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )

  }

  /**
   * Reads a category's sys object; its id is required.
   */
  object Sys9 : Adapter<GetProfileQuery.Sys9>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys9 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys9(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys9
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads the fields selected for a Podcast entry, entered from Item after a rewind when
   * __typename is Podcast.
   */
  object OnPodcast : Adapter<GetProfileQuery.OnPodcast>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.OnPodcast {
      // Eight locals; only sys is required by the model.
      var _sys: GetProfileQuery.Sys7? = null
      var _title: String? = null
      var _backgroundImageMobile: GetProfileQuery.BackgroundImageMobile1? = null
      var _seo: GetProfileQuery.Seo3? = null
      var _slug: String? = null
      var _bodyCollection: GetProfileQuery.BodyCollection3? = null
      // rssFeedUrl is an optional string, read at index 6.
      var _rssFeedUrl: String? = null
      var _creatorsCollection: GetProfileQuery.CreatorsCollection1? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sys = Sys7.obj().fromJson(reader, customScalarAdapters)
          1 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _backgroundImageMobile =
              BackgroundImageMobile1.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) because Seo3 rewinds.
          3 -> _seo = Seo3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _slug = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Body entries are decoded by BodyCollection3 and Item8.
          5 -> _bodyCollection =
              BodyCollection3.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _rssFeedUrl =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          // Creator entries are decoded by CreatorsCollection1 and Item9.
          7 -> _creatorsCollection =
              CreatorsCollection1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the podcast object had no sys key.
      return GetProfileQuery.OnPodcast(
        sys = _sys!!,
        title = _title,
        backgroundImageMobile = _backgroundImageMobile,
        seo = _seo,
        slug = _slug,
        bodyCollection = _bodyCollection,
        rssFeedUrl = _rssFeedUrl,
        creatorsCollection = _creatorsCollection
      )
    }

    /**
     * Writes all eight fields in RESPONSE_NAMES order, with JSON null for absent optional values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.OnPodcast
    ) {
      writer.name("sys")
      Sys7.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("backgroundImageMobile")
      BackgroundImageMobile1.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImageMobile)

      writer.name("seo")
      Seo3.obj(true).nullable().toJson(writer, customScalarAdapters, value.seo)

      writer.name("slug")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("bodyCollection")
      BodyCollection3.obj().nullable().toJson(writer, customScalarAdapters,
          value.bodyCollection)

      writer.name("rssFeedUrl")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.rssFeedUrl)

      writer.name("creatorsCollection")
      CreatorsCollection1.obj().nullable().toJson(writer, customScalarAdapters,
          value.creatorsCollection)
    }

    /**
     * Eight names, read as branches 0 to 7; here seo is 3 and creatorsCollection is 7.
     */
    val RESPONSE_NAMES = listOf(
      "sys",
      "title",
      "backgroundImageMobile",
      "seo",
      "slug",
      "bodyCollection",
      "rssFeedUrl",
      "creatorsCollection"
    )

  }

  /**
   * Reads a podcast's sys object; its id is required.
   */
  object Sys7 : Adapter<GetProfileQuery.Sys7>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.Sys7 {
      var _id: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id fails at !!.
      return GetProfileQuery.Sys7(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.Sys7
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf(
      "id"
    )

  }

  /**
   * Reads the fields selected for a Category entry, entered from Item after a rewind when
   * __typename is Category.
   */
  object OnCategory : Adapter<GetProfileQuery.OnCategory>{
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):GetProfileQuery.OnCategory {
      // Eight locals; only sys is required by the model.
      var _sys: GetProfileQuery.Sys9? = null
      var _title: String? = null
      var _slug: String? = null
      var _image: GetProfileQuery.Image5? = null
      var _seo: GetProfileQuery.Seo4? = null
      var _backgroundMobile: GetProfileQuery.BackgroundMobile2? = null
      var _description: GetProfileQuery.Description3? = null
      var _bodyCollection: GetProfileQuery.BodyCollection4? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys must be an object, not JSON null.
          0 -> _sys = Sys9.obj().fromJson(reader, customScalarAdapters)
          1 -> _title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _slug = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _image = Image5.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) because Seo4 rewinds.
          4 -> _seo = Seo4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _backgroundMobile =
              BackgroundMobile2.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _description =
              Description3.obj().nullable().fromJson(reader, customScalarAdapters)
          // Body entries are decoded by BodyCollection4 and Item10, which check only two fragment
          // types.
          7 -> _bodyCollection =
              BodyCollection4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // sys!! fails when the category object had no sys key.
      return GetProfileQuery.OnCategory(
        sys = _sys!!,
        title = _title,
        slug = _slug,
        image = _image,
        seo = _seo,
        backgroundMobile = _backgroundMobile,
        description = _description,
        bodyCollection = _bodyCollection
      )
    }

    /**
     * Writes all eight fields in RESPONSE_NAMES order, with JSON null for absent optional values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileQuery.OnCategory
    ) {
      writer.name("sys")
      Sys9.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("slug")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("image")
      Image5.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("seo")
      Seo4.obj(true).nullable().toJson(writer, customScalarAdapters, value.seo)

      writer.name("backgroundMobile")
      BackgroundMobile2.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundMobile)

      writer.name("description")
      Description3.obj().nullable().toJson(writer, customScalarAdapters, value.description)

      writer.name("bodyCollection")
      BodyCollection4.obj().nullable().toJson(writer, customScalarAdapters,
          value.bodyCollection)
    }

    /**
     * Eight names, read as branches 0 to 7; here description is 6 and bodyCollection is 7.
     */
    val RESPONSE_NAMES = listOf(
      "sys",
      "title",
      "slug",
      "image",
      "seo",
      "backgroundMobile",
      "description",
      "bodyCollection"
    )

  }

}
