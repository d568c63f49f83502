/*
 * Holds the factories of one scope, keyed by the string ScopeTypeRelation.scopedKey builds from
 * each definition's primary type, qualifier and scope qualifier. It also holds a set of
 * single-instance definitions and a list of child registries that flattenScopes walks. Each
 * instance gets a random scopeId, and that id alone decides equality.
 */
package com.torrodex.coach.sportstrackingdata.me0

import com.torrodex.coach.sportstrackingdata.results.ByteArrayUtil as ScopeTypeRelation
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier
import java.util.UUID

class InstanceRegistry(val allowOverride: Boolean = false) {

    val scopeId = UUID.randomUUID().toString()

    val definitions = HashSet<SingleInstanceFactory<*>>()

    val factories = HashMap<String, InstanceFactory<*>>()

    val typeQualifiers = HashSet<Qualifier>()

    val children = ArrayList<InstanceRegistry>()

    fun registerFactory(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val keys =
            ScopeTypeRelation.scopedKey(
                definition.primaryType,
                definition.qualifier,
                definition.scopeQualifier
            )

        // This is a HashMap put, so registering a second factory with the same key replaces the
        // first.
        factories[keys] = instanceFactory
    }

    fun registerDefinition(instanceFactory: SingleInstanceFactory<*>) {
        definitions.add(instanceFactory)
    }

    /**
     * Registries are equal only when their scopeIds match. Each id is a fresh UUID, so in practice
     * a registry equals only itself, and hashCode follows the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != InstanceRegistry::class.java) return false
        other as InstanceRegistry
        if (scopeId != other.scopeId) return false
        return true
    }

    override fun hashCode(): Int {
        return scopeId.hashCode()
    }
}
