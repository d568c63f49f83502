package com.torrodex.coach.sportstrackingdata.registry

import com.torrodex.coach.sportstrackingdata.results.ByteArrayUtil
import com.torrodex.coach.sportstrackingdata.definition.DefinitionRegistration
import kotlin.reflect.KClass

fun DefinitionRegistration.register(clazz: KClass<*>) {
    factory.apply {
        // The new class is appended to the children list, so registering the same class twice adds
        // it twice.
        beanDefinition.children = beanDefinition.children + clazz
        val key = ByteArrayUtil.scopedKey(clazz, beanDefinition.name, beanDefinition.qualifier)
        // The key combines class, name and qualifier, so this overwrites any factory already
        // stored under the same combination.
        registry.factories[key] = this
    }
}
