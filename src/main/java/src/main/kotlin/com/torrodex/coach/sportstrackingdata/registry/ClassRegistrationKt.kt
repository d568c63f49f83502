@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.registry

import com.torrodex.coach.sportstrackingdata.results.ByteArrayUtil
import org.koin.core.definition.KoinDefinition
import kotlin.reflect.KClass

fun KoinDefinition<*>.register(clazz: KClass<*>) {
    factory.apply {
        // The new class is appended to the secondaryTypes list, so registering the same class twice adds
        // it twice.
        beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + clazz
        val key = ByteArrayUtil.scopedKey(clazz, beanDefinition.qualifier, beanDefinition.scopeQualifier)
        // The key combines class, qualifier and scope qualifier, so this overwrites any factory already
        // stored under the same combination.
        module.mappings[key] = this
    }
}
