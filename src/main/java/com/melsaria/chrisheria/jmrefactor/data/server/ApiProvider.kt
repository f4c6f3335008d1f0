/*
 * Builds one client with authentication and logging interceptors, then lazily derives from it a
 * request factory and seven service interfaces. The init block fills httpClient before any lazy
 * property can run, and retrofit reads that client plus the shared apiGson when first touched.
 * Each service property asks retrofit for its interface on first access, so the first service read
 * builds retrofit and, through it, apiGson. apiGson lives in the companion object, so it is built
 * once and shared by every instance.
 */
package com.melsaria.chrisheria.jmrefactor.data.server

import com.google.gson.a0_2
import com.google.gson.j_2
import com.google.gson.k_2
import com.melsaria.chrisheria.jmrefactor.data.model.deserializer.ProgramDetailsCompoundModelDeserializer
import com.melsaria.chrisheria.jmrefactor.data.model.deserializer.UserApiModelDeserializer
import com.melsaria.chrisheria.jmrefactor.data.model.deserializer.WorkoutDetailsCompoundModelDeserializer
import com.melsaria.chrisheria.jmrefactor.data.model.deserializer.WorkoutSessionCompoundModelsDeserializer
import com.melsaria.chrisheria.jmrefactor.data.model.model.UserApiModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.ProgramDetailsCompoundModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutDetailsCompoundModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModels

import hm.b0_2
import hm.c0_2
import hm.t_2

import java.text.DateFormat
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit

import qn.e0_2
import qn.g_2
import qn.i_2
import qn.n_2
import qn.r0_2
import qn.r_2
import qn.x0_2

import rg.c_2
import rg.d_2
import rg.e_2

import tm.b_2

class ApiProvider constructor(private val authenticationInterceptor: AuthenticationInterceptor) {

    companion object {
        /**
         * Built on first read under lazy's default synchronized mode, so concurrent first reads
         * still yield a single instance.
         */
        @JvmStatic
        val apiGson: j_2 by lazy {
            val builder = k_2()
            // Each call passes a deserializer together with the model class it is written for.
            builder.a(WorkoutDetailsCompoundModelDeserializer(), WorkoutDetailsCompoundModel::class.java)
            builder.a(ProgramDetailsCompoundModelDeserializer(), ProgramDetailsCompoundModel::class.java)
            builder.a(UserApiModelDeserializer(), UserApiModel::class.java)
            builder.a(WorkoutSessionCompoundModelsDeserializer(), WorkoutSessionCompoundModels::class.java)

            // Own factories reversed, then hierarchy factories reversed, then the date adapters
            val factories = ArrayList<a0_2>(builder.e.size + builder.f.size + 3)
            // The capacity above leaves room for three extra entries, the most the date branch
            // below can append: one, plus two more when sqlTypesSupported is true.
            factories.addAll(builder.e)
            Collections.reverse(factories)
            val hierarchyFactories = ArrayList<a0_2>(builder.f)
            Collections.reverse(hierarchyFactories)
            factories.addAll(hierarchyFactories)

            val sqlTypesSupported = com.google.gson.internal.sql.b_2.a
            val dateStyle = builder.g
            // No date adapter is added for the default style
            if (dateStyle != DateFormat.DEFAULT) {
                val timeStyle = builder.h
                // A date adapter is added only when both styles differ from the default. If either
                // one is the default, the list ends with the hierarchy factories.
                if (timeStyle != DateFormat.DEFAULT) {
                    factories.add(com.google.gson.internal.bind.b_2.b.a(dateStyle, timeStyle))
                    if (sqlTypesSupported) {
                        factories.add(com.google.gson.internal.sql.b_2.c.a(dateStyle, timeStyle))
                        factories.add(com.google.gson.internal.sql.b_2.b.a(dateStyle, timeStyle))
                    }
                }
            }

            // The map and the three ArrayList arguments are fresh copies of the builder's
            // collections, so later builder changes do not reach them; factories is passed as
            // built.
            j_2(
                builder.a,
                builder.c,
                HashMap(builder.d),
                builder.i,
                builder.j,
                builder.b,
                ArrayList(builder.e),
                ArrayList(builder.f),
                factories,
                builder.k,
                builder.l,
                ArrayList(builder.m)
            )
        }
    }

    /**
     * First read happens in init, when it is added to the client builder after the authentication
     * interceptor.
     */
    private val httpLoggingInterceptor by lazy {
        b_2().apply {
            c = 1
        }
    }

    /**
     * Has no initializer, so init must assign it; retrofit reads it only when first accessed, and
     * nothing accesses retrofit during construction.
     */
    private val httpClient: c0_2

    val retrofit: x0_2 by lazy {
        val platform = r0_2.c
        val baseUrl = t_2().apply {
            b(null, "https://service.example/")
        }.a()
        // An address ending in '/' leaves an empty last path segment; any other last segment makes
        // the first read of retrofit throw IllegalArgumentException.
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }

        val executor = platform.a()
        val defaultCallAdapterFactory = r_2(executor)
        val callAdapterFactories = ArrayList<i_2>()
        // With platform.a true the list holds n_2.a followed by the factory built from the
        // platform executor; otherwise it holds only that factory.
        callAdapterFactories.addAll(
            if (platform.a) Arrays.asList<i_2>(n_2.a, defaultCallAdapterFactory)
            else Collections.singletonList<i_2>(defaultCallAdapterFactory)
        )

        // Built-in converters first, then Gson, then the optional converter where the platform supports it
        val builtInConverters = g_2().apply {
            a = true
        }
        val gsonConverterFactory = rn.a_2(apiGson)
        val converterFactories = if (platform.a) {
            listOf(builtInConverters, gsonConverterFactory, e0_2.a)
        } else {
            listOf(builtInConverters, gsonConverterFactory)
        }

        // Both lists are wrapped read-only, so nothing holding them can add or remove factories.
        x0_2(
            httpClient,
            baseUrl,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(callAdapterFactories)
        )
    }

    init {
        val builder = b0_2()

        // The authentication interceptor is added first, so it comes before logging in the list.
        builder.apply {
            c.add(authenticationInterceptor)
            c.add(httpLoggingInterceptor)
            // Connect, read and write timeouts
            u = im.b_2.b(TimeUnit.SECONDS)
            v = im.b_2.b(TimeUnit.SECONDS)
            w = im.b_2.b(TimeUnit.SECONDS)
        }

        this.httpClient = c0_2(builder)
    }

    /**
     * This and the six properties after it each build their service on first access, which
     * triggers retrofit's own lazy build if it has not run yet.
     */
    val fitnessService: c_2 by lazy {
        retrofit.b(c_2::class.java) as c_2
    }

    val programService: e_2 by lazy {
        retrofit.b(e_2::class.java) as e_2
    }

    val workoutSessionService: rg.g_2 by lazy {
        retrofit.b(rg.g_2::class.java) as rg.g_2
    }

    val bookmarkService: rg.a_2 by lazy {
        retrofit.b(rg.a_2::class.java) as rg.a_2
    }

    val collectionService: rg.b_2 by lazy {
        retrofit.b(rg.b_2::class.java) as rg.b_2
    }

    val workoutService: rg.f_2 by lazy {
        retrofit.b(rg.f_2::class.java) as rg.f_2
    }

    val heriaProApi: d_2 by lazy {
        retrofit.b(d_2::class.java) as d_2
    }
}
