/*
 * Configures a Jackson ObjectMapper for the API's JSON. It registers Kotlin and Joda support, then
 * a module of custom serializers and deserializers for dates, URIs, enums and other domain types.
 * It then sets lenient reading and non-null writing. All setup runs in the constructor, so each
 * new instance is ready to use with no further calls.
 */
package com.torrodex.coach.sportstrackingdata.parser

import android.net.Uri

import com.torrodex.coach.sportstrackingdata.entities.WeekDays
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdUserSessionInner
import com.torrodex.coach.sportstrackingdata.entities.user.StdGender
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementState
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.ranking.StdCoachingRankingType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdUserSessionType
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentCategory
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoriteType
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookEvent
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdStatisticsBySport
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey
import com.torrodex.coach.sportstrackingdata.parser.transformers.DateTimeDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.DateTimeSerializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.GenderDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.LocalDateDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.SportStatisticsDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdAgreementStateDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdCoachingRankingTypeDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdCoachingStatusDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdCoachingStatusSerializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdEquipmentCategoryDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdProviderTypeDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdProviderTypeSerializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdUserFavoriteTypeDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdUserSessionInnerSerializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdUserSessionTypeDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdUserSessionTypeSerializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdWebHookEventDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StdWebHookEventSerializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.StorageKeyDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.UriDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.WeekDaysDeserializer
import com.torrodex.coach.sportstrackingdata.parser.transformers.WeekDaysSerializer
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.datatype.joda.JodaModule
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalDate

class StdObjectMapper : ObjectMapper() {

    init {
        // KotlinModule lets Jackson build Kotlin classes through their constructors, honouring
        // default parameter values and nullability.
        registerModule(KotlinModule())
        // JodaModule adds stock handling of Joda types. The custom DateTime and LocalDate handlers
        // below sit in a separate module registered after it.
        registerModule(JodaModule())

        // Each entry binds one exact class to its handler. A type with both a deserializer and a
        // serializer, such as WeekDays or DateTime, goes through custom code in both directions.
        SimpleModule().apply {
            addDeserializer(DateTime::class.java, DateTimeDeserializer())
            addDeserializer(StdGender::class.java, GenderDeserializer())
            addDeserializer(LocalDate::class.java, LocalDateDeserializer())
            addDeserializer(Uri::class.java, UriDeserializer())
            addDeserializer(StdStatisticsBySport::class.java, SportStatisticsDeserializer())
            addDeserializer(StorageKey::class.java, StorageKeyDeserializer())
            addDeserializer(StdUserSessionType::class.java, StdUserSessionTypeDeserializer())
            addDeserializer(StdWebHookEvent::class.java, StdWebHookEventDeserializer())
            addDeserializer(StdEquipmentCategory::class.java, StdEquipmentCategoryDeserializer())
            addDeserializer(StdAgreementState::class.java, StdAgreementStateDeserializer())
            addDeserializer(StdCoachingRankingType::class.java, StdCoachingRankingTypeDeserializer())
            addDeserializer(StdUserFavoriteType::class.java, StdUserFavoriteTypeDeserializer())
            addDeserializer(StdCoachingStatus::class.java, StdCoachingStatusDeserializer())
            addDeserializer(StdProviderType::class.java, StdProviderTypeDeserializer())
            addDeserializer(WeekDays::class.java, WeekDaysDeserializer())

            // StdUserSessionInner is the only type here with a custom writer but no custom reader.
            addSerializer(DateTime::class.java, DateTimeSerializer())
            addSerializer(StdWebHookEvent::class.java, StdWebHookEventSerializer())
            addSerializer(StdUserSessionInner::class.java, StdUserSessionInnerSerializer())
            addSerializer(StdUserSessionType::class.java, StdUserSessionTypeSerializer())
            addSerializer(StdCoachingStatus::class.java, StdCoachingStatusSerializer())
            addSerializer(StdProviderType::class.java, StdProviderTypeSerializer())
            addSerializer(WeekDays::class.java, WeekDaysSerializer())
        }.also {
            registerModule(it)
        }

        // An English locale is used for locale-sensitive formatting, such as default date formats,
        // whatever the device locale.
        setLocale(Locale.ENGLISH)
        // Null properties are omitted when writing, so a field left null is absent from the JSON
        // rather than sent as null.
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
        // An empty array where an object is expected reads as null instead of failing.
        enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT)
        // A JSON null for a primitive field such as a non-null Int fails rather than silently
        // becoming 0.
        enable(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES)
        // Property names match regardless of case, for example "UserName" fills userName.
        enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
        // An absent constructor property is not rejected at this stage, so Kotlin default values
        // can apply.
        disable(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES)
        // Unknown JSON properties are ignored, so extra fields from the server do not break
        // reading.
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // Dates that have no custom serializer are written as text rather than numeric timestamps.
        disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
    }
}
