/*
 * Converts the polymorphic LinkTargetPage fragment between JSON and its Kotlin model using Apollo
 * Kotlin's Adapter interface. When reading, the top-level LinkTargetPage adapter first reads only
 * __typename. For each inline-fragment type that this typename satisfies, it rewinds the reader
 * and passes the same object to the matching On* adapter. Each On* adapter hands its nested "sys"
 * object to one of the Sys adapters. Writing runs the other way: __typename goes first, then the
 * fields of every non-null branch, all in one flat object, so the reader given to fromJson must
 * support rewind.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds one adapter per generated model class; the objects keep no state beyond their constant
 * name lists, so a single instance serves every call.
 */
object LinkTargetPageImpl_ResponseAdapter {
    /**
     * Reads and writes the "sys" object of the Page branch, which carries only a required id.
     */
    object Sys : Adapter<welvifen.app.fragment.LinkTargetPage.Sys> {
        /**
         * A name's position in this list is the index selectName returns, so entry 0 must stay
         * "id" to match the when branch below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.Sys {
            // Starts null so that an absent "id" key is caught by the non-null assertion after the
            // loop.
            var id: String? = null
            // Any selectName result other than 0 ends the loop, so reading stops once no further
            // "id" key is reported for this object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter reads a non-null string, unlike the NullableStringAdapter used
                    // for title and slug in the Page branch.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appeared, id!! throws NullPointerException here, so a response
            // lacking sys.id fails the whole parse instead of yielding a partial model.
            return welvifen.app.fragment.LinkTargetPage.Sys(
                id = id!!
            )
        }

        /**
         * Writes only the field name and value; the surrounding braces come from the obj wrapper
         * that OnPage applies around this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.Sys) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Has the same single-"id" shape as Sys but is a separate adapter, because the Podcast branch
     * uses the distinct Sys1 model class.
     */
    object Sys1 : Adapter<welvifen.app.fragment.LinkTargetPage.Sys1> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.Sys1 {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.Sys1(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.Sys1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Handles the Profile branch's Sys2 model; reading and writing follow Sys step for step.
     */
    object Sys2 : Adapter<welvifen.app.fragment.LinkTargetPage.Sys2> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.Sys2 {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.Sys2(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.Sys2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Handles the Format branch's Sys3 model with the same required-id rule as Sys.
     */
    object Sys3 : Adapter<welvifen.app.fragment.LinkTargetPage.Sys3> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.Sys3 {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.Sys3(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.Sys3) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Handles the Category branch's Sys4 model with the same required-id rule as Sys.
     */
    object Sys4 : Adapter<welvifen.app.fragment.LinkTargetPage.Sys4> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.Sys4 {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.Sys4(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.Sys4) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Handles the Show branch's Sys5 model, the last of the six single-id adapters.
     */
    object Sys5 : Adapter<welvifen.app.fragment.LinkTargetPage.Sys5> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.Sys5 {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.Sys5(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.Sys5) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads the Page branch, which selects more fields than any other branch here: the nested sys
     * plus nullable title and slug.
     */
    object OnPage : Adapter<welvifen.app.fragment.LinkTargetPage.OnPage> {
        /**
         * The list order gives indices 0 for sys, 1 for title and 2 for slug, matching the when
         * branches; reordering one without the other would send values to the wrong adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("sys", "title", "slug")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnPage {
            // All three start null; only sys is checked after the loop, so the other two may
            // legitimately stay null.
            var sys: welvifen.app.fragment.LinkTargetPage.Sys? = null
            var title: String? = null
            var slug: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) wraps Sys so that beginObject and endObject are issued around its
                    // fields, since the Sys adapter itself handles only the inner keys.
                    0 -> sys = Sys.obj(false).fromJson(reader, customScalarAdapters)
                    // A JSON null and a missing key both leave title as null, and the model
                    // accepts either.
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only sys is asserted non-null. For example, {"sys":{"id":"a"}} yields OnPage(sys =
            // Sys("a"), title = null, slug = null).
            return welvifen.app.fragment.LinkTargetPage.OnPage(
                sys = sys!!,
                title = title,
                slug = slug
            )
        }

        /**
         * Writes the three fields without opening an object of its own, so they land directly in
         * the object already opened for the whole fragment, next to __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnPage) {
            writer.name("sys")
            Sys.obj(false).toJson(writer, customScalarAdapters, value.sys)
            writer.name("title")
            // A null title is written as an explicit JSON null rather than left out, so the key is
            // always present in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("slug")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        }
    }

    /**
     * Reads the Podcast branch, which selects only its sys object; a missing sys makes the
     * assertion after the loop throw.
     */
    object OnPodcast : Adapter<welvifen.app.fragment.LinkTargetPage.OnPodcast> {
        val RESPONSE_NAMES: List<String> = listOf("sys")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnPodcast {
            var sys: welvifen.app.fragment.LinkTargetPage.Sys1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses Sys1 rather than Sys because the local variable and model field are
                    // typed LinkTargetPage.Sys1.
                    0 -> sys = Sys1.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.OnPodcast(
                sys = sys!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnPodcast) {
            writer.name("sys")
            Sys1.obj(false).toJson(writer, customScalarAdapters, value.sys)
        }
    }

    /**
     * Profile branch: the same flow as OnPodcast, but bound to Sys2.
     */
    object OnProfile : Adapter<welvifen.app.fragment.LinkTargetPage.OnProfile> {
        val RESPONSE_NAMES: List<String> = listOf("sys")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnProfile {
            var sys: welvifen.app.fragment.LinkTargetPage.Sys2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> sys = Sys2.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.OnProfile(
                sys = sys!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnProfile) {
            writer.name("sys")
            Sys2.obj(false).toJson(writer, customScalarAdapters, value.sys)
        }
    }

    /**
     * Format branch: the same flow as OnPodcast, paired with Sys3.
     */
    object OnFormat : Adapter<welvifen.app.fragment.LinkTargetPage.OnFormat> {
        val RESPONSE_NAMES: List<String> = listOf("sys")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnFormat {
            var sys: welvifen.app.fragment.LinkTargetPage.Sys3? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> sys = Sys3.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.OnFormat(
                sys = sys!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnFormat) {
            writer.name("sys")
            Sys3.obj(false).toJson(writer, customScalarAdapters, value.sys)
        }
    }

    /**
     * Category branch: the same flow as OnPodcast, paired with Sys4.
     */
    object OnCategory : Adapter<welvifen.app.fragment.LinkTargetPage.OnCategory> {
        val RESPONSE_NAMES: List<String> = listOf("sys")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnCategory {
            var sys: welvifen.app.fragment.LinkTargetPage.Sys4? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> sys = Sys4.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.OnCategory(
                sys = sys!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnCategory) {
            writer.name("sys")
            Sys4.obj(false).toJson(writer, customScalarAdapters, value.sys)
        }
    }

    /**
     * Show branch: the same flow as OnPodcast, paired with Sys5.
     */
    object OnShow : Adapter<welvifen.app.fragment.LinkTargetPage.OnShow> {
        val RESPONSE_NAMES: List<String> = listOf("sys")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnShow {
            var sys: welvifen.app.fragment.LinkTargetPage.Sys5? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> sys = Sys5.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.OnShow(
                sys = sys!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnShow) {
            writer.name("sys")
            Sys5.obj(false).toJson(writer, customScalarAdapters, value.sys)
        }
    }

    /**
     * Reads the Station branch, which selects no sys and only a nullable slug, so an empty object
     * still parses to OnStation(slug = null).
     */
    object OnStation : Adapter<welvifen.app.fragment.LinkTargetPage.OnStation> {
        val RESPONSE_NAMES: List<String> = listOf("slug")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnStation {
            var slug: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the sys-bearing branches, a null value is accepted here.
                    0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No missing-field check is made, because slug is nullable in the model.
            return welvifen.app.fragment.LinkTargetPage.OnStation(
                slug = slug
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnStation) {
            writer.name("slug")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        }
    }

    /**
     * Article branch: the same slug-only shape as OnStation, so its parsing and output mirror that
     * adapter.
     */
    object OnArticle : Adapter<welvifen.app.fragment.LinkTargetPage.OnArticle> {
        val RESPONSE_NAMES: List<String> = listOf("slug")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage.OnArticle {
            var slug: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return welvifen.app.fragment.LinkTargetPage.OnArticle(
                slug = slug
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage.OnArticle) {
            writer.name("slug")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        }
    }

    /**
     * Entry point for the whole fragment. It decides from __typename which inline-fragment
     * branches apply, fills only those and leaves the rest null.
     */
    object LinkTargetPage : Adapter<welvifen.app.fragment.LinkTargetPage> {
        /**
         * Only __typename is selected in the first pass; every other key belongs to one of the On*
         * adapters and is read in the later passes.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                welvifen.app.fragment.LinkTargetPage {
            // Each branch variable stays null unless its type test below passes, which is how the
            // model shows which branch the object belongs to.
            var __typename: String? = null
            var onPage: welvifen.app.fragment.LinkTargetPage.OnPage? = null
            var onPodcast: welvifen.app.fragment.LinkTargetPage.OnPodcast? = null
            var onProfile: welvifen.app.fragment.LinkTargetPage.OnProfile? = null
            var onFormat: welvifen.app.fragment.LinkTargetPage.OnFormat? = null
            var onCategory: welvifen.app.fragment.LinkTargetPage.OnCategory? = null
            var onShow: welvifen.app.fragment.LinkTargetPage.OnShow? = null
            var onStation: welvifen.app.fragment.LinkTargetPage.OnStation? = null
            var onArticle: welvifen.app.fragment.LinkTargetPage.OnArticle? = null
            // This first pass leaves the reader past whatever keys it has consumed, so none of the
            // branch reads below may start without a rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException with the message below when no __typename was read,
            // because every branch decision depends on it; once this passes, the later
            // __typename!! cannot throw.
            check(__typename != null) {
                "__typename was not found"
            }
            // Each matching inline fragment re-reads the same object from its start.
            if (possibleTypes("Page").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                // Must come before the branch read; otherwise OnPage would start where the
                // typename pass stopped and miss keys already consumed.
                reader.rewind()
                // Called without obj because the enclosing object is already open; OnPage reads
                // its keys directly and leaves the reader advanced for the next test.
                onPage = OnPage.fromJson(reader, customScalarAdapters)
            }
            // Example: for __typename "Podcast", this test passes while the Page test above fails,
            // so only onPodcast is filled and the result keeps onPage = null.
            if (possibleTypes("Podcast").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                // The type tests are independent ifs rather than an else-if chain, so a typename
                // passing several tests would fill several branches.
                onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
            }
            // The variables and adapter context passed to evaluate are the same for every test;
            // only the type name given to possibleTypes differs between these blocks.
            if (possibleTypes("Profile").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onProfile = OnProfile.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Format").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onFormat = OnFormat.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Category").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onCategory = OnCategory.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Show").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onShow = OnShow.fromJson(reader, customScalarAdapters)
            }
            // Station and Article are tested last and fill slug-only branches; for example,
            // {"__typename":"Station","slug":"x"} gives onStation = OnStation(slug = "x").
            if (possibleTypes("Station").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onStation = OnStation.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Article").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onArticle = OnArticle.fromJson(reader, customScalarAdapters)
            }
            // If __typename matched none of the eight tested names, every branch stays null and
            // the model carries only the typename, so an unknown type parses without throwing.
            return welvifen.app.fragment.LinkTargetPage(
                __typename = __typename!!,
                onPage = onPage,
                onPodcast = onPodcast,
                onProfile = onProfile,
                onFormat = onFormat,
                onCategory = onCategory,
                onShow = onShow,
                onStation = onStation,
                onArticle = onArticle
            )
        }

        /**
         * Writes into an object the caller has already opened; no beginObject or endObject appears
         * here or in the On* adapters.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: welvifen.app.fragment.LinkTargetPage) {
            // __typename is always written, since fromJson above throws when the key is missing.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Each non-null branch writes its fields flat into the same object; for example,
            // onPage with a null title produces __typename, sys, title: null and slug side by
            // side.
            if (value.onPage != null) {
                OnPage.toJson(writer, customScalarAdapters, value.onPage)
            }
            if (value.onPodcast != null) {
                OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
            }
            if (value.onProfile != null) {
                OnProfile.toJson(writer, customScalarAdapters, value.onProfile)
            }
            if (value.onFormat != null) {
                OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
            }
            if (value.onCategory != null) {
                OnCategory.toJson(writer, customScalarAdapters, value.onCategory)
            }
            if (value.onShow != null) {
                OnShow.toJson(writer, customScalarAdapters, value.onShow)
            }
            if (value.onStation != null) {
                OnStation.toJson(writer, customScalarAdapters, value.onStation)
            }
            // The last of the eight branch checks; a model with every branch null produces an
            // object holding only __typename.
            if (value.onArticle != null) {
                OnArticle.toJson(writer, customScalarAdapters, value.onArticle)
            }
        }
    }
}
