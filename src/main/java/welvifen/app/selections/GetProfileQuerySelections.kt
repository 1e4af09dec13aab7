/*
 * Describes, as nested lists of Apollo compiled selections, every field a profile-page query asks
 * for, so the runtime can walk the same shape the server returns. The public __root asks
 * entryCollection for entries matching the filter variable. Each entry is split by __typename into
 * five inline branches: Profile, Format, Show, Podcast and Category. Each branch lists its own
 * scalar fields, nested objects such as sys, seo and images, and a bodyCollection whose items
 * again branch by __typename into fragment selections from the fragment.selections package. Object
 * properties are initialized in declaration order, so every child list is declared above the
 * parent that embeds it, and moving a parent above its child would capture an unset reference.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import welvifen.app.fragment.selections.contentFeedSelections
import welvifen.app.fragment.selections.linkInfoSelections
import welvifen.app.fragment.selections.seoSelections
import welvifen.app.fragment.selections.sliderSelections
import welvifen.app.fragment.selections.soundpiecePlaylistSelections
import welvifen.app.fragment.selections.teaserSelections
import welvifen.app.fragment.selections.titleWithTextSelections
import welvifen.app.type.Asset
import welvifen.app.type.CategoryBodyCollection
import welvifen.app.type.CategoryBodyItem
import welvifen.app.type.CategoryDescription
import welvifen.app.type.Entry
import welvifen.app.type.EntryCollection
import welvifen.app.type.Format
import welvifen.app.type.FormatBodyCollection
import welvifen.app.type.FormatBodyItem
import welvifen.app.type.FormatCreatorsCollection
import welvifen.app.type.FormatDescription
import welvifen.app.type.FormatSiblingsCollection
import welvifen.app.type.GraphQLBoolean
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.PodcastBodyCollection
import welvifen.app.type.PodcastBodyItem
import welvifen.app.type.PodcastCreatorsCollection
import welvifen.app.type.Profile
import welvifen.app.type.ProfileBodyCollection
import welvifen.app.type.ProfileBodyItem
import welvifen.app.type.ProfileDescription
import welvifen.app.type.Seo
import welvifen.app.type.Show
import welvifen.app.type.ShowBodyCollection
import welvifen.app.type.ShowBodyItem
import welvifen.app.type.ShowDescription
import welvifen.app.type.ShowHostsCollection
import welvifen.app.type.ShowSiblingsCollection
import welvifen.app.type.Station
import welvifen.app.type.Sys

/**
 * Holds no mutable state. Every property is a read-only list built once when the object is first
 * accessed, and only __root is visible outside, so callers reach the nested lists only through it.
 */
object GetProfileQuerySelections {
    /**
     * Selects the id of a Profile entry's sys object, declared non-null. The sysN lists further
     * down hold the same single field but are separate instances, one per parent, so editing one
     * changes only that parent's selection.
     */
    private val __sys: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Rich text for the Profile description comes back as one JSON scalar rather than as selected
     * subfields. json is declared non-null even though its parent description field is nullable.
     */
    private val __description: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "json",
            type = JSON.type.notNull()
        ).build()
    )

    /**
     * Only the url of the Profile image asset is selected, and it is nullable.
     */
    private val __image: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Mobile background for Profile entries: the same single nullable url as __image, kept as its
     * own list because each parent field gets its own selection list.
     */
    private val __backgroundMobile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * __typename is selected next to the Seo fragment so the runtime can check the returned object
     * against the Seo type condition before applying seoSelections.__root. The same pair repeats
     * in __seo1 to __seo4 and has to stay together in each.
     */
    private val __seo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Seo",
            possibleTypes = listOf("Seo")
        ).selections(
            selections = seoSelections.__root
        ).build()
    )

    /**
     * Body items of a Profile can be any of six block types, and each fragment names a single
     * distinct possible type, so at most one fragment applies per item. For example, an item with
     * __typename Slider gets sliderSelections.__root, while an item whose type matches none of the
     * six keeps only __typename.
     */
    private val __items1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContentFeed",
            possibleTypes = listOf("ContentFeed")
        ).selections(
            selections = contentFeedSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TitleWithText",
            possibleTypes = listOf("TitleWithText")
        ).selections(
            selections = titleWithTextSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Teaser",
            possibleTypes = listOf("Teaser")
        ).selections(
            selections = teaserSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SoundpiecePlaylist",
            possibleTypes = listOf("SoundpiecePlaylist")
        ).selections(
            selections = soundpiecePlaylistSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Slider",
            possibleTypes = listOf("Slider")
        ).selections(
            selections = sliderSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Link",
            possibleTypes = listOf("Link")
        ).selections(
            selections = linkInfoSelections.__root
        ).build()
    )

    /**
     * items is a non-null list whose elements may be null. list() wraps the nullable
     * ProfileBodyItem type and notNull() then applies to the list itself, so the order of the two
     * calls decides which level is required.
     */
    private val __bodyCollection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = ProfileBodyItem.type.list().notNull()
        ).selections(
            selections = __items1
        ).build()
    )

    /**
     * Fields applied when an entry's __typename is Profile. Only sys is non-null; title, slug,
     * isCreator and the object fields are nullable. bodyCollection leads through __bodyCollection
     * into __items1 for the page blocks.
     */
    private val __onProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "isCreator",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = ProfileDescription.type
        ).selections(
            selections = __description
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = Asset.type
        ).selections(
            selections = __image
        ).build(),
        CompiledField.Builder(
            name = "backgroundMobile",
            type = Asset.type
        ).selections(
            selections = __backgroundMobile
        ).build(),
        CompiledField.Builder(
            name = "seo",
            type = Seo.type
        ).selections(
            selections = __seo
        ).build(),
        CompiledField.Builder(
            name = "bodyCollection",
            type = ProfileBodyCollection.type
        ).selections(
            selections = __bodyCollection
        ).build()
    )

    /**
     * From here down to __onFormat the lists describe Format entries; this one mirrors __sys for
     * the Format sys object.
     */
    private val __sys1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Format description as a non-null JSON value inside a nullable description object, the same
     * shape as the Profile variant.
     */
    private val __description1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "json",
            type = JSON.type.notNull()
        ).build()
    )

    /**
     * Nullable url of the Format's own image asset.
     */
    private val __image1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Nullable url of the Format mobile background.
     */
    private val __backgroundMobile1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Image url for each creator listed in a Format's creatorsCollection, separate from __image1,
     * which belongs to the Format itself.
     */
    private val __image2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Non-null id of each Format creator's sys object.
     */
    private val __sys2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Per-creator fields in a Format: image url, title and sys id. The element type in
     * __creatorsCollection is Profile, so these fields are selected directly, with no __typename
     * or type branch.
     */
    private val __items2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "image",
            type = Asset.type
        ).selections(
            selections = __image2
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys2
        ).build()
    )

    /**
     * Creators are Profile objects in a non-null list with nullable elements, using the same
     * list().notNull() order as __bodyCollection.
     */
    private val __creatorsCollection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Profile.type.list().notNull()
        ).selections(
            selections = __items2
        ).build()
    )

    /**
     * Seo branch for Format entries, identical in content to __seo.
     */
    private val __seo1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Seo",
            possibleTypes = listOf("Seo")
        ).selections(
            selections = seoSelections.__root
        ).build()
    )

    /**
     * Non-null id of each sibling Format listed under siblingsCollection.
     */
    private val __sys3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Each sibling Format gives its sys id and its own siblingShortName, the same field __onFormat
     * selects on the current entry.
     */
    private val __items3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys3
        ).build(),
        CompiledField.Builder(
            name = "siblingShortName",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Siblings of a Format are typed as Format, not Entry, so no __typename branching is needed
     * for them.
     */
    private val __siblingsCollection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Format.type.list().notNull()
        ).selections(
            selections = __items3
        ).build()
    )

    /**
     * Format body blocks branch on the same six fragment types as __items1. A change to the set of
     * block types has to be repeated here and in __items1, __items7 and __items8, since each is a
     * separate list.
     */
    private val __items4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContentFeed",
            possibleTypes = listOf("ContentFeed")
        ).selections(
            selections = contentFeedSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TitleWithText",
            possibleTypes = listOf("TitleWithText")
        ).selections(
            selections = titleWithTextSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Teaser",
            possibleTypes = listOf("Teaser")
        ).selections(
            selections = teaserSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SoundpiecePlaylist",
            possibleTypes = listOf("SoundpiecePlaylist")
        ).selections(
            selections = soundpiecePlaylistSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Slider",
            possibleTypes = listOf("Slider")
        ).selections(
            selections = sliderSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Link",
            possibleTypes = listOf("Link")
        ).selections(
            selections = linkInfoSelections.__root
        ).build()
    )

    /**
     * Wraps the Format body items in a non-null list of nullable FormatBodyItem elements.
     */
    private val __bodyCollection1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = FormatBodyItem.type.list().notNull()
        ).selections(
            selections = __items4
        ).build()
    )

    /**
     * Fields applied when an entry's __typename is Format. Unlike Profile, it has
     * creatorsCollection, siblingShortName and siblingsCollection and no isCreator; sys remains
     * the only non-null field.
     */
    private val __onFormat: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys1
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = FormatDescription.type
        ).selections(
            selections = __description1
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = Asset.type
        ).selections(
            selections = __image1
        ).build(),
        CompiledField.Builder(
            name = "backgroundMobile",
            type = Asset.type
        ).selections(
            selections = __backgroundMobile1
        ).build(),
        CompiledField.Builder(
            name = "creatorsCollection",
            type = FormatCreatorsCollection.type
        ).selections(
            selections = __creatorsCollection
        ).build(),
        CompiledField.Builder(
            name = "seo",
            type = Seo.type
        ).selections(
            selections = __seo1
        ).build(),
        CompiledField.Builder(
            name = "siblingShortName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "siblingsCollection",
            type = FormatSiblingsCollection.type
        ).selections(
            selections = __siblingsCollection
        ).build(),
        CompiledField.Builder(
            name = "bodyCollection",
            type = FormatBodyCollection.type
        ).selections(
            selections = __bodyCollection1
        ).build()
    )

    /**
     * Start of the Show branch: the non-null id of the Show's sys.
     */
    private val __sys4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Show description as non-null JSON inside a nullable object.
     */
    private val __description2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "json",
            type = JSON.type.notNull()
        ).build()
    )

    /**
     * Only the title of the Show's station is selected here. The station inside sibling items
     * selects siblingShortName instead, so the two Station selections differ.
     */
    private val __station: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Shows use cover rather than image for their main artwork, and only its nullable url is
     * selected.
     */
    private val __cover: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Mobile background for Shows is named backgroundImageMobile, unlike backgroundMobile on
     * Profile, Format and Category.
     */
    private val __backgroundImageMobile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Seo branch for Show entries, same content as __seo.
     */
    private val __seo2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Seo",
            possibleTypes = listOf("Seo")
        ).selections(
            selections = seoSelections.__root
        ).build()
    )

    /**
     * Image url of each Show host.
     */
    private val __image3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Non-null id of each Show host.
     */
    private val __sys5: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Each host is a Profile giving image url, title and sys id, the same three fields that Format
     * creators select.
     */
    private val __items5: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "image",
            type = Asset.type
        ).selections(
            selections = __image3
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys5
        ).build()
    )

    /**
     * Hosts of a Show, as a non-null list of nullable Profile elements.
     */
    private val __hostsCollection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Profile.type.list().notNull()
        ).selections(
            selections = __items5
        ).build()
    )

    /**
     * Non-null id of each sibling Show.
     */
    private val __sys6: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Sibling Shows expose siblingShortName through their station, not directly as Format siblings
     * do.
     */
    private val __station1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "siblingShortName",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Each sibling Show gives its sys id and its station's siblingShortName. station is nullable
     * here, so a sibling's short name sits one nullable level deeper than on Format siblings.
     */
    private val __items6: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys6
        ).build(),
        CompiledField.Builder(
            name = "station",
            type = Station.type
        ).selections(
            selections = __station1
        ).build()
    )

    /**
     * Siblings of a Show are typed as Show, in a non-null list with nullable elements.
     */
    private val __siblingsCollection1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Show.type.list().notNull()
        ).selections(
            selections = __items6
        ).build()
    )

    /**
     * Show body blocks, with the same six fragment branches as __items1 and __items4.
     */
    private val __items7: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContentFeed",
            possibleTypes = listOf("ContentFeed")
        ).selections(
            selections = contentFeedSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TitleWithText",
            possibleTypes = listOf("TitleWithText")
        ).selections(
            selections = titleWithTextSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Teaser",
            possibleTypes = listOf("Teaser")
        ).selections(
            selections = teaserSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SoundpiecePlaylist",
            possibleTypes = listOf("SoundpiecePlaylist")
        ).selections(
            selections = soundpiecePlaylistSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Slider",
            possibleTypes = listOf("Slider")
        ).selections(
            selections = sliderSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Link",
            possibleTypes = listOf("Link")
        ).selections(
            selections = linkInfoSelections.__root
        ).build()
    )

    /**
     * Show body items, as a non-null list of nullable ShowBodyItem elements.
     */
    private val __bodyCollection2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = ShowBodyItem.type.list().notNull()
        ).selections(
            selections = __items7
        ).build()
    )

    /**
     * Fields applied when __typename is Show: twelve fields, with station, cover,
     * backgroundImageMobile and hostsCollection specific to Shows. sys is the only non-null field.
     */
    private val __onShow: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys4
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = ShowDescription.type
        ).selections(
            selections = __description2
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "station",
            type = Station.type
        ).selections(
            selections = __station
        ).build(),
        CompiledField.Builder(
            name = "cover",
            type = Asset.type
        ).selections(
            selections = __cover
        ).build(),
        CompiledField.Builder(
            name = "backgroundImageMobile",
            type = Asset.type
        ).selections(
            selections = __backgroundImageMobile
        ).build(),
        CompiledField.Builder(
            name = "seo",
            type = Seo.type
        ).selections(
            selections = __seo2
        ).build(),
        CompiledField.Builder(
            name = "hostsCollection",
            type = ShowHostsCollection.type
        ).selections(
            selections = __hostsCollection
        ).build(),
        CompiledField.Builder(
            name = "siblingShortName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "siblingsCollection",
            type = ShowSiblingsCollection.type
        ).selections(
            selections = __siblingsCollection1
        ).build(),
        CompiledField.Builder(
            name = "bodyCollection",
            type = ShowBodyCollection.type
        ).selections(
            selections = __bodyCollection2
        ).build()
    )

    /**
     * Start of the Podcast branch: the non-null id of the Podcast's sys.
     */
    private val __sys7: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Podcasts use backgroundImageMobile like Shows, and only url is selected.
     */
    private val __backgroundImageMobile1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Seo branch for Podcast entries, same content as __seo.
     */
    private val __seo3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Seo",
            possibleTypes = listOf("Seo")
        ).selections(
            selections = seoSelections.__root
        ).build()
    )

    /**
     * Podcast body blocks with the same six fragment branches. The list is declared before
     * __bodyCollection3 and __onPodcast because both embed it.
     */
    private val __items8: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContentFeed",
            possibleTypes = listOf("ContentFeed")
        ).selections(
            selections = contentFeedSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TitleWithText",
            possibleTypes = listOf("TitleWithText")
        ).selections(
            selections = titleWithTextSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Teaser",
            possibleTypes = listOf("Teaser")
        ).selections(
            selections = teaserSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SoundpiecePlaylist",
            possibleTypes = listOf("SoundpiecePlaylist")
        ).selections(
            selections = soundpiecePlaylistSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Slider",
            possibleTypes = listOf("Slider")
        ).selections(
            selections = sliderSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Link",
            possibleTypes = listOf("Link")
        ).selections(
            selections = linkInfoSelections.__root
        ).build()
    )

    /**
     * Podcast body items, as a non-null list of nullable PodcastBodyItem elements.
     */
    private val __bodyCollection3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = PodcastBodyItem.type.list().notNull()
        ).selections(
            selections = __items8
        ).build()
    )

    /**
     * Image url of each Podcast creator.
     */
    private val __image4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Non-null id of each Podcast creator.
     */
    private val __sys8: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Selects the same three Profile fields as __items2 and __items5, written with title first.
     */
    private val __items9: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = Asset.type
        ).selections(
            selections = __image4
        ).build(),
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys8
        ).build()
    )

    /**
     * Podcast creators, as a non-null list of nullable Profile elements.
     */
    private val __creatorsCollection1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Profile.type.list().notNull()
        ).selections(
            selections = __items9
        ).build()
    )

    /**
     * Fields applied when __typename is Podcast. This branch selects no description, image or
     * cover, and adds rssFeedUrl as a nullable string; sys is the only non-null field.
     */
    private val __onPodcast: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys7
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "backgroundImageMobile",
            type = Asset.type
        ).selections(
            selections = __backgroundImageMobile1
        ).build(),
        CompiledField.Builder(
            name = "seo",
            type = Seo.type
        ).selections(
            selections = __seo3
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "bodyCollection",
            type = PodcastBodyCollection.type
        ).selections(
            selections = __bodyCollection3
        ).build(),
        CompiledField.Builder(
            name = "rssFeedUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "creatorsCollection",
            type = PodcastCreatorsCollection.type
        ).selections(
            selections = __creatorsCollection1
        ).build()
    )

    /**
     * Start of the Category branch: the non-null id of the Category's sys.
     */
    private val __sys9: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Nullable url of the Category image.
     */
    private val __image5: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Seo branch for Category entries, same content as __seo.
     */
    private val __seo4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Seo",
            possibleTypes = listOf("Seo")
        ).selections(
            selections = seoSelections.__root
        ).build()
    )

    /**
     * Nullable url of the Category mobile background.
     */
    private val __backgroundMobile2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Category description as non-null JSON inside a nullable object.
     */
    private val __description3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "json",
            type = JSON.type.notNull()
        ).build()
    )

    /**
     * Category body blocks have only two branches, ContentFeed and Teaser. An item whose
     * __typename is TitleWithText, SoundpiecePlaylist, Slider or Link keeps only __typename here,
     * unlike in the other four body lists.
     */
    private val __items10: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContentFeed",
            possibleTypes = listOf("ContentFeed")
        ).selections(
            selections = contentFeedSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Teaser",
            possibleTypes = listOf("Teaser")
        ).selections(
            selections = teaserSelections.__root
        ).build()
    )

    /**
     * Category body items, as a non-null list of nullable CategoryBodyItem elements.
     */
    private val __bodyCollection4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = CategoryBodyItem.type.list().notNull()
        ).selections(
            selections = __items10
        ).build()
    )

    /**
     * Fields applied when __typename is Category: sys, title, slug, image, seo, backgroundMobile,
     * description and bodyCollection, with sys the only non-null one.
     */
    private val __onCategory: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sys",
            type = Sys.type.notNull()
        ).selections(
            selections = __sys9
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = Asset.type
        ).selections(
            selections = __image5
        ).build(),
        CompiledField.Builder(
            name = "seo",
            type = Seo.type
        ).selections(
            selections = __seo4
        ).build(),
        CompiledField.Builder(
            name = "backgroundMobile",
            type = Asset.type
        ).selections(
            selections = __backgroundMobile2
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = CategoryDescription.type
        ).selections(
            selections = __description3
        ).build(),
        CompiledField.Builder(
            name = "bodyCollection",
            type = CategoryBodyCollection.type
        ).selections(
            selections = __bodyCollection4
        ).build()
    )

    /**
     * Top-level entries are polymorphic, so __typename is requested and each of the five fragments
     * names exactly one possible type. For an entry with __typename Podcast, only the Podcast
     * fragment matches and __onPodcast supplies its fields. An entry of any other type carries
     * only __typename.
     */
    private val __items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Profile",
            possibleTypes = listOf("Profile")
        ).selections(
            selections = __onProfile
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        ).selections(
            selections = __onFormat
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Show",
            possibleTypes = listOf("Show")
        ).selections(
            selections = __onShow
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf("Podcast")
        ).selections(
            selections = __onPodcast
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Category",
            possibleTypes = listOf("Category")
        ).selections(
            selections = __onCategory
        ).build()
    )

    /**
     * Entries come back as a non-null items list of nullable Entry elements; this is the only
     * level between entryCollection and the per-type branches.
     */
    private val __entryCollection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Entry.type.list().notNull()
        ).selections(
            selections = __items
        ).build()
    )

    /**
     * The only public member and the entry point for the whole tree. entryCollection gets two
     * arguments: limit, fixed at 1 so the query asks for at most one entry, and where. The where
     * argument is bound by name to the operation variable filter, whose value comes from the
     * variables supplied when the operation runs, so renaming that variable means changing this
     * string. entryCollection itself is nullable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "entryCollection",
            type = EntryCollection.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "limit",
                    value = 1
                ).build(),
                CompiledArgument.Builder(
                    name = "where",
                    value = CompiledVariable("filter")
                ).build()
            )
        ).selections(
            selections = __entryCollection
        ).build()
    )
}
