// Stand-in for the app's servers: the GraphQL content API. graphql-java executes the operations
// against schema.graphqls over the entries of content.json (filters, limit, skip, preview, fragments).
package welvifen.stub.server

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLInterfaceType
import graphql.schema.GraphQLNamedType
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLTypeUtil
import graphql.schema.GraphQLUnionType
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.InterfaceWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.UnionWiringEnvironment
import graphql.schema.idl.WiringFactory
import java.io.File
import java.util.Locale

class ContentApi(private val server: StandInServer, schemaFile: File) {

    private val graphQL: GraphQL

    init {
        val typeResolver = TypeResolver { env -> env.schema.getObjectType((env.getObject<Any>() as Map<*, *>)["__typename"] as String) }
        val fetcher = DataFetcher { env -> fetch(env) }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(passThrough("JSON"))
            .scalar(passThrough("DateTime"))
            .wiringFactory(object : WiringFactory {
                override fun providesTypeResolver(environment: InterfaceWiringEnvironment) = true
                override fun getTypeResolver(environment: InterfaceWiringEnvironment) = typeResolver
                override fun providesTypeResolver(environment: UnionWiringEnvironment) = true
                override fun getTypeResolver(environment: UnionWiringEnvironment) = typeResolver
                override fun getDefaultDataFetcher(environment: FieldWiringEnvironment) = fetcher
            })
            .build()
        graphQL = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schemaFile), wiring)).build()
    }

    /** Runs one operation; the result is the response body ({"data":…, "errors":…}). */
    fun execute(query: String, operationName: String? = null, variables: Map<String, Any?> = emptyMap()): Map<String, Any?> =
        graphQL.execute(ExecutionInput.newExecutionInput().query(query).operationName(operationName).variables(variables).build())
            .toSpecification()

    /** POST {"operationName","variables","query"} as Apollo sends it, or GET with the same names as query parameters. */
    fun handle(call: Call): Reply {
        val request: Map<String, Any?> = if (call.method == "GET") {
            call.query + ("variables" to call.query["variables"]?.let { server.json(it) })
        } else {
            runCatching { server.json(call.body) }.getOrNull() ?: return server.json(400, mapOf("errors" to listOf(mapOf("message" to "Body is not JSON"))))
        }
        val query = request["query"] as? String ?: return server.json(400, mapOf("errors" to listOf(mapOf("message" to "No query"))))
        @Suppress("UNCHECKED_CAST")
        return server.json(200, execute(query, request["operationName"] as? String, (request["variables"] as? Map<String, Any?>).orEmpty()))
    }

    private fun fetch(env: DataFetchingEnvironment): Any? {
        val field = env.fieldDefinition
        val type = GraphQLTypeUtil.unwrapAll(field.type) as GraphQLNamedType
        if (env.parentType.let { it is GraphQLObjectType && it.name == "Query" }) return root(env, type)
        val raw = (env.getSource<Any>() as Map<*, *>)[field.name]
        if (type is GraphQLObjectType && type.name.endsWith("Collection") && (raw == null || raw is List<*>)) {
            return mapOf("items" to page(raw.orEmpty().mapNotNull { resolve(it) }, env))
        }
        return if (type is GraphQLScalarType) raw else if (raw is List<*>) raw.map { resolve(it) } else resolve(raw)
    }

    /** Top-level collections hold the entries of the items' type that pass `where`; single fields look up `id`. */
    private fun root(env: DataFetchingEnvironment, type: GraphQLNamedType): Any? {
        if (type.name.endsWith("Collection")) {
            val itemType = GraphQLTypeUtil.unwrapAll((type as GraphQLObjectType).getFieldDefinition("items").type) as GraphQLNamedType
            val where = env.getArgument<Map<String, Any?>>("where")
            val items = server.entries.filter { isOf(it, itemType, env) && (where == null || matches(it, where)) }
            return mapOf("items" to page(items, env))
        }
        val entry = server.entry(env.getArgument<String>("id") ?: return null)
        return entry?.takeIf { isOf(it, type, env) && (it["draft"] != true || env.getArgument<Boolean>("preview") == true) }
    }

    private fun isOf(entry: Map<*, *>, type: GraphQLNamedType, env: DataFetchingEnvironment): Boolean = when (type) {
        is GraphQLInterfaceType -> env.graphQLSchema.getImplementations(type).any { it.name == entry["__typename"] }
        is GraphQLUnionType -> type.types.any { it.name == entry["__typename"] }
        else -> type.name == entry["__typename"]
    }

    /** Drafts only with preview: true, then skip and limit (100 when not given). */
    private fun page(items: List<Any>, env: DataFetchingEnvironment): List<Any> {
        val preview = env.getArgument<Boolean>("preview") == true
        return items.filter { preview || (it as Map<*, *>)["draft"] != true }
            .drop(env.getArgument<Int>("skip") ?: 0).take(env.getArgument<Int>("limit") ?: 100)
    }

    /** A reference is an entry id or an inline entry. */
    private fun resolve(value: Any?): Any? = if (value is String) server.entry(value) else value

    /** The filter operators of the content API on one entry; a nested filter applies to the referenced entry or object. */
    private fun matches(entry: Map<*, *>, filter: Map<*, *>): Boolean = filter.entries.all { (name, want) ->
        val key = name as String
        val field = key.substringBefore('_')
        val value = entry[field]?.let { if (it is Map<*, *> || it is List<*>) it else it.toString() }
        fun list() = (want as List<*>).map { it?.toString() }
        when {
            want == null -> true
            key == "OR" -> (want as List<*>).any { matches(entry, it as Map<*, *>) }
            key == "AND" -> (want as List<*>).all { matches(entry, it as Map<*, *>) }
            want is Map<*, *> -> when (val target = resolve(entry[key])) {
                is Map<*, *> -> matches(target, want)
                is List<*> -> target.any { t -> resolve(t).let { it is Map<*, *> && matches(it, want) } }
                else -> false
            }
            key.endsWith("_exists") -> (entry[field] != null) == want
            key.endsWith("_not_in") -> value !in list()
            key.endsWith("_in") -> value in list()
            key.endsWith("_not_contains") -> !value.toString().contains(want.toString(), ignoreCase = true)
            key.endsWith("_contains") -> value?.toString()?.contains(want.toString(), ignoreCase = true) == true
            key.endsWith("_not") -> value != want.toString()
            else -> value == want.toString()
        }
    }

    private fun passThrough(name: String): GraphQLScalarType = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any = dataFetcherResult
        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any = input
        // A JSON or DateTime value written inline in the query text fails with this coercion
        // error, so such values can only arrive through variables, which pass through unchecked.
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any =
            throw CoercingParseLiteralException("$name is taken from variables only")
    }).build()
}
